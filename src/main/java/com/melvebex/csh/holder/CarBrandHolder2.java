/*
 * Shows a group title above a grid of car brands and opens a car line screen for the tapped brand.
 * The first bindData builds a HotBrandAdapter and makes this holder the grid's click listener;
 * later binds only swap the adapter's items. onItemClick reads the tapped brand from that adapter
 * and, inside a SetCarModeActivity, adds a CarLineFragment that carries it.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.adapter.HotBrandAdapter;
import com.melvebex.csh.fragment.CarLineFragment;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;

public class CarBrandHolder2 extends BaseHolder<List<CarBrand>> implements
        android.widget.AdapterView.OnItemClickListener {

    @Bind(R.id.tv_group)
    TextView tv_group;
    @Bind(R.id.gv_brands)
    GridView gv_brands;
    private HotBrandAdapter mAdapter;

    public CarBrandHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.item_car_brand2, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void bindData(List<CarBrand> entity) {
        // The adapter and listener are set only on the first bind; a later bind reuses the
        // adapter, and notifyDataSetChanged redraws the grid from the new list.
        if (mAdapter == null) {
            mAdapter = new HotBrandAdapter(context, entity, true);
            gv_brands.setAdapter(mAdapter);
            gv_brands.setOnItemClickListener(this);
        } else {
            mAdapter.setItems(entity);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setGroupTitle(String title) {
        tv_group.setText(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // Clicks are ignored when the context is not a SetCarModeActivity, since the fragment
        // manager and R.id.fl_content come from it.
        if (context instanceof SetCarModeActivity) {
            SetCarModeActivity act = (SetCarModeActivity) context;
            CarBrand item = mAdapter.getItem(position);
            CarLineFragment f = new CarLineFragment();
            Bundle b = new Bundle();
            // CarBrand must implement Serializable for this call to compile.
            b.putSerializable("data", item);
            f.setArguments(b);
            // The fragment's class name is used both in addToBackStack(fTag) and as its tag in R.id.fl_content.
            String fTag = f.getClass().getName();
            // add leaves the current fragment in fl_content under the new one, and the back stack
            // entry lets Back remove the CarLineFragment again; commit schedules the transaction
            // instead of running it at once.
            act.getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(fTag)
                    .add(R.id.fl_content, f, fTag)
                    .commit();
        }
    }
}
