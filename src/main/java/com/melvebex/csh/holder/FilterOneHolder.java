/*
 * Shows one entry of the first filter column: createView inflates the row and binds its fields,
 * and bindData styles that row from a FilterOne, so createView has to run before bindData can use
 * the fields.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.FilterOne;

/**
 * 筛选菜单第一列
 *
 */
public class FilterOneHolder extends BaseHolder<FilterOne> {

    @Bind(R.id.tv_menu_name)
    TextView tv_menu_name;
    @Bind(R.id.line_right)
    View line_right;

    public FilterOneHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_filter_one, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(FilterOne data) {
        tv_menu_name.setSelected(data.isChecked());
        tv_menu_name.setText(data.getSecondClassName());
        // The logo resource goes on the left; the zeros leave top, right and bottom without
        // drawables.
        tv_menu_name.setCompoundDrawablesWithIntrinsicBounds(data.getLogoResId(), 0, 0, 0);
        // A checked entry hides its right-hand divider, while unchecked entries keep it visible.
        line_right.setVisibility(data.isChecked() ? View.GONE : View.VISIBLE);
    }
}
