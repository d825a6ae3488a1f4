package com.weltetia.common.ui;

// Stands in for the platform's dialog factory.

import android.content.Context;

public class JDDialogFactory {

    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    /** A dialog with a message and one red left button. */
    public JDDialog createJdDialogWithStyle1_redbg(Context context, String message, String leftButtonText) {
        return new JDDialog(context, message, leftButtonText);
    }
}
