/*
 * Base ViewPager adapter over a list of items with a public context; subclasses add
 * instantiateItem and destroyItem. isViewFromObject compares by identity, so instantiateItem has
 * to return the page view itself as its key.
 */
package com.melvebex.csh.adapter2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 * 基本的ViewPager适配器
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public Context context;
    // 数据源
    private List<T> items;

    public BasePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 获取数据源
     *
     * @return 数据源
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置数据源
     *
     * @param items 数据源
     */
    public void setItems(List<T> items) {
        // Swaps the reference only; the pager picks up the change after notifyDataSetChanged.
        this.items = items;
    }
}
