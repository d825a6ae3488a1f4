/*
 * Two-string data pair with public fields and no logic.
 */
package com.jd.lib.category.core.model;

public class DarkFringe{
    /**
     * 搜索框黑框词
     */
    public String showWord;
    /**
     * 搜索框跳转关键字
     */
    public String searchWord;
}
