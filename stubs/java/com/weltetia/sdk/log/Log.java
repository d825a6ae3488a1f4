package com.weltetia.sdk.log;

// Stands in for the platform's log wrapper: hands on to android.util.Log.

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
