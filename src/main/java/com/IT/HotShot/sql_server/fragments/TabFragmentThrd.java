/*
 * Shows sample SQL statements with short labels in one list: onCreateView inflates the layout,
 * looks up the list view and calls fillQuerrySample. That method groups 48 query strings and 48
 * labels into rows of four Keword_OBJ objects each, giving 12 rows per list, and passes both lists
 * to Sample_QueryAdapter. The label list and the query list line up by position, so row r, slot k
 * of one describes row r, slot k of the other.
 */
package com.IT.HotShot.sql_server.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.IT.HotShot.sql_server.Adapters.Sample_QueryAdapter;
import com.IT.HotShot.sql_server.Classes.Keword_OBJ;
import com.soft.time.sql_server.R;

import java.util.ArrayList;

public class TabFragmentThrd extends Fragment {
    /**
     * Assigned in onCreateView; fillQuerrySample dereferences it, so it must not run before the
     * view is inflated.
     */
    ListView keyboardLV;

    public TabFragmentThrd() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tab_fragment_thrd, container, false);
        keyboardLV = view.findViewById(R.id.keyboardLV);
        fillQuerrySample();
        return view;
    }

    public void fillQuerrySample() {
        // Queries are grouped by topic: basic selects, schema changes, data changes, renames and
        // constraints, sorting and aggregates, nested subqueries, then aliases, top, random,
        // rounding and date functions; upper-case words such as TABLE_NAME are placeholder names
        // rather than real objects.
        String queries[] = {
                "select * from student", "select * from student where age>20", "select * from student,teacher", "select * from student where fname like \'a%\'",

                "create database DATABASE_NAME", "create table TABLE_NAME(COLUMN1 DATA_TYPE,COLUMN2 DATA_TYPE)", "alter table TABLE_NAME add NEW_COLUMN_NAME DATA_TYPE", "alter table TABLE_NAME drop column COLUMN_NAME",

                "insert into TABLE_NAME(COLUMN1,COLUMN2) values(\'VALUE1\',\'VALUE2\')", "update TABLE_NAME set COLUMN1=\'NEW VLAUE\',COLUMN2=\'NEW VALUE\' where CONDITION", "delete from TABLE_NAME where CONDITION", "DROP TABLE TABLE_NAME",

                "sp_rename OLD_TABLE_NAME, NEW_TABLE_NAME", "sp_rename \'TABLE_NAME.OLD_COLUMN_NAME\', NEW_COLUMN_NAME DATA_TYPE", "alter table TABLE_NAME add constraint CONSTRAINT_NAME primary key(COLUMN_NAME)", "alter table TABLE_NAME alter column COLUMN_NAME DATA_TYPE",

                "select * from student order by age desc", "select max(age),city from student group by city", "select count(*),section from student group by section having count(*)>2", "select * from student inner join enrollment on student.sid=enrollment.sid",
                "select * from student right join enrollment on student.sid=enrollment.sid", "select * from student full join enrollment on student.sid=enrollment.sid", "select distinct city from student", "select max(age) from student",
                "select min(age)from student", "select count(*) from student", "select avg(salary) from teacher", "select sum(salary) from teacher",
                "select upper(fname) from student", "select lower(fname) from student", "select * from teacher where salary between 90000 and 150000", "select * from teacher where age>30 and age<=35",

                "select * from student where age in(select max(age) from student)", "select * from student where sid in(select sid from enrollment where cid=1012)",
                "select * from course where cid in(select cid from enrollment where sid in(select sid from student where fname like \'a%\'))", "select * from teacher where tid in (select tid from allocation where cid in(select cid from enrollment where sid in(select sid from student where age in(select min(age) from student))))",

                "select t_fname as Name from teacher", "select top 3 * from student", "select top 50 percent * from teacher", "select RAND() as random",
                "select ROUND(rand(),2) as random", "select ROUND(rand()*100,0) as random", "select GETDATE()as TodayDate", "select DATEPART(WEEKDAY,'2018-12-10')as weekday",
                "select DATEPART(DAY,GETDATE()) As Today", "select DATEPART(MONTH,GETDATE()) as thismonth", "select DATEADD(day,2,getdate()) as next2days", "select DATEDIFF(day,'2018-12-07','2018-12-10')as diff"
        };

        ArrayList<Keword_OBJ> queryList = new ArrayList<>();
        // Length must be a multiple of four; 48 queries give 12 rows, the last built from indices
        // 44 to 47, the DATEPART, DATEADD and DATEDIFF samples.
        for (int i = 0; i < queries.length; i += 4) {
            Keword_OBJ obj = new Keword_OBJ();
            obj.setStr1(queries[i + 0]);
            obj.setStr2(queries[i + 1]);
            obj.setStr3(queries[i + 2]);
            obj.setStr4(queries[i + 3]);
            queryList.add(obj);
        }

        // Must hold exactly one label per query in the same order, e.g. index 2 "Xproduct" labels
        // "select * from student,teacher" and index 47 "date-diffr" labels the DATEDIFF sample;
        // adding a query without a label shifts every later pairing.
        String labels[] = {
                "select", "where", "Xproduct", "like", "create db", "create tbl", "add col",
                "drop col", "insert", "update", "delete", "drop tbl", "rename tbl", "rename col",
                "add PK", "r-def col", "order by", "group by", "having", "inner join", "right join", "full join",
                "distinct", "max()", "min()", "count(*)", "avg()", "sum()", "upper()", "lower()",
                "between","and","subquery-1","subquery-2", "subquery-3","subquery-4", "alias","top-1", "top-2",
                "random","round-1","round-2","sys-date","week-day","date-part-1","date-part-2", "date-add", "date-diffr"
        };

        ArrayList<Keword_OBJ> labelList = new ArrayList<>();
        // Same grouping as the query loop, so matching rows share an index in both lists.
        for (int i = 0; i < labels.length; i += 4) {
            Keword_OBJ obj2 = new Keword_OBJ();
            obj2.setStr1(labels[i + 0]);
            obj2.setStr2(labels[i + 1]);
            obj2.setStr3(labels[i + 2]);
            obj2.setStr4(labels[i + 3]);
            labelList.add(obj2);
        }

        // Both lists have 12 rows, so the adapter receives equal-sized parallel lists.
        Sample_QueryAdapter adapter = new Sample_QueryAdapter(getActivity(), labelList, queryList);
        keyboardLV.setAdapter(adapter);
    }
}
