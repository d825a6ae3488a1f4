/*
 * Content row of the right panel, holding category entries laid out in mColumnNum columns (default
 * 3), plus channel and brand lists that start empty rather than null.
 */
package com.jd.lib.category.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:右侧一个列表快标题以及内容
 */

public class RightListRow extends RightRowBase {
    public static final int COLUMN_NUM = 3;// 列数
    public int mColumnNum = COLUMN_NUM;
    public List<Catelogy> catalogs = new ArrayList<Catelogy>();
    public List<LibCategoryRecChannel> channels = new ArrayList<>();
    public List<LibCategoryBrands> brands = new ArrayList<>();
    public int rowNum = 1;// 该行实际显示的数量;
    public int level1Position;
    public int level2Position;

    public RightListRow() {
    }

    public void addCatalog(Catelogy catalog) {
        catalogs.add(catalog);
    }

    /**
     * Returns null when index is past the end, for example index 3 with three catalogs; a negative
     * index throws IndexOutOfBoundsException.
     */
    public Catelogy getCatalogByIndex(int index) {
        if (catalogs.size() > index) {
            return catalogs.get(index);
        } else {
            return null;
        }
    }

    public String level2Cid;
}
