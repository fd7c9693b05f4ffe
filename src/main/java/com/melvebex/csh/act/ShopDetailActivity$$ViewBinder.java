/*
 * Binds the shop detail screen's views to the activity's fields by resource id and attaches the
 * click listeners, then clears those fields on unbind. bind looks up each view in source through
 * the finder, casts it to the field's declared type and assigns it. For a view that has both a
 * field and a click handler, it keeps the found view in one local so the same instance gets the
 * field and the listener. unbind only nulls the fields that bind assigned. Every lookup is
 * required, so bind must run after a layout holding all these ids is in place.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

/**
 * Typed on the target so the same binder serves ShopDetailActivity or any subclass; each field is
 * written directly, which needs the fields to be reachable from this package.
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which throws with the quoted description if the id is
     * missing from source, so a layout lacking any id fails here instead of leaving a null field;
     * castView likewise reports the description when the view is not of the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        // Field names and ids can differ: tv_shop_pic_count is filled from R.id.tv_img_num, and
        // the description names the Java field, so an error points at the field rather than the
        // id.
        target.tv_shop_pic_count = finder.castView(finder.findRequiredView(source, R.id.tv_img_num, "field 'tv_shop_pic_count'"), R.id.tv_img_num, "field 'tv_shop_pic_count'");
        target.iv_shop_pic = finder.castView(finder.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_pic'"), R.id.iv_shop_img, "field 'iv_shop_pic'");
        target.rl_name1 = finder.castView(finder.findRequiredView(source, R.id.rl_name1, "field 'rl_name1'"), R.id.rl_name1, "field 'rl_name1'");
        target.rl_name2 = finder.castView(finder.findRequiredView(source, R.id.rl_name2, "field 'rl_name2'"), R.id.rl_name2, "field 'rl_name2'");
        target.rl_name3 = finder.castView(finder.findRequiredView(source, R.id.rl_name3, "field 'rl_name3'"), R.id.rl_name3, "field 'rl_name3'");
        target.tv_shop_name1 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name1, "field 'tv_shop_name1'"), R.id.tv_shop_name1, "field 'tv_shop_name1'");
        target.tv_shop_name2_01 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name2_01, "field 'tv_shop_name2_01'"), R.id.tv_shop_name2_01, "field 'tv_shop_name2_01'");
        target.tv_shop_name2_02 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name2_02, "field 'tv_shop_name2_02'"), R.id.tv_shop_name2_02, "field 'tv_shop_name2_02'");
        target.tv_shop_name3 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name3, "field 'tv_shop_name3'"), R.id.tv_shop_name3, "field 'tv_shop_name3'");
        // Reused holder for views that carry both a field and a click handler, so one lookup feeds
        // both the cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onFollow'");
        target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
        // The listener is built from this binder and the target; the lookup description above
        // names onFollow as the handler for this view.
        view.setOnClickListener(new ShopDetailFollowClickListener(this, target));
        target.tv_auth1 = finder.castView(finder.findRequiredView(source, R.id.tv_auth1, "field 'tv_auth1'"), R.id.tv_auth1, "field 'tv_auth1'");
        target.tv_auth2 = finder.castView(finder.findRequiredView(source, R.id.tv_auth2, "field 'tv_auth2'"), R.id.tv_auth2, "field 'tv_auth2'");
        target.tv_auth3 = finder.castView(finder.findRequiredView(source, R.id.tv_auth3, "field 'tv_auth3'"), R.id.tv_auth3, "field 'tv_auth3'");
        target.tv_shop_type1 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type1, "field 'tv_shop_type1'"), R.id.tv_shop_type1, "field 'tv_shop_type1'");
        target.tv_shop_type2 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type2, "field 'tv_shop_type2'"), R.id.tv_shop_type2, "field 'tv_shop_type2'");
        target.tv_shop_type3 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type3, "field 'tv_shop_type3'"), R.id.tv_shop_type3, "field 'tv_shop_type3'");
        target.tv_shop_age1 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_age1, "field 'tv_shop_age1'"), R.id.tv_shop_age1, "field 'tv_shop_age1'");
        target.tv_shop_age2 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_age2, "field 'tv_shop_age2'"), R.id.tv_shop_age2, "field 'tv_shop_age2'");
        target.tv_shop_age3 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_age3, "field 'tv_shop_age3'"), R.id.tv_shop_age3, "field 'tv_shop_age3'");
        target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_business_time = finder.castView(finder.findRequiredView(source, R.id.tv_business_time, "field 'tv_business_time'"), R.id.tv_business_time, "field 'tv_business_time'");
        target.tv_free_catering = finder.castView(finder.findRequiredView(source, R.id.tv_free_catering, "field 'tv_free_catering'"), R.id.tv_free_catering, "field 'tv_free_catering'");
        target.tv_free_wifi = finder.castView(finder.findRequiredView(source, R.id.tv_free_wifi, "field 'tv_free_wifi'"), R.id.tv_free_wifi, "field 'tv_free_wifi'");
        target.tv_free_cash = finder.castView(finder.findRequiredView(source, R.id.tv_free_cash, "field 'tv_free_cash'"), R.id.tv_free_cash, "field 'tv_free_cash'");
        target.tv_resting = finder.castView(finder.findRequiredView(source, R.id.tv_resting, "field 'tv_resting'"), R.id.tv_resting, "field 'tv_resting'");
        // Same pattern as the follow button: one lookup, then the field is cast from it, and the
        // description names goPromotion as the handler.
        view = finder.findRequiredView(source, R.id.rl_promotion, "field 'rl_promotion' and method 'goPromotion'");
        target.rl_promotion = finder.castView(view, R.id.rl_promotion, "field 'rl_promotion'");
        view.setOnClickListener(new ShopDetailPromotionClickListener(this, target));
        target.ll_promotion = finder.castView(finder.findRequiredView(source, R.id.ll_promotion, "field 'll_promotion'"), R.id.ll_promotion, "field 'll_promotion'");
        view = finder.findRequiredView(source, R.id.ll_service_project, "field 'll_service_project' and method 'goServiceProject'");
        target.ll_service_project = finder.castView(view, R.id.ll_service_project, "field 'll_service_project'");
        view.setOnClickListener(new ShopDetailServiceProjectClickListener(this, target));
        target.ll_project = finder.castView(finder.findRequiredView(source, R.id.ll_project, "field 'll_project'"), R.id.ll_project, "field 'll_project'");
        target.ll_free = finder.castView(finder.findRequiredView(source, R.id.ll_free, "field 'll_free'"), R.id.ll_free, "field 'll_free'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new ShopDetailBackClickListener(this, target));
        // view_line is declared as a plain View, so the found view is assigned without a cast.
        target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        view = finder.findRequiredView(source, R.id.rl_business, "field 'rl_business' and method 'goBrief'");
        target.rl_business = finder.castView(view, R.id.rl_business, "field 'rl_business'");
        view.setOnClickListener(new ShopDetailBriefClickListener(this, target));
        target.tv_service_more = finder.castView(finder.findRequiredView(source, R.id.tv_service_more, "field 'tv_service_more'"), R.id.tv_service_more, "field 'tv_service_more'");
        // The single call button is kept as a field because the activity switches its visibility
        // against ll_bottom.
        view = finder.findRequiredView(source, R.id.fl_call_shop, "field 'fl_call_shop' and method 'onCallShop'");
        target.fl_call_shop = finder.castView(view, R.id.fl_call_shop, "field 'fl_call_shop'");
        view.setOnClickListener(new ShopDetailCallClickListener(this, target));
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
        // rl_map, fl_call_shop2 and fl_mark_service only get listeners; the target has no fields
        // for them, so their descriptions name just a method and unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.rl_map, "method 'goMap'");
        view.setOnClickListener(new ShopDetailMapClickListener(this, target));
        // The description names onCallShop, the same handler named for fl_call_shop above.
        view = finder.findRequiredView(source, R.id.fl_call_shop2, "method 'onCallShop'");
        view.setOnClickListener(new ShopDetailPhoneClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fl_mark_service, "method 'onMarkService'");
        view.setOnClickListener(new ShopDetailMarkServiceClickListener(this, target));
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the target stops holding those
     * views; the click listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.rl_title = null;
        target.tv_shop_pic_count = null;
        target.iv_shop_pic = null;
        target.rl_name1 = null;
        target.rl_name2 = null;
        target.rl_name3 = null;
        target.tv_shop_name1 = null;
        target.tv_shop_name2_01 = null;
        target.tv_shop_name2_02 = null;
        target.tv_shop_name3 = null;
        target.tv_follow = null;
        target.tv_auth1 = null;
        target.tv_auth2 = null;
        target.tv_auth3 = null;
        target.tv_shop_type1 = null;
        target.tv_shop_type2 = null;
        target.tv_shop_type3 = null;
        target.tv_shop_age1 = null;
        target.tv_shop_age2 = null;
        target.tv_shop_age3 = null;
        target.tv_address = null;
        target.tv_business_time = null;
        target.tv_free_catering = null;
        target.tv_free_wifi = null;
        target.tv_free_cash = null;
        target.tv_resting = null;
        target.rl_promotion = null;
        target.ll_promotion = null;
        target.ll_service_project = null;
        target.ll_project = null;
        target.ll_free = null;
        target.mScrollView = null;
        target.tv_title = null;
        target.iv_back = null;
        target.view_line = null;
        target.rl_business = null;
        target.tv_service_more = null;
        target.fl_call_shop = null;
        target.ll_bottom = null;
    }
}
