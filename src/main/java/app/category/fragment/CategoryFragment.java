/*
 * Fragment that reads its list position from its arguments and builds its view through
 * createContentView. That method returns null here, so a subclass must override it to show any
 * content.
 */
package app.category.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class CategoryFragment extends ListCategoryFragment {

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments the position keeps the same -1 the field starts with.
            this.position = -1;
        } else {
            // If the bundle exists but lacks the key, getInt gives 0, not -1.
            this.position = arguments.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is always passed on as null, whatever the caller supplied.
        return createContentView(inflater, null, savedInstanceState);
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // Both view paths end in createContentView; this one first turns off setIsUseBasePV.
        setIsUseBasePV(false);
        return onCreateView(inflater, null, savedInstanceState);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                                  int position) {

    }

}
