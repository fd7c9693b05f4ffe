/*
 * Shows popular car brands in a grid, in a full or a compact mode chosen at construction. In full
 * mode a brand tap opens that brand's car list, and the more-brand row is tappable. In compact
 * mode a brand tap goes to the optional brand listener, and the row has no label and takes no
 * taps. The more and brand listeners are set from outside and may stay null, in which case the
 * taps they would receive do nothing.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.BuyCarListActivity;
import com.melvebex.csh.adapter.HotBrandAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;

public class HotBrandHolder extends BaseHolder<List<CarBrand>> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_hot_brand)
    GridView gv_hot_brand;
    @Bind(R.id.tv_more_brand)
    TextView tv_more_brand;
    @Bind(R.id.rl_more_brand)
    RelativeLayout rl_more;
    private HotBrandAdapter adapter;
    private OnMoreClickListener moreListener;
    private OnBrandClickListener brandListener;
    private boolean compact;

    public HotBrandHolder(Context context) {
        super(context);
    }

    public HotBrandHolder(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_hot_brand, null);
        ButterKnife.bind(this, view);
        // Set once here because the grid lasts across binds; bindData only replaces the adapter.
        gv_hot_brand.setOnItemClickListener(this);
        return view;
    }

    @Override
    protected void bindData(List<CarBrand> brands) {
        tv_more_brand.setVisibility(compact ? View.GONE : View.VISIBLE);
        gv_hot_brand.setNumColumns(compact ? 4 : 5);
        // This runs after binding has set the row's click listener, which in Android also marks
        // the row clickable, so in compact mode it turns taps off again.
        rl_more.setClickable(!compact);

        // A new adapter is built on each bind, so the compact flag is read afresh every time.
        adapter = new HotBrandAdapter(context, brands, compact);
        gv_hot_brand.setAdapter(adapter);
    }

    @OnClick(R.id.rl_more_brand)
    void goBrandPage() {
        if (moreListener != null) {
            moreListener.onMoreClick();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int brandID = adapter.getItem(position).getBrandId();
        String brandName = adapter.getItem(position).getBrandName();
        if (compact) {
            if (brandListener != null) {
                brandListener.onBrandChosen(brandID, brandName);
            }
        } else {
            Intent browse = new Intent(context, BuyCarListActivity.class);
            browse.putExtra("out_key", "b");
            // The brand id is sent as a string; brand 12 goes as "12".
            browse.putExtra("out_value", String.valueOf(brandID));
            browse.putExtra("brandName", brandName);
            context.startActivity(browse);
        }
    }

    public void setMoreListener(OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setBrandListener(OnBrandClickListener brandListener) {
        this.brandListener = brandListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public interface OnBrandClickListener {
        void onBrandChosen(int brandID, String brandName);
    }
}
