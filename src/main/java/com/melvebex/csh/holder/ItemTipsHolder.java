/*
 * Shows one tips entry as a row with a picture, title, brief text and publish date. createView
 * inflates item_tips and binds the four views, and bindData then fills them from the ItemTips on
 * every bind.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.ItemTips;

/**
 * 小贴士 Item
 */
public class ItemTipsHolder extends BaseHolder<ItemTips> {
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_time)
    TextView tv_time;


    public ItemTipsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // The layout is inflated without a parent, so its root layout params come from the list
        // that holds the row.
        View view = View.inflate(context, R.layout.item_tips, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The picture goes through the application context, so the load is tied to the app's lifetime
     * and not to the screen that shows the row.
     */
    @Override
    protected void bindData(ItemTips tips) {
        //图片
        Glide.with(context.getApplicationContext()).load(tips.getPic())
                .crossFade().centerCrop()
                .placeholder(R.drawable.default_find_car_logo).error(R.drawable.default_find_car_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_img);

        // Title, brief and publish date go in as they are, with no formatting or empty checks.
        tv_title.setText(tips.getTitle());
        tv_msg.setText(tips.getBrief());
        tv_time.setText(tips.getPubdate());
    }
}
