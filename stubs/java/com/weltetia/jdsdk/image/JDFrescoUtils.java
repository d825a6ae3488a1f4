package com.weltetia.jdsdk.image;

// Stands in for the platform's Fresco helper.

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

public class JDFrescoUtils {

    /** Evicts each url's image from Fresco's memory cache. */
    public static void clearMemoryCache(List<String> urls) {
        for (String url : urls) {
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(url));
        }
    }
}
