/*
 * Fills a row of up to 27 text cells for each result record in a list of Data_OBJ, using a column
 * count fixed at construction to decide how many cells stay visible. For every position, cell k (1
 * through 27) shows the record's k-th string when columns is at least k and is set to GONE
 * otherwise, so all rows keep the same set of cells. A visible cell whose value is the empty
 * string keeps the text from the item_show_data layout. Each value for a visible column must be
 * non-null, since equals is called on it.
 */
package com.IT.HotShot.sql_server.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.IT.HotShot.sql_server.Classes.Data_OBJ;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

public class ShowDataAdapter extends BaseAdapter {

    Context context;
    ArrayList<Data_OBJ> list;
    /**
     * Number of result columns to show; values above 27 show every cell, and 0 or a negative value
     * hides all of them.
     */
    int columns;

    public ShowDataAdapter(Context context, ArrayList<Data_OBJ> list,int columns) {
        this.context = context;
        this.list = list;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // One row per record; getItem and getItemId below give no record object or stable id.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflter = LayoutInflater.from(context);
        // A new row is inflated on every call, so each cell starts from its layout defaults and
        // visibility set for one position does not carry over to another.
        view = inflter.inflate(R.layout.item_show_data,viewGroup,false);

        TextView str1 = view.findViewById(R.id.str1);
        TextView str2 = view.findViewById(R.id.str2);
        TextView str3 = view.findViewById(R.id.str3);
        TextView str4 = view.findViewById(R.id.str4);
        TextView str5 = view.findViewById(R.id.str5);
        TextView str6 = view.findViewById(R.id.str6);
        TextView str7 = view.findViewById(R.id.str7);
        TextView str8 = view.findViewById(R.id.str8);
        TextView str9 = view.findViewById(R.id.str9);
        TextView str10 = view.findViewById(R.id.str10);
        TextView str11 = view.findViewById(R.id.str11);
        TextView str12 = view.findViewById(R.id.str12);
        TextView str13 = view.findViewById(R.id.str13);
        TextView str14 = view.findViewById(R.id.str14);
        TextView str15 = view.findViewById(R.id.str15);
        TextView str16 = view.findViewById(R.id.str16);
        TextView str17 = view.findViewById(R.id.str17);
        TextView str18 = view.findViewById(R.id.str18);
        TextView str19 = view.findViewById(R.id.str19);
        TextView str20 = view.findViewById(R.id.str20);
        TextView str21 = view.findViewById(R.id.str21);
        TextView str22 = view.findViewById(R.id.str22);
        TextView str23 = view.findViewById(R.id.str23);
        TextView str24 = view.findViewById(R.id.str24);
        TextView str25 = view.findViewById(R.id.str25);
        TextView str26 = view.findViewById(R.id.str26);
        TextView str27 = view.findViewById(R.id.str27);

        // With columns = 3, this block and the next two fill str1 to str3, and every block from
        // str4 on takes the else branch and hides its cell.
        if(columns>0){
            // Empty strings are skipped so the layout's own text stays in place; a null value here
            // throws NullPointerException.
            if(!list.get(position).getStr1().equals("")) {
                str1.setText(list.get(position).getStr1());
            }
        }else{
            // GONE rather than blank text removes the cell from the row's layout, so unused
            // columns take no width.
            str1.setVisibility(View.GONE);
        }

        if(columns>1){
            if(!list.get(position).getStr2().equals("")) {
                str2.setText(list.get(position).getStr2());
            }
        }else{
            str2.setVisibility(View.GONE);
        }

        if(columns>2){
            if(!list.get(position).getStr3().equals("")) {
                str3.setText(list.get(position).getStr3());
            }
        }else{
            str3.setVisibility(View.GONE);
        }

        if(columns>3){
            if(!list.get(position).getStr4().equals("")) {
                str4.setText(list.get(position).getStr4());
            }
        }else{
            str4.setVisibility(View.GONE);
        }

        // Each threshold is one less than the 1-based cell number, so columns > 4 means at least
        // five columns are shown and str5 is the fifth.
        if(columns>4){
            if(!list.get(position).getStr5().equals("")) {
                str5.setText(list.get(position).getStr5());
            }
        }else{
            str5.setVisibility(View.GONE);
        }

        if(columns>5){
            if(!list.get(position).getStr6().equals("")) {
                str6.setText(list.get(position).getStr6());
            }
        }else{
            str6.setVisibility(View.GONE);
        }

        if(columns>6){
            if(!list.get(position).getStr7().equals("")) {
                str7.setText(list.get(position).getStr7());
            }
        }else{
            str7.setVisibility(View.GONE);
        }

        if(columns>7){
            if(!list.get(position).getStr8().equals("")) {
                str8.setText(list.get(position).getStr8());
            }
        }else{
            str8.setVisibility(View.GONE);
        }

        if(columns>8){
            if(!list.get(position).getStr9().equals("")) {
                str9.setText(list.get(position).getStr9());
            }
        }else{
            str9.setVisibility(View.GONE);
        }

        // Cells 10 through 27 repeat the same rule: fill when columns reaches the cell number,
        // hide otherwise.
        if(columns>9){
            if(!list.get(position).getStr10().equals("")) {
                str10.setText(list.get(position).getStr10());
            }
        }else{
            str10.setVisibility(View.GONE);
        }

        if(columns>10){
            if(!list.get(position).getStr11().equals("")) {
                str11.setText(list.get(position).getStr11());
            }
        }else{
            str11.setVisibility(View.GONE);
        }

        if(columns>11){
            if(!list.get(position).getStr12().equals("")) {
                str12.setText(list.get(position).getStr12());
            }
        }else{
            str12.setVisibility(View.GONE);
        }

        if(columns>12){
            if(!list.get(position).getStr13().equals("")) {
                str13.setText(list.get(position).getStr13());
            }
        }else{
            str13.setVisibility(View.GONE);
        }

        if(columns>13){
            if(!list.get(position).getStr14().equals("")) {
                str14.setText(list.get(position).getStr14());
            }
        }else{
            str14.setVisibility(View.GONE);
        }

        if(columns>14){
            if(!list.get(position).getStr15().equals("")) {
                str15.setText(list.get(position).getStr15());
            }
        }else{
            str15.setVisibility(View.GONE);
        }
        // A record's 16th value appears only when columns is 16 or more, even if the record holds
        // a non-empty string there.
        if(columns>15){
            if(!list.get(position).getStr16().equals("")) {
                str16.setText(list.get(position).getStr16());
            }
        }else{
            str16.setVisibility(View.GONE);
        }
        if(columns>16){
            if(!list.get(position).getStr17().equals("")) {
                str17.setText(list.get(position).getStr17());
            }
        }else{
            str17.setVisibility(View.GONE);
        }
        if(columns>17){
            if(!list.get(position).getStr18().equals("")) {
                str18.setText(list.get(position).getStr18());
            }
        }else{
            str18.setVisibility(View.GONE);
        }
        if(columns>18){
            if(!list.get(position).getStr19().equals("")) {
                str19.setText(list.get(position).getStr19());
            }
        }else{
            str19.setVisibility(View.GONE);
        }
        if(columns>19){
            if(!list.get(position).getStr20().equals("")) {
                str20.setText(list.get(position).getStr20());
            }
        }else{
            str20.setVisibility(View.GONE);
        }
         // With columns = 21 this is the last visible cell, and str22 onward take their else
         // branches and are hidden.
         if(columns>20){
            if(!list.get(position).getStr21().equals(""))  {
                str21.setText(list.get(position).getStr21());
            }
        }else{
            str21.setVisibility(View.GONE);
        }
        if(columns>21){
            if(!list.get(position).getStr22().equals("")) {
                str22.setText(list.get(position).getStr22());
            }
        }else{
            str22.setVisibility(View.GONE);
        }
        if(columns>22){
            if(!list.get(position).getStr23().equals("")) {
                str23.setText(list.get(position).getStr23());
            }
        }else{
            str23.setVisibility(View.GONE);
        }
        if(columns>23){
            if(!list.get(position).getStr24().equals("")) {
                str24.setText(list.get(position).getStr24());
            }
        }else{
            str24.setVisibility(View.GONE);
        }
        if(columns>24){
            if(!list.get(position).getStr25().equals("")) {
                str25.setText(list.get(position).getStr25());
            }
        }else{
            str25.setVisibility(View.GONE);
        }
        // With columns = 26 this cell is shown and only str27 is hidden.
        if(columns>25){
            if( !list.get(position).getStr26().equals("")) {
                str26.setText(list.get(position).getStr26());
            }
        }else{
            str26.setVisibility(View.GONE);
        }
        // Last cell: columns must be 27 or more, and any higher count behaves as 27 since the row
        // has no 28th cell.
        if(columns>26){
            if(!list.get(position).getStr27().equals("") ) {
                str27.setText(list.get(position).getStr27());
            }
        }else{
            str27.setVisibility(View.GONE);
        }
        // The row is returned with hidden cells already set to GONE, ready for the list to measure
        // and lay out.
        return view;
    }
}
