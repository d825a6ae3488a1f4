package com.weltetia.common.ui;

// Stands in for the platform's camera check: asks the PackageManager for any camera.

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraUtils {

    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
