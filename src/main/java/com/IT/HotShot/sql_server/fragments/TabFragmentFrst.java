/*
 * Sends a SQL statement typed by the user to a remote PHP service and shows the outcome in this
 * fragment. executeQuery builds a GET URL from the stored database name, the encoded query and a
 * mode value, then queues it with Volley. The response callback tells apart three shapes: an error
 * text, a bare affected-row count, or a JSON-like row array. It flattens the row array by hand
 * into one header row and data rows for two list adapters. Successful writes subtract coins in
 * SharedPrefs, update the coin label and report the balance to MainDrawarActivity. onCreateView
 * must run before executeQuery, because it creates the queue, views and preferences that
 * executeQuery uses.
 */
package com.IT.HotShot.sql_server.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.IT.HotShot.MainDrawarActivity;
import com.IT.HotShot.sql_server.Adapters.Header_Adapter;
import com.IT.HotShot.sql_server.Adapters.ShowDataAdapter;
import com.IT.HotShot.sql_server.Classes.Data_OBJ;
import com.IT.HotShot.sql_server.Classes.SharedPrefs;
import com.IT.HotShot.sql_server.Classes.WebServiceClass;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;
import com.soft.time.sql_server.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

/**
 * The host activity must be a MainDrawarActivity, because the callbacks cast to it, and its layout
 * must contain the coin label found in onCreateView.
 */
public class TabFragmentFrst extends Fragment
{

