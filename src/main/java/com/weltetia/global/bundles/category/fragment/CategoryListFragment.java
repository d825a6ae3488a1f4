/*
 * Shows the right pane of the category screen as one ListView. Its rows are second-level titles,
 * third-level rows of up to mColumnNum cells, and horizontal channel or brand strips. A
 * RowsListener takes the network answer and builds a fresh row list and image address list through
 * addRows. It then posts to the main thread, which swaps them into the shared rows list and
 * notifies RowAdapter. RowAdapter picks a layout per row type, and the bind and click paths report
 * exposures and clicks to the tracking provider with the row's level positions.
 */
package com.weltetia.global.bundles.category.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.category.core.model.Catelogy;
import com.jd.lib.category.core.model.LibCategoryBrands;
import com.jd.lib.category.core.model.LibCategoryRecChannel;
import com.jd.lib.category.core.model.RightListRow;
import com.jd.lib.category.core.model.RightRowBase;
import com.jd.lib.category.core.model.RightTitleRow;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDProgressBar;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.view.BrandAdapter;
import com.weltetia.global.bundles.category.view.CategoryCallback;
import com.weltetia.global.bundles.category.view.ChannelAdapter;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import app.category.fragment.CategoryFragment;
import app.category.tracking.MtaUtilsProvider;
import app.ui.common.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能:右侧分类列表，二级分类标题行、三级分类行、频道行和品牌行
 */
public class CategoryListFragment extends CategoryFragment implements CategoryCallback {

    public JDProgressBar progressBar;
    public View errorView; // 二级页错误页
    public ImageView errorImage;
    /**
     * Passed as the page to each tracking call this pane makes, so it is read at bind and click
     * time.
     */
    public BaseActivity thisActivity;
    /**
     * Optional listener told the image addresses of each successful load; while it is null, nobody
     * is told.
     */
    private UrlsCallback urlsCallback;
    /**
     * Rows on display. Within this class only the posted swap in RowsListener.onEnd changes it, on
     * the main thread, and RowAdapter reads it.
     */
    private final List<RightRowBase> rows = new ArrayList<>();
    /**
     * A single adapter made with the fragment, so createAdapter returns the same object each time
     * and notifyDataSetChanged in onEnd reaches the list that holds it.
     */
    private final RowAdapter adapter = new RowAdapter();

    public interface UrlsCallback {
        void onUrlsLoaded(List<String> urlsList);
    }

    public void setUrlsCallback(UrlsCallback urlsCallback) {
        this.urlsCallback = urlsCallback;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // With no divider, consecutive rows of cells join without lines between them.
        listView.setDivider(null);
        listView.setAdapter(createAdapter());
        return listView;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return adapter;
    }

    /**
     * 一级分类的位置，推荐栏目为 0
     */
    protected int getLevel1Position() {
        // A missing current_item key reads as 0, which is the recommend position.
        return getArguments().getInt("current_item");
    }

    /**
     * 应答中的每个二级分类一个标题行，其三级分类每 mColumnNum 个一行
     */
    protected void addRows(JDJSONObject answer, String level1Cid, List<RightRowBase> rows, List<String> urls) {
        // A missing catelogyList key yields an empty list, so no rows are added.
        List<Catelogy> level2List = parseList(answer, "catelogyList", Catelogy.class);
        for (int i = 0; i < level2List.size(); i++) {
            Catelogy level2 = level2List.get(i);
            RightTitleRow title = new RightTitleRow(level2.name, level2.cId, level2.icon);
            title.level1Cid = level1Cid;
            // Every title and row of one answer gets the same level-1 position, and level2Position
            // is the title's index in the answer.
            title.level1Position = getLevel1Position();
            title.level2Position = i;
            rows.add(title);
            RightListRow row = null;
            // A second-level entry with no children still gets its title row, but no cell rows.
            List<Catelogy> level3List = level2.catelogyList == null ? Collections.<Catelogy>emptyList() : level2.catelogyList;
            for (int k = 0; k < level3List.size(); k++) {
                Catelogy level3 = level3List.get(k);
                level3.level1Cid = level1Cid;
                level3.level2Cid = level2.cId;
                // num restarts from 0 within each second-level group, overwriting any value the
                // JSON gave.
                level3.num = k;
                // A new row starts at the first child and whenever the current row is full. With 3
                // columns and 5 children, a row of 3 cells and a row of 2 follow the title.
                if (row == null || row.catalogs.size() == row.mColumnNum) {
                    row = new RightListRow();
                    row.level2Cid = level2.cId;
                    row.level1Position = title.level1Position;
                    row.level2Position = i;
                    rows.add(row);
                }
                row.addCatalog(level3);
                // One image address per cell, in display order.
                urls.add(level3.icon);
            }
        }
    }

