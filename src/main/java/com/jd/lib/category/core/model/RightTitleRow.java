/*
 * Title row for the right panel; both constructors that take a title set type to ITEM_TITLE_TYPE.
 */
package com.jd.lib.category.core.model;

/**
 * 功能:右侧标题
 */
public class RightTitleRow extends RightRowBase {

    public String title;
    public String level2Cid;
    public String level1Cid;
    public int action;
    /**
     * 是否为书籍频道
     */
    public boolean isBook;
    public String icon;
    public int level1Position;
    public int level2Position;
    public boolean isFold;

    /**
     * Leaves type at the base default ITEM_HAVE_PICTURE_TYPE, so callers must set it to
     * ITEM_TITLE_TYPE themselves.
     */
    public RightTitleRow() {

    }

    public RightTitleRow(String title) {
        type = ITEM_TITLE_TYPE;
        this.title = title;
    }

    public RightTitleRow(String title, String level2Cid, String icon) {
        type = ITEM_TITLE_TYPE;
        this.title = title;
        this.level2Cid = level2Cid;
        this.icon = icon;
    }
}
