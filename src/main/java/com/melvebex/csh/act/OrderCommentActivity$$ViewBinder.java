/*
 * Wires the order comment screen's views to OrderCommentActivity. bind looks up each required view
 * in source, casts it into its target field, and attaches click listeners to the back and commit
 * views. unbind clears the four stored fields.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
        target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.rb_star, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.rb_star, "field 'mRatingBar'");
        // tv_back and tv_commit receive only click listeners and no fields, so unbind has nothing
        // to reset for them.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new OrderCommentBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        view.setOnClickListener(new OrderCommentCommitClickListener(this,target));
    }

    /**
     * The click listeners set in bind are not removed here; only the field references are dropped.
     */
    @Override public void unbind(T target) {
        target.et_comment = null;
        target.iv_head = null;
        target.tv_name = null;
        target.mRatingBar = null;
    }
}
