/*
 * An ExpandableListView for nesting inside another list, which sizes itself to its full content
 * height instead of scrolling.
 */
package com.IT.HotShot.sql_server.expandable_LV;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

public class SecondLevelExpandableListView extends ExpandableListView {
    public SecondLevelExpandableListView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the nested list take as much height as it needs
        heightMeasureSpec = ((999999
                & View.MEASURED_SIZE_MASK) |
                View.MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged and only the height bound is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
