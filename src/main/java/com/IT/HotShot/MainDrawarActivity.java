/*
 * Runs a SQL query screen: an editor with an Execute button, a coin balance label and a three-tab
 * pager for results, keywords and samples. onCreate installs the crash handler, shows the balance
 * from SharedPrefs, builds the pager and shows any "error" extra from the launching intent.
 * Execute passes the editor text to the result tab's executeQuery. The editor, button and result
 * tab sit in static fields that each onCreate or page restore overwrites, so they point at the
 * newest activity. Rewarded coins from videoListener are added to the stored balance, shown, and
 * sent to update_coins.php.
 */
package com.IT.HotShot;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.IT.HotShot.sql_server.Classes.SharedPrefs;
import com.IT.HotShot.sql_server.Classes.WebServiceClass;
import com.IT.HotShot.sql_server.fragments.TabFragmentFrst;
import com.IT.HotShot.sql_server.fragments.TabFragmentScnd;
import com.IT.HotShot.sql_server.fragments.TabFragmentThrd;
import com.IT.HotShot.sql_server.handler.ExceptionHandler;
import com.IT.HotShot.sql_server.listeners.videoListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soft.time.sql_server.R;

public class MainDrawarActivity extends FragmentActivity implements videoListener {

    /**
     * Public and static so the static onExecute and code outside the activity can reach the
     * editor; it holds the view of the most recently created activity.
     */
    public static EditText editText;
    public static View executeBtn;
    /**
     * The result tab that onExecute calls. onCreate sets it and instantiateItem replaces it with
     * the fragment the pager really shows.
     */
    static TabFragmentFrst tabFragmentFrst;
    TextView coinsTextView;
    SharedPrefs sharedPrefs;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before the layout is inflated, so uncaught exceptions from then on, on any
        // thread with no handler of its own, reach ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(getApplication()));
        setContentView(R.layout.activity_main_drawar);
        sharedPrefs = new SharedPrefs(this);
        requestQueue = Volley.newRequestQueue(this);

        editText = findViewById(R.id.editText);
        executeBtn = findViewById(R.id.executeBtn);
        coinsTextView = findViewById(R.id.coinsTVV);
        // The "" + makes the int a string; setText(int) would treat the number as a string
        // resource id.
        coinsTextView.setText("" + sharedPrefs.getCoins());
        executeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExecute();
            }
        });

        tabFragmentFrst = new TabFragmentFrst();
        final Fragment[] tabs = {tabFragmentFrst, new TabFragmentScnd(), new TabFragmentThrd()};
        final String[] titles = {"Result", "Keywords", "Samples"};
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With three pages, a limit of 2 keeps every tab's fragment created, so tabFragmentFrst
        // stays attached while another tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            // After a restore the pager hands back the restored fragments, not the ones in tabs
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Only page 0 is tracked, because onExecute talks only to the result tab.
                if (position == 0) {
                    tabFragmentFrst = (TabFragmentFrst) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // A normal launch has no "error" extra and shows no dialog.
        String error = getIntent().getStringExtra("error");
        if (error != null) {
            new AlertDialog.Builder(this).setTitle("Error").setMessage(error).setPositiveButton("Ok", null).show();
        }
    }

    /**
     * Needs onCreate to have run first, since it reads the static editor and result tab. The
     * second argument is 99 when the text contains "create database" in any letter case, otherwise
     * 0. For example, "CREATE DATABASE d1" lowercases to "create database d1" and sends 99.
     */
    public static void onExecute() {
        String query = editText.getText().toString();
        if (query.toLowerCase().contains("create database")) {
            tabFragmentFrst.executeQuery(query, 99);
        } else {
            tabFragmentFrst.executeQuery(query, 0);
        }
    }

    public void typeIntoEditor(String str) {
        // "clrall" empties the editor instead of being typed.
        if (str.equals("clrall")) {
            editText.setText("");
        } else {
            // getSelectionStart can be -1 when the editor has no cursor, and Math.max then inserts
            // at the start.
            editText.getText().insert(Math.max(editText.getSelectionStart(), 0), str);
        }
    }

    public void updateUserCoins(String email, int coins) {
        // Uri.encode keeps '+' and '@' in the email from being read as a space or a separator:
        // "insert+coins@test" is sent as "insert%2Bcoins%40test".
        String url = WebServiceClass.baseUrl + "update_coins.php?email=" + Uri.encode(email) + "&coins=" + coins;
        requestQueue.add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, null));
    }

    @Override
    public void setRewardedCoins(int mCoinsToReward) {
        // The new balance is saved and shown before the request is queued, so the screen does not
        // wait on the service. Example: 50 stored plus 25 rewarded gives 75.
        int coins = sharedPrefs.getCoins() + mCoinsToReward;
        sharedPrefs.setCoins(coins);
        coinsTextView.setText("" + coins);
        updateUserCoins(sharedPrefs.getUserMail(), coins);
    }
}
