/*
 * Read-only pair of a carousel picture address and its click-through url.
 */
package com.melvebex.csh.model;

/**
 * 顶部轮播图片: 图片地址和点击打开的链接
 */
public class TopPic {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
