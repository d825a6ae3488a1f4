package com.weltetia.common.utils;

// Stands in for the platform's image loader: Fresco loads the url into the view.

import com.facebook.drawee.view.SimpleDraweeView;

public class JDImageUtils {

    public static void displayImage(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }
}
