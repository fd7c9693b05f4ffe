/*
 * Feeds a ViewPager where each page is a list of menu items drawn by a HomeMenuPageHolder.
 * instantiateItem adds the page view to the container and returns that view as the page key.
 * destroyItem removes it again through that same key.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.adapter2.BasePagerAdapter;
import com.melvebex.csh.holder.HomeMenuPageHolder;
import com.melvebex.csh.model.HomeMenuItem;

import java.util.List;

public class HomeMenuPagerAdapter extends BasePagerAdapter<List<HomeMenuItem>> {

    public HomeMenuPagerAdapter(Context context, List<List<HomeMenuItem>> items) {
        super(context, items);
    }

    public View createPageView(ViewGroup container, int position) {
        // A new holder and view are built for every page. Pages are not reused.
        HomeMenuPageHolder holder = new HomeMenuPageHolder(context);
        holder.setData(getItem(position));
        container.addView(holder.getItemView());
        return holder.getItemView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returned the page view itself as the key.
        container.removeView((View) object);
    }
}
