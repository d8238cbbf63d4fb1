/*
 * Binds rows of four keyword cells for a sample-query list and, once per adapter, runs a two-step
 * on-screen guide. The adapter holds two parallel lists: list supplies the text shown in each row,
 * while list2 at the same position supplies the text that a tap sends to the editor of the hosting
 * MainDrawarActivity. The constructor reads display metrics through the context cast to Activity,
 * so the adapter must be built with an Activity. On the first row, a guide on a keyword cell
 * chains to a second guide on the activity's execute button, and dismissing that one runs the
 * query and writes a flag to prefs.
 */
package com.IT.HotShot.sql_server.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.IT.HotShot.MainDrawarActivity;
import com.IT.HotShot.Utils.CommonUtils;
import com.IT.HotShot.sql_server.Classes.Keword_OBJ;
import com.IT.HotShot.sql_server.Classes.SharedPrefs;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class Sample_QueryAdapter extends BaseAdapter {


    ShowcaseView showCase;
    ShowcaseView showCase1;
    /**
     * Holds the keyword picked by the latest tap; each click listener overwrites it before typing
     * it into the editor.
     */
    String str;

    Context context;
    /**
     * Parallel lists: list gives the label for each cell and list2 the text inserted for the cell
     * at the same position, so list2 needs at least getCount() entries or a tap throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Keword_OBJ> list, list2;
    int themeColor = Color.parseColor("#06023E");
    int navBarHeightSizeinDp;
    boolean hasSoftNavbar = false;
    private SharedPrefs prefs = null;
    /**
     * Set when the walkthrough starts so that repeated getView calls for position 0, as on
     * scrolling or relayout, do not open another guide; it lasts only as long as this adapter
     * instance.
     */
    boolean guideShown = false;
    TextPaint tp;
    Button mEndButton;
    Button mEndButton1;
    RelativeLayout.LayoutParams lps;
    int screen_width;
    int screen_height;
    float ratio;
    float ratio2;


    public Sample_QueryAdapter(Context context, ArrayList<Keword_OBJ> list, ArrayList<Keword_OBJ> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        prefs = new SharedPrefs(context);

        // hasSoftNavbar is false at this point, so the extra bottom inset is 0 and getNavBarHeight
        // is not called.
        navBarHeightSizeinDp = hasSoftNavbar ? CommonUtils.getNavBarHeight(context) : 0;
        tp = new TextPaint();
        tp.setColor(themeColor);
        tp.setTextSize(65 * ratio);
        tp.setFakeBoldText(true);
        mEndButton = new Button(context);
        mEndButton.setBackgroundColor(themeColor);
        mEndButton.setTextColor(Color.WHITE);

        mEndButton1 = new Button(context);
        mEndButton1.setBackgroundColor(themeColor);
        mEndButton1.setTextColor(Color.WHITE);
        lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins convert dp to pixels through density and truncate, so at density 2.75, 12 dp
        // becomes 33 px and the 5 dp bottom margin becomes 13 px.
        int margin = (int) (context.getResources().getDisplayMetrics().density * 12);
        lps.setMargins(margin, margin, margin, navBarHeightSizeinDp + (int) (context.getResources().getDisplayMetrics().density * 5));
        // The cast below needs an Activity context; any other Context throws ClassCastException
        // here.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screen_width = displaymetrics.widthPixels;
        screen_height = displaymetrics.heightPixels;

        // Scales against a 1080x1920 reference and keeps the smaller of the two axes so content
        // fits both ways: a 720x1600 screen gives 0.833 and 0.667, so ratio ends as 0.667.
        ratio = (float) screen_height / 1920;
        ratio2 = (float) screen_width / 1080;

        ratio = Math.min(ratio, ratio2);
    }

    @Override
    public int getCount() {
        // Row count follows list only; list2 is read by position inside the click listeners.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is exposed, so callers that need a keyword have to read the
        // lists directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflter = LayoutInflater.from(context);
        // Each call inflates a new item_kebord row, so its texts and listeners are set fresh for
        // every bind.
        view = inflter.inflate(R.layout.item_kebord, viewGroup, false);
        TextView str1 = view.findViewById(R.id.item_key_str1);
        TextView str2 = view.findViewById(R.id.item_key_str2);
        TextView str3 = view.findViewById(R.id.item_key_str3);
        TextView str4 = view.findViewById(R.id.item_key_str4);
        str1.setText(list.get(position).getStr1());
        str2.setText(list.get(position).getStr2());
        str3.setText(list.get(position).getStr3());
        str4.setText(list.get(position).getStr4());
        // The guide starts only for the first row, only while prefs report no finished
        // walkthrough, and only once per adapter instance.
        if (!prefs.getHasShowCased() && position == 0 && !guideShown) {
            guideShown = true;

            // First-run walkthrough: highlight a keyword, then the execute button
            new GuideView.Builder(context)
                    .setTitle("Sample Queries")
                    .setContentText("")
                    .setContentSpan((Spannable) Html.fromHtml("<font color='#059B35'>Click on any of the keyword to execute a sample query.</font>"))
                    .setTargetView(str2)
                    .setDismissType(DismissType.targetView)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // Preloads the editor through the activity's static editText so that
                            // the following Execute step has a query to run.
                            MainDrawarActivity.editText.setText("select * from student where age>20");
                            new GuideView.Builder(context)
                                    .setTitle("Execute Query")
                                    .setContentSpan((Spannable) Html.fromHtml("<font color='#059B35'>Finally hit execute to run the selected query.</font>"))
                                    .setTargetView(MainDrawarActivity.executeBtn)
                                    .setDismissType(DismissType.targetView)
                                    .setGuideListener(new GuideListener() {
                                        @Override
                                        public void onDismiss(View view) {
                                            // Dismissing the execute-button guide runs the
                                            // preloaded query and then writes the walkthrough
                                            // flag, which ends the chain.
                                            MainDrawarActivity.onExecute();
                                            prefs.setShouldShowCase(true);
                                        }
                                    })
                                    .build()
                                    .show();
                        }
                    })
                    .build()
                    .show();
        }

        str1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap sends "clrall" to the editor first and then the list2 value with a
                // trailing space; when the context is not a MainDrawarActivity the tap does
                // nothing beyond setting str.
                str = list2.get(position).getStr1();
                if (context instanceof MainDrawarActivity) {
                    ((MainDrawarActivity) context).typeIntoEditor("clrall");
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
                }
            }
        });
        str2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first cell, reading the second value of list2 at this position.
                str = list2.get(position).getStr2();

                if (context instanceof MainDrawarActivity) {
                    ((MainDrawarActivity) context).typeIntoEditor("clrall");
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
                }

            }
        });

        str3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow, reading the third value of list2.
                str = list2.get(position).getStr3();

                if (context instanceof MainDrawarActivity) {
                    ((MainDrawarActivity) context).typeIntoEditor("clrall");
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
                }
            }
        });

        str4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow, reading the fourth value of list2.
                str = list2.get(position).getStr4();

                if (context instanceof MainDrawarActivity) {
                    ((MainDrawarActivity) context).typeIntoEditor("clrall");
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
                }
            }
        });


        return view;
    }
}
