/*
 * Shows the sub-scenic-spot matches for a searched photo in a three-column grid, beside a
 * thumbnail of that photo. The first result arrives in the intent, so nothing is fetched on open.
 * A new recognition request is sent only from the retry button, and its answer returns through
 * RecognitionResultPresenterImpl to showResultData, the same method used at start. mList, set by
 * showResultData, is the shared state that showList and initEventBus read. After a purchase event
 * or a profile reload, the activity rebuilds the adapter, refills it from mList and posts a
 * DeleteDownloadEvent for the first result's city.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.view.RecognitionResultView;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 识别子景点结果后的页面
 */
public class ShowChildImageSearchResultActivity extends BaseActivity implements View.OnClickListener, IUserMakOrderView, IWXPayEntryView, RecognitionResultView, RecyclerArrayAdapter.OnItemClickListener {
    private EasyRecyclerView mRvShowList;
    /**
     * Panel for an empty result, holding the retry button. It is shown in place of the list and
     * the upload area.
     */
    private RelativeLayout mRlBottom;
    private RelativeLayout mRlUploadImage;
    private ImageView mIvReloadImg;
    /**
     * Full-screen overlay for the photo. The thumbnail opens it, and a tap on the overlay or the
     * image inside closes it.
     */
    private RelativeLayout mRlBigImg;
    private ImageView mIvBigImg;
    private IWXPayEntryPresenter mPresenter;
    private ShowChildSearchResultAdapter mAdapter;
    private ITTCurrencyPresenter ittCurrencyPresenter;
    /**
     * Location and scene ids from the intent. loadDataList sends them again, and the upload button
     * passes the scene on.
     */
    private RecognitionScenicInfo mInfo;
    private ImageRecognitionResultEntity mResultEntity;
    /**
     * Last non-empty result list. showList refills the adapter from it, and initEventBus reads its
     * first entry.
     */
    private List<ChildScenicSpotResponse> mList;
    private RecognitionResultPresenter mResultPresenter;
    private File mFile;
    /**
     * Image id of the last non-empty result, sent with click reports.
     */
    private int mImageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_recognition_result);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get events
        // only while the activity exists.
        EventBus.getDefault().register(this);

        mInfo = getIntent().getParcelableExtra("recognitionscenic_info");
        mResultEntity = getIntent().getParcelableExtra("recognitionscenic_result");
        // The photo path is kept on the application object as well as in mFile. The thumbnail, the
        // big image view and the retry upload all read mFile.
        BaseApplication.getInstance().mSearchImgPath = getIntent().getStringExtra("file_path");
        mFile = new File(BaseApplication.getInstance().mSearchImgPath);
        mResultPresenter = new RecognitionResultPresenterImpl(this);
        initViews();

        //设置图片
        Glide.with(this)
                .load(mFile)
                .bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this,
                        Utils.dip2Px(this, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(mIvReloadImg);
        // Shows the result passed in the intent right away, so the screen opens without a network
        // request.
        showResultData(mResultEntity.getData(), mResultEntity.getImage_id());
    }

    /**
     * 需要重新请求接口加载列表数据时调用
     */
    private void loadDataList() {
        Map<String, RequestBody> params = new HashMap<>();
        // Each id is sent as a text/plain part built with String.valueOf.
        params.put("continent", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.continent)));
        params.put("country", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.country)));
        params.put("city", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.city)));
        params.put("scene", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mInfo.scene)));

        LogUtil.d("图片大小：" + ImgUtil.getFileSize(mFile.length()));
        try {
            // URLEncoder.encode declares UnsupportedEncodingException, an IOException, which this
            // catch covers. If it is thrown, the image part is left out and the request still goes
            // out with only the text parts.
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), mFile);
            // The key carries quote characters so that, when it is written into the part's
            // name="..." header, it closes the name and adds a filename attribute holding the
            // URL-encoded file name.
            params.put("image\"; filename=\"" + URLEncoder.encode(mFile.getName(), "utf-8"), imgBody);
        } catch (IOException e) {
            LogUtil.d("", e);
        }
        mResultPresenter.loadResultData(this, params);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        TextView titleContent = (TextView) findViewById(R.id.tv_title_content);
        titleContent.setText("识别结果");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_camera).setOnClickListener(this);
        findViewById(R.id.iv_upload_img).setOnClickListener(this);

        mRvShowList = (EasyRecyclerView) findViewById(R.id.rv_show_result);
        initRecyclerView();

        mIvReloadImg = (ImageView) findViewById(R.id.iv_reload_img);
        mIvReloadImg.setOnClickListener(this);

        mRlBottom = (RelativeLayout) findViewById(R.id.rl_no_result);
        findViewById(R.id.tv_retry).setOnClickListener(this);
        mRlBottom.setVisibility(View.GONE);

        mRlUploadImage = (RelativeLayout) findViewById(R.id.rl_temp);

        mRlBigImg = (RelativeLayout) findViewById(R.id.rl_big_img);
        mIvBigImg = (ImageView) findViewById(R.id.iv_big_img);
        mRlBigImg.setOnClickListener(this);
        mIvBigImg.setOnClickListener(this);

        mPresenter = new IWXPayEntryPresenterImpl(this);
    }

    private void initRecyclerView() {
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(this, this);
        // Three columns. Spacing is 5 dp converted to pixels and applies on the outer edges too,
        // but not around headers or footers.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvShowList.setLayoutManager(layoutManager);

        SpaceDecoration spaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(5, this));
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        mRvShowList.addItemDecoration(spaceDecoration);
        setAdapter();
    }

    private void setAdapter() {
        // Creates a fresh, empty adapter each time, and callers follow it with showList to fill it
        // from mList.
        mAdapter = new ShowChildSearchResultAdapter(this);
        mRvShowList.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                // The back arrow finishes without setting a result. RESULT_OK is how the calling
                // activity learns that the camera button was chosen.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_big_img:
            case R.id.iv_big_img:
                mRlBigImg.setVisibility(View.GONE);
                break;
            case R.id.iv_reload_img:
                mRlBigImg.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(mFile)
                        .centerCrop()
                        .into(mIvBigImg);
                break;
            case R.id.iv_upload_img:
                // Utils.isFastClick filters repeated taps. A user who is not logged in goes to the
                // login screen instead of the upload form.
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    //跳转到提交页面
                    Intent intent = new Intent(this, CompleteImgInfoActivity.class);
                    // The upload form receives the scene id and name from mInfo and a search type
                    // of 2.
                    intent.putExtra("search_scene_id", mInfo.scene);
                    intent.putExtra("search_scene_name", mInfo.scene_name);
                    intent.putExtra("search_type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_retry:
                if (!Utils.isFastClick()) {
                    // Retry sends the saved photo and the mInfo ids again, and the answer comes
                    // back through showResultData or loadResultFail.
                    loadDataList();
                }
                break;
        }

    }

    @Override
    public void showResultData(List<ChildScenicSpotResponse> list, int imageId) {
        // For a null or empty list, only the empty panel is shown. mList and mImageId keep their
        // earlier values, so a later showList or initEventBus still uses the previous result.
        if (list == null || list.size() <= 0) {
            mRlBottom.setVisibility(View.VISIBLE);
            mRlUploadImage.setVisibility(View.GONE);
            mRvShowList.setVisibility(View.GONE);
            return;
        }
        mImageId = imageId;
        mRlBottom.setVisibility(View.GONE);
        mRlUploadImage.setVisibility(View.VISIBLE);
        mRvShowList.setVisibility(View.VISIBLE);
        mList = list;
        showList();
    }

    @Override
    public void loadResultFail(String msg) {
        ToastUtil.show(this, msg);
    }

    private void showList() {
        // Clearing first stops repeated calls from adding the same items twice. With mList null,
        // the grid ends up empty.
        mAdapter.clear();
        if (mList != null) {
            mAdapter.addAll(mList);
        }
    }

    @Override
    public void uploadImgSuccess() {

    }

    @Override
    public void uploadImgFail(String msg) {

    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String unlockType) {
        // Results can arrive after finish has been called, so a finishing activity ignores them.
        if (isFinishing()) {
            return;
        }
        // Only an order of type 2 reloads purchased cities (when logged in) and personal data.
        // Only then is the success info shown, and only if the unlock entry equals 12327.
        if (response.getType() == 2) {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mPresenter.getPurchasedCity(this);
            }
            ittCurrencyPresenter.getPersonal(this);
            //解锁入口匹配时显示解锁成功信息
            if (BaseApplication.getInstance().getUnlockEntry() == 12327) {
                UnlockUtils.showUnlockSuccessInfo(this, response, unlockType);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String unlockType) {
        if (isFinishing()) {
            return;
        }
        // Unlike the balance path, this one has no order type check, and the personal data reload
        // also needs a login. The success info depends only on the unlock entry matching 12327.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.getPurchasedCity(this);
            ittCurrencyPresenter.getPersonal(this);
        }
        //解锁入口匹配时显示解锁成功信息
        if (BaseApplication.getInstance().getUnlockEntry() == 12327) {
            UnlockUtils.showUnlockSuccessInfo(this, response, unlockType);
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showFail(String errorMsg, boolean isLogout) {
        // The message is always shown, and isLogout adds the notice about a login on another
        // device.
        ToastUtil.show(getApplicationContext(), errorMsg);
        //如果是其它设备登陆成功，提示讯框
        if (isLogout) {
            LogoutUtil.noticeNewPhoneLogin(this);
        }
    }

    @Override
    public void showPersonal(UserModel model) {
        if (isFinishing()) {
            return;
        }
        // The new user model is stored on the application object and in preferences under
        // key_user_model before the grid is rebuilt.
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        // Rebuilds and refills the grid from mList, then posts the city event.
        // showLoadPurchasedCitySuccess runs the same three steps.
        setAdapter();
        showList();
        initEventBus();
    }

    @Override
    public void showPayFail(String errMsg) {
        ToastUtil.show(getApplicationContext(), errMsg);
    }

    @Override
    public void showPaySuccess(String type) {

    }

    @Override
    public void showLoadPurchasedCitySuccess() {
        setAdapter();
        showList();
        initEventBus();
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * Reads mList.get(0), so it needs showResultData to have stored a non-empty list first;
     * otherwise it does nothing.
     */
    public void initEventBus() {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // The first result's city goes into the shared mCityId and is posted in a
        // DeleteDownloadEvent with the flag true. mCityId is then reset to an empty string.
        BaseApplication.getInstance().mCityId = mList.get(0).getCity() + "";
        if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
            EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
            BaseApplication.getInstance().mCityId = "";
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Delivered on the main thread. On success, the event goes to the recharge or balance handler
     * according to the runtime type of mResultInfo, and other types are ignored. On failure, the
     * error message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.mIsSuccess) {
            if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
            } else if (event.mResultInfo instanceof UserOrderResponse) {
                showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
            }
        } else {
            ToastUtil.show(this, event.mErrorMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        // Only the id "refresh" rebuilds the grid, and any other id, such as a city id, is ignored
        // here.
        if (TextUtils.equals(event.mCityOrScenicId, "refresh")) {
            setAdapter();
            showList();
        }
    }

    /**
     * Reports which sub-scene was tapped as JSON holding mImageId and the given position. The
     * reply and any failure are both ignored, and a JSON error is only logged.
     */
    private void uploadClickInfo(String position) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("image_id", mImageId);
            obj.put("sub_scene", position);
            APIUtil.getApi().uploadClickInfo(Utils.jsonStr2RequestBody(obj.toString())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
