/*
 * Robolectric tests that drive MainDrawarActivity end to end. A SqlServiceStandIn, bound to the
 * port in WebServiceClass.baseUrl, runs each query on MariaDB. The tests type into the static
 * editor, click Execute, and idle the main looper until an answer or a dialog appears. They then
 * check the lists, toasts, dialogs and coin label, and read back from MariaDB what the service
 * stored. One service serves the whole class, so rows written in user_coins, user_dbs and
 * enrollment stay between tests. Each test therefore uses its own email.
 */
package com.IT.HotShot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.IT.HotShot.sql_server.Classes.SharedPrefs;
import com.IT.HotShot.sql_server.Classes.WebServiceClass;
import com.IT.HotShot.sql_server.listeners.videoListener;
import com.soft.time.sql_server.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.security.Permission;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import sqlservice.SqlServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainDrawarActivityTest {

    private static SqlServiceStandIn service;
    private ActivityController<MainDrawarActivity> controller;
    private MainDrawarActivity activity;
    private SharedPrefs prefs;

    @BeforeClass
    public static void startService() throws Exception {
        // baseUrl must name its port: without one, getPort gives -1, which ServerSocket rejects.
        service = new SqlServiceStandIn(URI.create(WebServiceClass.baseUrl).getPort());
    }

    @AfterClass
    public static void stopService() throws Exception {
        service.close();
    }

    private void start(String email) {
        // The email is stored before the activity is built, so the app reads it when it later
        // sends the coin balance.
        prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        prefs.setUserMail(email);
        // setup() takes the activity through create, start and resume. The views and the three tab
        // fragments exist before any test step.
        controller = Robolectric.buildActivity(MainDrawarActivity.class).setup();
        activity = controller.get();
    }

    // Types the query, taps Execute and idles the main looper until the answer is shown
    private void execute(String query) throws InterruptedException {
        // The latest dialog before the click lets awaitAnswer tell a new error or message dialog
        // from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        MainDrawarActivity.editText.setText(query);
        MainDrawarActivity.executeBtn.performClick();
        awaitAnswer(before);
    }

    private void awaitAnswer(Dialog before) throws InterruptedException {
        View progress = activity.findViewById(R.id.progressBar);
        // Stops at whichever comes first: the progress bar is no longer visible, a new dialog is
        // shown, or 200 rounds of 50 ms, about 10 s, have passed. If the bar is not visible at the
        // first check, no waiting happens at all. Idling the looper runs the answers that were
        // posted to the main thread.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String coins() {
        return ((TextView) activity.findViewById(R.id.coinsTVV)).getText().toString();
    }

    private static String dialog() {
        // Gives "title: message" for the latest AlertDialog, for example "Message: No record
        // found".
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return dialog.getTitle() + ": " + dialog.getMessage();
    }

    private static String cell(ListView list, int row, int id) {
        // Asks the adapter for the row view instead of reading the list's children, so it works
        // whether or not the list has been laid out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    // Waits until the service's database answers the expected value
    private static void assertService(String expected, String sql) throws Exception {
        // Reads MariaDB directly with the service's default login, to see what the service stored
        // apart from what the app shows.
        Properties login = new Properties();
        login.setProperty("user", "sqlservice");
        login.setProperty("password", "sqlservice");
        String value = null;
        // Polls up to 100 times, 50 ms apart, because the coin update is sent in the background
        // and can land after the label changes. Each round opens a new connection.
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            Thread.sleep(50);
            try (Connection connection = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/sqlservice", login);
                 ResultSet result = connection.createStatement().executeQuery(sql)) {
                value = result.next() ? result.getString(1) : null;
            }
        }
        assertEquals(expected, value);
    }

    @Test
    public void startShowsEditorCoinsAndThreeTabs() throws Exception {
        start("");
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Three fragments exist because the pager's offscreen limit of 2 keeps every tab created.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(MainDrawarActivity.editText.isShown());
        assertEquals("50", coins());
        // After a rotation, Execute shows the answer in the restored result tab
        activity = controller.recreate().get();
        execute("select * from student where age>20");
        assertEquals(3, ((ListView) activity.findViewById(R.id.showDataListView)).getAdapter().getCount());
    }

    @Test
    public void selectShowsHeaderAndRows() throws Exception {
        start("select@test");
        execute("select * from student where age>20");
        ListView header = activity.findViewById(R.id.headerLV);
        ListView rows = activity.findViewById(R.id.showDataListView);
        assertEquals(1, header.getAdapter().getCount());
        assertEquals("sid", cell(header, 0, R.id.str1));
        assertEquals("section", cell(header, 0, R.id.str5));
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("ali", cell(rows, 0, R.id.str2));
        // The toast text holds a tab character between the count and "rows".
        assertEquals("3\t rows retrieved", ShadowToast.getTextOfLatestToast());
        assertEquals("50", coins());
        // '+' reaches the service, and empty values and values with ':' keep their columns
        execute("select '' as e, '10:30' as t, age+1, '' as f from student where age>20");
        assertEquals("age+1", cell(header, 0, R.id.str3));
        assertEquals("f", cell(header, 0, R.id.str4));
        assertEquals("", cell(rows, 0, R.id.str1));
        assertEquals("10:30", cell(rows, 0, R.id.str2));
        assertEquals(3, rows.getAdapter().getCount());
        // A value with ',' can't be shown: the user is told, and the next result is whole
        execute("select 'a,b' as v");
        assertTrue(dialog(), dialog().startsWith("Error: "));
        execute("select * from student where age>20");
        assertEquals("sid", cell(header, 0, R.id.str1));
        assertEquals("section", cell(header, 0, R.id.str5));
    }

    @Test
    public void emptySelectShowsNoRecordFound() throws Exception {
        start("empty@test");
        execute("select * from student where age>90");
        assertEquals("Message: No record found", dialog());
    }

    @Test
    public void insertCostsFiveCoinsAndSendsTheBalance() throws Exception {
        // The '+' in this email must survive the coin request. Otherwise the balance would be
        // stored under "insert coins@test", and assertService would not find it.
        start("insert+coins@test");
        execute("insert into enrollment(sid,cid) values(4,1013)");
        assertEquals("1 Rows affected", ShadowToast.getTextOfLatestToast());
        // An insert costs 5: 50 becomes 45.
        assertEquals("45", coins());
        assertService("45", "select coins from user_coins where email='insert+coins@test'");
        execute("DELETE FROM enrollment WHERE sid=4 AND cid=1013");
        // A delete costs 3: 45 becomes 42.
        assertEquals("42", coins());
        assertService("42", "select coins from user_coins where email='insert+coins@test'");
        // An answer that arrives after the activity is gone is dropped
        MainDrawarActivity.editText.setText("insert into enrollment(sid,cid) values(4,1013)");
        MainDrawarActivity.executeBtn.performClick();
        // The activity is destroyed before the answer arrives. The insert still reaches the
        // database, counted as 1 row, and the idle rounds then deliver the late answer. The test
        // passes if that delivery throws nothing.
        controller.pause().stop().destroy();
        assertService("1", "select count(*) from clientsq_sqlprojectdb.enrollment where sid=4 and cid=1013");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void createAndDropTableCostTwentyAndThreeCoins() throws Exception {
        start("table@test");
        // The time in the name keeps tables from earlier runs on the same database from colliding.
        String table = "t" + System.currentTimeMillis();
        execute("create table " + table + "(id int)");
        assertEquals("Created Sucessfully", ShadowToast.getTextOfLatestToast());
        // Each create table costs 20: 50 becomes 30, then 10. The uppercase statement checks that
        // letter case doesn't change the cost.
        assertEquals("30", coins());
        execute("CREATE TABLE " + table + "x(id int)");
        assertEquals("10", coins());
        execute("drop table " + table + ", " + table + "x");
        assertEquals("Drop Sucessfully", ShadowToast.getTextOfLatestToast());
        // Dropping both tables in one statement costs 3 once: 10 becomes 7.
        assertEquals("7", coins());
        assertService("7", "select coins from user_coins where email='table@test'");
    }

    @Test
    public void createDatabaseBecomesTheUsersCurrentDatabase() throws Exception {
        start("db+user@test");
        execute("create database");
        // Without a name, the service's syntax error is shown as the error dialog.
        assertEquals("Error: Incorrect syntax near 'database'", dialog());
        String name = "d" + System.currentTimeMillis() + "database";
        execute("CREATE DATABASE " + name);
        // The app's current database in SharedPrefs becomes the typed name with the prefix and
        // suffix shown. The service records it against the user's email, and the balance falls to
        // 0.
        assertEquals("clientsq_" + name + "yxqy0", prefs.getDataBaseName());
        assertEquals("0", coins());
        assertService("db+user@test", "select email from user_dbs where dbname='clientsq_" + name + "yxqy0'");
        execute("select * from student");
        // Later queries run on the new database, which has no student table.
        assertEquals("Error:  Table '" + name + ".student' doesn't exist", dialog());
    }

    @Test
    public void sqlErrorShowsTheDatabasesMessage() throws Exception {
        start("error@test");
        execute("select * from nosuchtable");
        assertEquals("Error:  Table 'DefaultDB.nosuchtable' doesn't exist", dialog());
        // A value that contains "Warning: low" still ends in an "Error: " dialog that quotes it.
        execute("select 'Warning: low' as w");
        assertTrue(dialog(), dialog().startsWith("Error: ") && dialog().contains("Warning: low"));
    }

    @Test
    public void networkFailureShowsTheSlowNetworkDialog() throws Exception {
        start("network@test");
        String baseUrl = WebServiceClass.baseUrl;
        // Nothing listens on port 1 of the loopback address, so the request fails quickly. baseUrl
        // is static and shared, so the finally restores it for the tests that follow.
        WebServiceClass.baseUrl = "http://127.0.0.1:1/";
        try {
            execute("select * from student");
        } finally {
            WebServiceClass.baseUrl = baseUrl;
        }
        assertTrue(dialog(), dialog().startsWith("Error: Your Network is too slow."));
    }

    @Test
    public void keyboardKeysTypeTheirKeywordsAndSymbols() {
        start("");
        // Fragment 1 is the keyword tab, and its view exists because every tab is kept created.
        View keyboard = activity.getSupportFragmentManager().getFragments().get(1).getView();
        ListView keys = keyboard.findViewById(R.id.keyboardLV);
        ListView symbols = keyboard.findViewById(R.id.keyboardheaderLV);
        View row = keys.getAdapter().getView(3, null, keys);
        row.findViewById(R.id.item_key_str4).performClick();
        symbols.getAdapter().getView(0, null, symbols).findViewById(R.id.k_header_tv_2).performClick();
        symbols.getAdapter().getView(0, null, symbols).findViewById(R.id.k_header_tv_16).performClick();
        row.findViewById(R.id.item_key_str2).performClick();
        // Each click inserts at the cursor, so the texts join in click order.
        assertEquals("inner join >  group by ", MainDrawarActivity.editText.getText().toString());
    }

    @Test
    public void sampleQueryReplacesTheEditorsText() {
        start("");
        MainDrawarActivity.editText.setText("select");
        ListView samples = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.keyboardLV);
        samples.getAdapter().getView(4, null, samples).findViewById(R.id.item_key_str4).performClick();
        // Picking a sample replaces the "select" typed before, instead of inserting at the cursor.
        assertEquals("select * from student inner join enrollment on student.sid=enrollment.sid ",
                MainDrawarActivity.editText.getText().toString());
    }

    @Test
    public void firstRunGuideRunsTheSampleQueryOnce() throws Exception {
        start("");
        ListView samples = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.keyboardLV);
        // Asking the samples adapter for its first row is what brings up the first-run guide.
        samples.getAdapter().getView(0, null, samples);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sample Queries", shadowOf(guide).getTitle());
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("select * from student where age>20", MainDrawarActivity.editText.getText().toString());
        guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Execute Query", shadowOf(guide).getTitle());
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        awaitAnswer(guide);
        assertEquals(3, ((ListView) activity.findViewById(R.id.showDataListView)).getAdapter().getCount());
        // With the guide done and the flag saved, a new activity shows no guide: the latest dialog
        // is still the old one.
        assertTrue(prefs.getHasShowCased());
        Robolectric.setupActivity(MainDrawarActivity.class);
        assertSame(guide, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void crashReopensTheActivityWithTheReport() {
        start("");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Turns the handler's System.exit into a SecurityException the test can catch.
        // checkPermission allows everything else, including removing the manager in finally. This
        // needs a JVM that still allows System.setSecurityManager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash for the report"));
            fail("the handler ends the process");
        } catch (SecurityException exit) {
            assertEquals("exit 10", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The handler starts an activity with the report. Launching that intent shows a dialog
        // that quotes the crash message.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        prefs.setShouldShowCase(true);
        Robolectric.buildActivity(MainDrawarActivity.class, restart).setup();
        assertTrue(dialog().contains("crash for the report"));
    }

    @Test
    public void rewardedCoinsAreAddedShownAndSent() throws Exception {
        start("reward@test");
        videoListener listener = activity;
        // Called through the videoListener interface, as a reward source would call it. 50 plus 25
        // gives 75, which is both shown and stored by the service.
        listener.setRewardedCoins(25);
        assertEquals("75", coins());
        assertService("75", "select coins from user_coins where email='reward@test'");
    }
}
