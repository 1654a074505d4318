/*
 * Stand-in for com.hb.dialog (its utils), which no registry here serves: converts density-independent
 * pixels to pixels with the display density of the given context.
 */
package com.hb.dialog.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
