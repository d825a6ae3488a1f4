package com.weltetia.common.ui;

// Stands in for the platform's dialog: a centred message above one left button (ids
// com.weltetia.common.R.id.dialog_message and dialog_left_button).

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.common.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public class JDDialog extends Dialog {

    private final TextView messageView;
    private final Button leftButton;

    JDDialog(Context context, String message, String leftButtonText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DPIUtil.dip2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setId(R.id.dialog_message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        layout.addView(messageView);
        leftButton = new Button(context);
        leftButton.setId(R.id.dialog_left_button);
        leftButton.setText(leftButtonText);
        leftButton.setTextColor(Color.WHITE);
        leftButton.setBackgroundColor(0xFFE4393C);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        layout.addView(leftButton, buttonParams);
        setContentView(layout);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /** Sets the message's gravity (3 is Gravity.LEFT). */
    public void setMessagePosition(int gravity) {
        messageView.setGravity(gravity);
    }
}
