package com.weltetia.common;

// Stands in for the platform's base activity: sets up Fresco once per process (as the host app
// does, here without native code), gives one HttpGroup per activity and can draw under a
// transparent status bar.

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class BaseActivity extends FragmentActivity {

    /** Set by a subclass before super.onCreate: draw under a transparent status bar. */
    protected boolean statusBarTransparentEnable;
    private final HttpGroup httpGroup = new HttpGroup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true)
                    .build();
            Fresco.initialize(getApplicationContext(), config, null, false);
        }
        super.onCreate(savedInstanceState);
        if (statusBarTransparentEnable) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public HttpGroup getHttpGroupaAsynPool() {
        return httpGroup;
    }
}
