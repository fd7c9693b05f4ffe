/*
 * Fills a home promotion block from a list of promotion items, using one large card for a single
 * item and a pair of cards for two or more. bindData picks the layout by list size. bindSingle and
 * bindDouble each toggle the two containers so that only one shows. They then set a title,
 * subtitle, up to two tags and an image for each item, and attach a click listener that receives
 * the holder and the item. Items beyond the second are not shown. createView must run first,
 * because the bound fields come from its inflated layout.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.HomePromotionItem;

import java.util.List;

public class HomePromotionHolder extends BaseHolder<List<HomePromotionItem>> {
    @Bind(R.id.rl_type1)
    RelativeLayout rl_type1;
    @Bind(R.id.ll_type2)
    LinearLayout ll_type2;
    @Bind(R.id.tv_promotion_title1)
    TextView tv_promotion_title1;
    @Bind(R.id.tv_promotion_msg1)
    TextView tv_promotion_msg1;
    @Bind(R.id.tv_tag1_1)
    TextView tv_tag1_1;
    @Bind(R.id.tv_tag1_2)
    TextView tv_tag1_2;
    @Bind(R.id.iv_promotion1)
    ImageView iv_promotion1;
    @Bind(R.id.tv_promotion_title2_1)
    TextView tv_promotion_title2_1;
    @Bind(R.id.tv_promotion_title2_2)
    TextView tv_promotion_title2_2;
    @Bind(R.id.tv_promotion_msg2_1)
    TextView tv_promotion_msg2_1;
    @Bind(R.id.tv_promotion_msg2_2)
    TextView tv_promotion_msg2_2;
    @Bind(R.id.tv_tag2_1)
    TextView tv_tag2_1;
    @Bind(R.id.tv_tag2_2)
    TextView tv_tag2_2;
    @Bind(R.id.tv_tag2_3)
    TextView tv_tag2_3;
    @Bind(R.id.tv_tag2_4)
    TextView tv_tag2_4;
    @Bind(R.id.iv_promotion2_1)
    ImageView iv_promotion2_1;
    @Bind(R.id.iv_promotion2_2)
    ImageView iv_promotion2_2;
    @Bind(R.id.rl_promotion2_1)
    RelativeLayout rl_promotion2_1;
    @Bind(R.id.rl_promotion2_2)
    RelativeLayout rl_promotion2_2;

    public HomePromotionHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_home_promotion, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<HomePromotionItem> items) {
        // For example, three items take the pair layout and show the first two, while one item
        // takes the single layout. An empty list goes to bindSingle, whose get(0) throws
        // IndexOutOfBoundsException, so callers must pass at least one item.
        if (items.size() > 1) {
            bindDouble(items);
        } else {
            bindSingle(items);
        }
    }

    private void bindSingle(List<HomePromotionItem> items) {
        // Both containers are set on every bind because a holder bound earlier with two items
        // would otherwise keep the pair visible.
        rl_type1.setVisibility(View.VISIBLE);
        ll_type2.setVisibility(View.GONE);
        final HomePromotionItem promotion = items.get(0);
        tv_promotion_title1.setText(promotion.getTitle());
        tv_promotion_msg1.setText(promotion.getSubtitle());
        // At most two tags are shown and any extra tags are ignored. A missing tag hides its view.
        // A view hidden for an earlier item shows again.
        tv_tag1_1.setVisibility(View.VISIBLE);
        tv_tag1_2.setVisibility(View.VISIBLE);
        // Example: tags [A, B, C] fill both views and drop C; [A] shows A and hides the second
        // view; [] hides both. getTagArr must not return null.
        if (promotion.getTagArr().size() > 1) {
            tv_tag1_1.setText(promotion.getTagArr().get(0));
            tv_tag1_2.setText(promotion.getTagArr().get(1));
        } else if (promotion.getTagArr().size() == 1) {
            tv_tag1_1.setText(promotion.getTagArr().get(0));
            tv_tag1_2.setVisibility(View.GONE);
        } else {
            tv_tag1_1.setVisibility(View.GONE);
            tv_tag1_2.setVisibility(View.GONE);
        }
        // The request uses the application context rather than the holder's context. The same
        // default logo shows while loading and on failure, and every variant goes to the disk
        // cache.
        Glide.with(context.getApplicationContext())
                .load(promotion.getPic())
                .fitCenter()
                .crossFade()
                .placeholder(R.drawable.default_find_car_logo)
                .error(R.drawable.default_find_car_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_promotion1);
        // Each bind builds a new listener carrying this holder and the current item, so a rebind
        // replaces the item behind the tap target.
        rl_type1.setOnClickListener(new PromotionWebLinkListener(this, promotion));
    }

    private void bindDouble(List<HomePromotionItem> items) {
        rl_type1.setVisibility(View.GONE);
        ll_type2.setVisibility(View.VISIBLE);
        // The promotion variable is reused: it holds the first item here and is reassigned to the
        // second item further down.
        HomePromotionItem promotion = items.get(0);
        tv_promotion_title2_1.setText(promotion.getTitle());
        tv_promotion_msg2_1.setText(promotion.getSubtitle());
        // Both tag views are shown again before the size checks, so a tag that an earlier bind
        // with fewer tags hid comes back.
        tv_tag2_1.setVisibility(View.VISIBLE);
        tv_tag2_2.setVisibility(View.VISIBLE);
        if (promotion.getTagArr().size() > 1) {
            tv_tag2_1.setText(promotion.getTagArr().get(0));
            tv_tag2_2.setText(promotion.getTagArr().get(1));
        } else if (promotion.getTagArr().size() == 1) {
            tv_tag2_1.setText(promotion.getTagArr().get(0));
            tv_tag2_2.setVisibility(View.GONE);
        } else {
            tv_tag2_1.setVisibility(View.GONE);
            tv_tag2_2.setVisibility(View.GONE);
        }
        Glide.with(context.getApplicationContext())
                .load(promotion.getPic())
                .fitCenter()
                .crossFade()
                .placeholder(R.drawable.default_find_car_logo)
                .error(R.drawable.default_find_car_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_promotion2_1);
        rl_promotion2_1.setOnClickListener(new PromotionWebLinkOpener(this, promotion));

        // The second item fills the _2 title, subtitle, image and tap target and tags 3 and 4,
        // using the same tag rules as the first item.
        promotion = items.get(1);
        tv_promotion_title2_2.setText(promotion.getTitle());
        tv_promotion_msg2_2.setText(promotion.getSubtitle());
        tv_tag2_3.setVisibility(View.VISIBLE);
        tv_tag2_4.setVisibility(View.VISIBLE);
        if (promotion.getTagArr().size() > 1) {
            tv_tag2_3.setText(promotion.getTagArr().get(0));
            tv_tag2_4.setText(promotion.getTagArr().get(1));
        } else if (promotion.getTagArr().size() == 1) {
            tv_tag2_3.setText(promotion.getTagArr().get(0));
            tv_tag2_4.setVisibility(View.GONE);
        } else {
            tv_tag2_3.setVisibility(View.GONE);
            tv_tag2_4.setVisibility(View.GONE);
        }
        Glide.with(context.getApplicationContext())
                .load(promotion.getPic())
                .fitCenter()
                .crossFade()
                .placeholder(R.drawable.default_find_car_logo)
                .error(R.drawable.default_find_car_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_promotion2_2);
        rl_promotion2_2.setOnClickListener(new PromotionWebLinkHandler(this, promotion));
    }

}
