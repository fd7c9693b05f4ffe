/*
 * Read-only home promotion card: title, subtitle, picture, url and tag strings; getTagArr returns
 * the stored list itself, so changes to it affect this item.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 首页特惠活动
 */
public class HomePromotionItem {
    private String title;
    private String subtitle;
    private String pic;
    private String url;
    private List<String> tagArr;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTagArr() {
        return tagArr;
    }
}
