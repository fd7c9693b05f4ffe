/*
 * Read-only home menu entry: id, name, icon, hot flag, link, second and third class ids, and the
 * third-level icon and name.
 */
package com.melvebex.csh.model;

/**
 * 首页服务菜单项
 */
public class HomeMenuItem {
    private String id;
    private String name;
    private String icon;
    /** 1 显示热门标记 */
    private int hot;
    private String link;
    private int secondClassId;
    private int thirdClassId;
    /**
     * The underscore names carry into the getters too (getThird_icon, getThird_name), so renaming
     * a field changes the getter its callers use.
     */
    private String third_icon;
    private String third_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getHot() {
        return hot;
    }

    public String getLink() {
        return link;
    }

    public int getSecondClassId() {
        return secondClassId;
    }

    public int getThirdClassId() {
        return thirdClassId;
    }

    public String getThird_icon() {
        return third_icon;
    }

    public String getThird_name() {
        return third_name;
    }
}