    /**
     * Used for every list in the answer. When optJSONArray yields null, it returns a new empty
     * list, so callers can iterate and call isEmpty without a null check.
     */
    static <T> List<T> parseList(JDJSONObject answer, String key, Class<T> clazz) {
        JDJSONArray array = answer.optJSONArray(key);
        return array == null ? new ArrayList<T>() : JDJSON.parseArray(array.toString(), clazz);
    }

    /**
     * 右侧数据请求的回调，在网络线程上调用，界面操作经 post 回到主线程
     */
    static class RowsListener implements HttpGroup.OnCommonListener {
        private final CategoryListFragment fragment;
        /**
         * Level-1 id copied into every title and cell built from this listener's answer.
         */
        private final String level1Cid;

        RowsListener(CategoryListFragment fragment, String level1Cid) {
            this.fragment = fragment;
            this.level1Cid = level1Cid;
        }

        @Override
        public void onReady(HttpGroup.HttpSettingParams setting) {

        }

        @Override
        public void onEnd(HttpResponse httpResponse) {
            // Builds into new lists rather than the shared rows, so the network thread never
            // touches the list the adapter is reading.
            final List<RightRowBase> newRows = new ArrayList<>();
            final List<String> urls = new ArrayList<>();
            fragment.addRows(httpResponse.getFastJsonObject(), level1Cid, newRows, urls);
            fragment.post(new Runnable() {
                @Override
                public void run() {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.errorView.setVisibility(View.GONE);
                    // Clearing and refilling in one main-thread step replaces the previous load
                    // entirely. Notifying right after keeps the ListView from seeing a count that
                    // differs from its adapter.
                    fragment.rows.clear();
                    fragment.rows.addAll(newRows);
                    fragment.adapter.notifyDataSetChanged();
                    // The addresses are handed over only after the new rows are in place.
                    if (fragment.urlsCallback != null) {
                        fragment.urlsCallback.onUrlsLoaded(urls);
                    }
                }
            });
        }

