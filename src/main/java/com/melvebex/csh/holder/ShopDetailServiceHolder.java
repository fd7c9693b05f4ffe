/*
 * Shows one service group on a shop's detail page as a title with an icon and a grid of sub-items
 * under it. createView inflates the layout and makes the grid non-interactive. bindData sets the
 * title text and icon from the second-level class and gives the grid a fresh PointTextAdapter over
 * the third-level items.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.PointTextAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.FilterOne;
import com.melvebex.csh.model.ShopService;

/**
 * 商家详情服务
 */
public class ShopDetailServiceHolder extends BaseHolder<ShopService> {
    @Bind(R.id.tv_project_group) TextView tv_project_group;
    @Bind(R.id.gv_project) GridView gv_project;

    public ShopDetailServiceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.holder_detail_service, null);
        ButterKnife.bind(this, view);
        // With the grid unfocusable, disabled and not clickable, touches and focus go to the
        // surrounding list or page instead of to the grid's cells.
        gv_project.setFocusable(false);
        gv_project.setEnabled(false);
        gv_project.setClickable(false);
        return view;
    }

    @Override
    protected void bindData(ShopService shopService) {
        tv_project_group.setText(shopService.getSecondClassName());
        // The title is always put in the selected state, so any selector on its text or drawables
        // shows its selected look.
        tv_project_group.setSelected(true);
        tv_project_group.setCompoundDrawablesWithIntrinsicBounds(
                FilterOne.getLogoResId(shopService.getSecondClassId()), 0, 0, 0);
        // A new adapter is made on every bind, so the grid never keeps items from the previous
        // group.
        gv_project.setAdapter(new PointTextAdapter(context, shopService.getThirdClassArr()));
    }

}
