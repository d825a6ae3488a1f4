/*
 * Builds the rows of the recommend pane and collects every image address on the way. A channel row
 * is added only when the answer lists channels, and a brand row only when it lists brands. The
 * parent then appends the ordinary second-level title rows and third-level cell rows.
 */
package com.weltetia.global.bundles.category.fragment;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.category.core.model.LibCategoryBrands;
import com.jd.lib.category.core.model.LibCategoryRecChannel;
import com.jd.lib.category.core.model.RightListRow;
import com.jd.lib.category.core.model.RightRowBase;

import java.util.List;

/**
 * 功能:推荐栏目，频道行、品牌行以及推荐的分类
 */
public class CategoryInfoFragment extends CategoryListFragment {

    @Override
    protected void addRows(JDJSONObject answer, String level1Cid, List<RightRowBase> rows, List<String> urls) {
        RightListRow channelsRow = new RightListRow();
        channelsRow.type = RightRowBase.ITEM_CHANNELS;
        channelsRow.channels = parseList(answer, "channels", LibCategoryRecChannel.class);
        for (LibCategoryRecChannel channel : channelsRow.channels) {
            if (channel.getPicUrl() != null) {
                // A channel may carry several picture addresses or none, and a null list is
                // skipped.
                urls.addAll(channel.getPicUrl());
            }
        }
        RightListRow brandsRow = new RightListRow();
        brandsRow.type = RightRowBase.ITEM_BRANDS;
        brandsRow.brands = parseList(answer, "brands", LibCategoryBrands.class);
        for (LibCategoryBrands brand : brandsRow.brands) {
            urls.add(brand.getLogo());
        }
        if (!channelsRow.channels.isEmpty()) {
            rows.add(channelsRow);
        }
        if (!brandsRow.brands.isEmpty()) {
            rows.add(brandsRow);
        }
        // Called last so the channel and brand rows sit above the category titles in the pane.
        super.addRows(answer, level1Cid, rows, urls);
    }
}
