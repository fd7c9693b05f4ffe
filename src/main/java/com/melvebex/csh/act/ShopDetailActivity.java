/*
 * Shows one shop's details, loaded by id, and reacts to taps on them. onCreate sets the layout,
 * wraps the detail layout in a PageStateLayout inside fl_content, binds the views with
 * ButterKnife, then asks ShopPresenter for the shop whose id came in the intent. showShopDetail
 * switches the page to content and fills the header, name block, address, business row,
 * promotions, services and bottom bar from one ShopDetail; onError shows the error state, and
 * onReload retries with the same id. The stored shopDetail is the shared state that the click
 * handlers and the follow callbacks read, so they rely on a load having succeeded first. Scrolling
 * fades the title bar in over the header image.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.listener.ShopDetailView;
import com.melvebex.csh.model.PromotionItem;
import com.melvebex.csh.model.ShopDetail;
import com.melvebex.csh.model.ShopService;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.holder.ShopDetailServiceHolder;
import com.melvebex.csh.presenter.ShopPresenter;
import com.melvebex.csh.util.DensityUtil;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.MyScrollView;
import com.melvebex.csh.view.PageStateLayout;

import java.util.List;

/**
 * Passes itself to ShopPresenter as the view. It also listens to its own scroll view for the title
 * bar fade, and to the page layout for the error page's retry.
 */
public class ShopDetailActivity extends BaseMvpRxActivity implements ShopDetailView, MyScrollView.OnScrollChangeListener, PageStateLayout.OnReloadListener {

