/*
 * Holds one brand of a brand row, its id and logo address, reached through the getters and
 * setters.
 */
package com.jd.lib.category.core.model;

/**
 * type=6    ITEM_BRANDS
 */
public class LibCategoryBrands {
    /**
     * 品牌id
     */
    private String id;
    /**
     * 品牌logo
     */
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
