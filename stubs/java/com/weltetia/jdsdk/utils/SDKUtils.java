package com.weltetia.jdsdk.utils;

// Stands in for the platform's SDK-level checks.

import android.os.Build;

public class SDKUtils {

    public static boolean isSDKVersionMoreThan21() {
        return Build.VERSION.SDK_INT > 21;
    }

    public static boolean isSDKVersionMoreThan23() {
        return Build.VERSION.SDK_INT > 23;
    }
}
