package com.weltetia.common.deeplinkhelper;

// Stands in for the host's deep links: the search page is asked for by the action
// "com.weltetia.action.SEARCH" with the bundle as extras (the host's pages are not rebuilt).

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DeepLinkProductListHelper {

    public static void categoryToSearchActvity(Context context, Bundle bundle) {
        startActivity(context, "com.weltetia.action.SEARCH", bundle);
    }

    static void startActivity(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
