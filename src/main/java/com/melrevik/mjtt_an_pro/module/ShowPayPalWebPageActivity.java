/*
 * Hosts a PayPal checkout page in a WebView and turns the provider's redirect into an in-app
 * result. onCreate reads the start URL from the intent, binds the title bar and back button, then
 * configures the WebView, attaches both clients and loads the URL. Every link is loaded inside the
 * same WebView, so a redirect to the return or cancel URL passes through onPageStarted. There, the
 * return URL's paymentId and PayerID query values are copied onto the application instance before
 * the success listener fires and the screen closes; the cancel URL just closes it.
 */
package com.melrevik.mjtt_an_pro.module;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.xutils.common.util.LogUtil;

/**
 * Describe: 显示PayPal WebView 页面
 */
public class ShowPayPalWebPageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers pass the page to open; it is read once in onCreate.
     */
    public static final String LOAD_URL = "load_url";
    private String mLoadUrl;
    private WebView mWvShowPage;
    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_web_page);
        // Read before the settings step, which passes it straight to loadUrl.
        mLoadUrl = getIntent().getStringExtra(LOAD_URL);
        initViews();
        initWevViewSetting();
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.tv_title_content);
        mWvShowPage = findViewById(R.id.wv_show_web);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void initWevViewSetting() {
        WebSettings webSettings = mWvShowPage.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page fit the screen width, while the
        // zoom settings below keep pinch and buttons off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 屏幕自适应，不支持双指缩放Zoom
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自动加载图片，支持网络图, 必须为true
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置支持混合模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Both clients are attached before loadUrl, so the very first page already reports start,
        // finish and title callbacks.
        mWvShowPage.setWebViewClient(webViewClient);
        mWvShowPage.setWebChromeClient(webChromeClient);
        mWvShowPage.loadUrl(mLoadUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Back steps through the WebView history first and closes the screen only when there
            // is no earlier page.
            if (mWvShowPage.canGoBack()) {
                mWvShowPage.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Field initializers run at construction, so this client already exists when onCreate attaches
     * it.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("shouldOverrideUrlLoading() = " + url);
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // rather than handing it to another app, so redirects reach onPageStarted.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("onPageStarted() = " + url);
            // Matching on page start means the result is taken as soon as the redirect begins,
            // before the return page itself renders.
            if (url.startsWith("https://api.travelguide.example/rest/pay/palpal/return_url/")) {
                // Each value runs from just after its '=' to the next '&', or to the end when no
                // '&' follows; for '?paymentId=P1&PayerID=X9' this gives paymentId 'P1' (cut at
                // the '&') and PayerID 'X9' (taken to the end of the URL).
                int pId_end = url.indexOf("&", url.indexOf("paymentId="));
                if (pId_end > -1) {
                    BaseApplication.getInstance().paymentId = url.substring(url.indexOf("=", url.indexOf("paymentId")) + 1, pId_end);
                } else {
                    BaseApplication.getInstance().paymentId = url.substring(url.indexOf("=", url.indexOf("paymentId")) + 1);
                }
                LogUtil.d("paymentId = " + BaseApplication.getInstance().paymentId);

                int pa_end = url.indexOf("&", url.indexOf("PayerID="));
                if (pa_end > -1) {
                    BaseApplication.getInstance().payerID = url.substring(url.indexOf("=", url.indexOf("PayerID")) + 1, pa_end);
                } else {
                    BaseApplication.getInstance().payerID = url.substring(url.indexOf("=", url.indexOf("PayerID")) + 1);
                }
                LogUtil.d("PayerID = " + BaseApplication.getInstance().payerID);

                // Both ids are stored on the application before the listener is told of success,
                // and only then does this screen close.
                new IPayResultListenerImpl().onPaySuccess();
                finish();
            } else if (url.startsWith("https://api.travelguide.example/rest/pay/palpal/cancel_url/")) {
                // Cancel only closes the screen; no listener is called and the stored ids are left
                // as they were.
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("onPageFinished() = " + url);
            // The title is set both here and in onReceivedTitle, so the bar shows the page title
            // once loading ends even if no title callback arrived.
            mTvTitle.setText(view.getTitle());
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTvTitle.setText(title);
        }
    };
}
