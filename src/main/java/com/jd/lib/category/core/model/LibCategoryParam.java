/*
 * Bean of section positions, ids, a URL and test flags for the category page, exposed only through
 * getter and setter pairs. The position, abtest and type fields are boxed Integer, so any field
 * never set reads back as null rather than 0. No setter checks its input: null, negative or
 * duplicate positions are stored as given, so callers that order sections by these values must
 * handle those cases.
 */
package com.jd.lib.category.core.model;

public class LibCategoryParam {
    /**
     * 属性：banners位置
     */
    private Integer banner_sort;
    /**
     * 属性：channel位置
     */
    private Integer channel_sort;
    /**
     * 属性：品牌位置
     */
    private Integer brand_sort;
    /**
     * 属性：新类目位置
     */
    private Integer trend_sort;
    /**
     * 属性：榜单1位置
     */
    private Integer qht1_sort;
    /**
     * 属性：榜单2位置
     */
    private Integer qht2_sort;
    /**
     * 属性：榜单3位置
     */
    private Integer qht3_sort;
    /**
     * 属性：abtest
     */
    private Integer abtest;
    /**
     * 属性：活动地址
     */
    private String url;
    /**
     * 属性：榜单类型
     */
    private Integer type;
    /**
     * 属性：品牌id
     */
    private String brand_id;
    /**
     * 属性：频道
     */
    private String channel_nm;
    /**
     * 属性：榜单id1
     */
    private String qht_id1;
    /**
     * 属性：榜单id2
     */
    private String qht_id2;
    /**
     * 属性：榜单id3
     */
    private String qht_id3;

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException,
     * and the other Integer getters behave the same way.
     */
    public Integer getBanner_sort() {
        return banner_sort;
    }

    public void setBanner_sort(Integer banner_sort) {
        this.banner_sort = banner_sort;
    }

    public Integer getChannel_sort() {
        return channel_sort;
    }

    public void setChannel_sort(Integer channel_sort) {
        this.channel_sort = channel_sort;
    }

    public Integer getBrand_sort() {
        return brand_sort;
    }

    public void setBrand_sort(Integer brand_sort) {
        this.brand_sort = brand_sort;
    }

    public Integer getTrend_sort() {
        return trend_sort;
    }

    public void setTrend_sort(Integer trend_sort) {
        this.trend_sort = trend_sort;
    }

    public Integer getQht1_sort() {
        return qht1_sort;
    }

    public void setQht1_sort(Integer qht1_sort) {
        this.qht1_sort = qht1_sort;
    }

    public Integer getQht2_sort() {
        return qht2_sort;
    }

    public void setQht2_sort(Integer qht2_sort) {
        this.qht2_sort = qht2_sort;
    }

    public Integer getQht3_sort() {
        return qht3_sort;
    }

    public void setQht3_sort(Integer qht3_sort) {
        this.qht3_sort = qht3_sort;
    }

    public Integer getAbtest() {
        return abtest;
    }

    public void setAbtest(Integer abtest) {
        this.abtest = abtest;
    }

    /**
     * Returns the URL exactly as stored; no format check is made here.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Ids are kept as strings, so empty and null are distinct values that callers must test
     * separately.
     */
    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getChannel_nm() {
        return channel_nm;
    }

    public void setChannel_nm(String channel_nm) {
        this.channel_nm = channel_nm;
    }

    /**
     * The three list ids line up with qht1_sort to qht3_sort by number, but nothing here requires
     * that an id and its position are set together.
     */
    public String getQht_id1() {
        return qht_id1;
    }

    public void setQht_id1(String qht_id1) {
        this.qht_id1 = qht_id1;
    }

    public String getQht_id2() {
        return qht_id2;
    }

    public void setQht_id2(String qht_id2) {
        this.qht_id2 = qht_id2;
    }

    public String getQht_id3() {
        return qht_id3;
    }

    public void setQht_id3(String qht_id3) {
        this.qht_id3 = qht_id3;
    }
}
