/*
 * Caches a left tab's name, icon and divider views, stored as the row view's tag.
 */
package com.weltetia.global.bundles.category.view;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryTabHolder {

    public TextView nameView;
    public SimpleDraweeView iconView;
    public View divider;
}
