/*
 * Base class for right-panel rows: type holds one of the ITEM_ codes and defaults to
 * ITEM_HAVE_PICTURE_TYPE.
 */
package com.jd.lib.category.core.model;

/**
 * 功能:右侧每行的基类，表示每行的类型
 */

public class RightRowBase {
    /**
     * Equals the number of codes below, footer code -1 included.
     */
    public static final int ITEM_TYPE_NUM = 9;
    public static final int ITEM_FOOTER_TYPE = -1;
    public static final int ITEM_TITLE_TYPE = 0;
    public static final int ITEM_HAVE_PICTURE_TYPE = 1;
    public static final int ITEM_NO_PICTURE_TYPE = 2;
    public static final int ITEM_HAVE_PICTURE_TYPE_WITH_LINE = 3;
    public static final int ITEM_SHOW_MORE = 4;
    public static final int ITEM_CHANNELS = 5;
    public static final int ITEM_BRANDS = 6;
    public static final int ITEM_ON_TREND = 7;
    public int type = ITEM_HAVE_PICTURE_TYPE;
    public boolean isMixed;

    public RightRowBase() {
    }
}