    /**
     * headrListview shows the single header row and listView shows the data rows, each through its
     * own adapter.
     */
    ListView listView,headrListview;
    ArrayList<Data_OBJ> dlist,hlist;
    ShowDataAdapter adapter;
    Header_Adapter headerAdapter;
    RequestQueue requestQueue;
    ProgressBar progressBar;
    /**
     * str holds the final '#'-separated lines of one parse. errorDBSplit holds dbname split around
     * "yxqy", used for error text.
     */
    String[] str,errorDBSplit;
    /**
     * Working arrays for the hand parse: rows, then the fields of a row, then the key and value of
     * a field.
     */
    String[] splitSqrBrac, comaSplited, colonSplit;
    /**
     * Counts the rows handled in the current parse. 0 means the first row, whose keys become the
     * header. It is reset to 0 after each parse and after a failure.
     */
    int flag =0;
    /**
     * The accumulators are fields, not locals, so they live across callbacks and must be emptied
     * after every parse. dbname is the database the current request targets.
     */
    String phpstr="", errorStr="", phpheadstr="", phpdatastr="", dbname="";
    /**
     * Column count passed to both adapters. It is the field count of the most recently parsed row.
     */
    int nocolumns=0;
    SharedPrefs sharedPrefs;
    /**
     * Balance read once at the start of each executeQuery. Every deduction in the callback
     * subtracts from this snapshot.
     */
    int Coins;
    TextView coinstextView;
   HorizontalScrollView horizontalScrollView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, because the fragment framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_first, null, false);
        hlist = new ArrayList<>();
        dlist = new ArrayList<>();
        // One queue per view creation, shared by executeQuery and addUserDB.
        requestQueue = Volley.newRequestQueue(getActivity());
        headrListview=view.findViewById(R.id.headerLV);
        listView = view.findViewById(R.id.showDataListView);
        listView.setDivider(null);
        progressBar = view.findViewById(R.id.progressBar);
        horizontalScrollView=view.findViewById(R.id.horizontalScroll);
        progressBar.setVisibility(View.GONE);
        sharedPrefs = new SharedPrefs(getContext());
        // Found in the host activity, not in this fragment's layout. If the activity layout lacks
        // coinsTVV, every coin update throws a NullPointerException.
        coinstextView = getActivity().findViewById(R.id.coinsTVV);

        return view;
    }




    /**
     * val decides how the URL is built. 99 treats the query as CREATE DATABASE and rewrites it
     * with a per-user name. Other values send the query to the current database. Earlier results
     * are cleared first, so an old table never stays beside a new error.
     */
    public void executeQuery(final String query,int val)
    {
        // Clearing both lists and binding fresh adapters with zero columns empties the header and
        // data views before the new response arrives.
        dlist.clear();
        hlist.clear();
        nocolumns=0;
        headrListview.setAdapter(null);
        headerAdapter = new Header_Adapter(getActivity(),hlist,nocolumns);
        headrListview.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
        listView.setAdapter(null);
        adapter = new ShowDataAdapter(getActivity(), dlist,nocolumns);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        // Deductions below subtract from this value, so the balance is read before the request is
        // sent.
        Coins = sharedPrefs.getCoins();
        progressBar.setVisibility(View.VISIBLE);
        // Scrolls back to the left edge, so a new and possibly narrower result starts at its first
        // column.
        horizontalScrollView.scrollTo(0,0);
        dbname = sharedPrefs.getDataBaseName();
        dbname = dbname.trim();

        // "DefaultDb" is the label shown to the user. The server's real default database name
        // replaces it before it goes into the URL.
        if(dbname.equals("DefaultDb"))
        {
            dbname = "clientsq_sqlprojectdb";

        }

        String url = null;

        if(val == 11)
        {
            if(!dbname.equals("") || !dbname.equals("DefaultDb"))
            {
                url = WebServiceClass.baseUrl+"select_record.php?dbname="+dbname+"&queryy="+Uri.encode(query)+"& val="+val;
            }
        }else if(val == 99){
            // Splits case-insensitively at the first "database" and keeps the rest whole. For
            // example, "CREATE DATABASE shop" gives ["CREATE ", " shop"].
            String queryParts[] = query.split("(?i)database", 2);
            if(queryParts.length>1)
            {
                String dname = queryParts[1].trim();
                // The name needs at least two characters after trimming. A one-letter name, or a
                // bare "create database", ends in the syntax-error dialog and no request is sent.
                if(dname.length()>1) {
                    // Makes the name unique per user. For example, "shop" for user id 7 becomes
                    // clientsq_shopyxqy7. The field dbname now holds this name, which the success
                    // branch stores and the error branch shortens.
                    dbname = "clientsq_"+dname+"yxqy"+sharedPrefs.getUserID();
                    String createQuery = "create database " + dbname;
                    // The rebuilt CREATE statement runs against the default database, because the
                    // new one does not exist yet.
                    url = WebServiceClass.baseUrl + "select_record.php?dbname=clientsq_sqlprojectdb&queryy=" + Uri.encode(createQuery) + "& val=" + val;
                }else{
                    dialougBoxShow("Incorrect syntax near 'database'");
                    return;
                }
            }else{
                dialougBoxShow("Incorrect syntax near 'database'");
                return;
            }
        }else{
            url = WebServiceClass.baseUrl+"select_record.php?dbname="+dbname+"&queryy="+Uri.encode(query)+"& val="+val;
        }


        // Any space left in the URL is replaced with %20 before the request is queued.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url.replaceAll(" ", "%20"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment is detached. Without an activity the
                // toasts, dialogs and cast below would fail, so the reply is dropped.
                if (getActivity() == null) {
                    return;
                }


                // Output with either marker is treated as a statement result or an error, never as
                // data rows.
                if (response.contains("Warning:") || response.contains("Error description:"))
                {
                    String responseParts[]= response.split("Error description:");
                    // A single space after "Error description:" means success for a statement that
                    // returns no rows. Any other text after the marker is an error message.
                    if(responseParts.length > 1 && responseParts[1].equals(" ")) {

                        // Tests the lowercased query in this order, and the first match sets the
                        // charge: create database 50, create table 20, and update, alter or drop 3
                        // each. A statement that matches none still reaches the balance report
                        // below, with the balance unchanged.
                        if (query.toLowerCase().contains("create database")) {

                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-50;
                            sharedPrefs.setCoins(Coins);
                            // Makes the new database the current target for later queries.
                            // addUserDB then records it under this user's email on the server.
                            sharedPrefs.setDataBaseName(dbname);
                            coinstextView.setText(""+Coins);
                            addUserDB(sharedPrefs.getUserMail(),dbname);
                            Toasty.info(getActivity(), "Created Sucessfully", Toast.LENGTH_SHORT, true).show();


                        } else if (query.toLowerCase().contains("create table")) {

                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-20;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);
                            Toasty.info(getActivity(), "Created Sucessfully", Toast.LENGTH_SHORT, true).show();

                        }else if(query.toLowerCase().contains("update "))
                        {
                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-3;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);
                            Toasty.info(getActivity(), "Updated Sucessfully", Toast.LENGTH_SHORT, true).show();

                        }else if(query.toLowerCase().contains("alter "))
                        {
                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-3;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);
                            Toasty.info(getActivity(), "Updated Sucessfully", Toast.LENGTH_SHORT, true).show();

                        }else if(query.toLowerCase().contains("drop "))
                        {
                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-3;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);
                            Toasty.info(getActivity(), "Drop Sucessfully", Toast.LENGTH_SHORT, true).show();

                        }


                        ((MainDrawarActivity) getActivity()).updateUserCoins(sharedPrefs.getUserMail(), Coins);

                     }else{
                        // The last part is the message. When only "Warning:" is present nothing
                        // splits, and the whole response is shown.
                        errorStr = responseParts[responseParts.length - 1];
                         // Hides internal database names. The default one is shown as DefaultDB,
                         // and a per-user one loses its suffix. For example, clientsq_shopyxqy7
                         // becomes clientsq_shop, and dialougBoxShow later strips clientsq_ to
                         // leave shop.
                         if(errorStr.contains("clientsq_sqlprojectdb"))
                         {
                             errorStr = errorStr.replace("clientsq_sqlprojectdb","DefaultDB");
                         }else{
                             errorDBSplit = dbname.split("yxqy");
                             errorStr = errorStr.replace(dbname,errorDBSplit[0]);
                         }
                        dialougBoxShow(errorStr);

                     }
                } else {
                    // A response without a colon is read as a bare affected-row count. An insert
                    // costs 5 coins and an update or delete costs 3. Any other statement costs
                    // nothing in this branch.
                    if(!response.contains(":"))
                    {
                        if(query.toLowerCase().contains("insert into"))
                        {
                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-5;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);

                        }else if(query.toLowerCase().contains("update ") || query.toLowerCase().contains("delete "))
                        {
                            progressBar.setVisibility(View.GONE);
                            Coins = Coins-3;
                            sharedPrefs.setCoins(Coins);
                            coinstextView.setText(""+Coins);

                        }
                        progressBar.setVisibility(View.GONE);
                        // The count text from the server is shown as it is, for example "2 Rows
                        // affected".
                        Toasty.success(getActivity(), response+" "+"Rows affected", Toast.LENGTH_SHORT, true).show();
                        ((MainDrawarActivity) getActivity()).updateUserCoins(sharedPrefs.getUserMail(), Coins);



                    }else{


                                try {
                                    // Flattens the row array by text replacement instead of a JSON
                                    // parser: "}," becomes the row separator "#", and brackets,
                                    // braces and quotes are removed. For example,
                                    // [{"id":"1","name":"a"},{"id":"2","name":"b"}] becomes
                                    // id:1,name:a#id:2,name:b. A comma, '#', brace or quote inside
                                    // a value therefore shifts the row or column split.
                                    response = response.replace("[", "");
                                    response = response.replace("},", "#");
                                    response = response.replace("]", "");
                                    response = response.replace("{", "");
                                    response = response.replace("\"", "");
                                    response = response.replace("}", "");
                                    splitSqrBrac = response.split("#");
                                    for (int i = 0; i < splitSqrBrac.length; i++) {
                                        comaSplited = splitSqrBrac[i].split(",");

                                        for (int z = 0; z < comaSplited.length; z++) {
                                            // Limit 2 keeps colons inside a value. A field with no
                                            // colon makes colonSplit[1] throw, and the catch below
                                            // reports it.
                                            colonSplit = comaSplited[z].split(":", 2);

                                            // Only the first row's keys are collected, as the
                                            // header line.
                                            if (flag == 0) {
                                                if (phpheadstr.equals("")) {
                                                    phpheadstr = phpheadstr + colonSplit[0];
                                                } else {
                                                    phpheadstr = phpheadstr + "," + colonSplit[0];
                                                }
                                            }

                                            if (z == 0) {
                                                phpdatastr = phpdatastr + colonSplit[1];

                                            } else {
                                                phpdatastr = phpdatastr + "," + colonSplit[1];
                                            }
                                        }


                                        // The header goes first in phpstr. In the example, phpstr
                                        // ends as id,name#1,a#2,b.
                                        if (flag == 0) {

                                            phpstr = phpstr + phpheadstr;

                                        }
                                        phpheadstr = "";
                                        flag++;

                                        phpstr = phpstr + "#" + phpdatastr;
                                        phpdatastr = "";

                                    }

                                    // Index 0 of str is the header and the rest are data rows. The
                                    // field accumulators are emptied here for the next query.
                                    str = phpstr.split("#");
                                    phpstr = "";
                                    flag = 0;
                                    dlist.clear();
                                    hlist.clear();


                                    for (int i = 0; i < str.length; i++) {

                                        str[i] = str[i].trim();
                                        // Limit -1 keeps trailing empty values, so a row that ends
                                        // in an empty column still counts that column.
                                        String stry[] = str[i].split(",", -1);
                                        // Set on every row, so the adapters built after the last
                                        // row use that row's field count.
                                        nocolumns = stry.length;
                                        Data_OBJ obj = new Data_OBJ();

                                        // Only the first 27 fields are copied into Data_OBJ, and
                                        // any later columns are dropped.
                                        if (stry.length > 0) {
                                            obj.setStr1(stry[0]);
                                        }
                                        if (stry.length > 1) {
                                            obj.setStr2(stry[1]);
                                        }
                                        if (stry.length > 2) {
                                            obj.setStr3(stry[2]);
                                        }
                                        if (stry.length > 3) {
                                            obj.setStr4(stry[3]);
                                        }

                                        if (stry.length > 4) {
                                            obj.setStr5(stry[4]);
                                        }
                                        if (stry.length > 5) {
                                            obj.setStr6(stry[5]);
                                        }
                                        if (stry.length > 6) {
                                            obj.setStr7(stry[6]);
                                        }
                                        if (stry.length > 7) {
                                            obj.setStr8(stry[7]);
                                        }

                                        if (stry.length > 8) {
                                            obj.setStr9(stry[8]);
                                        }
                                        if (stry.length > 9) {
                                            obj.setStr10(stry[9]);
                                        }
                                        if (stry.length > 10) {
                                            obj.setStr11(stry[10]);

                                        }
                                        if (stry.length > 11) {
                                            obj.setStr12(stry[11]);
                                        }

                                        if (stry.length > 12) {
                                            obj.setStr13(stry[12]);
                                        }
                                        if (stry.length > 13) {
                                            obj.setStr14(stry[13]);
                                        }
                                        if (stry.length > 14) {
                                            obj.setStr15(stry[14]);
                                        }
                                        if (stry.length > 15) {
                                            obj.setStr16(stry[15]);
                                        }

                                        if (stry.length > 16) {
                                            obj.setStr17(stry[16]);
                                        }
                                        if (stry.length > 17) {
                                            obj.setStr18(stry[17]);
                                        }
                                        if (stry.length > 18) {
                                            obj.setStr19(stry[18]);
                                        }
                                        if (stry.length > 19) {
                                            obj.setStr20(stry[19]);
                                        }

                                        if (stry.length > 20) {
                                            obj.setStr21(stry[20]);
                                        }
                                        if (stry.length > 21) {
                                            obj.setStr22(stry[21]);
                                        }
                                        if (stry.length > 22) {
                                            obj.setStr23(stry[22]);
                                        }
                                        if (stry.length > 23) {
                                            obj.setStr24(stry[23]);
                                        }

                                        if (stry.length > 24) {
                                            obj.setStr25(stry[24]);
                                        }
                                        if (stry.length > 25) {
                                            obj.setStr26(stry[25]);
                                        }
                                        if (stry.length > 26) {
                                            obj.setStr27(stry[26]);
                                        }


                                        // The first line is always the key names, so it goes to
                                        // the header list and never into the data rows.
                                        if (i == 0) {

                                            hlist.add(obj);

                                        } else {


                                            dlist.add(obj);

                                        }


                                        // Both adapters are rebuilt after each row, so once the
                                        // loop ends the views show the complete lists.
                                        headrListview.setAdapter(null);

                                        headerAdapter = new Header_Adapter(getActivity(), hlist, nocolumns);
                                        headrListview.setAdapter(headerAdapter);
                                        headerAdapter.notifyDataSetChanged();


                                        listView.setAdapter(null);
                                        adapter = new ShowDataAdapter(getActivity(), dlist, nocolumns);
                                        listView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        progressBar.setVisibility(View.GONE);



                                    }


                                    // dlist excludes the header, so this counts data rows only.
                                    // Exactly one row gets the singular wording.
                                    if (dlist.size() == 1) {

                                        Toasty.success(getActivity(), dlist.size() + "\t row retrieved", Toast.LENGTH_SHORT, true).show();


                                    } else {
                                        Toasty.success(getActivity(), dlist.size() + "\t rows retrieved", Toast.LENGTH_SHORT, true).show();
                                    }


                                } catch (Exception exception) {
                                    // Empties the shared accumulators, so a failed parse does not
                                    // carry a partial header or partial rows into the next query.
                                    // It then shows the exception text.
                                    progressBar.setVisibility(View.GONE);
                                    exception.printStackTrace();
                                    phpstr = "";
                                    phpheadstr = "";
                                    phpdatastr = "";
                                    flag = 0;
                                    dialougBoxShow(""+exception);

                                }
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logged before the detach check, so failures are still recorded after the
                // fragment is gone.
                Log.d("volleyerror", ""+error);
                if (getActivity() == null) {
                    return;
                }


                // Hides the spinner before the dialog. The dialog text ends with the Volley error.
                progressBar.setVisibility(View.GONE);
               dialougBoxShow("Your Network is too slow. Please check your internet connection and try again"+error);
            }
        });
        // Sets a 30-second timeout per attempt, with Volley's default retry count and backoff. A
        // reply slower than that goes to the error listener.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(stringRequest);
    }


    /**
     * Records db under the user's email on the server. Replies and failures are both ignored, so
     * the local switch to the new database stays in place even if this call fails. The email is
     * URL-encoded, but the database name is only trimmed.
     */
    public void addUserDB(String email,String db)
    {
        db=db.trim();
        String urlLink = WebServiceClass.baseUrl+"add_usersdb.php?email="+Uri.encode(email)+"&dbnames="+db;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlLink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);


    }

    private void dialougBoxShow(String message)
    {
        // Strips every clientsq_ prefix, so internal database names do not appear in dialog text.
        if(message.contains("clientsq_"))
        {
            message = message.replace("clientsq_", "");
        }
                          String title="Error";

        // Text containing "Created" gets the title Done, the exact text "No record found" gets
        // Message, and anything else gets Error.
        if(message.contains("Created"))
        {
            title="Done";
        }else if(message.equals("No record found")){
            title="Message";
        }else{
            title="Error";
        }
                       // Both buttons only hide the progress bar, and the dialog carries no
                       // follow-up action.
                       new FancyAlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setBackgroundColor(Color.parseColor("#303F9F"))
                        .setMessage(message)
                        .setNegativeBtnText("Cancel")
                        .setPositiveBtnBackground(Color.parseColor("#FF4081"))
                        .setPositiveBtnText("Ok")
                        .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                        .setAnimation(Animation.POP)
                        .isCancellable(true)
                        .setIcon(R.drawable.ic_warning_black_24dp, Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                progressBar.setVisibility(View.GONE);

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                progressBar.setVisibility(View.GONE);

                            }
                        })
                        .build();
    }



}
