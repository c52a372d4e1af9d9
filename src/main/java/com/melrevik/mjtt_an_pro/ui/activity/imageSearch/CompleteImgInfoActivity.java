/*
 * Lets the user supply the missing main photo, nameplate photo, or both for an image search, add a
 * comment, and upload them. The mode comes from the SEARCH_TYPE extra. The two file paths live in
 * shared fields of BaseApplication, which this screen reads, shows and clears. Tapping a slot that
 * needs a picture opens ImageRecognitionActivity. onResume re-reads both paths every time the
 * screen returns and enables submit only when both are non-empty. Submit builds a multipart map
 * and hands it to RecognitionResultPresenter, whose success callback closes the screen. Leaving
 * goes through a confirmation dialog that deletes captured files, and onDestroy blanks the shared
 * paths.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ImageRecognitionActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.RecognitionResultView;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 补全图片(名牌和/或者主体)信息
 */
public class CompleteImgInfoActivity extends BaseActivity implements RecognitionResultView, View.OnClickListener {

    private LinearLayout mLlRootView;
    private ImageView mIvImg;
    private ImageView mIvDelImg;
    private ImageView mIvNamplate;
    private ImageView mIvDelNameplate;
    private EditText mEtInput;
    private TextView mTvRewardInfo;
    private TextView mTvSubmit;
    // tag 1: 主体信息不完整, tag 2: 名牌信息不完整, tag 0: 图片和名牌都不完整
    private int mType;
    /**
     * Set from a shared path in modes 1 and 2, and used only to draw the picture the search
     * already has.
     */
    private String mFilePath;
    private RecognitionResultPresenter mResultPresenter;
    /**
     * Intent extra keys. SEARCH_TYPE and CLICK_WHICH are also put into the intent that starts
     * ImageRecognitionActivity.
     */
    public static final String INPUT_CODE = "input_code";
    public static final String CLICK_WHICH = "click_which";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_SCENE_NAME = "search_scene_name";
    public static final String SEARCH_SCENE_ID = "search_scene_id";
    /**
     * Defaults to 0 when the extra is missing, and is sent as the scene_id part.
     */
    private int mSceneId;
    private String mSceneName;
    /**
     * Sent as the "code" part, and only in mode 0.
     */
    private String mInputCode;
    /**
     * Recomputed in onResume from the shared paths and cleared by either delete button; tv_submit
     * does nothing while it is false.
     */
    private boolean mCanSend;
    /**
     * 1 for the main photo slot, 2 for the nameplate slot; forwarded as CLICK_WHICH.
     */
    private int mClickWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_complete_img_info);
        QMUIStatusBarHelper.setStatusBarLightMode(this);  //设置状态栏黑色字体

        // initView must run before the extras are applied, because the hint and listeners below
        // need the views already found.
        initView();
        mSceneId = getIntent().getIntExtra(SEARCH_SCENE_ID, 0);
        mSceneName = getIntent().getStringExtra(SEARCH_SCENE_NAME);
        mType = getIntent().getIntExtra(SEARCH_TYPE, 0);
        mInputCode = getIntent().getStringExtra(INPUT_CODE);
        // The hint shows the scene name as an example only when one was passed.
        if (!TextUtils.isEmpty(mSceneName)) {
            mEtInput.setHint("例如：" + mSceneName);
        }
        mResultPresenter = new RecognitionResultPresenterImpl(this);
        loadRewardInfo();
        // Mode 1 already has the nameplate photo, so it is drawn, and only the main photo slot and
        // its delete button take clicks.
        if (mType == 1) {
            mFilePath = BaseApplication.getInstance().mSearchNamplatePaht;
            Glide.with(this)
                    .load(mFilePath)
                    .centerCrop()
                    .into(mIvNamplate);
            mIvImg.setOnClickListener(this);
            mIvDelImg.setOnClickListener(this);
        } else if (mType == 2) {
            mFilePath = BaseApplication.getInstance().mSearchImgPath;
            Glide.with(this)
                    .load(mFilePath)
                    .centerCrop()
                    .into(mIvImg);
            mIvNamplate.setOnClickListener(this);
            mIvDelNameplate.setOnClickListener(this);
        } else if (mType == 0) {
            mIvImg.setOnClickListener(this);
            mIvDelImg.setOnClickListener(this);
            mIvNamplate.setOnClickListener(this);
            mIvDelNameplate.setOnClickListener(this);
        }
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mLlRootView = findViewById(R.id.ll_view);
        mIvImg = findViewById(R.id.iv_img);
        mIvDelImg = findViewById(R.id.iv_del_img);
        mIvNamplate = findViewById(R.id.iv_nameplate);
        mIvDelNameplate = findViewById(R.id.iv_del_nameplate);
        mEtInput = findViewById(R.id.et_location_info);
        mTvRewardInfo = findViewById(R.id.tv_reward_info);
        mTvSubmit = findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(this);

        //解决输入法遮挡问题
        autoScrollView(mLlRootView, mTvSubmit);
    }

    /**
     * Running vertical scroll offset of the root view, kept across layout passes by
     * autoScrollView.
     */
    private int scrollToPosition = 0;

    /**
     * On every global layout, scrolls root so scrollToView stays above the area the keyboard
     * covers, and scrolls back to the top once that area is gone.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // A hidden height above 150 px is taken to mean the keyboard is up. For example, a
                // root view 2000 px tall with a visible bottom of 1200 hides 800 px.
                int bottomInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (bottomInvisibleHeight > 150) {//底部有隐藏布局
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Continuing the example: a button at y 1300 and 100 px tall gives 1400 - 1200
                    // = 200, so the offset grows by 200. The delta is added to the running total
                    // rather than replacing it, because each pass measures from the current
                    // scroll.
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    scrollToPosition += scrollHeight;
                } else {//隐藏布局已滚回正常位置
                    scrollToPosition = 0;
                }
                // Applied on every pass, so the root returns to 0 as soon as the hidden area drops
                // to 150 px or less.
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * 获取上传图片奖励信息
     */
    private void loadRewardInfo() {
        APIUtil.getApi().getUploadImgRewardInfo().enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // string() reads the whole body and can throw IOException, which
                                // is only logged below.
                                String content = response.body().string();
                                JSONObject source = new JSONObject(content);
                                String awardTitle = Utils.getJsonStrValue(source, "award_title");
                                // The label is shown only after a successful reply has parsed as
                                // JSON. A body that fails to parse leaves the label as it was.
                                mTvRewardInfo.setVisibility(View.VISIBLE);
                                SpannableStringBuilder style = new SpannableStringBuilder(awardTitle);
                                // Colours the text from just after "后" through "枚". For "A后12枚B",
                                // start is 1 + 1 = 2 and end is 4 + 1 = 5, so "12枚" is coloured.
                                int startIndex = awardTitle.indexOf("后") + 1;
                                int endIndex = awardTitle.indexOf("枚") + 1;
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_bg)),
                                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                mTvRewardInfo.setText(style);
                            } catch (IOException e) {
                                LogUtil.d("", e);
                            } catch (JSONException e) {
                                LogUtil.d("", e);
                            }
                        } else {
                            Utils.dealWithErrorInfo(CompleteImgInfoActivity.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Utils.dealwithFailThrowable(CompleteImgInfoActivity.this, t, false);
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                showNoticeDialog();
                break;
            case R.id.iv_del_img: //删除图片
                // Clears the picture and hides its delete button. Each mode then blanks the shared
                // main photo path, which onResume and submit read.
                mIvImg.setImageResource(0);
                mIvDelImg.setVisibility(View.GONE);
                if (mType == 1) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                } else if (mType == 2) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                } else if (mType == 0) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                }
                // Submit stays disabled and grey until onResume next finds both paths set.
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
                break;
            case R.id.iv_del_nameplate: //删除名牌
                mIvNamplate.setImageResource(0);
                mIvDelNameplate.setVisibility(View.GONE);
                // Modes 2 and 0 blank the shared nameplate path, so the slot counts as empty on
                // the next resume.
                if (mType == 1) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                } else if (mType == 2) {
                    BaseApplication.getInstance().mSearchNamplatePaht = "";
                } else if (mType == 0) {
                    BaseApplication.getInstance().mSearchNamplatePaht = "";
                }
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
                break;
            case R.id.iv_img: //图片
                // The fast-click guard keeps a double tap from opening the capture screen twice.
                if (!Utils.isFastClick()) {
                    mClickWhich = 1;
                    Intent intent = new Intent(this, ImageRecognitionActivity.class);
                    intent.putExtra("from_complete", true);
                    intent.putExtra(SEARCH_TYPE, mType);
                    intent.putExtra(CLICK_WHICH, mClickWhich);
                    startActivity(intent);
                }
                break;
            case R.id.iv_nameplate: //名牌
                if (!Utils.isFastClick()) {
                    mClickWhich = 2;
                    Intent intent = new Intent(this, ImageRecognitionActivity.class);
                    intent.putExtra("from_complete", true);
                    intent.putExtra(SEARCH_TYPE, mType);
                    intent.putExtra(CLICK_WHICH, mClickWhich);
                    startActivity(intent);
                }
                break;
            case R.id.tv_submit: //提交
                // Ignored until onResume has seen both photo paths set.
                if (!mCanSend) {
                    return;
                }
                Map<String, RequestBody> params = new HashMap<>();
                // The type part depends on the mode: "nameplate" in mode 1, "image" in mode 2, and
                // "code" plus the entered code in mode 0.
                if (mType == 1) {
                    params.put("type", Utils.jsonStr2RequestBody("nameplate"));
                } else if (mType == 2) {
                    params.put("type", Utils.jsonStr2RequestBody("image"));
                } else if (mType == 0) {
                    params.put("type", Utils.jsonStr2RequestBody("code"));
                    params.put("code", Utils.jsonStr2RequestBody(mInputCode));
                }
                // The catch exists for URLEncoder.encode's UnsupportedEncodingException, which is
                // an IOException. If it is thrown, any file part not yet added is left out and the
                // upload still goes ahead.
                try {
                    File f1 = new File(BaseApplication.getInstance().mSearchImgPath);
                    RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), f1);
                    // Retrofit writes a PartMap key as name="key", so this key produces
                    // name="image"; filename="<encoded name>" in the part header. Both files are
                    // attached in every mode.
                    params.put("image\"; filename=\"" + URLEncoder.encode(f1.getName(), "utf-8"), requestBody1);
                    File f2 = new File(BaseApplication.getInstance().mSearchNamplatePaht);
                    RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), f2);
                    params.put("nameplate\"; filename=\"" + URLEncoder.encode(f2.getName(), "utf-8"), requestBody2);
                } catch (IOException e) {
                    LogUtil.d("", e);
                }
                // Location, scene id and the trimmed comment are sent as text parts next to the
                // files.
                params.put("latitude", Utils.jsonStr2RequestBody(String.valueOf(BaseApplication.getInstance().getLatitude())));
                params.put("longitude", Utils.jsonStr2RequestBody(String.valueOf(BaseApplication.getInstance().getLongitude())));
                params.put("scene_id", Utils.jsonStr2RequestBody(String.valueOf(mSceneId)));
                params.put("comment", Utils.jsonStr2RequestBody(mEtInput.getText().toString().trim()));
                // The presenter performs the upload and calls uploadImgSuccess when it succeeds.
                mResultPresenter.completeImageInfo(this, params);
                break;
        }
    }

    /**
     * Asks before leaving. Cancel only dismisses the dialog; confirm deletes this mode's captured
     * files and closes the screen.
     */
    private void showNoticeDialog() {
        new AlertDialog
                .Builder(this)
                .setTitle("确认返回？")
                .setMessage("如点击确认，将会丢失已上传的图片")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the main photo in mode 1, the nameplate in mode 2, and both in
                        // mode 0. The shared path fields themselves are blanked later in
                        // onDestroy.
                        if (mType == 1) {
                            FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
                        } else if (mType == 2) {
                            FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
                        } else if (mType == 0) {
                            FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchImgPath);
                            FileUtils.deletFileByPath(BaseApplication.getInstance().mSearchNamplatePaht);
                        }
                        finish();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听手机键盘上的返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The capture screen is started from this activity, so each return lands here. The slots and
     * the submit state are rebuilt from the shared paths on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Mode 1 reloads only the main photo; the nameplate was drawn in onCreate.
        if (mType == 1) {
            Glide.with(this)
                    .load(BaseApplication.getInstance().mSearchImgPath)
                    .into(mIvImg);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mIvDelImg.setVisibility(View.VISIBLE);
            }
            // Every mode needs both paths before submitting. For example, in mode 1 with the main
            // photo still blank, mCanSend stays false and the button stays grey.
            if (TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) || TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            } else {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }
        } else if (mType == 2) {
            Glide.with(this)
                    .load(BaseApplication.getInstance().mSearchNamplatePaht)
                    .into(mIvNamplate);
            if(!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht)){
                mIvDelNameplate.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) || TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            } else {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }
        } else if (mType == 0) {
            // Mode 0 reloads both slots, since either one may have just been captured.
            Glide.with(this)
                    .load(BaseApplication.getInstance().mSearchImgPath)
                    .into(mIvImg);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mIvDelImg.setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                    .load(BaseApplication.getInstance().mSearchNamplatePaht)
                    .into(mIvNamplate);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht)){
                mIvDelNameplate.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) || TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            } else {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }
        }
    }

    /**
     * Undoes the light status bar mode set in onCreate. It also blanks the shared paths of the
     * slots this mode collects, so the next search starts without them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        if (mType == 1) {
            BaseApplication.getInstance().mSearchImgPath = "";
        } else if (mType == 2) {
            BaseApplication.getInstance().mSearchNamplatePaht = "";
        } else if (mType == 0) {
            BaseApplication.getInstance().mSearchImgPath = "";
            BaseApplication.getInstance().mSearchNamplatePaht = "";
        }
    }

    @Override
    public void loadResultFail(String msg) {
    }

    @Override
    public void showResultData(List<ChildScenicSpotResponse> datas, int imageId) {
    }

    /**
     * Success callback from completeImageInfo: shows a toast, then closes the screen, after which
     * onDestroy clears the shared paths.
     */
    @Override
    public void uploadImgSuccess() {
        ToastUtil.show(CompleteImgInfoActivity.this, "发送成功！下次我一定认得你哦");
        finish();
    }

    @Override
    public void uploadImgFail(String msg) {
    }
}
