/*
 * Plain data holder for one banner, with public mutable fields and no logic or validation, so
 * every field stays null or 0 until a caller assigns it.
 */
package com.jd.lib.category.core.model;

/**
 * 功能:广告实体类
 */
public class BannerEntity {


    /**
     * 富媒体分类页面id
     */
    public int catelodyId;
    /**
     * 图片
     */
    public String imageUrl;
    /**
     * 图片
     */
    public String imageUrl_wap;
    /**
     * 广告id
     */
    public int promotion_id;
    /**
     * 能否跳转标识
     */
    public String jumpFlag;

    public String destination;

    public String target;

    public String mPageAddress;
    /**
     * 富媒体日志打点url
     */
    public String promotionLogUrl;
    /**
     * 富媒体日志打点地址
     */
    public String abt;

}
