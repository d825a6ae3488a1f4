package com.weltetia.common.utils;

// Stands in for the Firebase tracking service, which is not rebuilt: nothing is sent.

import android.content.Context;
import android.content.Intent;

public class TrackUtil {

    public static void firebaseUTMTracking(Context context, Intent intent, String screenName) {
    }
}
