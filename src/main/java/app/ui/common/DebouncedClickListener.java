/*
 * Drops repeat clicks: onClick forwards to onDebouncedClick only when more than 1000 ms of
 * wall-clock time have passed since the last forwarded click, and ignored clicks don't reset that
 * timer.
 */
package app.ui.common;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            onDebouncedClick(v);
            lastClickTime = currentTime;
        }
    }

    protected abstract void onDebouncedClick(View v);

}
