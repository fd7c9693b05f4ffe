/*
 * Binds the views of an ItemShopHolder's inflated layout to its fields and routes clicks on the
 * "more" label to lookMore(). bind() runs on each view lookup in turn, and any id missing from the
 * layout or any view of the wrong type aborts it with an error naming the field. unbind() sets
 * every field back to null, so the holder no longer keeps those views.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class ItemShopHolder$$ViewBinder<T extends ItemShopHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is only the text of the error raised when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.layout_promotion, "field 'layout_promotion'");
        target.layout_promotion = finder.castView(view, R.id.layout_promotion, "field 'layout_promotion'");
        // This lookup keeps the found view in view so that the same view can get the click
        // listener below as well as being stored in tv_more.
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'lookMore'");
        target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
        // The listener is a debouncing one, so a second tap that comes in right after a handled
        // tap is dropped instead of starting a second height animation.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lookMore();
            }
        });
        // The field iv_image takes the view with id iv_shop, so the field name and the layout id
        // differ here.
        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_shop, "field 'iv_image'"), R.id.iv_shop, "field 'iv_image'");
        target.tv_shop_title = finder.castView(finder.findRequiredView(source, R.id.tv_shop_title, "field 'tv_shop_title'"), R.id.tv_shop_title, "field 'tv_shop_title'");
        target.tv_shop_type = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type, "field 'tv_shop_type'"), R.id.tv_shop_type, "field 'tv_shop_type'");
        target.tv_shop_age = finder.castView(finder.findRequiredView(source, R.id.tv_shop_age, "field 'tv_shop_age'"), R.id.tv_shop_age, "field 'tv_shop_age'");
        target.tv_shop_certificate = finder.castView(finder.findRequiredView(source, R.id.tv_shop_certificate, "field 'tv_shop_certificate'"), R.id.tv_shop_certificate, "field 'tv_shop_certificate'");
        target.tv_brand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'"), R.id.tv_brand, "field 'tv_brand'");
        target.tv_auth = finder.castView(finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth'"), R.id.tv_auth, "field 'tv_auth'");
        target.tv_distance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
        target.rl_shop_promotion = finder.castView(finder.findRequiredView(source, R.id.rl_shop_promotion, "field 'rl_shop_promotion'"), R.id.rl_shop_promotion, "field 'rl_shop_promotion'");
        target.iv_elite = finder.castView(finder.findRequiredView(source, R.id.iv_elite, "field 'iv_elite'"), R.id.iv_elite, "field 'iv_elite'");
    }

    /**
     * It must clear the same twelve fields that bind() sets; a field added to one method needs
     * adding to the other.
     */
    @Override
    public void unbind(T target) {
        target.layout_promotion = null;
        target.tv_more = null;
        target.iv_image = null;
        target.tv_shop_title = null;
        target.tv_shop_type = null;
        target.tv_shop_age = null;
        target.tv_shop_certificate = null;
        target.tv_brand = null;
        target.tv_auth = null;
        target.tv_distance = null;
        target.rl_shop_promotion = null;
        target.iv_elite = null;
    }
}
