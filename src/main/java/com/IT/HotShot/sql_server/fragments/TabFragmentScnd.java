/*
 * Builds a keyword grid and a symbol strip for an SQL input screen: onCreateView inflates the
 * layout, looks up both list views and then fills them. fillKeyBoardAdapter packs 32 keywords and
 * 32 matching labels into rows of four Keword_OBJ objects and hands both row lists to
 * Keboard_Adapter. fillKeyboardHeader hands a fixed symbol array to Keyboard_Header_Adapter. Both
 * fill methods read the list-view fields, so they must run after those fields are assigned.
 */
package com.IT.HotShot.sql_server.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.IT.HotShot.sql_server.Adapters.Keboard_Adapter;
import com.IT.HotShot.sql_server.Adapters.Keyboard_Header_Adapter;
import com.IT.HotShot.sql_server.Classes.Keword_OBJ;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

public class TabFragmentScnd extends Fragment {
    ListView keyboardLV, keyboardHeaderListV;

    public TabFragmentScnd() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tab_fragment_scnd, container, false);
        keyboardHeaderListV = view.findViewById(R.id.keyboardheaderLV);
        keyboardLV = view.findViewById(R.id.keyboardLV);
        // Both fills dereference the list-view fields, so they must follow the two findViewById
        // calls; reversing the order would throw a NullPointerException.
        fillKeyBoardAdapter();
        fillKeyboardHeader();

        return view;
    }

    public void fillKeyBoardAdapter() {
        String keywords[] = {
                "select", "where", "from", "like",
                "create", "insert", "delete", "update",
                "truncate", "drop", "table", "column",
                "order by", "group by", "having", "inner join",
                "right join", "full join", "distinct", "max()",
                "min()", "count(*)", "avg()", "sum()",
                "upper()", "lower()", "between", "and",
                "asc", "add", "table", "set"};

        ArrayList<Keword_OBJ> keywordList = new ArrayList<>();

        // Steps four entries per row, so the array length must stay a multiple of four or the last
        // row reads past the end; 32 keywords give 8 rows (i = 0, 4, ..., 28).
        for (int i = 0; i < keywords.length; i += 4) {
            Keword_OBJ obj = new Keword_OBJ();
            obj.setStr1(keywords[i + 0]);
            obj.setStr2(keywords[i + 1]);
            obj.setStr3(keywords[i + 2]);
            obj.setStr4(keywords[i + 3]);
            keywordList.add(obj);
        }

        // Parallel to keywords: the entry at each index belongs to the keyword at the same index,
        // e.g. index 12 pairs "orderby" with "order by", so both arrays must be edited together.
        String labels[] = {
                "select", "where", "from", "like",
                "create", "insert", "delete", "update",
                "truncate", "drop", "table", "column",
                "orderby", "gorupby", "having", "ijoin",
                "rjoin", "fjoin", "distinct", "max",
                "min", "count", "avg", "sum",
                "upper", "lower", "between", "and",
                "asc", "add", "table", "set"
        };

        ArrayList<Keword_OBJ> labelList = new ArrayList<>();

        for (int i = 0; i < labels.length; i += 4) {
            Keword_OBJ obj2 = new Keword_OBJ();
            obj2.setStr1(labels[i + 0]);
            obj2.setStr2(labels[i + 1]);
            obj2.setStr3(labels[i + 2]);
            obj2.setStr4(labels[i + 3]);
            labelList.add(obj2);
        }

        Keboard_Adapter adapter = new Keboard_Adapter(getActivity(), labelList, keywordList);
        keyboardLV.setAdapter(adapter);
    }

    public void fillKeyboardHeader() {
        // Each of the 15 symbols carries a trailing space, and the array is passed as is rather
        // than split into rows.
        String symbols[] = {"< ", "> ", "= ", "! ",
                "^ ", "* ", "% ", "\' ",
                "+ ", "- ", "/ ", "( ",
                ") ", "[ ", "] "};
        Keyboard_Header_Adapter adapter2 = new Keyboard_Header_Adapter(getActivity(), symbols);
        keyboardHeaderListV.setAdapter(adapter2);
    }
}
