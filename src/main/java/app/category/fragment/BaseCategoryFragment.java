/*
 * Abstract base that the category fragments extend, adding nothing to BaseFragment.
 */
package app.category.fragment;

import com.weltetia.cleanmvp.ui.BaseFragment;

public abstract class BaseCategoryFragment extends BaseFragment {
    public BaseCategoryFragment() {
    }
}
