package com.weltetia.jdsdk.utils;

// Stands in for the platform's screen-size helper, read from the display metrics.

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DPIUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    /** A width given on a 750-wide design, in pixels of this screen. */
    public static int getWidthByDesignValue750(int designValue) {
        return designValue * metrics().widthPixels / 750;
    }
}
