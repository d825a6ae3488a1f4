/*
 * Callback pair for filling a container with one category's views and for reacting when a title
 * row is selected.
 */
package com.weltetia.global.bundles.category.view;

import android.widget.LinearLayout;

import com.jd.lib.category.core.model.Catelogy;
import com.jd.lib.category.core.model.RightTitleRow;

public interface CategoryCallback {
    void bindCategory(LinearLayout container, Catelogy catelogy);

    void onTitleSelected(int position, RightTitleRow title);
}
