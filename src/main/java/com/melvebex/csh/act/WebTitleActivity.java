/*
 * Shows a web page under a title bar. onCreate wraps the content in a PageStateLayout, binds views
 * with ButterKnife and configures the WebView. It then loads the URL from the launching intent,
 * first copying the stored user cookies into the WebView cookie store when that URL is on the
 * server's domain. An optional third-party banner counts down from 3 with a Timer task and can be
 * closed early with a fade-out. The back button and the system back key walk the web history
 * before finishing, and onReload starts again from the original URL. The web view client, chrome
 * client, countdown task and animation listener each receive this activity and reach its
 * package-visible fields.
 */
package com.melvebex.csh.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.net.ServerUrls;
import com.melvebex.csh.transform.RoundedCornersTransformation;
import com.melvebex.csh.util.DensityUtil;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class WebTitleActivity extends Activity implements PageStateLayout.OnReloadListener {
    /**
     * Intent extra holding the page to load; initData finishes the activity when it is missing or
     * empty.
     */
    public static final String EXTRA_URL = "url";

    /**
     * Boolean extra. When it is true, showThirdOffer shows the banner using the icon URL and name
     * from the two extras below.
     */
    public static final String EXTRA_IS_THIRD_URL = "isThirdUrl";
    public static final String EXTRA_THIRD_ICON = "thirdIcon";
    public static final String EXTRA_THIRD_NAME = "thirdName";

    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.pb_load)
    ProgressBar pb_load;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.rl_third)
    RelativeLayout rl_third;
    @Bind(R.id.iv_third_icon)
    ImageView iv_third_icon;
    @Bind(R.id.tv_third)
    TextView tv_third;
    @Bind(R.id.tv_down_time)
    TextView tv_down_time;

    private static final String BLANK_URL = "about:blank";
    /**
     * Computed once from ServerUrls.getHost(). The leading dot is written as the cookie domain
     * attribute, and isCookieDomainUrl strips it to match the bare host.
     */
    private static final String COOKIE_DOMAIN = "." + ServerUrls.getHost();
    /**
     * Starting URL from the intent, kept so that onReload can load it again.
     */
    private String url;
    PageStateLayout pageStateLayout;

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page and session tracking; each start call here pairs with the end call in
        // onPause.
        MobclickAgent.onPageStart("WebTitleActivity");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WebTitleActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_title);
        // initViews must run before initData. The WebView is bound and given its clients there, so
        // the first loadUrl already goes through them.
        initViews();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        // ButterKnife.bind runs only after the PageStateLayout holding activity_web is attached
        // under fl_content, so views from both layouts can be found by id.
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(View.inflate(this, R.layout.activity_web, null));
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup) findViewById(R.id.fl_content)).addView(pageStateLayout);
        ButterKnife.bind(this);
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        // showThirdOffer uses the bound banner views, so it has to follow bind.
        showThirdOffer();

        // Remote debugging of web contents is switched on only for debuggable builds on KitKat or
        // later, where this API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置WebView可调用JavaScript脚本
        webSettings.getJavaScriptEnabled();
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮, 支持缩放网页
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setAppCacheEnabled(true);

        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private database directory.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        mWebView.setWebViewClient(new WebTitleWebViewClient(this));
        mWebView.setWebChromeClient(new WebTitleWebChromeClient(this));
    }


    private void initData() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL, the user sees a toast and the activity closes before any cookie or load
        // work happens.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.not_found_url, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The user_cookie preference is parsed as a UserToken. An empty preference or a null parse
        // result skips cookie syncing, and the page loads without those cookies.
        String cookieStr = PreferenceStore.getString("user_cookie");
        if (!TextUtils.isEmpty(cookieStr)) {
            UserToken userToken = ResponseUtil.parseEntity(cookieStr, UserToken.class);
            if (userToken != null) {
                syncCookies(this, url, userToken.getCookie());
            }
        }
        Logger.info("根加载:" + url);
        mWebView.loadUrl(url);
    }

    /**
     * Opens the dialer with the tel: URI filled in; ACTION_DIAL does not place the call itself.
     */
    public void dial(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void syncCookies(Context context, String url, List<UserToken.Cookie> cookies) {
        // createInstance runs first on every call, which the getInstance call at the end requires.
        CookieSyncManager.createInstance(context);
        // A null list or a URL outside the server domain leaves the cookie store unchanged.
        if (cookies == null || !isCookieDomainUrl(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (UserToken.Cookie cookie : cookies) {
            // For key "sid" and value "abc" this gives
            // "sid=abc;Max-Age=311040000;domain=.<server host>;path=/". 311040000 seconds is
            // 3600 days.
            String value = cookie.getKey() + "=" + cookie.getValue() + ";Max-Age=311040000;domain=" + COOKIE_DOMAIN + ";path=/";
            // 只记录cookie名，不记录其值
            Logger.debug(cookie.getKey());
            cookieManager.setCookie(url, value);
        }
        // Asks CookieSyncManager to persist the cookies just set before the page request that
        // follows.
        CookieSyncManager.getInstance().sync();
    }

    static boolean isCookieDomainUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // URLs with no scheme or host, such as about:blank or a relative path, are rejected.
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.endsWith(COOKIE_DOMAIN) || host.equals(COOKIE_DOMAIN.substring(1));
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    /**
     * 禁止改变字体大小
     */
    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, which puts the font scale back to
        // its default whatever the system setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        mWebView.clearHistory();
        mWebView.loadUrl(url);
    }

    private void showThirdOffer() {
        // Defaults to false, so without the extra the banner stays hidden.
        boolean isThirdUrl = getIntent().getBooleanExtra(EXTRA_IS_THIRD_URL, false);
        Logger.debug("isThirdUrl:" + isThirdUrl);
        if (isThirdUrl) {
            String thirdIcon = getIntent().getStringExtra(EXTRA_THIRD_ICON);
            String thirdName = getIntent().getStringExtra(EXTRA_THIRD_NAME);
            rl_third.setVisibility(View.VISIBLE);
            // The icon loads with a placeholder and 8 dp rounded corners, and both the source and
            // transformed images are cached on disk.
            Glide.with(this).load(thirdIcon)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_shop_logo)
                    .bitmapTransform(new RoundedCornersTransformation(this, DensityUtil.dip2px(8.0F)))
                    .into(iv_third_icon);
            tv_third.setText(String.format(getString(R.string.third_offer), thirdName));
            // The countdown shows 3 at once. WebTitleCountdownTask receives this activity and runs
            // every 1000 ms, starting 1000 ms from now.
            countdown = 3;
            tv_down_time.setText(String.valueOf(countdown));
            countdownTimer = new Timer();
            countdownTimer.schedule(new WebTitleCountdownTask(this), 1000, 1000);
        } else {
            rl_third.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_go)
    void onCloseThird() {
        // countdownTimer is null when no banner was set up. Cancelling it stops further ticks
        // before the fade-out starts.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        Animation alpha1to0 = AnimationUtils.loadAnimation(this, R.anim.alpha1to0);
        // The fade's listener receives this activity so it can act on it when the animation
        // reports.
        alpha1to0.setAnimationListener(new WebTitleAnimationListener(this));
        rl_third.startAnimation(alpha1to0);
    }

    /**
     * Created only in showThirdOffer, so it stays null when the banner is not shown.
     */
    private Timer countdownTimer;
    /**
     * Seconds left as shown in tv_down_time. It is package-visible so that other classes in this
     * package, such as the countdown task, can reach it.
     */
    int countdown;
}
