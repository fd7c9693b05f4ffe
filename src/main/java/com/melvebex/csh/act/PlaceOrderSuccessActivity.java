/*
 * Confirmation screen after an order is placed: it labels one button by where the order flow
 * started and offers to open the order's details. Going back, looking at other services or opening
 * the details all finish this screen.
 */
package com.melvebex.csh.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;

public class PlaceOrderSuccessActivity extends Activity {

    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_FROM = "from";

    /**
     * Values of EXTRA_FROM; a missing extra counts as FROM_HOME, and any value other than
     * FROM_HOME gets the other-services label.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_OTHER_SERVICE = 2;
    private int from;
    @Bind(R.id.tv_look_other) TextView tv_look_other;

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlaceOrderSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlaceOrderSuccessActivity");
        MobclickAgent.onPause(this);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_success);
        ButterKnife.bind(this);
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_HOME);
        tv_look_other.setText(from == FROM_HOME ? R.string.back_home : R.string.look_other_service);
    }

    @OnClick(R.id.tv_look_detail)
    void lookDetail() {
        // The literal key equals EXTRA_ORDER_ID; a missing id gives 0, which is forwarded
        // unchanged.
        int orderId = getIntent().getIntExtra("orderId", 0);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_look_other)
    void lookOtherService() {
        finish();
    }

    @Override public void onBackPressed() {back();}

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

    /**
     * Each call resets the shared Resources to a default Configuration, font scale 1 among its
     * values, then returns it, so text sizing ignores the system font-size setting.
     */
    @Override public Resources getResources() {
        final Resources res = super.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
