package com.weltetia.global.sdk.ui.title.theme;

// Stands in for the platform's themed title bar: a left icon (id com.weltetia.common.R.id.title_left1),
// a center container (title_center) and a right container (title_right), 48dp high below the
// status-bar padding, full width, wrapping its height. The "LIGHT" style gives a red bar with a
// white left icon, any other a white bar.

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.WindowInsetsControllerCompat;

import com.weltetia.common.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public class JdThemeTitle extends RelativeLayout {

    private final ImageView left1;
    private final FrameLayout center;
    private final FrameLayout right;
    private String moduleId;

    public JdThemeTitle(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int height = DPIUtil.dip2px(48);
        left1 = new ImageView(context);
        left1.setId(R.id.title_left1);
        left1.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(left1, leftParams);
        right = new FrameLayout(context);
        right.setId(R.id.title_right);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
        center = new FrameLayout(context);
        center.setId(R.id.title_center);
        addView(center, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /** The host's server-side custom themes are not rebuilt: the module's style is all there is. */
    public void setCustomOpen(boolean customOpen) {
    }

    /** Leaves room for the status bar above the bar, for pages drawn under it. */
    public void setStatusBarHint(boolean hint) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, hint ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }

    /** The left icon by name; "scan" is the one name known. */
    public void setLeft1DrawableId(String name) {
        left1.setImageResource("scan".equals(name) ? R.drawable.title_scan : 0);
    }

    public void setLeftIv1ClickListener(View.OnClickListener listener) {
        left1.setOnClickListener(listener);
    }

    public ImageView getLeft1ImageView() {
        return left1;
    }

    public FrameLayout getCenterLayout() {
        return center;
    }

    public FrameLayout getRightLayout() {
        return right;
    }

    public void setCenterView(View view) {
        center.removeAllViews();
        center.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setRightView(View view) {
        right.removeAllViews();
        right.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Colours the bar and its left icon after the module's style. */
    public void loadTheme() {
        if (isLight()) {
            setBackgroundColor(0xFFE4393C);
            left1.setColorFilter(Color.WHITE);
        } else {
            setBackgroundColor(Color.WHITE);
            left1.clearColorFilter();
        }
    }

    public void notifyChange() {
        loadTheme();
    }

    /** Light status-bar icons over the red bar, dark ones over the white bar. */
    public void setStatusBarColorStyle(Activity activity) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isLight());
    }

    private boolean isLight() {
        return "LIGHT".equals(ThemeTitleHelper.getThemeTitleColorStyle(moduleId));
    }
}
