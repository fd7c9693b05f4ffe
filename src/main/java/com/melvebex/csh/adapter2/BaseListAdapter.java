/*
 * Base ListView adapter that holds a context and a list of items. Count, item lookup and ids all
 * come from that list, while subclasses supply getView. setItems only swaps the reference, so the
 * list redraws after notifyDataSetChanged is called.
 */
package com.melvebex.csh.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView基类适配器
 */
abstract public class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    // 数据源
    private List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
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
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, since getCount calls size on it directly.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when items move.
        return position;
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);
}
