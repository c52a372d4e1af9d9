/*
 * Loads the page named by the LOAD_URL extra into a WebView and offers several ways to share it.
 * Intent extras set the page mode, the fixed title, invitation handling and whether closing
 * returns RESULT_OK. After each page finishes, an injected script sends the page's HTML back
 * through the local_obj bridge. In mode 0, getHtmlContent reads share meta tags with jsoup, fills
 * the share fields and shows or hides the share button. A click on that button picks a share
 * dialog from those fields. The activity is registered with EventBus between onCreate and
 * onDestroy, and it logs an advert share when a ShareSuccessEvent arrives.
 */
package com.melrevik.mjtt_an_pro.module;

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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xutils.common.util.LogUtil;

/*
显示网络页面的Activity
 */
public class ShowWebPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the address the WebView opens in onCreate.
     */
    public static final String LOAD_URL = "load_url";

    private WebView mWvShowPage;
    private TextView mTvTitle;
    private String mLoadUrl;
    private String mTitle; //标题
    /**
     * Share image downloaded from the share_bigger_icon meta tag; it stays null until the download
     * finishes, and the image share refuses to open until then.
     */
    private Bitmap bitmap;
    /**
     * Subtitle from the share_vice_title meta tag, used by both the image share and
     * initShareDialog; it stays null when no such page was parsed.
     */
    private String desc;

    /**
     * When true, navigations to ttbridge addresses are intercepted in onPageStarted and turned
     * into a share dialog.
     */
    private boolean mShowInvitation;  // 是否为邀请好友
    private boolean mShareNeedAnalytic; //是否是广告，需要统计是否点击了分享
    /**
     * When true, leaving through the back button or back key sets RESULT_OK before finishing.
     */
    private boolean mForResult;
    /**
     * Advert id passed to the analytics call in onMessageEvent.
     */
    private String mId;

    private ImageView iv_qrcode_option; // 右上角的分享选项按钮

    private ImageView iv_h5_share;

    /**
     * Filled from the tt_share_url, tt_share_title and tt_share_intro meta tags; a non-empty URL
     * selects the link share on the share button.
     */
    private String mTTShareUrl;
    private String mTTShareTitle;
    private String mTTShareIntro;

    /**
     * When true, the title from the Intent stays, and both onReceivedTitle and onPageFinished
     * leave the title view alone.
     */
    private boolean mDontSetTitleByUrl;

    // 添加标志位：1 扫码网页的标题分享继续采用二维码的，如果是0，则采用默认，
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_web_page);
        EventBus.getDefault().register(this);
        mLoadUrl = getIntent().getStringExtra(LOAD_URL);
        // Besides the button setup in initViews, only type 0 parses page meta tags, and only type
        // 2 sends finish to the main tab screen.
        type = getIntent().getIntExtra("type",0);
        mShowInvitation = getIntent().getBooleanExtra("invitation_friend",false);
        mShareNeedAnalytic = getIntent().getBooleanExtra("home_advertise",false);
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("mTitleStr");
        mForResult = getIntent().getBooleanExtra("for_result",false);
        mDontSetTitleByUrl = getIntent().getBooleanExtra("dont_set_title",false);
        initViews();
        initWevViewSetting();
    }

    private void initViews(){
        mTvTitle = (TextView) findViewById(R.id.tv_title_content);
        // Only a non-empty title replaces the layout's title text; page titles can still overwrite
        // it later unless dont_set_title is set.
        if (!TextUtils.isEmpty(mTitle)){
            mTvTitle.setText(mTitle);
        }
        mWvShowPage = (WebView) findViewById(R.id.wv_show_web);
        iv_h5_share = (ImageView) findViewById(R.id.iv_h5_share);
        iv_qrcode_option = (ImageView)findViewById(R.id.iv_qrcode_option);
        iv_qrcode_option.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        iv_h5_share.setOnClickListener(this);

        // For any type other than 0, 1 or 2, both buttons keep whatever visibility the layout
        // gives them.
        if (type == 1){
            // 添加标志位：1 扫码网页的标题分享继续采用二维码的,如果是0，则采用默认
            iv_qrcode_option.setVisibility(View.VISIBLE);
        }else if (type == 0){
            iv_qrcode_option.setVisibility(View.GONE);
        }else if (type == 2){
            iv_h5_share.setVisibility(View.VISIBLE);
            iv_qrcode_option.setVisibility(View.GONE);
        }
    }

    private void initWevViewSetting(){
        WebSettings webSettings = mWvShowPage.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true); // 打开数据库储存
        webSettings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath()); // 路径
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);    //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //Mixed Content处理方式
        // The client and bridge must be set before loadUrl so the first page already gets the
        // ttbridge interception and the HTML callback.
        mWvShowPage.setWebViewClient(webViewClient);
        //如果要直接使用 JavaScript 访问 Java 方法，可以使用 WebView 的 addJavascriptInterface()
        mWvShowPage.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWvShowPage.setWebChromeClient(webChromeClient);
        mWvShowPage.loadUrl(mLoadUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // Back walks the WebView history first and closes the screen only when no earlier
                // page remains.
                if (mWvShowPage.canGoBack()) {
                    mWvShowPage.goBack();
                } else {
                    if (mForResult) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
                break;
            case R.id.iv_qrcode_option:
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        initShareDialog();
                                    }
                                }).show();
                break;
            case R.id.iv_h5_share:

                // Checked in order: a text-only share, then a link share from tt_share meta tags,
                // then the mode 2 page share, and finally the image share, which needs the
                // downloaded bitmap. Share text whose type is not text_only falls through to the
                // later checks.
                if (!TextUtils.isEmpty(mShareInfo) && TextUtils.equals(mShareType, "text_only")) {
                    shareTextOnly();
                } else if (!TextUtils.isEmpty(mTTShareUrl)) {
                    SelectSharePlatformDialog shareDialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle, 17186,mTTShareTitle, mTTShareUrl, mTTShareIntro);
                    shareDialog.setCanceledOnTouchOutside(false);
                    shareDialog.show();
                } else if (type==2){
                    initShareDialog();
                }
                else{
                    getResources();
                    if (bitmap != null) {
                        SelectSharePlatformDialog shareDialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle, bitmap, 1,mTitle, mLoadUrl, desc);
                        shareDialog.setCanceledOnTouchOutside(false);
                        shareDialog.show();
                    } else {
                        ToastUtil.show(getApplicationContext(), "正在加载图片，请稍后点击！");
                    }
                }


                break;
        }
    }

    private void initShareDialog() {
        // Shares the current page address with its current title and desc; the title follows the
        // loaded page unless dont_set_title is set.
        SelectSharePlatformDialog shareDialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle, 2, mTitle, mLoadUrl, desc);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    /**
     * Set by getHtmlContent from the tt_share_text and tt_share_type meta tags; together they
     * select shareTextOnly on the share button.
     */
    private String mShareInfo;
    private String mShareType;
    private void shareTextOnly() {
        SelectSharePlatformDialog shareDialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle,mShareInfo);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareSuccessEvent event) {
        // Counts a share only for advert pages, and only when the event asks for upload.
        if (mShareNeedAnalytic && event.mNeedUpload) {
            AnalyticUtil.homeAdvertising(mId,"share");
        }
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
                if (type == 0) {
                    getHtmlContent(html);
                }
        }
    }
    //WebViewClient主要帮助WebView处理各种通知、请求事件
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.d("onPageStarted()： "+url);
            // With invitation mode off, or for any other address, loading continues as usual.
            if (mShowInvitation && url.startsWith("ttbridge")){
                mWvShowPage.stopLoading();
                Uri mUri = Uri.parse(url);
                Set<String> collection = mUri.getQueryParameterNames();
                String title = "";
                String content = ""; //副标题
                String share_url = ""; //分享链接
                // The share_title, share_subtitle and share_url query parameters fill the dialog;
                // other parameters are only logged.
                for(String name : collection){
                    LogUtil.d("name："+name);
                    String parameter = mUri.getQueryParameter(name);
                    LogUtil.d("parameter："+parameter);
                    if (TextUtils.equals(name,"share_title")){
                        title = parameter;
                    } else if (TextUtils.equals(name,"share_subtitle")){
                        content = parameter;
                    } else if (TextUtils.equals(name,"share_url")){
                        share_url = parameter;
                    }
                }
                // Without a share_url no dialog opens, and loading has already been stopped.
                if (!TextUtils.isEmpty(share_url)){
                    SelectSharePlatformDialog shareDialog = new SelectSharePlatformDialog(ShowWebPageActivity.this, R.style.ActionSheetDialogStyle, 17202, title, share_url, content);
                    shareDialog.setCanceledOnTouchOutside(false);
                    shareDialog.show();
                }
            }else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, so the back button and back key can step
            // through it with goBack.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling leaves the page unloaded, and onPageFinished still runs the share parsing
            // on whatever content the WebView holds.
            handler.cancel();//证书有误时不加载网页
        }

        //当加载结束时，且不需要显示onReceivedTitle返回的title信息，设置title为当前Web的title值
        @Override
        public void onPageFinished(WebView view, String url) {
            //解析
            super.onPageFinished(view, url);
            // Runs on each finished load and sends the html element's inner HTML, wrapped in a
            // head tag, to InJavaScriptLocalObj.showSource; jsoup can still find the meta tags
            // inside.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            if (!mDontSetTitleByUrl){
                // Uses the title at finish time, which overrides any earlier title from
                // onReceivedTitle.
                mTvTitle.setText(view.getTitle());
                mTitle = view.getTitle();
            }
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        //当webview加载标题时，可用此方法获取当前加载的webview的网页title标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Title updates come from both this callback and onPageFinished, and mTitle follows
            // them so later shares use the page title.
            if (!mDontSetTitleByUrl){
                mTvTitle.setText(title);
                mTitle = title;
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWvShowPage.canGoBack()) {
            mWvShowPage.goBack();
            return true;
        }
        // Any key that reaches this point, back included, sets RESULT_OK when for_result is true,
        // before default handling runs.
        if (mForResult) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here, and unregistering afterwards stops ShareSuccessEvent
        // delivery.
        mWvShowPage.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {

        // Type 2 pages always open the main tab screen on close, whether the back button, the back
        // key or another path calls finish.
        if (type==2){
            Intent intent = new Intent(this,MainTabActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    private void getHtmlContent(String html) {
        String image = "";

        Document doc = Jsoup.parse(html);

        // Meta tags are checked in order: share_bigger_icon, then tt_share_text, then
        // tt_share_url, and the first present one decides the share mode. A page with none hides
        // the share button.
        if (doc.select("meta[name=share_bigger_icon]").size()>0) {
            Element meta_shareImg = doc.select("meta[name=share_bigger_icon]").get(0);
            Element meta_mTitleStr = doc.select("meta[name=share_vice_title]").first();
            image = meta_shareImg.attr("content");
            desc = meta_mTitleStr != null ? meta_mTitleStr.attr("content") : "";
            LogUtil.d("image -- " + image + " mTitleStr-- " + desc);
            final String finalImage = image;
            // The image is fetched on a background thread; onPostExecute runs on the main thread,
            // so it may store the bitmap and show the button directly.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return getURLimage(finalImage);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    ShowWebPageActivity.this.bitmap = bitmap;
                    if (bitmap != null) {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                }
            }.execute();
        } else if (doc.select("meta[name=tt_share_text]").size()>0){
            Element meta_shareText = doc.select("meta[name=tt_share_text]").get(0);
            Element meta_shareType = doc.select("meta[name=tt_share_type]").first();
            mShareInfo = meta_shareText.attr("content");
            mShareType = meta_shareType != null ? meta_shareType.attr("content") : null;
            // The button appears only for non-empty text; the view change is posted to the main
            // thread because this runs on the bridge thread.
            if (!TextUtils.isEmpty(mShareInfo)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else if (doc.select("meta[name=tt_share_url]").size()>0){
            Element meta_shareUrl = doc.select("meta[name=tt_share_url]").get(0);
            Element meta_shareTitle = doc.select("meta[name=tt_share_title]").first();
            Element meta_shareIntro = doc.select("meta[name=tt_share_intro]").first();
            mTTShareUrl = meta_shareUrl.attr("content");
            mTTShareTitle = meta_shareTitle != null ? meta_shareTitle.attr("content") : "";
            mTTShareIntro = meta_shareIntro != null ? meta_shareIntro.attr("content") : "";
            // The button appears only for a non-empty URL; a missing title or intro becomes an
            // empty string.
            if (!TextUtils.isEmpty(mTTShareUrl)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_h5_share.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            // 此方法在JS线程调用，需切回主线程操作View
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_h5_share.setVisibility(View.GONE);
                }
            });
        }
    }
    //得到网络图片的图片bitmap
    public Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // Only the connect timeout is set, at 6000 ms.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream gives null for data it cannot decode, and any exception above also
            // leaves bmp null, so callers must handle a null result.
            bmp = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream and connection are released whether the download worked or failed.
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
        // Forwards results to the share SDK so that shares made through other apps can report
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void goTaobao(String url){ }
}
