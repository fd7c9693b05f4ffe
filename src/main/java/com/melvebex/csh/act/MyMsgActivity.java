/*
 * Shows a web page whose address arrives in the launching Intent, inside a titled screen wrapped
 * in a reloadable page-state layout. onCreate first builds and binds the views and configures the
 * WebView, then reads the URL. When the URL's host is the server host or one of its subdomains,
 * the stored user cookies are written into the WebView cookie store before loading. Back
 * navigation walks the WebView history first, and only when none is left does it announce the
 * close on the EventBus and finish.
 */
package com.melvebex.csh.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.event.MsgPageClosedEvent;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.net.ServerUrls;
import com.melvebex.csh.util.DateUtil;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class MyMsgActivity extends Activity implements PageStateLayout.OnReloadListener {

    PageStateLayout pageStateLayout;
    @Bind(R.id.webview) WebView        mWebView;
    @Bind(R.id.pb_load) ProgressBar    pb_load;
    @Bind(R.id.tv_title) TextView      tv_title;
    @Bind(R.id.tv_all_read) TextView   tv_all_read;
    
    public static final String EXTRA_URL = "url";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyMsgActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyMsgActivity");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_title);
        initViews();
        loadUrlFromIntent();
    }

    private void initViews() {
        pageStateLayout = new PageStateLayout(this);
        View view = View.inflate(this, R.layout.activity_web, null);
        pageStateLayout.setContentView(view);
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup) findViewById(R.id.fl_content)).addView(pageStateLayout);
        ButterKnife.bind(this);
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, even though app cache, DOM storage and
        // database storage are enabled above.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new MyMsgWebViewClient(this));
        mWebView.setWebChromeClient(new MyMsgWebChromeClient(this));
    }

    private void loadUrlFromIntent() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty url shows a toast and finishes the screen, and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.not_found_url, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            UserToken token = ResponseUtil.parseEntity(PreferenceStore.getString("user_cookie"), UserToken.class);
            // Cookies are synced only when a stored token was parsed and the URL passes
            // isCookieDomainUrl, so session cookies are not written for other hosts.
            if (token != null && isCookieDomainUrl(url)) {
                syncCookies(this, url, token.getCookie());
            }
            Logger.debug(DateUtil.formatTime(System.currentTimeMillis()));
            Logger.info("url::" + url);
            mWebView.loadUrl(url);
        }
    }

    private static boolean isCookieDomainUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // URLs without a host, or with any scheme other than http or https, are rejected before
        // any host comparison.
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        String cookieHost = ServerUrls.getHost().toLowerCase(Locale.US);
        // The leading dot limits matches to whole labels: with server host example.com,
        // api.example.com matches but badexample.com does not. Both sides are lower-cased with
        // Locale.US, so letter case never changes the result.
        return host.equals(cookieHost) || host.endsWith("." + cookieHost);
    }

    public void dial(String phone) {
        // phone is parsed as a whole URI, so the caller must pass it with its scheme, such as tel:
        // followed by the digits.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Replaces the cookies in the WebView store with the given ones. All existing cookies are
     * removed first, then each key=value pair is set for url with the server host as domain and
     * root path, and the store is flushed with sync.
     */
    public static void syncCookies(Context context, String url, List<UserToken.Cookie> cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        String old_cookie = cookieManager.getCookie(url);
        
        if (!TextUtils.isEmpty(old_cookie)) {
            Logger.debug("old cookie present");
        }
        
        String value;
        for (UserToken.Cookie cookie : cookies) {
            // Only the value is URI-encoded; the key is written as is, so a key containing ';' or
            // '=' would corrupt the cookie string.
            value = cookie.getKey() + "=" + Uri.encode(cookie.getValue())
                    + ";Max-Age=311040000;domain=" + ServerUrls.getHost() + ";path=/";
            Logger.debug(cookie.getKey());
            cookieManager.setCookie(url, value);
        }
        CookieSyncManager.getInstance().sync();
    }

    @OnClick(R.id.tv_all_read)
    void onAllReadClick() {
        new TwoButtonDialog(this).setMessage(R.string.enter_all_read).setLeftButton(R.string.cancel, null).setRightButton(R.string.enter, new MyMsgUpdateDialogListener(this)).show();
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the tv_back button share one path through back().
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        // Back steps through WebView history first; the close event is posted only when this
        // screen actually finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            EventBus.getDefault().post(new MsgPageClosedEvent());
            finish();
        }
    }
    
    // Reset to the default configuration (e.g. font scale) on every access
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onReload() {
        // The wrapper is returned to its content state before reloading, so the WebView is visible
        // while the page loads again.
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        mWebView.reload();
    }

}
