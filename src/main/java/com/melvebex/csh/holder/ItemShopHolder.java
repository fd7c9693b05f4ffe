/*
 * Fills one shop row of a list from a ShopItem: a rounded logo, flags shown or hidden from 0/1
 * values, text fields and a block of promotion rows built at runtime. When there are more than two
 * promotions, the block is cut to 60dp and tv_more switches it between collapsed and full height.
 * The open or closed state lives on the ShopItem, not on the holder. bindData therefore rebuilds
 * the same state when a recycled holder is bound again, and lookMore animates the height and then
 * flips that flag.
 */
package com.melvebex.csh.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.PromotionItem;
import com.melvebex.csh.model.ShopItem;
import com.melvebex.csh.transform.RoundedCornersTransformation;
import com.melvebex.csh.util.DensityUtil;

/**
 * 商家列表 ItemHolder
 */
public class ItemShopHolder extends BaseHolder<ShopItem> {
    @Bind(R.id.iv_shop) ImageView iv_image;            //商家logo
    @Bind(R.id.iv_elite) ImageView iv_elite;             //是否推荐
    @Bind(R.id.tv_shop_title) TextView tv_shop_title;       //商家名称
    @Bind(R.id.tv_shop_type) TextView tv_shop_type;        //类型
    @Bind(R.id.tv_shop_age) TextView tv_shop_age;         //开店年限
    @Bind(R.id.tv_shop_certificate) TextView tv_shop_certificate; //证书
    @Bind(R.id.tv_brand) TextView tv_brand;            //服务品牌
    @Bind(R.id.tv_auth) TextView tv_auth;             //是否认证
    @Bind(R.id.tv_distance) TextView tv_distance;         //距离
    @Bind(R.id.tv_more) TextView tv_more;            //更多
    /**
     * Holds one TextView per promotion, all added in bindData; its height is the value that gets
     * collapsed, expanded or animated.
     */
    @Bind(R.id.layout_promotion) LinearLayout layout_promotion;
    /**
     * Wraps the whole promotion block and is hidden when the item has no promotions.
     */
    @Bind(R.id.rl_shop_promotion) RelativeLayout rl_shop_promotion;

