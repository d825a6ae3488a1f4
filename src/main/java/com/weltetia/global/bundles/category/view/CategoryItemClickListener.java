/*
 * Receives a tab view; LeftCategoryAdapter calls it whenever it draws the selected row.
 */
package com.weltetia.global.bundles.category.view;

import android.view.View;

public interface CategoryItemClickListener {
    void onItemClick(View view);
}
