/*
 * Holds one category node parsed from JSON, shared by all three levels, with its children nested
 * in catelogyList. toList turns a JSON array into such nodes and stamps each with its running
 * position.
 */
package com.jd.lib.category.core.model;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;

import java.util.List;

/**
 * 功能:分类实体类，一级、二级、三级分类共用
 */
public class Catelogy {
    public String cId;
    public String name;
    public String icon;
    public String fontColor;
    public String backgroundColor;
    public String level1Cid;
    public String level2Cid;
    /**
     * Zero-based order of this category in its list.
     */
    public int num;
    public String path;
    /**
     * 下级分类
     */
    public List<Catelogy> catelogyList;
    public List<MergedCatelogy> mergeCatalogs;

    public List<MergedCatelogy> getMergeCatalogs() {
        return mergeCatalogs;
    }

    /**
     * One Catelogy per element; num counts from start.
     */
    public static List<Catelogy> toList(JDJSONArray array, int start) {
        List<Catelogy> list = JDJSON.parseArray(array.toString(), Catelogy.class);
        for (int i = 0; i < list.size(); i++) {
            // With start 3 and three elements, num becomes 3, 4 and 5 in array order.
            list.get(i).num = start + i;
        }
        return list;
    }

    public static class MergedCatelogy {
        public String Id;
    }
}
