package com.weltetia.common.deeplinkhelper;

// Stands in for the host's deep links: the capture page is asked for by the action
// "com.weltetia.action.SCAN" with the bundle (null allowed) as extras.

import android.content.Context;
import android.os.Bundle;

public class DeepLinkScanHelper {

    public static void startCaptureActivity(Context context, Bundle bundle) {
        DeepLinkProductListHelper.startActivity(context, "com.weltetia.action.SCAN", bundle);
    }
}
