/*
 * Bean for one recommended channel card: a name, a benefit line, a text colour, background image
 * URLs, two gradient colours and a jump URL, held as private fields with getters and setters.
 */
package com.jd.lib.category.core.model;

import java.util.List;

/**
 * type=5    ITEM_CHANNELS
 */

public class LibCategoryRecChannel {
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 福利
     */
    private String benefit;
    /**
     * 文字颜色
     */
    private String text;
    /**
     * 背景图片
     */
    private List<String> picUrl;

    /**
     * 动态背景色1
     */
    private String max;
    /**
     * 动态背景色2
     */
    private String min;
    /**
     * 跳转地址
     */
    private String turnUrl;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * ChannelAdapter shows only the first entry as the icon, and a null or empty list makes it
     * pass an empty URL.
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * ChannelAdapter parses max and min with ColorParser as the card's two gradient colours, so
     * bad or empty values turn white.
     */
    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getTurnUrl() {
        return turnUrl;
    }

    public void setTurnUrl(String turnUrl) {
        this.turnUrl = turnUrl;
    }
}