        @Override
        public void onError(HttpError httpError) {
            // Keeps the previous rows and only swaps the spinner for the error view.
            fragment.post(new Runnable() {
                @Override
                public void run() {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.errorView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void bindCategory(LinearLayout container, final Catelogy catelogy) {
        // getView tags the container with its row just before calling here, so the tag tells which
        // row this cell belongs to.
        final RightListRow row = (RightListRow) container.getTag();
        // Inflated without attaching, then added at the end, so cells appear left to right in
        // index order.
        View cell = LayoutInflater.from(container.getContext()).inflate(R.layout.m, container, false);
        JDImageUtils.displayImage(catelogy.icon, (SimpleDraweeView) cell.findViewById(R.id.a4));
        ((TextView) cell.findViewById(R.id.ah)).setText(catelogy.name);
        cell.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Positions come from the row and num from the category, which together identify
                // level 1, level 2 and the tapped cell's index in its group.
                MtaUtilsProvider.getInstance().trackCategory3Click(thisActivity, JDCategoryFragment.class, catelogy, row.level1Position, row.level2Position, catelogy.num);
            }
        });
        container.addView(cell);
        // An exposure is reported on every bind, so a row that scrolls back into view reports its
        // cells again.
        MtaUtilsProvider.getInstance().trackCategory3Expose(thisActivity, JDCategoryFragment.class, catelogy, row.level1Position, row.level2Position, catelogy.num);
    }

    @Override
    public void onTitleSelected(int position, RightTitleRow title) {
        // position is the title row's place in the whole list, not its second-level index.
        MtaUtilsProvider.getInstance().trackCategory2Click(thisActivity, JDCategoryFragment.class, title, title.level1Position, title.level2Position, position);
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must exceed every value getItemViewType returns, since ListView keeps recycled views
            // per type.
            return RightRowBase.ITEM_TYPE_NUM;
        }

        /**
         * Row types run from -1 to 7, view types from 0.
         */
        @Override
        public int getItemViewType(int position) {
            // A row of type 6 maps to view type 7, and the lowest type, -1, maps to 0.
            return rows.get(position).type + 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            RightRowBase rowBase = rows.get(position);
            // ListView recycles views only between rows of the same view type, so a recycled
            // convertView here is a title TextView and the cast holds.
            if (rowBase.type == RightRowBase.ITEM_TITLE_TYPE) {
                final RightTitleRow title = (RightTitleRow) rowBase;
                TextView titleView = convertView != null ? (TextView) convertView
                        : (TextView) LayoutInflater.from(context).inflate(R.layout.k, parent, false);
                titleView.setText(title.title);
                // A new listener is set on each bind, so a recycled view reports the position it
                // now shows.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleSelected(position, title);
                    }
                });
                return titleView;
            }
            RightListRow row = (RightListRow) rowBase;
            if (row.type == RightRowBase.ITEM_CHANNELS || row.type == RightRowBase.ITEM_BRANDS) {
                // A recycled strip keeps its layout manager, so only a fresh one needs it set.
                RecyclerView recyclerView = (RecyclerView) convertView;
                if (recyclerView == null) {
                    recyclerView = new RecyclerView(context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                }
                if (row.type == RightRowBase.ITEM_CHANNELS) {
                    // The adapter is rebuilt on each bind instead of reusing the one on the
                    // recycled view.
                    ChannelAdapter channelAdapter = new ChannelAdapter(context, position);
                    channelAdapter.setOnChannelClickListener(new ChannelAdapter.OnChannelClickListener() {
                        @Override
                        public void onClick(LibCategoryRecChannel channel, int index, View view) {
                            // position is the strip's list row and index is the tapped channel
                            // within the strip.
                            MtaUtilsProvider.getInstance().trackChannelClick(thisActivity, JDCategoryFragment.class, position, index, channel);
                        }
                    });
                    channelAdapter.setChannels(row.channels);
                    recyclerView.setAdapter(channelAdapter);
                } else {
                    BrandAdapter brandAdapter = new BrandAdapter(context, position);
                    brandAdapter.setOnBrandClickListener(new BrandAdapter.OnBrandClickListener() {
                        @Override
                        public void onClick(LibCategoryBrands brand, int index, View view) {
                            MtaUtilsProvider.getInstance().trackBrandClick(thisActivity, JDCategoryFragment.class, position, index, brand);
                        }
                    });
                    brandAdapter.setBrands(row.brands);
                    recyclerView.setAdapter(brandAdapter);
                }
                return recyclerView;
            }
            LinearLayout container = convertView != null ? (LinearLayout) convertView
                    : (LinearLayout) LayoutInflater.from(context).inflate(R.layout.l, parent, false);
            // Removes the cells of whatever row this view showed before, since bindCategory only
            // adds cells.
            container.removeAllViews();
            container.setTag(row);
            // Slots for which getCatalogByIndex gives null get no cell, so a short row shows fewer
            // cells.
            for (int k = 0; k < row.mColumnNum; k++) {
                Catelogy catelogy = row.getCatalogByIndex(k);
                if (catelogy != null) {
                    bindCategory(container, catelogy);
                }
            }
            return container;
        }
    }
}
