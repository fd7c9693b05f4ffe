/*
 * Builds the car search block and turns taps into searches on the car list screen. bindData adds a
 * four-column grid for each condition keyed "c" or "p", and a tap on a grid item sends that key
 * with the chosen entry's key and value. The car-type menus go through onMenuClick, which sends
 * key "l" with a type-specific value and label. Both paths end in startCarList, which packs the
 * three strings into an Intent for BuyCarListActivity.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.BuyCarListActivity;
import com.melvebex.csh.adapter.ConfigGridAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.BuyCarConfig;
import com.melvebex.csh.model.ConfigInfo;
import com.melvebex.csh.view.DisplayChildGridView;

public class FindCarHolder extends BaseHolder<BuyCarConfig> {

    @Bind(R.id.ll_group)
    LinearLayout ll_group;

    public FindCarHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_find_car, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(BuyCarConfig data) {
        // ll_group is not emptied here, so every call appends its grids after any views already in
        // the group; conditions with other keys add nothing.
        for (ConfigInfo info : data.getList()) {
            if ("c".equals(info.getConditionKey()) || "p".equals(info.getConditionKey())) {
                DisplayChildGridView gridView = new DisplayChildGridView(context);
                gridView.setCacheColorHint(Color.TRANSPARENT);
                gridView.setNumColumns(4);
                // The listener keeps this ConfigInfo, so a tap's position indexes the same list
                // the adapter displays.
                gridView.setOnItemClickListener(new ConditionClickListener(info));
                gridView.setAdapter(new ConfigGridAdapter(context, info.getList(), false));
                ll_group.addView(gridView);
            }
        }
    }

    @OnClick({R.id.rl_more_condition, R.id.ll_suv_car, R.id.ll_small_car, R.id.ll_medium_car, R.id.ll_compact_car, R.id.ll_mpv_car})
    void onMenuClick(View view) {
        // rl_more_condition matches no case, so that tap keeps the empty value and label and still
        // opens the list with key "l".
        String outValue = "";
        String brandName = "";
        switch (view.getId()) {
            case R.id.ll_suv_car:  // suv
                outValue = "8";
                brandName = context.getString(R.string.suv);
                break;
            case R.id.ll_small_car:   // 小型车
                outValue = "2";
                brandName = context.getString(R.string.small_car);
                break;
            case R.id.ll_medium_car:  // 中型车
                brandName = context.getString(R.string.medium_car);
                outValue = "4";
                break;
            case R.id.ll_compact_car:  // 紧凑型
                outValue = "3";
                brandName = context.getString(R.string.compact_car);
                break;
            case R.id.ll_mpv_car:  // mpv
                outValue = "7";
                brandName = context.getString(R.string.mpv);
                break;
        }
        startCarList("l", outValue, brandName);
    }

    /**
     * 跳转到车辆列表页
     *
     * @param outKey   key
     * @param outValue value
     */
    private void startCarList(String outKey, String outValue, String brandName) {
        // The extras out_key, out_value and brandName carry the search; e.g. the SUV menu sends
        // "l", "8" and the suv string.
        Intent intent = new Intent(context, BuyCarListActivity.class);
        intent.putExtra("out_key", outKey);
        intent.putExtra("out_value", outValue);
        intent.putExtra("brandName", brandName);
        context.startActivity(intent);
    }

    private class ConditionClickListener implements AdapterView.OnItemClickListener {
        private ConfigInfo info;

        public ConditionClickListener(ConfigInfo info) {
            this.info = info;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String outKey = info.getConditionKey();
            // E.g. a tap at position 2 sends the condition key plus entry 2's key as out_value and
            // its value as brandName.
            String outValue = info.getList().get(position).getKey();
            String brandName = info.getList().get(position).getValue();
            startCarList(outKey, outValue, brandName);
        }
    }
}
