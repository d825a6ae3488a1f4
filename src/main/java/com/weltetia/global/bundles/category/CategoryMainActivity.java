/*
 * Screen that adds a JDCategoryFragment into the R.id.g container of layout R.layout.b when it is
 * created.
 */
package com.weltetia.global.bundles.category;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.JDCategoryFragment;
import com.weltetia.jdsdk.utils.SDKUtils;

/**
 * 功能:承载分类 Fragment 的页面
 */

public class CategoryMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees true during its own setup.
        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        JDCategoryFragment fragment = new JDCategoryFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.g, fragment);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once state
        // has been saved, but the add can then be lost if that saved state is restored.
        if (SDKUtils.isSDKVersionMoreThan23()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
