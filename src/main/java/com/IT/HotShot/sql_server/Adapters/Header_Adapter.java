/*
 * Renders each Data_OBJ in the list as one row of up to 27 bold text cells, and the columns count
 * decides how many cells stay visible. getView inflates a fresh item_show_data row and bolds all
 * 27 TextViews. It then walks the cells in order: cell k (counting from 1) is shown when columns
 * is greater than k−1, and is hidden with GONE otherwise. In a shown cell, a non-empty value gets
 * the bordered background and its text, while an empty value keeps the layout's defaults. The list
 * and columns are set once at construction and shared by every row, so all rows show the same
 * number of cells.
 */
package com.IT.HotShot.sql_server.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.IT.HotShot.sql_server.Classes.Data_OBJ;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

/**
 * Extends BaseAdapter so a ListView or GridView can ask for rows by position; here only getCount
 * and getView carry data, and getItem and getItemId return fixed values.
 */
public class Header_Adapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for each new row.
     */
    Context context;
    /**
     * Backing rows: its size is the row count, and position indexes straight into it. The list is
     * held by reference, so later changes made by the caller are seen by later getView calls.
     */
    ArrayList<Data_OBJ> list;
    /**
     * Number of leading cells to show. A value of 27 or more shows every cell, and 0 or less hides
     * them all.
     */
    int columns;

    /**
     * columns is passed separately from the list, so the caller controls how many of the 27 fields
     * appear in every row, whatever each Data_OBJ holds.
     */
    public Header_Adapter(Context context, ArrayList<Data_OBJ> list1,int columns) {
        this.context = context;
        this.list = list1;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // One row per Data_OBJ; an empty list gives an empty view.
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

    /**
     * The ViewHolder lint warning is suppressed because this method inflates a new row instead of
     * reusing convertView.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and overwrites convertView, so no cell state from a
        // recycled row can carry into this one. That is why the GONE branches and the empty-value
        // branches never need to reset text, background or visibility.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_show_data,parent,false);

        // Cells are looked up by the ids str1 to str27 in item_show_data. The layout must contain
        // all 27, or the setTypeface calls below throw NullPointerException.
        TextView str1 = convertView.findViewById(R.id.str1);
        TextView str2 = convertView.findViewById(R.id.str2);
        TextView str3 = convertView.findViewById(R.id.str3);
        TextView str4 = convertView.findViewById(R.id.str4);
        TextView str5 = convertView.findViewById(R.id.str5);
        TextView str6 = convertView.findViewById(R.id.str6);
        TextView str7 = convertView.findViewById(R.id.str7);
        TextView str8 = convertView.findViewById(R.id.str8);
        TextView str9 = convertView.findViewById(R.id.str9);
        TextView str10 = convertView.findViewById(R.id.str10);
        TextView str11 = convertView.findViewById(R.id.str11);
        TextView str12 = convertView.findViewById(R.id.str12);
        TextView str13 = convertView.findViewById(R.id.str13);
        TextView str14 = convertView.findViewById(R.id.str14);
        TextView str15 = convertView.findViewById(R.id.str15);
        TextView str16 = convertView.findViewById(R.id.str16);
        TextView str17 = convertView.findViewById(R.id.str17);
        TextView str18 = convertView.findViewById(R.id.str18);
        TextView str19 = convertView.findViewById(R.id.str19);
        TextView str20 = convertView.findViewById(R.id.str20);
        TextView str21 = convertView.findViewById(R.id.str21);
        TextView str22 = convertView.findViewById(R.id.str22);
        TextView str23 = convertView.findViewById(R.id.str23);
        TextView str24 = convertView.findViewById(R.id.str24);
        TextView str25 = convertView.findViewById(R.id.str25);
        TextView str26 = convertView.findViewById(R.id.str26);
        TextView str27 = convertView.findViewById(R.id.str27);

        // str1 is bolded first, and each later cell then takes str1's typeface with bold style, so
        // all 27 cells share str1's font family.
        str1.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str2.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str3.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str4.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str5.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str6.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str7.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str8.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str9.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str10.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str11.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str12.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str13.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str14.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str15.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str16.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str17.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str18.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str19.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str20.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str21.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str22.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str23.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str24.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str25.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str26.setTypeface(str1.getTypeface(),Typeface.BOLD);
        str27.setTypeface(str1.getTypeface(),Typeface.BOLD);


        // Example with columns = 3: the checks 3>0, 3>1 and 3>2 pass, so str1 to str3 are shown,
        // while 3>3 fails and str4 to str27 are hidden. Each getter's result must be non-null,
        // since equals is called on it.
        if (columns>0){
            // An empty value leaves the cell visible, with the layout's default background and
            // text, so it still holds its place in the row.
            if (!list.get(position).getStr1().equals("")) {
                str1.setBackgroundResource(R.drawable.edit_text_border2);
                str1.setText(list.get(position).getStr1());
            }
        }else {
            // GONE rather than INVISIBLE, so a hidden cell takes up no space and the shown cells
            // close up.
            str1.setVisibility(View.GONE);
        }
        if (columns>1){
            if (!list.get(position).getStr2().equals("")) {
                str2.setBackgroundResource(R.drawable.edit_text_border2);
                str2.setText(list.get(position).getStr2());
            }
        }else {
            str2.setVisibility(View.GONE);
        }
        if (columns>2){
            if (!list.get(position).getStr3().equals("")) {
                str3.setBackgroundResource(R.drawable.edit_text_border2);
                str3.setText(list.get(position).getStr3());
            }
        }else {
            str3.setVisibility(View.GONE);
        }
        if (columns>3){
            if (!list.get(position).getStr4().equals("")) {
                str4.setBackgroundResource(R.drawable.edit_text_border2);
                str4.setText(list.get(position).getStr4());
            }
        }else {
            str4.setVisibility(View.GONE);
        }
        if (columns>4){
            if (!list.get(position).getStr5().equals("")) {
                str5.setBackgroundResource(R.drawable.edit_text_border2);
                str5.setText(list.get(position).getStr5());

            }
        }else {
            str5.setVisibility(View.GONE);
        }
        // Same rule as the other cells. Here the text is set before the background, and the result
        // is the same.
        if (columns>5){
            if (!list.get(position).getStr6().equals("")) {
                str6.setText(list.get(position).getStr6());
                str6.setBackgroundResource(R.drawable.edit_text_border2);

            }
        }else {
            str6.setVisibility(View.GONE);
        }
        if (columns>6){
            if (!list.get(position).getStr7().equals("")) {
                str7.setBackgroundResource(R.drawable.edit_text_border2);
                str7.setText(list.get(position).getStr7());

            }
        }else {
            str7.setVisibility(View.GONE);
        }
        if (columns>7){
            if (!list.get(position).getStr8().equals("")) {
                str8.setBackgroundResource(R.drawable.edit_text_border2);
                str8.setText(list.get(position).getStr8());

            }
        }else {
            str8.setVisibility(View.GONE);
        }
        if (columns>8){
            if (!list.get(position).getStr9().equals("")) {
                str9.setBackgroundResource(R.drawable.edit_text_border2);
                str9.setText(list.get(position).getStr9());

            }
        }else {
            str9.setVisibility(View.GONE);
        }
        if (columns>9){
            if (!list.get(position).getStr10().equals("")) {
                str10.setBackgroundResource(R.drawable.edit_text_border2);
                str10.setText(list.get(position).getStr10());

            }
        }else {
            str10.setVisibility(View.GONE);
        }
        if (columns>10){
            if (!list.get(position).getStr11().equals("")) {
                str11.setBackgroundResource(R.drawable.edit_text_border2);
                str11.setText(list.get(position).getStr11());

            }
        }else {
            str11.setVisibility(View.GONE);
        }
        if (columns>11){
            if (!list.get(position).getStr12().equals("")) {
                str12.setBackgroundResource(R.drawable.edit_text_border2);
                str12.setText(list.get(position).getStr12());

            }
        }else {
            str12.setVisibility(View.GONE);
        }
        if (columns>12){
            if (!list.get(position).getStr13().equals("")) {
                str13.setBackgroundResource(R.drawable.edit_text_border2);
                str13.setText(list.get(position).getStr13());

            }
        }else {
            str13.setVisibility(View.GONE);
        }
        if (columns>13){
            if (!list.get(position).getStr14().equals("")) {
                str14.setBackgroundResource(R.drawable.edit_text_border2);
                str14.setText(list.get(position).getStr14());

            }
        }else {
            str14.setVisibility(View.GONE);
        }
        if (columns>14){
            if (!list.get(position).getStr15().equals("")) {
                str15.setBackgroundResource(R.drawable.edit_text_border2);
                str15.setText(list.get(position).getStr15());

            }
        }else {
            str15.setVisibility(View.GONE);
        }
        if (columns>15){
            if (!list.get(position).getStr16().equals("")) {
                str16.setBackgroundResource(R.drawable.edit_text_border2);
                str16.setText(list.get(position).getStr16());

            }
        }else {
            str16.setVisibility(View.GONE);
        }
        if (columns>16){
            if (!list.get(position).getStr17().equals("")) {
                str17.setBackgroundResource(R.drawable.edit_text_border2);
                str17.setText(list.get(position).getStr17());

            }
        }else {
            str17.setVisibility(View.GONE);
        }
        if (columns>17){
            if (!list.get(position).getStr18().equals("")) {
                str18.setBackgroundResource(R.drawable.edit_text_border2);
                str18.setText(list.get(position).getStr18());

            }
        }else {
            str18.setVisibility(View.GONE);
        }
        if (columns>18){
            if (!list.get(position).getStr19().equals("")) {
                str19.setBackgroundResource(R.drawable.edit_text_border2);
                str19.setText(list.get(position).getStr19());

            }
        }else {
            str19.setVisibility(View.GONE);
        }
        if (columns>19){
            if (!list.get(position).getStr20().equals("")) {
                str20.setBackgroundResource(R.drawable.edit_text_border2);
                str20.setText(list.get(position).getStr20());

            }
        }else {
            str20.setVisibility(View.GONE);
        }
        if (columns>20){
            if (!list.get(position).getStr21().equals("")) {
                str21.setBackgroundResource(R.drawable.edit_text_border2);
                str21.setText(list.get(position).getStr21());

            }
        }else {
            str21.setVisibility(View.GONE);
        }
        if (columns>21){
            if (!list.get(position).getStr22().equals("")) {
                str22.setBackgroundResource(R.drawable.edit_text_border2);
                str22.setText(list.get(position).getStr22());

            }
        }else {
            str22.setVisibility(View.GONE);
        }
        if (columns>22){
            if (!list.get(position).getStr23().equals("")) {
                str23.setBackgroundResource(R.drawable.edit_text_border2);
                str23.setText(list.get(position).getStr23());

            }
        }else {
            str23.setVisibility(View.GONE);
        }
        if (columns>23){
            if (!list.get(position).getStr24().equals("")) {
                str24.setBackgroundResource(R.drawable.edit_text_border2);
                str24.setText(list.get(position).getStr24());

            }
        }else {
            str24.setVisibility(View.GONE);
        }
        if (columns>24){
            if (!list.get(position).getStr25().equals("")) {
                str25.setBackgroundResource(R.drawable.edit_text_border2);
                str25.setText(list.get(position).getStr25());

            }
        }else {
            str25.setVisibility(View.GONE);
        }
        if (columns>25){
            if (!list.get(position).getStr26().equals("")) {
                str26.setBackgroundResource(R.drawable.edit_text_border2);
                str26.setText(list.get(position).getStr26());

            }
        }else {
            str26.setVisibility(View.GONE);
        }
        // Last cell: only a columns value of 27 or more reaches this branch, so larger values
        // behave like 27.
        if (columns>26){
            if (!list.get(position).getStr27().equals("")) {
                str27.setBackgroundResource(R.drawable.edit_text_border2);
                str27.setText(list.get(position).getStr27());

            }
        }else {
            str27.setVisibility(View.GONE);
        }

        // The returned row has every cell past the columns count collapsed.
        return convertView;
    }
}
