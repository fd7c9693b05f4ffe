/*
 * Wires the user tab's layout into UserFragment. bind looks up each required view by id, stores
 * nine of them in the fragment's fields, and attaches a debounced listener to eight views; each
 * listener calls the matching fragment method. unbind clears the same nine fields.
 * ButterKnife.bind in UserFragment.createContentView leads here, so the fields are null until that
 * call has run.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

/**
 * The type bound lets bind write the fragment's package-private fields directly, because this
 * class lives in the same package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field and a listener, so the field
        // and its click handler always refer to the same widget.
        View view;
        // findRequiredView throws when source lacks the id, and the description string names the
        // field and the method in that error; castView likewise reports a widget of the wrong
        // type.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'goLogin'");
        target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
        view.setOnClickListener(new UserLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'logout'");
        target.rl_logout = finder.castView(view, R.id.rl_logout, "field 'rl_logout'");
        view.setOnClickListener(new UserLogoutClickListener(this, target));
        // Views that have a field but no click handler are found and cast in a single expression.
        target.rl_logged = finder.castView(finder.findRequiredView(source, R.id.rl_logged, "field 'rl_logged'"), R.id.rl_logged, "field 'rl_logged'");
        target.ll_car_mode = finder.castView(finder.findRequiredView(source, R.id.ll_car_mode, "field 'll_car_mode'"), R.id.ll_car_mode, "field 'll_car_mode'");
        // tv_set_car and tv_car_modify both end in modifyCarMode, through separate listener
        // classes.
        view = finder.findRequiredView(source, R.id.tv_set_car, "field 'tv_set_car' and method 'modifyCarMode'");
        target.tv_set_car = finder.castView(view, R.id.tv_set_car, "field 'tv_set_car'");
        view.setOnClickListener(new UserSetCarClickListener(this, target));
        target.tv_id = finder.castView(finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'"), R.id.tv_id, "field 'tv_id'");
        target.tv_car_mode = finder.castView(finder.findRequiredView(source, R.id.tv_car_mode, "field 'tv_car_mode'"), R.id.tv_car_mode, "field 'tv_car_mode'");
        target.iv_msg_point = finder.castView(finder.findRequiredView(source, R.id.iv_msg_point, "field 'iv_msg_point'"), R.id.iv_msg_point, "field 'iv_msg_point'");
        // The five views after this one get listeners only, with no field, so unbind has nothing
        // to clear for them.
        target.iv_order_point = finder.castView(finder.findRequiredView(source, R.id.iv_order_point, "field 'iv_order_point'"), R.id.iv_order_point, "field 'iv_order_point'");
        ((View) finder.findRequiredView(source, R.id.tv_car_modify, "method 'modifyCarMode'")).setOnClickListener(new UserModifyCarClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_my_star, "method 'goStarPage'")).setOnClickListener(new UserStarPageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_my_msg, "method 'goMsgPage'")).setOnClickListener(new UserMsgPageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_my_order, "method 'goOrderPage'")).setOnClickListener(new UserOrderPageClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_my_coupon, "method 'goCouponList'")).setOnClickListener(new UserCouponClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields that bind assigned are nulled, in the same order.
        target.tv_login = null;
        target.rl_logout = null;
        target.rl_logged = null;
        target.ll_car_mode = null;
        target.tv_set_car = null;
        target.tv_id = null;
        target.tv_car_mode = null;
        target.iv_msg_point = null;
        target.iv_order_point = null;
    }
}
