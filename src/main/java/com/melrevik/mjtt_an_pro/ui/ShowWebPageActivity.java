/*
 * Hosts a WebView that loads the intent's load_url (through APIUtil.url) and picks a share action
 * from the loaded page. After each page finishes, injected JavaScript passes the page html to
 * getHtmlContent through the local_obj bridge. getHtmlContent stores share meta tags in fields
 * (bitmap and desc, mShareInfo and mShareType, or the mTT fields) and shows or hides the share
 * icon, and onClick later reads those fields to choose a SelectSharePlatformDialog. The type extra
 * sets the toolbar icons, limits html parsing to type 0, and makes type 2 reopen MainTabActivity
 * on finish. When the invitation extra is set, ttbridge navigations are stopped and their query
 * parameters open a share dialog instead.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;

import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.events.ShareSuccessEvent;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.SelectSharePlatformDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.util.LogUtil;

public class ShowWebPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * When true, leaving through the back icon or the key path in onKeyDown sets RESULT_OK before
     * the activity closes.
     */
    private boolean mForResult;
    private WebView mWvShowPage;
    private TextView mTvTitle;
    /**
     * Read from the type extra: 0 hides the QR option icon and is the only value whose page html
     * is parsed; 1 shows the QR option icon; 2 shows the share icon and starts MainTabActivity on
     * finish; other values keep the layout's visibility.
     */
    private int type = 0;
    private String mLoadUrl;
    private String mTitle;
    private ImageView iv_qrcode_option;
    private ImageView iv_h5_share;
    /**
     * Set from the home_advertise extra; together with mId it makes share-success events report an
     * advertising share.
     */
    private boolean mShareNeedAnalytic;
    private String mId;
    /**
     * Text from the tt_share_text meta tag; it is shared as plain text only when mShareType is
     * text_only.
     */
    private String mShareInfo;
    private String mShareType;

    /**
     * 请用此参数跳转
     */
    public static final String LOAD_URL = "load_url";
    /**
     * Share subtitle from the share_vice_title meta tag; it stays null until a page with
     * share_bigger_icon has been parsed.
     */
    private String desc;
    /**
     * Share image downloaded from share_bigger_icon; while it is null, the image share path shows
     * a wait toast instead of a dialog.
     */
    private Bitmap bitmap;
    private boolean mShowInvitation;
    /**
     * Link, title and intro from the tt_share_url, tt_share_title and tt_share_intro meta tags; a
     * non-empty link makes the share icon open a link share dialog.
     */
    private String mTTShareUrl;
    private String mTTShareTitle;
    private String mTTShareIntro;
    /**
     * When true, the toolbar keeps the intent's title instead of following the page title.
     */
    private boolean mDontSetTitleByUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);//透明状态栏
        setContentView(R.layout.activity_show_web_page);
        // Registration here is balanced by unregister in onDestroy, and onMessageEvent only
        // receives events in between.
        EventBus.getDefault().register(this);
        // All extras are read before initViews and initWevViewSetting, because those use mTitle,
        // type and mLoadUrl at once.
        mLoadUrl = getIntent().getStringExtra(LOAD_URL);
        type = getIntent().getIntExtra("type", 0);
        mShowInvitation = getIntent().getBooleanExtra("invitation_friend", false);
        mShareNeedAnalytic = getIntent().getBooleanExtra("home_advertise", false);
        mId = getIntent().getStringExtra("id");//广告id
        mTitle = getIntent().getStringExtra("mTitleStr");
        mForResult = getIntent().getBooleanExtra("for_result", false);
        mDontSetTitleByUrl = getIntent().getBooleanExtra("dont_set_title", false);
        initViews();
        initWevViewSetting();
    }



    private void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title_content);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        mWvShowPage = (WebView) findViewById(R.id.wv_show_web);
        iv_h5_share = (ImageView) findViewById(R.id.iv_h5_share);
        iv_qrcode_option = (ImageView) findViewById(R.id.iv_qrcode_option);

        iv_qrcode_option.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        iv_h5_share.setOnClickListener(this);

        // Sets the initial toolbar icons only; for type 0, getHtmlContent can later show the share
        // icon once a page declares share meta tags.
        if (type==1){
            iv_qrcode_option.setVisibility(View.VISIBLE);
        }else if (type==0) {
            iv_qrcode_option.setVisibility(View.GONE);
        }else if (type==2) {
            iv_h5_share.setVisibility(View.VISIBLE);
            iv_qrcode_option.setVisibility(View.GONE);
        }
    }

    private void initWevViewSetting() {
        WebSettings settings = mWvShowPage.getSettings();

        // 启用javascript
        settings.setJavaScriptEnabled(true);
        // Exposed to page scripts as window.local_obj; onPageFinished calls its showSource method
        // with the page html.
        mWvShowPage.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        // 启用H5 localStorage
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 设置数据库路径
        settings.setDatabasePath(this.getApplicationContext().getCacheDir().getAbsolutePath());

        //设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // 关闭缩放控制
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // 设置H5缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        //编码方式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWvShowPage.setWebViewClient(webViewClient);
        mWvShowPage.setWebChromeClient(webChromeClient);
        // Loading starts only after both clients are attached, so the first page already triggers
        // the start, title and html callbacks.
        mWvShowPage.loadUrl(APIUtil.url(mLoadUrl));
    }

    /**
     * Stops ttbridge navigations, keeps every link inside this WebView, cancels pages with SSL
     * errors, and after each load pulls the page html and title.
     */
    WebViewClient webViewClient = new WebViewClient() {

        /** 当WebView中页面开始加载的时候回调 */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.d("onPageStarted()： " + url);
            // A ttbridge URL is not loaded: loading stops, and the share_title, share_subtitle and
            // share_url query parameters are collected while any others are ignored. Example: a
            // query of share_url=u&share_title=t gives shareUrl u, shareTitle t and an empty
            // shareSubtitle.
            if (mShowInvitation && url.startsWith("ttbridge")) {
                mWvShowPage.stopLoading();
                Uri uri = Uri.parse(url);
                String shareTitle = "";
                String shareUrl = "";
                String shareSubtitle = "";
                for (String name : uri.getQueryParameterNames()) {
                    LogUtil.d("name：" + name);
                    String parameter = uri.getQueryParameter(name);
                    LogUtil.d("parameter：" + parameter);
                    if (TextUtils.equals(name,"share_title")){
                        shareTitle = parameter;
                    }else if (TextUtils.equals(name,"share_subtitle")){
                        shareSubtitle = parameter;
                    }else if (TextUtils.equals(name,"share_url")){
                        shareUrl = parameter;
                    }
                }
                // Without share_url no dialog appears, so the stopped navigation just does
                // nothing.
                if (!TextUtils.isEmpty(shareUrl)){
                    SelectSharePlatformDialog dialog = new SelectSharePlatformDialog(ShowWebPageActivity.this, R.style.ActionSheetDialogStyle,
                            17202, shareTitle, shareUrl, shareSubtitle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded here and true is returned, so no outside app takes the URL and
            // back navigation can walk this history.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView drop any page whose certificate check fails instead of
            // showing it.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 执行JS方法，获取网页的html源码，回调local_obj.showSource()
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            // The title is also set in onReceivedTitle, so the toolbar and mTitle hold whichever
            // title the WebView reported last.
            if (!mDontSetTitleByUrl){//不需要自动设置成页面标题
                mTvTitle.setText(view.getTitle());
                mTitle = view.getTitle();
            }
        }

    };

    /**
     * 辅助浏览器对象，处理标题变化
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        // The mTitle set here becomes the share title that the H5 share dialogs receive.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!mDontSetTitleByUrl) {//不需要自动设置成页面标题
                mTvTitle.setText(title);
                mTitle = title;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The back icon steps back through WebView history and closes the page only when there is
        // none. The share icon uses the first available source in this order: text-only info, the
        // tt_share_url link, the type 2 page link, then the downloaded image.
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (mWvShowPage.canGoBack()) {
                mWvShowPage.goBack();
            } else {
                if (mForResult) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else if (id == R.id.iv_qrcode_option) {
            // The QR option sheet has a single share item, which opens the same link share dialog
            // as type 2.
            new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            initShareDialog();
                        }
                    }).show();
        } else if (id == R.id.iv_h5_share) {//分享
            // Text-only sharing needs a non-empty tt_share_text and a tt_share_type of text_only;
            // otherwise the tt_share_url fields are tried next.
            if (!TextUtils.isEmpty(mShareInfo) && TextUtils.equals(mShareType,"text_only")){
                shareTextOnly();
            }
            else if (!TextUtils.isEmpty(mTTShareUrl)){
                SelectSharePlatformDialog dialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle,
                        17186, mTTShareTitle, mTTShareUrl, mTTShareIntro);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            else {//分享H5日志
                // Type 2 pages never parse html, because showSource only handles type 0, so they
                // share the page link without an image.
                if (type==2){
                    initShareDialog();
                }else {
                    // The image is fetched in the background after the page finishes, so an early
                    // tap only shows a toast.
                    if (bitmap == null) {
                        ToastUtil.show(getApplicationContext(), "正在加载图片，请稍后点击！");
                    } else {
                        SelectSharePlatformDialog dialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle,
                                bitmap, 1, mTitle, mLoadUrl, desc);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Shares mLoadUrl with the current mTitle and desc; desc is still null unless a
     * share_bigger_icon page was parsed.
     */
    private void initShareDialog() {
        SelectSharePlatformDialog dialog = new SelectSharePlatformDialog(ShowWebPageActivity.this, R.style.ActionSheetDialogStyle,
                2, mTitle, mLoadUrl, desc);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 仅分享文本
     */
    private void shareTextOnly() {
        // Uses only mShareInfo; onClick checks that it is non-empty before calling here.
        SelectSharePlatformDialog dialog = new SelectSharePlatformDialog(ShowWebPageActivity.this, R.style.ActionSheetDialogStyle, mShareInfo);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Runs on the main thread for each ShareSuccessEvent while registered, and reports a share of
     * ad mId only when the page came from a home advertisement and the event asks for upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareSuccessEvent event) {
        if (mShareNeedAnalytic && event.mNeedUpload) {
            AnalyticUtil.homeAdvertising(mId, "share");
        }
    }

    /**
     * 重写方法  监听手机按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is WebView history, a BACK press goes back and is consumed; without history
        // it falls through to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWvShowPage.canGoBack()) {
                mWvShowPage.goBack();
                return true;
            }
        }
        // When mForResult is true, the result is set for any key event that reaches this point,
        // before super handles it.
        if (mForResult) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here; unregistering then matches the register call in onCreate.
        mWvShowPage.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Any finish call with type 2 starts MainTabActivity before the activity closes.
        if (type == 2) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        super.finish();
    }

    /**
     * showSource is called by page JavaScript on a WebView background thread, not the main thread.
     * That is why getHtmlContent posts its view changes with runOnUiThread. Only type 0 pages are
     * parsed.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            if (type==0){
                getHtmlContent(html);
            }

        }
    }

    /**
     * 在js回调中解析html文件
     * html：html文件的String（包括head和body）
     */
    private void getHtmlContent(String html) {
        // The three tag groups are checked in order and only the first one present is used:
        // share_bigger_icon, then tt_share_text, then tt_share_url. A page with none of them hides
        // the share icon.
        Document doc = Jsoup.parse(html);
        if (doc.select("meta[name=share_bigger_icon]").size() > 0 ) {
            Element imageElement = doc.select("meta[name=share_bigger_icon]").get(0);
            Elements title = doc.select("meta[name=share_vice_title]");

            // Jsoup returns an empty string for a missing attribute or an empty selection, so desc
            // becomes empty, not null, when share_vice_title is absent.
            final String image = imageElement.attr("content");
            desc = title.attr("content");
            LogUtil.d("image -- " + image + " mTitleStr-- " + desc);
            // The image is downloaded off the main thread; onPostExecute runs on the main thread,
            // stores the result and shows the share icon only if a bitmap was decoded.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return getURLimage(image);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    // The field is overwritten even with null, so a failed download on a later
                    // page clears an earlier image.
                    ShowWebPageActivity.this.bitmap = bitmap;
                    if (bitmap != null) {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                }
            }.execute();

        }else if (doc.select("meta[name=tt_share_text]").size() > 0 ){
            Element image = doc.select("meta[name=tt_share_text]").get(0);
            Elements title = doc.select("meta[name=tt_share_type]");

            String image1 = image.attr("content");
            String title1 = title.attr("content");
            mShareInfo = image1;
            // When tt_share_type is absent, mShareType is empty, and onClick then skips text-only
            // sharing.
            mShareType = title1;
            if (!TextUtils.isEmpty(mShareInfo)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                });
            }

        }else if (doc.select("meta[name=tt_share_url]").size() > 0 ){
            Element image = doc.select("meta[name=tt_share_url]").get(0);
            Elements title = doc.select("meta[name=tt_share_title]");
            Elements intro = doc.select("meta[name=tt_share_intro]");

            String image1 = image.attr("content");
            String title1 = title.attr("content");
            String intro1 = intro.attr("content");
            mTTShareUrl = image1;
            mTTShareTitle = title1;
            mTTShareIntro = intro1;
            // An empty tt_share_url leaves the icon as it was, although the empty fields are still
            // stored.
            if (!TextUtils.isEmpty(mTTShareUrl)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                });
            }

        }else {
            // A page without share tags hides the icon, even if an earlier page had shown it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_h5_share.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取网络图片
     * @param imageurl 图片网络地址
     * @return Bitmap 返回位图
     */
    public Bitmap getURLimage(String imageurl) {
        // Returns null on any failure: a bad URL, connection error, timeout or undecodable data is
        // caught and logged, and the stream and connection are closed in finally.
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(imageurl);
            conn = (HttpURLConnection)url.openConnection();
            // Only the connect phase is limited, to 6000 milliseconds.
            conn.setConnectTimeout(6000); //设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false); //不缓存
            conn.connect();
            is = conn.getInputStream();//获得图片的数据流
            // decodeStream gives null for data that is not an image, which the caller treats as no
            // share image.
            bmp = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share platform screens are passed to UMShareAPI, which uses them to finish
        // the share callbacks started from the dialogs.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    private void goTaobao(String url){
    }
}
