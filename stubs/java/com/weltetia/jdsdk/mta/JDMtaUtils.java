package com.weltetia.jdsdk.mta;

// Stands in for the analytics SDK: each event is one line in the log under the tag "JDMtaUtils",
// "<eventId> param=<eventParam> page=<simple class name of the page>".

import android.content.Context;
import android.util.Log;

public class JDMtaUtils {

    public static final String TAG = "JDMtaUtils";

    public static void sendCommonData(Context context, String eventId, String eventParam, String eventFunc,
                                      Object page, String pageParam, String pageName, String nextPageParam) {
        Class<?> pageClass = page instanceof Class ? (Class<?>) page : page.getClass();
        Log.i(TAG, eventId + " param=" + eventParam + " page=" + pageClass.getSimpleName());
    }

    public static void sendCommonData(Context context, String eventId, String eventParam, String eventFunc,
                                      Object page, String pageParam, String pageName, String nextPageParam,
                                      String eventTag) {
        sendCommonData(context, eventId, eventParam, eventFunc, page, pageParam, pageName, nextPageParam);
    }

    public static void sendCommonData(Context context, String eventId, String eventParam, String eventFunc,
                                      Object page, String pageParam, String pageName, String nextPageParam,
                                      String eventTag, String shopId) {
        sendCommonData(context, eventId, eventParam, eventFunc, page, pageParam, pageName, nextPageParam);
    }
}
