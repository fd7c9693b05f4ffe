/*
 * Fills the home menu with one row per HomeMenuItem: an icon loaded by Glide, the item name, and a
 * "hot" badge. The context and getItem come from BaseListAdapter.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.model.HomeMenuItem;

import java.util.List;

public class HomeMenuAdapter extends BaseListAdapter<HomeMenuItem> {

    public HomeMenuAdapter(Context context, List<HomeMenuItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Inflates a new view on every call and ignores the recycled one passed in, so no state
        // carries over between rows.
        v = View.inflate(context, R.layout.item_home_menu2, null);
        ImageView iv_menu = (ImageView) v.findViewById(R.id.iv_menu);
        TextView tv_menu_name = (TextView) v.findViewById(R.id.tv_menu_name);
        TextView tvHot = (TextView) v.findViewById(R.id.tv_hot);

        HomeMenuItem item = getItem(position);

        // Loads through the application context, so the request isn't tied to an activity. It
        // caches all variants on disk and shows default_shop_logo both while loading and on
        // failure.
        Glide.with(context.getApplicationContext()).load(item.getIcon()).crossFade().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_shop_logo).error(R.drawable.default_shop_logo).into(iv_menu);

        tv_menu_name.setText(item.getName());

        // Only a hot value of exactly 1 shows the badge. Any other number hides it.
        tvHot.setVisibility(item.getHot() == 1 ? View.VISIBLE : View.GONE);

        return v;
    }
}