    public ItemShopHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // It is inflated with no parent, so the row gets its layout params from whatever list adds
        // it.
        View view = View.inflate(context, R.layout.item_shop, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each visibility is set in both directions, because a reused holder still shows whatever
     * state the previous item left behind.
     */
    @Override
    protected void bindData(ShopItem item) {
        //logo
        Glide.with(context).load(item.getSmallPic()).centerCrop()
                .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_shop_logo)
                .error(R.drawable.default_shop_logo)
                .transform(new RoundedCornersTransformation(context))
                .into(iv_image);
        //是否推荐
        iv_elite.setVisibility(item.getIsElite() == 1 ? View.VISIBLE : View.GONE);
        //证书
        tv_shop_certificate.setVisibility(item.getIsHasCertificate() == 1 ? View.VISIBLE : View.GONE);
        //商家名称
        tv_shop_title.setText(item.getName());
        //商架类型
        tv_shop_type.setText(item.getAptitudeName());

        //创立时间
        tv_shop_age.setVisibility(TextUtils.isEmpty(item.getOpenYearStr()) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so an empty year only hides it and leaves
        // no old text behind.
        tv_shop_age.setText(item.getOpenYearStr());

        //是否认证
        tv_auth.setVisibility(item.getIsApprove() == 1 ? View.VISIBLE : View.GONE);
        //服务品牌
        StringBuilder sb = new StringBuilder();
        // Each brand is followed by two spaces, so ["A","B"] shows as "A  B  ", trailing spaces
        // included.
        for (String s : item.getShopBrandArr()) {
            sb.append(s).append("  ");
        }
        tv_brand.setText(sb);
        //距离
        tv_distance.setText(item.getDistance());

        //加载促销
        if (item.getPromotionArr() != null && item.getPromotionArr().size() > 0) {
            rl_shop_promotion.setVisibility(View.VISIBLE);
            // Clears the rows of the item this holder showed before; without this a recycled row
            // would stack the old promotions above the new ones.
            layout_promotion.removeAllViews();

            //动态添加TextView
            for (PromotionItem promotionItem : item.getPromotionArr()) {
                TextView tv_shop_promotion = new TextView(context);
                // A type id of 1 gets the shop_youhui icon on the left; any other id gets
                // shop_huodong.
                tv_shop_promotion.setCompoundDrawablesWithIntrinsicBounds(promotionItem.getPromotionTypeId() == 1 ?
                        R.drawable.shop_youhui : R.drawable.shop_huodong, 0, 0, 0);
                tv_shop_promotion.setCompoundDrawablePadding(DensityUtil.dip2px(5));
                tv_shop_promotion.setEllipsize(TextUtils.TruncateAt.END);
                // The 40dp right padding keeps the ellipsized single line clear of the area on the
                // right of the block.
                tv_shop_promotion.setPadding(0, 0, DensityUtil.dip2px(40), 0);
                tv_shop_promotion.setSingleLine();
                tv_shop_promotion.setTextColor(context.getResources().getColor(R.color.text_666));
                tv_shop_promotion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_shop_promotion.setText(promotionItem.getPromotionTitle());
                LinearLayout.LayoutParams lp_shop_promotion = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets a 10dp top margin, the first row included.
                lp_shop_promotion.setMargins(0, DensityUtil.dip2px(10), 0, 0);
                layout_promotion.addView(tv_shop_promotion, lp_shop_promotion);
            }
            //数据设置以后, 默认高度
            ViewGroup.LayoutParams layoutParams = layout_promotion.getLayoutParams();
            // With 3 promotions, for example, tv_more appears and the height comes from the item's
            // open flag; with 1 or 2 the block just wraps its rows.
            if (item.getPromotionArr().size() > 2) {
                //显示更多
                tv_more.setVisibility(View.VISIBLE);
                if (item.isOpen()) {
                    // When open, the height is the full measured height of the container with all
                    // its rows added, not a fixed value.
                    layoutParams.height = measureViewHeight(layout_promotion);
                    tv_more.setText(R.string.pack_up);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_more_up, 0);
                } else {
                    layoutParams.height = collapsedHeight(layout_promotion);
                    tv_more.setText(R.string.more);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_more_down, 0);
                }
            } else {
                // Resets any fixed height left from a previous item that had more than two
                // promotions.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv_more.setVisibility(View.GONE);
            }

        } else {
            // Only the wrapper is hidden here; layout_promotion keeps its old rows until an item
            // with promotions is bound.
            rl_shop_promotion.setVisibility(View.GONE);
        }

    }


    /**
     * The click is wired through the view binder's debouncing listener on tv_more.
     */
    @OnClick(R.id.tv_more)
    void lookMore() {

        // The flag is read before the animation starts: true animates from the full height down to
        // 60dp, false from 60dp up to the full height.
        final boolean open = getData().isOpen();
        if (open) {
            animateHeight(layout_promotion, measureViewHeight(layout_promotion), collapsedHeight(layout_promotion));
            tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_more_down, 0);
            tv_more.setText(R.string.more);
        } else {
            animateHeight(layout_promotion, collapsedHeight(layout_promotion), measureViewHeight(layout_promotion));
            tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_more_up, 0);
            tv_more.setText(R.string.pack_up);
        }
        // The flag flips at once, while the animation is still running, so a rebind during the
        // animation uses the new state.
        getData().setIsOpen(!open);
    }

    /**
     * Runs from fromHeight to toHeight over 500 ms, handing each frame's value to
     * ItemShopAnimatorUpdateListener with this holder and promotionView. It returns at once.
     */
    private void animateHeight(View promotionView, int fromHeight, int toHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ItemShopAnimatorUpdateListener(this, promotionView));
        valueAnimator.start();
    }

    /**
     * Delegates to DensityUtil.getViewHeight; both the expanded bind and both animation directions
     * depend on this value.
     */
    private int measureViewHeight(View view) {
        return DensityUtil.getViewHeight(view);
    }

    /**
     * The view argument is ignored; the collapsed height is always 60dp converted to pixels,
     * whatever the rows hold.
     */
    private int collapsedHeight(View view) {
        return DensityUtil.dip2px(60);
    }
}
