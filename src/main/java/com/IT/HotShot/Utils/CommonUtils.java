package com.IT.HotShot.Utils;

import android.content.Context;
import android.content.res.Resources;

public class CommonUtils {

    // Height in pixels of the system navigation bar, 0 where the system has none
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        // The framework dimen is looked up by name. A missing one gives id 0, hence 0 pixels.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
