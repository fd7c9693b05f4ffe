/*
 * Activity with no layout that hands its launching intent to the WeChat SDK, which calls back
 * onResp. A pay response's errCode is posted on the default EventBus inside an IntegerHolder. The
 * activity then finishes for any response.
 */
package com.melvebex.csh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvebex.csh.event.IntegerHolder;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: WeChat starts this activity with its answer; the errCode goes to OrderPayActivity
 * as an IntegerHolder.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // null is passed as the app id; the API object here is used to handle incoming intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are not posted, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new IntegerHolder(resp.errCode));
        }
        finish();
    }
}
