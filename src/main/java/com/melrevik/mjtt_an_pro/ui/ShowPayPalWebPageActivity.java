/*
 * Hosts a PayPal checkout page in a WebView and checks each page it starts loading for the
 * server's return or cancel address. The first URL comes from the LOAD_URL intent extra and is
 * loaded once the views and settings are ready. On the return address, the paymentId and PayerID
 * query values are copied into the shared BaseApplication instance, the pay-success listener is
 * called and the page closes. On the cancel address it only closes. The title bar follows the page
 * title, and the back button walks the WebView history before it closes the screen.
 */
package com.melrevik.mjtt_an_pro.ui;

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
 * 定一个界面来适配paypal支付
 */
public class ShowPayPalWebPageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key that holds the first URL to load.
     */
    public static final String LOAD_URL = "load_url";
    private TextView mTvTitle;
    private WebView mWvShowPage;
    private String mLoadUrl;
    WebViewClient webViewClient =new WebViewClient() {
        // Every link loads in this same WebView and true is returned, so navigation stays inside
        // the checkout and each redirect still reaches onPageStarted below.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("shouldOverrideUrlLoading() = " + url);
            view.loadUrl(url);
            return true;
        }

        // Runs when a page starts, so the redirect back from checkout is caught as soon as it
        // begins loading. Values are cut from the query string. For
        // "...?paymentId=PAY-1&token=T&PayerID=P9", the paymentId search stops at the next "&" and
        // gives "PAY-1". PayerID has no "&" after it, so it takes the rest of the string, "P9".
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("onPageStarted() = " + url);
            // 根据回调地址判断paypal支付成功或取消
            if(url.startsWith("https://api.travelguide.example/rest/pay/palpal/return_url/")) {
                int startIndex = url.indexOf("paymentId=");
                int endIndex = url.indexOf("&", startIndex);
                if (endIndex > -1) {
                    BaseApplication.getInstance().paymentId = url.substring(url.indexOf("=", url.indexOf("paymentId")) + 1, endIndex);
                } else {
                    BaseApplication.getInstance().paymentId = url.substring(url.indexOf("=", url.indexOf("paymentId")) + 1);
                }
                LogUtil.d("paymentId = " + BaseApplication.getInstance().paymentId);


                int endIndex1 = url.indexOf("&", url.indexOf("PayerID="));
                if (endIndex1 > -1) {
                    BaseApplication.getInstance().payerID = url.substring(url.indexOf("=", url.indexOf("PayerID")) + 1, endIndex1);
                } else {
                    BaseApplication.getInstance().payerID = url.substring(url.indexOf("=", url.indexOf("PayerID")) + 1);
                }
                LogUtil.d("PayerID = " + BaseApplication.getInstance().payerID);
                // The IDs are stored first, so they are already in the application object when the
                // success listener is called and this page finishes.
                new IPayResultListenerImpl().onPaySuccess();
                finish();
            }else if (url.startsWith("https://api.travelguide.example/rest/pay/palpal/cancel_url/")){
                // Cancel only closes the page and leaves the stored payment IDs and the listener
                // alone.
                finish();
            }

        }

        // Sets the title from the finished page as well as through the chrome client's
        // onReceivedTitle below.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("onPageFinished() = " + url);
            mTvTitle.setText(view.getTitle());
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTvTitle.setText(title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_web_page);
        // Read before initWevViewSetting, which loads it. initViews must also run first, because
        // the settings are taken from the bound WebView.
        mLoadUrl = getIntent().getStringExtra(LOAD_URL);
        initViews();
        initWevViewSetting();
    }

    private void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title_content);
        mWvShowPage = (WebView) findViewById(R.id.wv_show_web);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void initWevViewSetting() {
        WebSettings webSettings = mWvShowPage.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width, and all zooming is
        // turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Lets an HTTPS page also load HTTP content.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Both clients are attached before loadUrl, so the very first page already goes through
        // the URL checks.
        mWvShowPage.setWebViewClient(webViewClient);
        mWvShowPage.setWebChromeClient(webChromeClient);
        mWvShowPage.loadUrl(mLoadUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back steps through the pages visited inside the checkout before it closes the
                // screen.
                if (mWvShowPage.canGoBack()) {
                    mWvShowPage.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

}
