/*
 * Shows a web page from the URL passed under URL_KEY inside a PageStateLayout. JavaScript, DOM
 * storage, databases, cache-first loading and geolocation are all enabled. Before the first load
 * it reads the saved user-token JSON. If the URL is http or https on the server's host or a
 * subdomain, it writes the token's cookies for that URL. Back steps through the web history before
 * closing, and onReload loads the original URL again. A missing URL closes the screen with a
 * toast.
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
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.net.ServerUrls;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;

import java.util.List;
import java.util.Locale;

/**
 * 网页显示界面
 */
public class MapActivity extends Activity implements PageStateLayout.OnReloadListener {

    public static final String URL_KEY = "url";
    public static final String IS_THIRD_URL_KEY = "isThirdUrl";
    public static final String THIRD_ICON_KEY = "thirdIcon";
    public static final String THIRD_NAME_KEY = "thirdName";

    // 空白页地址
    private static final String ABOUT_BLANK = "about:blank";

    // cookie所属域名
    private static final String COOKIE_DOMAIN = ServerUrls.getHost();

    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.pb_load)
    ProgressBar pb_load;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * The URL from the intent, kept so that onReload can load the same page again.
     */
    private String url;
    PageStateLayout pageStateLayout;

    @Override
    public void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onPageStart("WebTitleActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟页面统计
        MobclickAgent.onPageEnd("WebTitleActivity");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_map);
        // 初始化WebView
        initWebView();
        // 加载URL
        initUrl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        pageStateLayout = new PageStateLayout(this);
        // The page layout is inflated into the PageStateLayout, which is then added to fl_content.
        // ButterKnife.bind has to come after this, because webview, pb_load and tv_title live in
        // that inflated layout.
        pageStateLayout.setContentView(View.inflate(this, R.layout.activity_web, null));
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup)findViewById(R.id.fl_content)).addView(pageStateLayout);
        ButterKnife.bind(this);
        // 显示加载状态
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);

        // Remote debugging of web contents is turned on only for debuggable builds on KitKat and
        // later, the first release with this API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // 使用软件渲染
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 设置常用的WebView配置信息
        WebSettings mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setJavaScriptEnabled(true);
        mWebViewSettings.getJavaScriptEnabled();
        // 启用设置缩放工具栏
        mWebViewSettings.setBuiltInZoomControls(true);
        // 启用管理DOM存储的API
        mWebViewSettings.setDomStorageEnabled(true);
        // 允许访问本地文件
        mWebViewSettings.setAllowFileAccess(true);
        // 开启Application Caches功能
        mWebViewSettings.setAppCacheEnabled(true);
        // 启用数据库存储
        mWebViewSettings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        mWebViewSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 启用地理定位，定位需要
        mWebViewSettings.setGeolocationEnabled(true);
        // 优先使用缓存
        mWebViewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new MapWebViewClient(this));// 处理页面跳转问题
        mWebView.setWebChromeClient(new MapWebChromeClient(this));// 加入系统WebChromeClient事件的监听
    }

    /**
     * 加载URL
     */
    private void initUrl() {
        // 获取链接
        url = getIntent().getStringExtra(URL_KEY);
        // The load sits in the else branch so it is skipped in this case. finish only schedules
        // the close, so onCreate still returns normally.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, R.string.not_found_url, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            String cookieStr = PreferenceStore.getString("user_cookie");
            if (!TextUtils.isEmpty(cookieStr)) {
                // JSON字符串转用户信息
                UserToken userToken = ResponseUtil.parseEntity(cookieStr, UserToken.class);
                // Cookies are set only when a saved token JSON exists and parses; otherwise the
                // page loads without them.
                if (userToken != null) {
                    syncCookies(this, url, userToken.getCookie());
                }
            }
            Logger.verbose("根加载:" + url);
            mWebView.loadUrl(url);
        }
    }


    public void dialNumber(String number) {
        // The string is parsed as a complete URI, so callers must include the scheme, for example
        // "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 保存cookies
     */
    public static void syncCookies(Context context, String url, List<UserToken.Cookie> cookies) {
        // Returns without touching the cookie store when there is no cookie list or the URL fails
        // isCookieDomainUrl. This keeps the token cookies from being set for other hosts.
        if (cookies == null || !isCookieDomainUrl(url)) {
            return;
        }
        // createInstance has to come before getInstance and the final sync, which flushes the
        // cookies set in the loop to storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (UserToken.Cookie cookie : cookies) {
            StringBuilder sbCookie = new StringBuilder();
            // For example, key "sid" and value "abc" give
            // "sid=abc;Max-Age=311040000;domain=.<server host>;path=/".
            sbCookie.append(cookie.getKey()).append("=")
                    .append(cookie.getValue()).append(";Max-Age=311040000;domain=.").append(COOKIE_DOMAIN).append(";path=/");
            // 只记录cookie名，不记录cookie值
            Logger.debug(cookie.getKey());
            cookieManager.setCookie(url, sbCookie.toString());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 判断链接是否属于cookie所属域名
     */
    static boolean isCookieDomainUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // A URL such as "mailto:x" has a scheme but no host, and a relative path has no scheme.
        // Both return false below.
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        // Matches the domain itself and its subdomains. with host "h.example", "m.h.example" passes, while
        // "xh.example" fails because of the leading dot.
        return host.equals(COOKIE_DOMAIN) || host.endsWith("." + COOKIE_DOMAIN);
    }

    /**
     * 重写系统返回
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 关闭当前界面
     * <p/>
     * 点击关闭按钮，或者手机硬件返回键，均会触发此方法
     */
    @OnClick(R.id.tv_back)
    void back() {
        // 判断是否有前一个页面，如果有，直接返回前一个页面
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else { // 如果没有，直接退出
            finish();
        }
    }


    /**
     * 禁止手机修改系统字体倍数
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to its defaults, so the system font scale does not
        // apply on this screen.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        //设置系统字体缩放比例为1，即正常大小
        newConfig.setToDefaults();
        //update Configuration
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    public void onReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        mWebView.clearHistory();
        // Loads the URL from the intent rather than the page last shown, so a reload returns to
        // the starting page.
        mWebView.loadUrl(url);
    }

}
