/*
 * Renders an entry of the second filter column: the row is inflated and bound in createView, and
 * bindData writes the FilterTwo's third-class name into it and marks it selected when checked.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.FilterTwo;

/**
 * 筛选菜单第二列
 *
 */
public class FilterTwoHolder extends BaseHolder<FilterTwo> {

    @Bind(R.id.tv_menu_name)
    TextView tv_menu_name;

    public FilterTwoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_filter_two, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(FilterTwo data) {
        tv_menu_name.setText(data.getThirdClassName());
        // Selected state is set from isChecked on every bind, so a reused row drops an earlier
        // highlight.
        tv_menu_name.setSelected(data.isChecked());
    }

}
