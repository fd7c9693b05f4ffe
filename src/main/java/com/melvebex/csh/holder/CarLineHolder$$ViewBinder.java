/*
 * Puts the row's tv_firm_name view into the field tv_frim, tv_line_name into tv_line and line into
 * mLine of a CarLineHolder, and sets all three to null on unbind. A missing id, or a view of the
 * wrong type, makes bind throw with the quoted field name.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CarLineHolder$$ViewBinder<T extends CarLineHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_frim = finder.castView((View) finder.findRequiredView(source, R.id.tv_firm_name, "field 'tv_frim'"), R.id.tv_firm_name, "field 'tv_frim'");
        target.tv_line = finder.castView((View) finder.findRequiredView(source, R.id.tv_line_name, "field 'tv_line'"), R.id.tv_line_name, "field 'tv_line'");
        target.mLine = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind(T target) {
        target.tv_frim = null;
        target.tv_line = null;
        target.mLine = null;
    }
}
