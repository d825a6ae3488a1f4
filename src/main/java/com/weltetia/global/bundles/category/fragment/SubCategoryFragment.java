/*
 * Right pane for one first-level category. It reuses the parent's row building and offers a
 * listener type bound to this fragment, while loadData here only logs its arguments.
 */
package com.weltetia.global.bundles.category.fragment;

import com.weltetia.sdk.log.Log;

/**
 * 功能:一级分类的二级、三级分类页
 */
public class SubCategoryFragment extends CategoryListFragment {
    private static final String TAG = SubCategoryFragment.class.getSimpleName();

    /**
     * 一级分类 catelogyId 的二级分类请求回调
     */
    public class SubCategoryListener extends RowsListener {
        public SubCategoryListener(String catelogyId) {
            super(SubCategoryFragment.this, catelogyId);
        }
    }

    /**
     * @param from 触发加载的方式，CategoryConstants.FROM_*
     */
    public void loadData(String catelogyId, int from) {
        Log.d(TAG, "loadData catelogyId:" + catelogyId + " from:" + from);
    }
}
