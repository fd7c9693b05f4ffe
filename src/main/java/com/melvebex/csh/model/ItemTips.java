/*
 * Read-only car-use tip: picture, title, brief text, url, and a pubdate kept as a string, so any
 * date parsing is left to the caller.
 */
package com.melvebex.csh.model;

/**
 * 用车小贴士
 */
public class ItemTips {
    private String pic;
    private String title;
    private String brief;
    private String pubdate;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getUrl() {
        return url;
    }
}