    /**
     * Intent extra key read in loadShopDetail; callers must put the shop id under it as an int.
     */
    public static final String SHOP_ID_EXTRA = "shopId";
    /**
     * Names longer than this, but not longer than SPLIT_NAME_LENGTH, use the rl_name3 layout; a
     * 16-character name lands there.
     */
    private static final int WRAP_NAME_LENGTH = 15;
    /**
     * Names longer than this are cut after 18 characters into two text views in rl_name2; a
     * 20-character name shows 18 characters, then 2.
     */
    private static final int SPLIT_NAME_LENGTH = 18;

    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.tv_img_num)
    TextView tv_shop_pic_count;
    @Bind(R.id.iv_shop_img)
    ImageView iv_shop_pic;
    @Bind(R.id.rl_name1)
    RelativeLayout rl_name1;
    @Bind(R.id.rl_name2)
    RelativeLayout rl_name2;
    @Bind(R.id.rl_name3)
    RelativeLayout rl_name3;
    @Bind(R.id.tv_shop_name1)
    TextView tv_shop_name1;
    @Bind(R.id.tv_shop_name2_01)
    TextView tv_shop_name2_01;
    @Bind(R.id.tv_shop_name2_02)
    TextView tv_shop_name2_02;
    @Bind(R.id.tv_shop_name3)
    TextView tv_shop_name3;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.tv_auth1)
    TextView tv_auth1;
    @Bind(R.id.tv_auth2)
    TextView tv_auth2;
    @Bind(R.id.tv_auth3)
    TextView tv_auth3;
    @Bind(R.id.tv_shop_type1)
    TextView tv_shop_type1;
    @Bind(R.id.tv_shop_type2)
    TextView tv_shop_type2;
    @Bind(R.id.tv_shop_type3)
    TextView tv_shop_type3;
    @Bind(R.id.tv_shop_age1)
    TextView tv_shop_age1;
    @Bind(R.id.tv_shop_age2)
    TextView tv_shop_age2;
    @Bind(R.id.tv_shop_age3)
    TextView tv_shop_age3;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_business_time)
    TextView tv_business_time;
    @Bind(R.id.tv_free_catering)
    TextView tv_free_catering;
    @Bind(R.id.tv_free_wifi)
    TextView tv_free_wifi;
    @Bind(R.id.tv_free_cash)
    TextView tv_free_cash;
    @Bind(R.id.tv_resting)
    TextView tv_resting;
    @Bind(R.id.rl_promotion)
    RelativeLayout rl_promotion;
    @Bind(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @Bind(R.id.ll_service_project)
    LinearLayout ll_service_project;
    @Bind(R.id.ll_project)
    LinearLayout ll_project;
    @Bind(R.id.ll_free)
    LinearLayout ll_free;
    @Bind(R.id.scroll_view)
    MyScrollView mScrollView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.rl_business)
    RelativeLayout rl_business;
    @Bind(R.id.tv_service_more)
    TextView tv_service_more;
    @Bind(R.id.fl_call_shop)
    FrameLayout fl_call_shop;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Read once from the intent and reused for reload, follow, unfollow and ordering; it is 0 when
     * the extra is absent.
     */
    private int shopId;
    /**
     * Null until showShopDetail runs; the click handlers and onCollected/onCollectCancelled
     * dereference it.
     */
    private ShopDetail shopDetail;
    private PageStateLayout pageStateLayout;
    /**
     * Scroll distance in pixels over which the title bar goes from clear to opaque, converted from
     * 140dp when the activity is constructed.
     */
    private int headerHeightPx = DensityUtil.dip2px(140);

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is reported here and in onPause, so each start call has a matching
        // end call.
        MobclickAgent.onPageStart("ShopDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShopDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // initViews must come first, because loading ends in showShopDetail or onError, and both
        // use pageStateLayout and the bound views.
        initViews();
        loadShopDetail();
    }

    private void initViews() {
        pageStateLayout = new PageStateLayout(this);
        // The detail content is inflated without a parent and handed to the PageStateLayout, which
        // the activity later switches between STATE_LOADING, STATE_CONTENT and STATE_ERROR.
        pageStateLayout.setContentView(View.inflate(this, R.layout.layout_shop_detail, null));
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup) findViewById(R.id.fl_content)).addView(pageStateLayout);

        // Binding must follow addView: ButterKnife.bind(this) searches the activity's view tree,
        // and the ids in layout_shop_detail are only reachable once that layout is attached.
        ButterKnife.bind(this);
        mScrollView.setOnScrollChangeListener(this);//监听sv滚动事件
    }

    private void loadShopDetail() {
        // A missing extra gives 0, which is still sent to the presenter.
        shopId = getIntent().getIntExtra(SHOP_ID_EXTRA, 0);
        ((ShopPresenter) getPresenter()).loadShopInfo(shopId);
    }


    private void bindShopDetail(ShopDetail shopDetail) {
        // Kept for later use by the click handlers and the follow callbacks, which read URLs, the
        // phone number and flags from it.
        this.shopDetail = shopDetail;
        bindPictures(shopDetail.getBigPic(), shopDetail.getShopPicCount());
        bindShopName(shopDetail);
        bindAddress(shopDetail.getAddress());
        bindBusiness(shopDetail.getOpenHour(), shopDetail.getCloseHour(), shopDetail.getFeature(), shopDetail.getShopBrandArr());
        bindPromotions(shopDetail.getPromotionArr());
        // Only an isElite value of 1 makes the services block clickable; any other value,
        // including 0 or 2, does not.
        bindServices(shopDetail.getIsElite() == 1, shopDetail.getShopServiceArr());
        updateBottomBar(shopDetail.getAddOrder());
    }

    private void updateBottomBar(int addOrder) {
        // Exactly 0 shows only the single call button; any non-zero addOrder shows ll_bottom and
        // hides that button.
        if (addOrder == 0) {//没有预约平台,只显示一个电话按钮
            ll_bottom.setVisibility(View.GONE);
            fl_call_shop.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            fl_call_shop.setVisibility(View.GONE);
        }


    }

    private void bindServices(boolean isElite, List<ShopService> serviceList) {
        // isElite decides only clickability and the "more" hint, while the block's visibility
        // depends on serviceList alone; a non-elite shop with services still shows them but
        // ignores taps.
        if (isElite) {
            ll_service_project.setClickable(true);
            tv_service_more.setVisibility(View.VISIBLE);
        } else {
            ll_service_project.setClickable(false);
            tv_service_more.setVisibility(View.GONE);
        }
        if (serviceList != null && serviceList.size() > 0) {
            ll_service_project.setVisibility(View.VISIBLE);
            // One ShopDetailServiceHolder per service, with its item view appended to ll_project
            // in list order.
            for (ShopService shopService : serviceList) {
                ShopDetailServiceHolder holder = new ShopDetailServiceHolder(this);
                holder.setData(shopService);
                ll_project.addView(holder.getItemView());
            }
        } else {
            ll_service_project.setVisibility(View.GONE);
        }
    }

    private void bindPromotions(List<PromotionItem> promotionArr) {
        if (promotionArr != null && promotionArr.size() > 0) {
            rl_promotion.setVisibility(View.VISIBLE);
            for (PromotionItem promotionItem : promotionArr) {
                TextView textView = new TextView(this);
                // Type id 1 picks the shop_youhui icon; any other id, including 0, picks
                // shop_huodong.
                int drawableLeftRes = promotionItem.getPromotionTypeId() == 1 ? R.drawable.shop_youhui : R.drawable.shop_huodong;
                textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeftRes, 0, 0, 0);
                textView.setCompoundDrawablePadding(DensityUtil.dip2px(5));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The 40dp right padding plus a single line with end ellipsis keeps a long title
                // on one row, short of the right edge.
                textView.setPadding(0, 0, DensityUtil.dip2px(40), 0);
                textView.setSingleLine();
                textView.setTextColor(getResources().getColor(R.color.text_666));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setText(promotionItem.getPromotionTitle());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtil.dip2px(10), 0, 0);
                ll_promotion.addView(textView, layoutParams);
            }
        } else {
            rl_promotion.setVisibility(View.GONE);
        }
    }

    private void bindBusiness(String openHour, String closeHour, int feature, List<String> shopBrandArr) {
        // hasHours is false only when both times are empty, so a shop with one time still counts
        // as having hours.
        boolean hasHours = !(TextUtils.isEmpty(openHour) && TextUtils.isEmpty(closeHour));
        boolean hasFree = feature != 0;
        boolean hasBrands = shopBrandArr != null && shopBrandArr.size() != 0;
        // Reset to visible first, so only the case where all three are absent hides the row.
        rl_business.setVisibility(View.VISIBLE);
        if (!hasHours && !hasFree && !hasBrands) {
            rl_business.setVisibility(View.GONE);
        } else if (!hasHours && !hasFree) {
            ll_free.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_business_time.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(10), 0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_business_time.setLayoutParams(layoutParams);
            bindBusinessBrands(shopBrandArr);
        } else if (!hasFree) {
            ll_free.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_business_time.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(10), 0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_business_time.setLayoutParams(layoutParams);
            bindBusinessHours(openHour, closeHour);
        } else if (!hasHours) {
            tv_business_time.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_free.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(10), 0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ll_free.setLayoutParams(layoutParams);
            bindFreeServices(feature);
        } else {
            bindBusinessHours(openHour, closeHour);
            bindFreeServices(feature);
        }
    }

    private void bindBusinessBrands(List<String> shopBrandArr) {
        // Each brand is followed by two spaces, so [A, B] gives the prefix, then "A  B  ".
        StringBuilder builder = new StringBuilder(getString(R.string.open_brand));
        for (String str : shopBrandArr) {
            builder.append(str).append("  ");
        }
        tv_business_time.setText(builder);
    }

    private void bindBusinessHours(String openHour, String closeHour) {
        // Builds the prefix, open time, a dash and the close time, so "09:00" and "18:00" give the
        // prefix followed by "09:00-18:00".
        StringBuilder builder = new StringBuilder(getString(R.string.bussiness)).append(openHour).append("-").append(closeHour);
        tv_business_time.setText(builder.toString());
    }

    private void bindFreeServices(int feature) {
        // feature is a bit set: 1 is catering, 2 wifi, 4 cash and 8 resting. A feature of 6 shows
        // wifi and cash only.
        boolean hasFreeWifi = (feature & 2) == 2;
        boolean hasFreeCash = (feature & 4) == 4;
        boolean hasFreeResting = (feature & 8) == 8;
        tv_free_catering.setVisibility((feature & 1) == 1 ? View.VISIBLE : View.GONE);
        tv_free_wifi.setVisibility(hasFreeWifi ? View.VISIBLE : View.GONE);
        tv_free_cash.setVisibility(hasFreeCash ? View.VISIBLE : View.GONE);
        if (hasFreeResting) {
            // The resting badge is dropped only when feature is exactly 15 (all four set) and
            // getScreenWidth() is below 1080. Feature 9 at width 720 keeps it.
            tv_resting.setVisibility(DensityUtil.getScreenWidth() < 1080 && feature == 15 ? View.GONE : View.VISIBLE);
        } else {
            tv_resting.setVisibility(View.GONE);
        }
    }

    private void bindAddress(String address) {
        tv_address.setText(address);
    }

    private void bindShopName(ShopDetail shopDetail) {
        // The full name always goes to the title bar. Exactly one of the three name layouts is
        // left visible; the hidden layouts keep whatever values they held before.
        tv_title.setText(shopDetail.getName());
        if (shopDetail.getName().length() > SPLIT_NAME_LENGTH) {
            rl_name1.setVisibility(View.GONE);
            rl_name3.setVisibility(View.GONE);
            rl_name2.setVisibility(View.VISIBLE);
            // substring(SPLIT_NAME_LENGTH) takes everything after the 18th character, so a
            // 40-character name puts 22 characters in the second view.
            String name1 = shopDetail.getName().substring(0, SPLIT_NAME_LENGTH);
            String name2 = shopDetail.getName().substring(SPLIT_NAME_LENGTH);
            tv_shop_name2_01.setText(name1);
            tv_shop_name2_02.setText(name2);
            tv_auth2.setVisibility(shopDetail.getIsApprove() == 1 ? View.VISIBLE : View.GONE);
            tv_shop_type2.setText(shopDetail.getAptitudeName());
            tv_shop_age2.setVisibility(TextUtils.isEmpty(shopDetail.getOpenYearStr()) ? View.GONE : View.VISIBLE);
            tv_shop_age2.setText(shopDetail.getOpenYearStr());
        } else if (shopDetail.getName().length() > WRAP_NAME_LENGTH) {
            rl_name1.setVisibility(View.GONE);
            rl_name2.setVisibility(View.GONE);
            rl_name3.setVisibility(View.VISIBLE);
            tv_shop_name3.setText(shopDetail.getName());
            tv_auth3.setVisibility(shopDetail.getIsApprove() == 1 ? View.VISIBLE : View.GONE);
            tv_shop_type3.setText(shopDetail.getAptitudeName());
            tv_shop_age3.setVisibility(TextUtils.isEmpty(shopDetail.getOpenYearStr()) ? View.GONE : View.VISIBLE);
            tv_shop_age3.setText(shopDetail.getOpenYearStr());
        } else {
            rl_name3.setVisibility(View.GONE);
            rl_name2.setVisibility(View.GONE);
            rl_name1.setVisibility(View.VISIBLE);
            tv_shop_name1.setText(shopDetail.getName());
            tv_auth1.setVisibility(shopDetail.getIsApprove() == 1 ? View.VISIBLE : View.GONE);
            tv_shop_type1.setText(shopDetail.getAptitudeName());
            tv_shop_age1.setVisibility(TextUtils.isEmpty(shopDetail.getOpenYearStr()) ? View.GONE : View.VISIBLE);
            tv_shop_age1.setText(shopDetail.getOpenYearStr());
        }
        // onCollected and onCollectCancelled call this method again, so this block is what redraws
        // the follow button after a change.
        if (shopDetail.getIsCollect() == 1) {
            tv_follow.setText(R.string.followed);
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_follow, 0, 0);
        } else {
            tv_follow.setText(R.string.follow);
            tv_follow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_unfollow, 0, 0);
        }

    }

    private void bindPictures(String bigPic, int shopPicCount) {
        tv_shop_pic_count.setText(shopPicCount + "张");
        // Glide shows the same default drawable while loading and on failure, and caches both the
        // source and the resized result on disk.
        Glide.with(this).load(bigPic).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_shop_detail)
                .error(R.drawable.default_shop_detail).into(iv_shop_pic);
    }

    protected ShopPresenter newPresenter() {
        // Protected, so a subclass can return a different presenter; the activity is passed for
        // both constructor arguments.
        return new ShopPresenter(this, this);
    }

    @Override
    public void onReload() {
        reloadDetail();
    }

    private void reloadDetail() {
        // Shows the loading state first, then repeats the request with the stored shopId.
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        ((ShopPresenter) getPresenter()).loadShopInfo(shopId);
    }

    public void showShopDetail(ShopDetail shopDetail) {
        // The content state is set before binding. The id recorded through addReadId comes from
        // the loaded detail, not from the intent's shopId.
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        bindShopDetail(shopDetail);
        PreferenceStore.addReadId(shopDetail.getShopId());
    }

    @Override
    public void onError(Throwable error) {
        // Only the page state changes; shopDetail keeps any earlier value.
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    /**
     * The isCollect flag is not changed here. It changes only in onCollected and onCollectCancelled,
     * which then redraw the button.
     */
    @OnClick(R.id.tv_follow)
    void onFollow() {
        // Logged-out users are sent to login and no request is made.
        if (PreferenceStore.isLoggedIn()) {
            // Chooses by the stored flag, so the request matches the button state that was last
            // drawn.
            if (shopDetail.getIsCollect() == 1) {
                ((ShopPresenter) getPresenter()).unfollowShop(shopId);
            } else {
                ((ShopPresenter) getPresenter()).followShop(shopId);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_map)
    void goMap() {
        Intent intent = new Intent(this, MapActivity.class);
        // The map, brief, promotion and service pages each get their URL from shopDetail under the
        // "url" extra.
        intent.putExtra("url", shopDetail.getMapUrl());
        startActivity(intent);
    }

    @OnClick(R.id.rl_business)
    void goBrief() {
        Intent intent = new Intent(this, WebTitleActivity.class);
        intent.putExtra("url", shopDetail.getBriefUrl());
        startActivity(intent);
    }

    @OnClick(R.id.rl_promotion)
    void goPromotion() {
        Intent intent = new Intent(this, WebTitleActivity.class);
        intent.putExtra("url", shopDetail.getPromotionUrl());
        startActivity(intent);
    }

    @OnClick(R.id.ll_service_project)
    void goServiceProject() {
        // Reached only when ll_service_project is clickable, which bindServices allows for elite
        // shops alone.
        Intent intent = new Intent(this, WebTitleActivity.class);
        intent.putExtra("url", shopDetail.getServiceUrl());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same path as the toolbar arrow.
        back();
    }

    @OnClick(R.id.iv_back)
    void back() {
        // The keyboard is hidden before the activity finishes.
        DensityUtil.hideKeyboard();
        finish();
    }

    @Override
    public void onCollected() {
        DensityUtil.showToast(R.string.follow_success);
        // Sets the flag, then redraws the whole name block through bindShopName, which also
        // updates the follow text and icon.
        shopDetail.setIsCollect(1);
        bindShopName(shopDetail);
    }

    @Override
    public void onCollectCancelled() {
        DensityUtil.showToast(R.string.cancel_follow);
        shopDetail.setIsCollect(0);
        bindShopName(shopDetail);
    }

    @OnClick({R.id.fl_call_shop, R.id.fl_call_shop2})
    void onCallShop() {
        // Both call buttons dial the same number, taken from shopDetail.
        dialPhone(shopDetail.getTel());
    }

    @OnClick(R.id.fl_mark_service)
    void onMarkService() {
        if (PreferenceStore.isLoggedIn()) {
            Intent intent = new Intent(this, PlaceOrderActivity.class);
            // Sends type -1, the shop id and the shop's order types under "group" to the order
            // screen.
            intent.putExtra("type", -1);
            intent.putExtra("shopId", shopId);
            intent.putExtra("group", shopDetail.getOrderTypeArr());
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    //MyScrollView滚动监听
    @Override
    public void onScrollChange(View view, int l, int t, int oldl, int oldt) {
        // t is the new vertical scroll offset; 0, or a negative overscroll, keeps the bar fully
        // clear.
        if (t <= 0) {
            rl_title.setBackgroundColor(Color.argb(0, 0xf7, 0xf7, 0xf7));
        } else if (t > 0 && t <= headerHeightPx) {
            // Alpha grows linearly with t. If headerHeightPx is 280, t = 224 gives r = 0.8 and an
            // alpha of 204, the first point at which the title, the line and the blue back icon
            // appear.
            float r = (float) t / (float) headerHeightPx;
            rl_title.setBackgroundColor(Color.argb((int) (255 * r), 0xf7, 0xf7, 0xf7));
            if (r >= 0.8f) {
                view_line.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                iv_back.setImageResource(R.drawable.icon_back_blue);
            } else {
                view_line.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                iv_back.setImageResource(R.drawable.icon_back_white);
            }
        } else {
            // Past the header the bar stays fully opaque, with the title shown.
            view_line.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.drawable.icon_back_blue);
            rl_title.setBackgroundColor(Color.argb(255, 0xf7, 0xf7, 0xf7));
        }
        ///判断是否滚到底部
        if ((view.getHeight() + t) >= mScrollView.getChildAt(0).getMeasuredHeight()) {
            // When the viewport's bottom reaches the child's measured height, the bar is forced
            // opaque. This covers content too short to scroll past the 0.8 mark.
            if (tv_title.getVisibility() != View.VISIBLE) {
                view_line.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                iv_back.setImageResource(R.drawable.icon_back_blue);
                rl_title.setBackgroundColor(Color.argb(255, 0xf7, 0xf7, 0xf7));
            }
        }

    }

}
