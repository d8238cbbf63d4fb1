/*
 * Shows a grid of keyword keys: each row holds four TextViews, whose labels come from list and
 * whose typed text comes from list2 at the same position and field. Tapping a key passes that
 * list2 value plus a trailing space to MainDrawarActivity.typeIntoEditor, but only when the
 * adapter's context is that activity. The two lists are matched by index, so list2 needs an entry
 * for every row that list produces.
 */
package com.IT.HotShot.sql_server.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.IT.HotShot.MainDrawarActivity;
import com.IT.HotShot.sql_server.Classes.Keword_OBJ;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

public class Keboard_Adapter extends BaseAdapter {

    Context context;
    /**
     * list gives the visible labels and list2 the text typed on a tap. Only list's size sets the
     * row count.
     */
    ArrayList<Keword_OBJ> list,list2;
    /**
     * Last tapped value, shared by the listeners of all rows and overwritten on each tap.
     */
    String str;

    public Keboard_Adapter(Context context, ArrayList<Keword_OBJ> list,ArrayList<Keword_OBJ> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, so listeners from earlier rows are never carried
        // over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_kebord,parent,false);

        TextView str1 = convertView.findViewById(R.id.item_key_str1);
        TextView str2 = convertView.findViewById(R.id.item_key_str2);
        TextView str3 = convertView.findViewById(R.id.item_key_str3);
        TextView str4 = convertView.findViewById(R.id.item_key_str4);

        str1.setText(list.get(position).getStr1());
        str2.setText(list.get(position).getStr2());
        str3.setText(list.get(position).getStr3());
        str4.setText(list.get(position).getStr4());

        str1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onClick(View v) {

                str = list2.get(position).getStr1();
                // The trailing space keeps tapped keywords apart in the editor. With any other
                // context the tap does nothing.
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");

            }
        });
        str2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str = list2.get(position).getStr2();
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");

            }
        });
        str3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str = list2.get(position).getStr3();
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
            }
        });
        str4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str = list2.get(position).getStr4();
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(str + " ");
            }
        });
        return convertView;
    }
}
