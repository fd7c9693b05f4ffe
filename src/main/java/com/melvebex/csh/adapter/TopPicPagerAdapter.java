/*
 * Banner pager for top pictures. With two or more pictures it loops endlessly, by reporting
 * Integer.MAX_VALUE pages and mapping each page to its position modulo the list size. ImageViews
 * dropped in destroyItem go into recycledViews, and createPageView takes them back out. It then
 * reloads the picture into the reused view with Glide and attaches a click listener that opens the
 * picture's URL. style picks the large or small default image.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BasePagerAdapter;
import com.melvebex.csh.model.TopPic;

import java.util.LinkedList;
import java.util.List;

public class TopPicPagerAdapter extends BasePagerAdapter<TopPic> {

    /**
     * Any style other than STYLE_LARGE uses the small default image.
     */
    public static final int STYLE_SMALL = 1;
    public static final int STYLE_LARGE = 2;

    private int style;

    /**
     * Pool of page views: destroyItem adds to it and createPageView takes from its front.
     */
    LinkedList<ImageView> recycledViews = new LinkedList<ImageView>();

    public TopPicPagerAdapter(Context context, List<TopPic> items, int style) {
        super(context, items);
        this.style = style;
    }

    /**
     * With more than one picture the count is effectively endless so paging loops; one picture
     * gives a single fixed page, and none gives no page.
     */
    @Override
    public int getCount() {
        // Example: 3 pictures give Integer.MAX_VALUE pages, 1 picture gives 1 page, and 0 pictures
        // give none.
        return getItems().size() > 1 ? Integer.MAX_VALUE : getItems().size();
    }

    public View createPageView(ViewGroup container, int position) {
        // Example: with 3 pictures, page 7 gives 7 % 3 = 1, the second picture. With no pictures
        // the count is 0, so this isn't reached.
        position = position % getItems().size();
        TopPic pic = getItems().get(position);

        ImageView iv;
        // A recycled view skips the setup below because it already has its layout params and scale
        // type.
        if (recycledViews.size() > 0)
            iv = recycledViews.remove(0);
        else {
            iv = new ImageView(context);
            iv.setLayoutParams(new ViewPager.LayoutParams());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(style == STYLE_LARGE ? R.drawable.default_home_loop_max : R.drawable.default_home_loop_min);
        }

        // The style chooses the placeholder and the error image, and every variant is cached on
        // disk.
        Glide.with(context.getApplicationContext()).load(pic.getPic()).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(style == STYLE_LARGE ? R.drawable.default_home_loop_max : R.drawable.default_home_loop_min).error(style == STYLE_LARGE ? R.drawable.default_home_loop_max : R.drawable.default_home_loop_min).into(iv);

        // A new listener replaces the one from the view's previous page, so a click opens this
        // picture.
        iv.setOnClickListener(new TopPicClickListener(this,pic));

        container.addView(iv);

        return iv;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached, then pooled for the next createPageView.
        ImageView iv = (ImageView) object;
        container.removeView(iv);
        recycledViews.add(iv);
    }
}
