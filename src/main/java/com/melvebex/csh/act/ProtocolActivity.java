/*
 * Shows a web page from the server's base URL with JavaScript on, using its own WebView and Chrome
 * clients. Its order button opens PlaceOrderActivity with order type 1 when logged in, or the
 * login screen otherwise.
 */
package com.melvebex.csh.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.net.ServerUrls;
import com.melvebex.csh.util.PreferenceStore;

public class ProtocolActivity extends Activity {

    @Bind(R.id.webview) WebView mWebView;
    @Bind(R.id.pb_load) ProgressBar pb_load;
    @Bind(R.id.tv_make) TextView tv_make;

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProtocolActivity");
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProtocolActivity");
        MobclickAgent.onPause(this);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);

        initWebView();
        loadPage();
    }

    private void initWebView() {
        // The page needs scripts; load progress and navigation go to the two clients set next.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new ProtocolWebViewClient(this));
        mWebView.setWebChromeClient(new ProtocolWebChromeClient(this));
    }

    private void loadPage() {
        mWebView.loadUrl(ServerUrls.getBaseUrl());
    }

    @Override public void onBackPressed() {back();}

    @OnClick(R.id.tv_back)
    void back() {finish();}


    @OnClick(R.id.tv_make)
    void goPlaceOrder() {
        // When logged out, only LoginActivity opens and this screen stays, so the user can tap
        // again after signing in.
        if (PreferenceStore.isLoggedIn()) {
            Intent intent = new Intent(this, PlaceOrderActivity.class);
            // Type 1 makes PlaceOrderActivity show the plate-code service with its type picker
            // disabled.
            intent.putExtra(PlaceOrderActivity.EXTRA_TYPE, 1);
            // Forwards the caller's origin, defaulting to FROM_HOME, through to the success
            // screen.
            intent.putExtra(PlaceOrderSuccessActivity.EXTRA_FROM, getIntent().getIntExtra(PlaceOrderSuccessActivity.EXTRA_FROM, PlaceOrderSuccessActivity.FROM_HOME));
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Resets Resources to a default Configuration on each call, font scale 1 included.
     */
    @Override public Resources getResources() {
        final Resources res = super.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
