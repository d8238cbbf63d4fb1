/*
 * Builds a single row of 16 keys that type text into MainDrawarActivity's editor. Keys 1 to 15
 * take their labels from str[0] to str[14], and tapping one sends that key's current label text
 * with no space added. Key 16 keeps its label from the layout and inserts a space. getCount is
 * fixed at 1, so getView is asked only for position 0 and never uses position. Each tap checks
 * that the context is MainDrawarActivity and does nothing otherwise.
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
import com.soft.time.sql_server.R;

/**
 * Unlike Keboard_Adapter, keys 1 to 15 insert exactly their label, so the inserted text matches
 * what the user sees.
 */
public class Keyboard_Header_Adapter extends BaseAdapter {

    Context context;
    /**
     * Labels for keys 1 to 15. The array needs at least 15 entries, or setting key 15's label
     * throws ArrayIndexOutOfBoundsException. Entries past index 14 are never read, and the array
     * is held by reference.
     */
    String[]str;

    public Keyboard_Header_Adapter(Context context,String[]str) {
        this.context = context;
        this.str = str;
    }

    @Override
    public int getCount() {
        // Always one row, whatever str holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The ViewHolder lint warning is suppressed because the single row is inflated fresh each time
     * instead of reusing convertView.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, so the listeners below are attached afresh each
        // time the row is drawn.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_keyboard_header,parent,false);

        // Declared final so the anonymous listeners can read each TextView's text at tap time.
        final TextView header_tv_1 = convertView.findViewById(R.id.k_header_tv_1);
        final TextView header_tv_2 = convertView.findViewById(R.id.k_header_tv_2);
        final TextView header_tv_3 = convertView.findViewById(R.id.k_header_tv_3);
        final TextView header_tv_4 = convertView.findViewById(R.id.k_header_tv_4);
        final TextView header_tv_5 = convertView.findViewById(R.id.k_header_tv_5);
        final TextView header_tv_6 = convertView.findViewById(R.id.k_header_tv_6);
        final TextView header_tv_7 = convertView.findViewById(R.id.k_header_tv_7);
        final TextView header_tv_8 = convertView.findViewById(R.id.k_header_tv_8);
        final TextView header_tv_9 = convertView.findViewById(R.id.k_header_tv_9);
        final TextView header_tv_10 = convertView.findViewById(R.id.k_header_tv_10);
        final TextView header_tv_11 = convertView.findViewById(R.id.k_header_tv_11);
        final TextView header_tv_12 = convertView.findViewById(R.id.k_header_tv_12);
        final TextView header_tv_13 = convertView.findViewById(R.id.k_header_tv_13);
        final TextView header_tv_14 = convertView.findViewById(R.id.k_header_tv_14);
        final TextView header_tv_15 = convertView.findViewById(R.id.k_header_tv_15);
        final TextView header_tv_16 = convertView.findViewById(R.id.k_header_tv_16);

        // Labels map by offset: key n shows str[n-1]. Key 16 gets no text here, so its label comes
        // only from the item_keyboard_header layout.
        header_tv_1.setText(str[0]);
        header_tv_2.setText(str[1]);
        header_tv_3.setText(str[2]);
        header_tv_4.setText(str[3]);
        header_tv_5.setText(str[4]);
        header_tv_6.setText(str[5]);
        header_tv_7.setText(str[6]);
        header_tv_8.setText(str[7]);
        header_tv_9.setText(str[8]);
        header_tv_10.setText(str[9]);
        header_tv_11.setText(str[10]);
        header_tv_12.setText(str[11]);
        header_tv_13.setText(str[12]);
        header_tv_14.setText(str[13]);
        header_tv_15.setText(str[14]);

        // Each listener reads the label when tapped instead of copying str now, so if a label is
        // changed after binding, the new text is what gets inserted.
        header_tv_1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onClick(View v) {

                // No trailing space is added here, unlike Keboard_Adapter, so taps on header keys
                // follow one another in the editor with nothing between them until key 16 adds a
                // space.
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_1.getText().toString());

            }
        });
        header_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_2.getText().toString());

            }
        });
        header_tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_3.getText().toString());
            }
        });
        header_tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_4.getText().toString());
            }
        });
        header_tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_5.getText().toString());
            }
        });
        header_tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_6.getText().toString());
            }
        });
        header_tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_7.getText().toString());
            }
        });
        header_tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_8.getText().toString());
            }
        });

        // Keys 9 to 15 follow the same pattern as keys 1 to 8: each inserts its label text, with
        // no space.
        header_tv_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_9.getText().toString());
            }
        });
        header_tv_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_10.getText().toString());
            }
        });
        header_tv_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_11.getText().toString());
            }
        });
        header_tv_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_12.getText().toString());
            }
        });
        header_tv_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_13.getText().toString());
            }
        });
        header_tv_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_14.getText().toString());
            }
        });
        header_tv_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(header_tv_15.getText().toString());
            }
        });
        // The last key inserts a space
        header_tv_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single space is inserted whatever key 16's label shows.
                if (context instanceof MainDrawarActivity)
                    ((MainDrawarActivity) context).typeIntoEditor(" ");
            }
        });

        // The returned row holds all 16 keys, with listeners bound to this adapter's context.
        return convertView;
    }
}
