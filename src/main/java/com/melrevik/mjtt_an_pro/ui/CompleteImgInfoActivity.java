/*
 * Collects a second photo for a recognition request and uploads both photos with a comment and the
 * location. The two photo paths live in the shared `BaseApplication` fields `mSearchImgPath` and
 * `mSearchNamplatePaht`. `mType` says which one arrived already filled: 1 is the nameplate, 2 is
 * the image, and 0 is neither, with an input code sent instead. Tapping an empty slot opens
 * `ImageRecognitionActivity`. `onResume` reads the shared paths back, shows the delete buttons and
 * enables submit only when both paths are non-empty. Leaving through the dialog deletes the photos
 * added here, and `onDestroy` clears their paths.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.presenter.RecognitionResultPresenter;
import com.melrevik.mjtt_an_pro.presenter.RecognitionResultPresenterImpl;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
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

public class CompleteImgInfoActivity extends BaseActivity implements RecognitionResultView, View.OnClickListener {

    /**
     * Intent extra keys read in `onCreate`; `SEARCH_TYPE` and `CLICK_WHICH` are also passed on to
     * `ImageRecognitionActivity` when a slot is tapped.
     */
    public static final String SEARCH_SCENE_ID = "search_scene_id";
    public static final String SEARCH_SCENE_NAME = "search_scene_name";
    public static final String CLICK_WHICH = "click_which";
    public static final String SEARCH_TYPE = "search_type";
    public static final String INPUT_CODE = "input_code";
    private ImageView mIvImg;
    private ImageView mIvDelImg;
    private ImageView mIvNamplate;
    private ImageView mIvDelNameplate;
    private EditText mEtInput;
    private TextView mTvSubmit;
    private RecognitionResultPresenter mResultPresenter;
    /**
     * Falls back to 0 when the extra is absent, and is sent as `scene_id` on submit.
     */
    private int mSceneId;
    private TextView mTvRewardInfo;
    private String mSceneName;
    /**
     * 1 when the image slot was tapped last, 2 for the nameplate slot.
     */
    private int mClickWhich;
    /**
     * Selects which photo was supplied on entry (1 nameplate, 2 image, 0 neither); every branch
     * below keys off it.
     */
    private int mType;
    /**
     * Gates submit: set only by `onResume` when both shared paths are non-empty, and cleared by
     * either delete button.
     */
    private boolean mCanSend;
    /**
     * Path of the photo supplied on entry, copied from the shared field for the current type.
     */
    private String mFilePath;
    private String mInputCode;
    private LinearLayout mLlRootView;
    /**
     * Accumulated vertical scroll of the root view while the keyboard is up; reset to 0 when it
     * closes.
     */
    private int scrollToPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_complete_img_info);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        // Missing extras leave the id and type at 0, so a bare launch behaves as type 0.
        mSceneId = getIntent().getIntExtra(SEARCH_SCENE_ID, 0);
        mSceneName = getIntent().getStringExtra(SEARCH_SCENE_NAME);
        mType = getIntent().getIntExtra(SEARCH_TYPE, 0);
        mInputCode = getIntent().getStringExtra(INPUT_CODE);
        // Uses the scene name, when present, as an example in the comment field's hint.
        if (!TextUtils.isEmpty(mSceneName)) {
            mEtInput.setHint("例如：" + mSceneName);
        }
        mResultPresenter = new RecognitionResultPresenterImpl(this);
        loadRewardInfo();

        // The nameplate came filled, so only the image slot and its delete button respond to taps.
        if (mType == 1) {
            mFilePath = BaseApplication.getInstance().mSearchNamplatePaht;
            Glide.with(this).load(mFilePath).centerCrop().into(mIvNamplate);

            mIvImg.setOnClickListener(this);
            mIvDelImg.setOnClickListener(this);
        } else if (mType == 2) {
            mFilePath = BaseApplication.getInstance().mSearchImgPath;
            Glide.with(this).load(mFilePath).centerCrop().into(mIvImg);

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
        findViewById(R.id.iv_close).setOnClickListener(this);
        mLlRootView = (LinearLayout) findViewById(R.id.ll_view);
        mIvImg = (ImageView) findViewById(R.id.iv_img);
        mIvDelImg = (ImageView) findViewById(R.id.iv_del_img);
        mIvNamplate = (ImageView) findViewById(R.id.iv_nameplate);
        mIvDelNameplate = (ImageView) findViewById(R.id.iv_del_nameplate);
        mEtInput = (EditText) findViewById(R.id.et_location_info);
        mTvRewardInfo = (TextView) findViewById(R.id.tv_reward_info);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(this);
        // Registered once here; the listener then runs on every layout pass for the life of the
        // view tree.
        autoScrollView(mLlRootView,mTvSubmit);
    }

    /**
     * Keeps `scrollToView` above the soft keyboard by scrolling `root`, using the gap between the
     * window height and the visible frame as a sign that the keyboard is open.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible frame; more than 150 px is taken as the keyboard
                // being shown.
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 150) {
                    // 如果根View处不可见高度,大于某一个值,则界面可能被输入法挡住了
                    int[] location = new int[2];
                    // 获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    // 计算root滚动高度，使scrollToView在可见区域的底部
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    // The position is added to rather than replaced, because the on-screen
                    // location already reflects the current scroll. Example: visible bottom 1200,
                    // button top 1300 and height 100 give 200, so the scroll is 200. On the next
                    // pass the button sits at 1100, giving 0, so the scroll stays at 200.
                    scrollToPosition = scrollToPosition + scrollHeight;
                }else {
                    // 键盘被关闭了
                    scrollToPosition = 0;
                }
                // Runs on every layout pass, so closing the keyboard snaps the view back to the
                // top.
                root.scrollTo(0,scrollToPosition);
            }
        });
    }

    /**
     * Fetches the reward text asynchronously and shows it, colouring one part. A failed request is
     * handed to the shared error handlers; read or parse errors are only logged, and the text view
     * stays as laid out.
     */
    private void loadRewardInfo() {
        APIUtil
                .getApi()
                .getUploadImgRewardInfo()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String result = response.body().string();
                                String awardInfo = Utils.getJsonStrValue(new JSONObject(result), "award_title");
                                mTvRewardInfo.setVisibility(View.VISIBLE);

                                SpannableStringBuilder builder = new SpannableStringBuilder(awardInfo);
                                // The coloured span runs from just after the first "后" up to and
                                // including the first "枚". In "A后B枚C" it covers "B枚". A missing
                                // "后" makes the start 0.
                                int start = awardInfo.indexOf("后") + 1;
                                int end = awardInfo.indexOf("枚") + 1;
                                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_bg)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                mTvRewardInfo.setText(builder);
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
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                showNoticeDialog();
                break;
            // `isFastClick` drops repeated taps, so only one picker screen opens per burst.
            case R.id.iv_img:
                if (!Utils.isFastClick()) {
                    mClickWhich = 1;
                    Intent intent = new Intent(CompleteImgInfoActivity.this, ImageRecognitionActivity.class);
                    intent.putExtra("from_complete", true);
                    intent.putExtra(SEARCH_TYPE, mType);
                    intent.putExtra(CLICK_WHICH, mClickWhich);
                    startActivity(intent);
                }
                break;
            case R.id.iv_del_img:
                // Resource 0 clears the drawable, leaving the slot empty.
                mIvImg.setImageResource(0);
                mIvDelImg.setVisibility(View.GONE);
                if (mType == 1) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                } else if (mType == 2) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                } else if (mType == 0) {
                    BaseApplication.getInstance().mSearchImgPath = "";
                }
                // Any deletion disables submit and greys the button until `onResume` sees both
                // paths set again.
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
                break;
            case R.id.iv_nameplate:
                if (!Utils.isFastClick()) {
                    mClickWhich = 2;
                    Intent intent = new Intent(CompleteImgInfoActivity.this, ImageRecognitionActivity.class);
                    intent.putExtra("from_complete", true);
                    intent.putExtra(SEARCH_TYPE, mType);
                    intent.putExtra(CLICK_WHICH, mClickWhich);
                    startActivity(intent);
                }
                break;
            case R.id.iv_del_nameplate:
                mIvNamplate.setImageResource(0);
                mIvDelNameplate.setVisibility(View.GONE);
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
            case R.id.tv_submit:
                // Silently ignores taps while either photo is missing.
                if (!mCanSend) {
                    return;
                }
                // Multipart fields handed to the presenter; "type" tells which photo came first,
                // and the code is sent only in type 0.
                Map<String, RequestBody> map = new HashMap<>();
                if (mType == 1) {
                    map.put("type", Utils.jsonStr2RequestBody("nameplate"));
                } else if (mType == 2) {
                    map.put("type", Utils.jsonStr2RequestBody("image"));
                } else if (mType == 0) {
                    map.put("type", Utils.jsonStr2RequestBody("code"));
                    map.put("code", Utils.jsonStr2RequestBody(mInputCode));
                }
                try {
                    // Both photo parts are always sent, read from the shared paths rather than
                    // from `mFilePath`.
                    File file1 = new File(BaseApplication.getInstance().mSearchImgPath);
                    RequestBody body1 = RequestBody.create(MediaType.parse("image/*"), file1);
                    // The key embeds `"; filename="…` so that, when it is placed into the part's
                    // `name="…"` header, the part also carries the URL-encoded file name.
                    map.put("image\"; filename=\"" + URLEncoder.encode(file1.getName(), "utf-8"), body1);
                    File file2 = new File(BaseApplication.getInstance().mSearchNamplatePaht);
                    RequestBody body2 = RequestBody.create(MediaType.parse("image/*"), file2);
                    map.put("nameplate\"; filename=\"" + URLEncoder.encode(file2.getName(), "utf-8"), body2);
                } catch (IOException e) {
                    LogUtil.d("", e);
                }
                map.put("latitude", Utils.jsonStr2RequestBody(String.valueOf(BaseApplication.getInstance().getLatitude())));
                map.put("longitude", Utils.jsonStr2RequestBody(String.valueOf(BaseApplication.getInstance().getLongitude())));
                map.put("scene_id", Utils.jsonStr2RequestBody(String.valueOf(mSceneId)));
                map.put("comment", Utils.jsonStr2RequestBody(mEtInput.getText().toString().trim()));
                // The presenter answers through this view; on success `uploadImgSuccess` closes
                // the screen.
                mResultPresenter.completeImageInfo(CompleteImgInfoActivity.this, map);
                break;
            default:
                break;
        }
    }

    /**
     * Confirms leaving. The positive button deletes only the photos added on this screen (both in
     * type 0), keeping the one supplied on entry, then finishes.
     */
    private void showNoticeDialog() {
        new AlertDialog.Builder(this)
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
        // Consumes Back so that it always goes through the same confirmation as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mType == 1) {
            Glide.with(this).load(BaseApplication.getInstance().mSearchImgPath).into(mIvImg);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mIvDelImg.setVisibility(View.VISIBLE);
            }

            // Submit is enabled only when both paths are non-empty; otherwise it is forced off and
            // greyed.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) &&
                    !TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }else {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            }
        } else if (mType == 2) {
            Glide.with(this).load(BaseApplication.getInstance().mSearchNamplatePaht).into(mIvNamplate);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht)) {
                mIvDelNameplate.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) &&
                    !TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }else {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            }
        } else if (mType == 0) {
            Glide.with(this).load(BaseApplication.getInstance().mSearchImgPath).into(mIvImg);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mIvDelImg.setVisibility(View.VISIBLE);
            }

            Glide.with(this).load(BaseApplication.getInstance().mSearchNamplatePaht).into(mIvNamplate);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht)) {
                mIvDelNameplate.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(BaseApplication.getInstance().mSearchNamplatePaht) &&
                    !TextUtils.isEmpty(BaseApplication.getInstance().mSearchImgPath)) {
                mCanSend = true;
                mTvSubmit.setBackgroundResource(R.drawable.bg_red_circle_label);
            }else {
                mCanSend = false;
                mTvSubmit.setBackgroundResource(R.drawable.bg_a7_circle_label);
            }
        }
    }

    @Override
    public void loadResultFail(String errorMsg) {

    }

    @Override
    public void showResultData(List<ChildScenicSpotResponse> responses, int showType) {

    }

    @Override
    public void uploadImgSuccess() {
        // Shows a confirmation toast and closes the screen after the upload is accepted.
        ToastUtil.show(CompleteImgInfoActivity.this, "发送成功！下次我一定认得你哦");
        finish();
    }

    @Override
    public void uploadImgFail(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        // Restores the dark status bar set for the previous screen and clears the paths added
        // here, so a later launch does not see leftover photos.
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
}
