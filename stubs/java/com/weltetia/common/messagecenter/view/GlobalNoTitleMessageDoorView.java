package com.weltetia.common.messagecenter.view;

// Stands in for the message-center entry icon: an icon (id com.weltetia.common.R.id.message_icon,
// drawable message_gray or message_normal) with a red dot (id message_dot). The message center is
// not rebuilt: the red dot shows when the system property "messagecenter.reddot" is "true".

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weltetia.common.R;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class GlobalNoTitleMessageDoorView extends FrameLayout {

    private final ImageView icon;
    private final ImageView redDot;

    public GlobalNoTitleMessageDoorView(Context context) {
        super(context);
        icon = new ImageView(context);
        icon.setId(R.id.message_icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        redDot = new ImageView(context);
        redDot.setId(R.id.message_dot);
        redDot.setImageResource(R.drawable.message_dot);
        redDot.setVisibility(GONE);
        addView(redDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The channel names the host's message-center entry, which is not rebuilt; gray picks the icon. */
    public void initChannelAndColor(int channel, boolean gray) {
        scrollChangeGrayIcon(gray);
    }

    public void scrollChangeGrayIcon(boolean gray) {
        icon.setImageResource(gray ? R.drawable.message_gray : R.drawable.message_normal);
    }

    public void setMessageClickListener(final MessageClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnMessageClick();
            }
        });
    }

    public void getMessageDoorRedDot(HttpGroup httpGroup) {
        redDot.setVisibility(Boolean.getBoolean("messagecenter.reddot") ? VISIBLE : GONE);
    }

    public interface MessageClickListener {
        void OnMessageClick();
    }
}
