/*
 * Renders a fixed row of three home channels and routes each tap to its own screen: the shop list,
 * ProtocolActivity, or a titled web page showing HAOCHE_URL. No data is shown, so bindData does
 * nothing.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.ProtocolActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.holder.base.BaseHolder;

/**
 * @description地段车源 已购车牌 新车发售
 */
public class HomeChannelHolder extends BaseHolder<Object> {

    private static final String HAOCHE_URL = "http://topic.m.carportal.example/haoche/";

    public HomeChannelHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_home_channel, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(Object data) {

    }

    @OnClick(R.id.ll_channel_shop)
    void goShopList() {
        Intent intent = new Intent(context, ShopListActivity.class);
        // from is put as an int, so the receiving side has to read it with an int getter.
        intent.putExtra("from", 1);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_channel_plate_code)
    void goPlateCode() {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_channel_new_car)
    void goNewCar() {
        Intent intent = new Intent(context, WebTitleActivity.class);
        // The web screen gets the page address through the url extra.
        intent.putExtra("url", HAOCHE_URL);
        context.startActivity(intent);
    }
}
