/*
 * Shows one filter tab for finding a car: a title taken from a ConfigInfo and, if wanted, a
 * right-hand arrow. The selected flag is kept on the holder and copied to the title view, so
 * selectors on it follow the tab's state. setTitle lets the text be replaced for a while, and
 * restoreTitle puts back the condition name from the data.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.ConfigInfo;

/**
 * 找车筛选条件的 Tab
 */
public class TabFindCarFilterHolder extends BaseHolder<ConfigInfo> {
    /**
     * Mirrors the title view's selected state; it changes only through setSelected.
     */
    private boolean selected;
    /**
     * Fixed at construction; it decides in every bindData whether the title gets the right-hand
     * arrow drawable.
     */
    private boolean showRightArrow;
    @Bind(R.id.tv_tab_name)
    TextView tv_tab_name;

    public TabFindCarFilterHolder(Context context) {
        // Tabs built with only a context show the arrow.
        this(context, true);
    }

    public TabFindCarFilterHolder(Context context, boolean showRightArrow) {
        super(context);
        this.showRightArrow = showRightArrow;
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.layout_find_car_filter_tab, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ConfigInfo configInfo) {
        // A null ConfigInfo changes nothing, so the tab keeps its previous text and arrow.
        if (configInfo != null) {
            tv_tab_name.setText(configInfo.getConditionName());
            //箭头
            tv_tab_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    showRightArrow ? R.drawable.selector_buy_car_filter_tab_drawable_right : 0, 0);
        }
    }

    /**
     * 标题是否选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * This needs createView to have run, because tv_tab_name is still null before the views are
     * bound.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        //设置状态改变
        tv_tab_name.setSelected(selected);
    }

    /**
     * 只设置标题文本, 不调用 bindData()
     */
    public void setTitle(String title) {
        // The text stays until setTitle is called again or restoreTitle rebinds the stored data.
        tv_tab_name.setText(title);
    }

    /**
     * 用当前数据重新调用 bindData()
     */
    public void restoreTitle() {
        // If no data has been set, getData gives the null case that bindData skips, and the
        // current text stays.
        bindData(getData());
    }
}
