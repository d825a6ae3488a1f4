/*
 * Shared constants for the category screen, plus mutable static cache fields that act as
 * process-wide state.
 */
package com.jd.lib.category.core.model;

/**
 * 分类应用常量配置类
 */
public class CategoryConstants {
    public static final int FROM_SLIDE_REFRESH = 1;  //左侧滑动刷新：1
    public static final int FROM_FOOTER_PULL = 2;  //最底部继续拉取下一类目：2
    public static final int FROM_TAB_CLICK = 3;  //点击左侧类目tab:3
    public static final String FIRST_LEVEL_MD5 = "1233455677";
    public static final String RECOMMEND_CATEGORY_MD5 = "1233456789";
    public static final String HOTSAIL = "RecClassification";
    /**
     * These statics are not final, so any code can reassign them; the two without initializers
     * still start at 0 and false.
     */
    public static long CLIENT_CACHETIME1 = 0l;
    public static long CLIENT_CACHETIME2 = 0l;
    public static long CLIENT_CACHETIME_FREQ;
    public static boolean CLEAR_COMMON_CACHE_FLAG;
    public static boolean CLEAR_CACHE_FLAG = false;
}
