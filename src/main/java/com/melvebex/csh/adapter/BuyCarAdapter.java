/*
 * Lays out search results two cars per row: getCount halves the item count rounding up, and
 * getView binds items 2·position and 2·position+1 to the row's left and right CarCell. Each
 * inflated row keeps its two cells in its R.id.tag_holder tag, so recycled rows rebind without new
 * view lookups. A tapped cell opens the car's series page in WebTitleActivity.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.model.FindCar;

import java.util.List;

/**
 * 找车结果, 每行两辆车; 点击车辆打开车系页面(列表不可用时不响应)
 */
public class BuyCarAdapter extends BaseListAdapter<FindCar> {

    public BuyCarAdapter(Context context, List<FindCar> items) {
        super(context, items);
    }

    /** 行数: 每行两辆车 */
    @Override
    public int getCount() {
        // Rounds up: 5 cars give (5 + 1) / 2 = 3 rows, 4 give 2, and no items give 0.
        return (super.getCount() + 1) / 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_buy_car, null);
            convertView.setTag(R.id.tag_holder, new CarCell[]{
                    new CarCell(convertView.findViewById(R.id.cell_left)),
                    new CarCell(convertView.findViewById(R.id.cell_right))});
        }
        CarCell[] cells = (CarCell[]) convertView.getTag(R.id.tag_holder);
        for (int i = 0; i < cells.length; i++) {
            // Row 2 covers indexes 4 and 5; with 5 cars index 5 is past the end, so the right cell
            // binds null.
            int index = position * 2 + i;
            // The list view's enabled state is passed down, so cells of a disabled list do not
            // take clicks.
            cells[i].bind(index < getItems().size() ? getItems().get(index) : null, parent.isEnabled());
        }
        return convertView;
    }

    /** 一辆车的格子 */
    private class CarCell implements View.OnClickListener {
        final View view;
        final ImageView iv_car_pic;
        final ImageView iv_brand_pic;
        final TextView tv_car_name;
        final TextView tv_car_price;
        /**
         * Car currently shown; replaced on each bind and read by onClick.
         */
        FindCar car;

        CarCell(View view) {
            this.view = view;
            iv_car_pic = (ImageView) view.findViewById(R.id.iv_car_pic);
            iv_brand_pic = (ImageView) view.findViewById(R.id.iv_brand_pic);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_car_price = (TextView) view.findViewById(R.id.tv_car_price);
            view.setOnClickListener(this);
        }

        /** car为null时(奇数辆车的最后一行)格子留空 */
        void bind(FindCar car, boolean clickable) {
            this.car = car;
            // INVISIBLE rather than GONE keeps the empty cell's space in the row layout.
            view.setVisibility(car == null ? View.INVISIBLE : View.VISIBLE);
            view.setEnabled(clickable);
            if (car == null) return;
            loadImage(car.getLitPic(), iv_car_pic);
            loadImage(car.getBrandPic(), iv_brand_pic);
            tv_car_name.setText(car.getShowName());
            tv_car_price.setText(car.getShowPrice());
        }

        private void loadImage(String url, ImageView iv) {
            // The default logo serves as placeholder while loading and as the image on failure;
            // all versions are cached on disk.
            Glide.with(context)
                    .load(url)
                    .centerCrop().crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_shop_logo)
                    .error(R.drawable.default_shop_logo)
                    .into(iv);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, WebTitleActivity.class);
            // Reached only for a bound car, because a null car leaves the cell invisible and
            // invisible views take no touches.
            intent.putExtra(WebTitleActivity.EXTRA_URL, car.getLineUrl());
            context.startActivity(intent);
        }
    }
}
