/*
 * Presents one tab item: createView inflates the tab layout and binds its label, bindData writes
 * the ConfigObject's value into it, and setSelected toggles the label's selected state separately
 * from the data.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.ConfigObject;

/**
 * tab栏条目
 *
 */
public class FilterTabHolder extends BaseHolder<ConfigObject> {

    @Bind(R.id.tv_tab_item_name)
    TextView tv_tab_item_name;

    public FilterTabHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_filter_tab, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ConfigObject data) {
        tv_tab_item_name.setText(data.getValue());
    }

    /**
     * Selection is kept out of bindData, so rebinding new data leaves the current selected state
     * as it was.
     */
    public void setSelected(boolean selected) {
        tv_tab_item_name.setSelected(selected);
    }

}
