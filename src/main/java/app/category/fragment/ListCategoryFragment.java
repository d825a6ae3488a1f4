/*
 * Remembers where the list was scrolled and puts it back when the fragment resumes after a pause.
 * ScrollListener, attached in onActivityCreated, records the first visible row and its top offset
 * on every scroll and forwards the event to onListScrolled. onPause sets a flag that onResume
 * checks before restoring. listView must be assigned before onActivityCreated, since it is used
 * there without a check.
 */
package app.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public abstract class ListCategoryFragment extends BaseCategoryFragment {

    protected int position = -1;
    private boolean viewDestroyed = false;
    private boolean paused = false;

    private int firstVisiblePosition = 0;
    private int topOffset = 0;
    public ListView listView;

    /**
     * 保存滑点位置
     */
    private void saveScrollPosition(AbsListView view) {
        // Child 0 is the first visible row; its top is negative when it is partly scrolled off,
        // e.g. -30 means 30 pixels are hidden above the list.
        View v = view.getChildAt(0);
        // An empty list has no child, so the last saved values are kept.
        if (v != null) {
            topOffset = v.getTop();
            firstVisiblePosition = view.getFirstVisiblePosition();
        }
    }

    /**
     * 恢复列表在退出前的位置
     */
    protected void restoreScrollPosition(boolean createAdapter) {
        BaseAdapter listAdapter = createAdapter();
        // An adapter is only set when the list has none, so an existing adapter and its data are
        // left as they are.
        if (listView.getAdapter() == null && listAdapter != null) {
            listView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }

        // Puts the saved row at the saved offset, so row 5 with offset -30 shows again with 30
        // pixels hidden.
        listView.setSelectionFromTop(firstVisiblePosition, topOffset);
    }

    protected BaseAdapter createAdapter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnScrollListener(new ScrollListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause restores; the first resume has no saved position to
        // apply.
        if (paused) {
            restoreScrollPosition(viewDestroyed);
            paused = false;
            viewDestroyed = false;
        }
    }

    /**
     * 列表滑动监听事件
     */
    public class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            saveScrollPosition(view);
            // Subclasses get the raw scroll values plus this fragment's position from its
            // arguments.
            onListScrolled(view,firstVisibleItem, visibleItemCount, totalItemCount, position);

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

    }

    /**
     * 列表滑动时各事件触发逻辑
     */
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {

    }

}
