/*
 * Copies nineteen views from an inflated promotion layout into the matching HomePromotionHolder
 * fields and sets each one back to null on unbind. The two container fields choose between the
 * one-item and two-item sections. The other fields are the text, tag, image and tap-target views
 * inside those sections.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomePromotionHolder$$ViewBinder<T extends HomePromotionHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for each lookup; only the cast result is kept in the target.
    View view;
    // findRequiredView throws if the id is absent and puts the quoted field name in the message,
    // so a layout missing any of these ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.rl_type1, "field 'rl_type1'");
    // castView throws if the view does not match the field's type, for example a TextView found
    // under the rl_type1 id.
    target.rl_type1 = finder.castView(view, R.id.rl_type1, "field 'rl_type1'");
    view = finder.findRequiredView(source, R.id.ll_type2, "field 'll_type2'");
    target.ll_type2 = finder.castView(view, R.id.ll_type2, "field 'll_type2'");
    // Views for the one-item section: title, subtitle, two tags and an image.
    view = finder.findRequiredView(source, R.id.tv_promotion_title1, "field 'tv_promotion_title1'");
    target.tv_promotion_title1 = finder.castView(view, R.id.tv_promotion_title1, "field 'tv_promotion_title1'");
    view = finder.findRequiredView(source, R.id.tv_promotion_msg1, "field 'tv_promotion_msg1'");
    target.tv_promotion_msg1 = finder.castView(view, R.id.tv_promotion_msg1, "field 'tv_promotion_msg1'");
    view = finder.findRequiredView(source, R.id.tv_tag1_1, "field 'tv_tag1_1'");
    target.tv_tag1_1 = finder.castView(view, R.id.tv_tag1_1, "field 'tv_tag1_1'");
    view = finder.findRequiredView(source, R.id.tv_tag1_2, "field 'tv_tag1_2'");
    target.tv_tag1_2 = finder.castView(view, R.id.tv_tag1_2, "field 'tv_tag1_2'");
    view = finder.findRequiredView(source, R.id.iv_promotion1, "field 'iv_promotion1'");
    target.iv_promotion1 = finder.castView(view, R.id.iv_promotion1, "field 'iv_promotion1'");
    // The two-item section follows, starting with the titles and subtitles of its first and second
    // item.
    view = finder.findRequiredView(source, R.id.tv_promotion_title2_1, "field 'tv_promotion_title2_1'");
    target.tv_promotion_title2_1 = finder.castView(view, R.id.tv_promotion_title2_1, "field 'tv_promotion_title2_1'");
    view = finder.findRequiredView(source, R.id.tv_promotion_title2_2, "field 'tv_promotion_title2_2'");
    target.tv_promotion_title2_2 = finder.castView(view, R.id.tv_promotion_title2_2, "field 'tv_promotion_title2_2'");
    view = finder.findRequiredView(source, R.id.tv_promotion_msg2_1, "field 'tv_promotion_msg2_1'");
    target.tv_promotion_msg2_1 = finder.castView(view, R.id.tv_promotion_msg2_1, "field 'tv_promotion_msg2_1'");
    view = finder.findRequiredView(source, R.id.tv_promotion_msg2_2, "field 'tv_promotion_msg2_2'");
    target.tv_promotion_msg2_2 = finder.castView(view, R.id.tv_promotion_msg2_2, "field 'tv_promotion_msg2_2'");
    // Tags 1 and 2 belong to the first item, and tags 3 and 4 to the second.
    view = finder.findRequiredView(source, R.id.tv_tag2_1, "field 'tv_tag2_1'");
    target.tv_tag2_1 = finder.castView(view, R.id.tv_tag2_1, "field 'tv_tag2_1'");
    view = finder.findRequiredView(source, R.id.tv_tag2_2, "field 'tv_tag2_2'");
    target.tv_tag2_2 = finder.castView(view, R.id.tv_tag2_2, "field 'tv_tag2_2'");
    view = finder.findRequiredView(source, R.id.tv_tag2_3, "field 'tv_tag2_3'");
    target.tv_tag2_3 = finder.castView(view, R.id.tv_tag2_3, "field 'tv_tag2_3'");
    view = finder.findRequiredView(source, R.id.tv_tag2_4, "field 'tv_tag2_4'");
    target.tv_tag2_4 = finder.castView(view, R.id.tv_tag2_4, "field 'tv_tag2_4'");
    // Images and tap targets, one pair for each item of the two-item section.
    view = finder.findRequiredView(source, R.id.iv_promotion2_1, "field 'iv_promotion2_1'");
    target.iv_promotion2_1 = finder.castView(view, R.id.iv_promotion2_1, "field 'iv_promotion2_1'");
    view = finder.findRequiredView(source, R.id.iv_promotion2_2, "field 'iv_promotion2_2'");
    target.iv_promotion2_2 = finder.castView(view, R.id.iv_promotion2_2, "field 'iv_promotion2_2'");
    view = finder.findRequiredView(source, R.id.rl_promotion2_1, "field 'rl_promotion2_1'");
    target.rl_promotion2_1 = finder.castView(view, R.id.rl_promotion2_1, "field 'rl_promotion2_1'");
    view = finder.findRequiredView(source, R.id.rl_promotion2_2, "field 'rl_promotion2_2'");
    target.rl_promotion2_2 = finder.castView(view, R.id.rl_promotion2_2, "field 'rl_promotion2_2'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the holder drop its view references; all nineteen fields bound
    // above are cleared.
    target.rl_type1 = null;
    target.ll_type2 = null;
    target.tv_promotion_title1 = null;
    target.tv_promotion_msg1 = null;
    target.tv_tag1_1 = null;
    target.tv_tag1_2 = null;
    target.iv_promotion1 = null;
    target.tv_promotion_title2_1 = null;
    target.tv_promotion_title2_2 = null;
    target.tv_promotion_msg2_1 = null;
    target.tv_promotion_msg2_2 = null;
    target.tv_tag2_1 = null;
    target.tv_tag2_2 = null;
    target.tv_tag2_3 = null;
    target.tv_tag2_4 = null;
    target.iv_promotion2_1 = null;
    target.iv_promotion2_2 = null;
    target.rl_promotion2_1 = null;
    target.rl_promotion2_2 = null;
  }
}
