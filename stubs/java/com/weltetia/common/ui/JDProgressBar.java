package com.weltetia.common.ui;

// Stands in for the platform's loading indicator: a plain ProgressBar.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class JDProgressBar extends ProgressBar {

    public JDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
