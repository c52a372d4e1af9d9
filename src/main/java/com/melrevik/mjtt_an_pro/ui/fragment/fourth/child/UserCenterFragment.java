/*
 * Builds the user-center tab: a header with the signed-in user's avatar, name, membership badge,
 * balance and point counts, a set of account entries, and recommendation and Q&A cards for one
 * city. Account data goes from BaseApplication's user model and the login flag in SharePreUtil
 * into setPersonal, while IPersonalPresenter answers through the IPersonalView methods, which
 * store, persist and redraw that model. The cards use the last city opened on the home tab, else
 * the nearby city from NoticeShowCurrentCityEvent, else 0. EventBus events that arrive while the
 * tab is hidden set mReloadInfo, and onSupportVisible then does the reload. A share card showing
 * the user's listening counts is drawn onto a bitmap so it can be shared or saved.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QaPagOneInfo;
import com.melrevik.mjtt_an_pro.entity.UserPointInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenCityFragmentEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenSenicSpotFragmentEvent;
import com.melrevik.mjtt_an_pro.events.NearSelectEvent;
import com.melrevik.mjtt_an_pro.events.NeedLoadPurchasedCityEvent;
import com.melrevik.mjtt_an_pro.events.NoticeShowCurrentCityEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserCenterEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.events.SceniceOpenRouteDialogEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.request.QRCode;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.SuccessDialogImageEntity;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.ui.BindPhoneActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.MyIntegralActivity;
import com.melrevik.mjtt_an_pro.ui.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.PaymentRecordActivity;
import com.melrevik.mjtt_an_pro.ui.PopularizeCenterActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.UseHelpActivity;
import com.melrevik.mjtt_an_pro.ui.UserInfoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment.AboutUsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment.PrivateLetterFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.WantFragment;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.wight.RecQAView;
import com.melrevik.mjtt_an_pro.wight.RecRAView;
import com.melrevik.mjtt_an_pro.wight.RecROView;
import com.melrevik.mjtt_an_pro.wight.RecSCView;
import com.melrevik.mjtt_an_pro.wight.dialog.ExchangeScoreDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ExchangeSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.GetRewardDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.InputInviteCodeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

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
 * 第四个fragment-用户中心
 */

public class UserCenterFragment extends BaseFragment implements IPersonalView, View.OnClickListener, IUserMakOrderView {
    private ImageView iv_head_image;
    private ImageView iv_name_user_type;
    private TextView tv_name_user;
    private TextView tv_user_inv_code;

    /**
     * Built with this fragment as its view, so its results come back through the IPersonalView
     * methods below.
     */
    private IPersonalPresenter mIPersonalPresenter;
    /**
     * Loading indicator that showProgress and hideProgress open and close.
     */
    public NetLoadDialog mDialog;
    /**
     * Local copy of the user model, re-read from BaseApplication by refreshViews and
     * updateUserModel. setPersonal, showUserType and several click handlers read it, so it must be
     * set before setPersonal runs while logged in.
     */
    private UserModel mCurrentUserModel;
    private TextView iv_login;
    private LinearLayout mPopuLarize;
    private LinearLayout mInvCodeLayout;
    private TextView mTvVipData;
    /**
     * Set when a reload event arrives while the fragment is not visible. onSupportVisible then
     * reloads user and invitation data once and clears the flag.
     */
    private boolean mReloadInfo;
    private RelativeLayout mRlNoticeBindPhone;
    /**
     * Set when the user closes the bind-phone notice, so setPersonal keeps it hidden for the life
     * of this fragment instance.
     */
    private boolean mHideNotice =false;
    private TextView scCity;
    private LinearLayout mQaLL;
    private LinearLayout mScLL;
    private LinearLayout mRadLL;
    private LinearLayout mRouLL;
    /**
     * Continent id from the latest recommendation data. The more_sc click opens the continent in
     * BaseApplication's list that has this id.
     */
    private int mContinent;
    private TextView pa_qa_txt;
    private LinearLayout sc_layout;
    private TextView pa_city;
    private TextView optionATextView;
    private TextView optionBTextView;
    private TextView optionCTextView;
    private TextView optionDTextView;
    private LinearLayout qapage_root;
    /**
     * Id of the Q&A page last loaded by getQaOne, passed to the page-detail screen on click. It
     * stays 0 until a page loads.
     */
    private int pageId;
    private TextView mTvScore;
    private TextView mTvCountrySize;
    private TextView mTvCitySize;
    private TextView mIvShare;
    private ImageView mIvFullImg;
    private LinearLayout mRlSharePlatform;
    /**
     * Points and listening counts from getPointInfo. It is null until that request succeeds, and
     * the share button and the exchange click both do nothing while it is null.
     */
    private UserPointInfo mUserPointInfo;
    /**
     * Share card drawn by getNewShareImg, set only after its avatar load finishes. share does
     * nothing while it is null.
     */
    private Bitmap mBitamp;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mTvInvite;
    /**
     * Kept so the invite-code result callbacks can dismiss it if it is still showing.
     */
    private InputInviteCodeDialog mInputInviteCodeDialog;
    private InputInviteCodeAfterDialog mAfterDialog;
    /**
     * Last city opened on the home tab, read from preference key home_open_last_city_info; it
     * takes precedence over mCurrentCity. Most users re-read the preference right before using it.
     */
    private CityResponse lastCity;
    /**
     * Nearby city from NoticeShowCurrentCityEvent, persisted under last_current_city_entity so
     * onCreateView can restore it.
     */
    private CityResponse mCurrentCity;
    private LinearLayout mScRoot;
    private LinearLayout mQaRoot;
    private LinearLayout mRadRoot;
    private LinearLayout mRouRoot;
    private ImageView mIvMsg;
    private FrameLayout mQuanqiu;
    private TextView mTvBalance;
    /**
     * Created with the activity and this fragment; refreshUserInfo calls its getPersonal on every
     * refresh.
     */
    private ITTCurrencyPresenter ittCurrencyPresenter;
    /**
     * Inflated once and reused, so a later onCreateView returns the same view tree and initViews
     * binds the same widgets again.
     */
    private View rootView = null;
    /**
     * Reward message that onSupportVisible shows once, when it is non-empty and the user is logged
     * in, before clearing it.
     */
    private String mCommentRewardInfo;


    /**
     * Creates the fragment with an empty argument bundle; the shown code reads no arguments.
     */
    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy. Events therefore arrive
        // for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
        mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(getActivity(), this);
        mIPersonalPresenter = new IPersonalPresenterImpl(this);
        // Must come after the presenters are built above, because refreshUserInfo calls
        // ittCurrencyPresenter.
        refreshUserInfo();
    }

    /**
     * Ignored when the fragment is detached or the event carries no city. Otherwise the city is
     * persisted and the recommendation cards reload, although a stored last-opened home city still
     * wins inside getRecommend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeShowCurrentCityEvent event) {
        if (!isAdded() || event.mCity == null) {
            return;
        }
        LogUtil.d("获取附近城市信息啦==========");
        mCurrentCity = event.mCity;
        SharePreUtil.getInstance().saveObject("last_current_city_entity", mCurrentCity);
        getRecommend();
    }

    /**
     * Loads point counts only when logged in, using the model held by BaseApplication. The
     * currency presenter's getPersonal runs either way.
     */
    private void refreshUserInfo() {
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mCurrentUserModel = BaseApplication.getInstance().getModel();
            getPointInfo(mCurrentUserModel.getId());
        }
        ittCurrencyPresenter.getPersonal(getActivity());
    }

    /**
     * Posts {"user_id": userId} as a JSON request body. On HTTP success with code 0, the three
     * counters are formatted into their text views and the info is kept for sharing and exchange.
     * A nonzero code shows the server message; HTTP errors and failures show generic toasts, and a
     * malformed-JSON failure gets its own message.
     */
    private void getPointInfo(final int userId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            APIUtil.getApi().getUserPointInfo(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<BaseObjResponse<UserPointInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<UserPointInfo>> call, Response<BaseObjResponse<UserPointInfo>> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 0) {
                            UserPointInfo userPointInfo = response.body().getData();
                            mTvScore.setText(Utils.getNumShowFormate(userPointInfo.getPoints()));
                            mTvCountrySize.setText(Utils.getNumShowFormate(userPointInfo.getListened_country()));
                            mTvCitySize.setText(Utils.getNumShowFormate(userPointInfo.getListened_city()));
                            mUserPointInfo = userPointInfo;
                        } else {
                            ToastUtil.show(getActivity(), response.body().getMsg());
                        }
                    } else {
                        ToastUtil.show(getActivity(), getString(R.string.fail_data_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<UserPointInfo>> call, Throwable t) {
                    if (t instanceof JsonSyntaxException) {
                        ToastUtil.show(getActivity(), getString(R.string.fail_data_format_error));
                    } else {
                        ToastUtil.show(getActivity(), getString(R.string.fail_check_network));
                    }

                }
            });
        } catch (JSONException e) {
            // Only the put above can throw here, and in that case no request is sent.
            LogUtil.d("", e);
        }


    }

    /**
     * Switches the message icon to the red-dot version when BaseApplication reports unread letters
     * (mLetterSize > 0). It returns early when detached or before initViews has bound mIvMsg.
     */
    private void refreshMsgInfo() {
        if (getActivity() == null || mIvMsg == null) {
            return;
        }
        int letterSize = BaseApplication.getInstance().mLetterSize;
        mIvMsg.setImageResource(letterSize > 0 ? R.drawable.ic_msg_red_point : R.drawable.ic_msg);
    }

    /**
     * Works like getRecommend, except that a nonzero id from the caller overrides the stored
     * cities. Example: id 12 fetches the label and cards for city 12 even if a home city is
     * stored. With id 0 it falls back to the last home city, then the nearby city, and finally to
     * city 0, which leaves the city label unchanged.
     */
    private void getRecommend2(int id) {


        CityResponse cityResponse= (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info",
                CityResponse.class);
        lastCity=cityResponse;
        if(id!=0){
            getCityInfoById(""+id);

            mIPersonalPresenter.getRecommend(getActivity(), id);
        }else{
            if (cityResponse != null) {
                LogUtil.d("getRecommend() = " + lastCity.getId());
                getCityInfoById(""+lastCity.getId());

                mIPersonalPresenter.getRecommend(getActivity(),lastCity.getId());

            } else {
                if (mCurrentCity != null) {
                    LogUtil.d("getRecommend() = " + mCurrentCity.getId());
                    getCityInfoById(""+mCurrentCity.getId());

                    mIPersonalPresenter.getRecommend(getActivity(), mCurrentCity.getId());

                } else {
                    mIPersonalPresenter.getRecommend(getActivity(), 0);

                }
            }
        }
    }
    /**
     * Picks the city for the cards: the last city opened on the home tab, else the nearby city,
     * else 0. A city label is fetched only when a real city was found; the presenter then returns
     * the cards to loadRecommend or loadRecommendFail.
     */
    private void getRecommend( ) {
            lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
            if (lastCity != null) {
                getCityInfoById(""+lastCity.getId());
                LogUtil.d("getRecommend() = " + lastCity.getId());
                mIPersonalPresenter.getRecommend(getActivity(), lastCity.getId());
            } else {
                if (mCurrentCity != null) {
                    LogUtil.d("getRecommend() = " + mCurrentCity.getId());
                    getCityInfoById(""+mCurrentCity.getId());
                    mIPersonalPresenter.getRecommend(getActivity(), mCurrentCity.getId());
                } else {
                    mIPersonalPresenter.getRecommend(getActivity(), 0);
                }
            }
    }

    /**
     * Fetches a city by id and writes "[name] country" into the section header. Names longer than
     * six characters are cut to six followed by "...", so an eight-character name shows its first
     * six characters and the ellipsis. Failures and unparsable bodies leave the label as it was.
     */
    private void getCityInfoById(String cityId) {

        APIUtil.getApi().getCityInfoById(cityId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    try {

                        CityResponse cityResponse = JsonStrParseUtil.strToCity(response.body().string());
                        if(cityResponse!=null){
                            String city_name = cityResponse.getName();
                            if(city_name.length()>6){
                                city_name=city_name.substring(0,6)+"...";
                            }
                            scCity.setText("["+city_name+"] "+cityResponse.getCountry_name());
                        }
                    } catch (IOException e) {
                        LogUtil.d("" ,e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Loads a Q&A page for the city chosen by the same stored-city precedence and fills the card.
     * An HTTP error, a nonzero code or missing data hides the whole card, while a network failure
     * leaves it as it was. The page id is kept for the card's click.
     */
    private void getQaOne() {
        int id=0;

        lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
        if (lastCity != null) {
            id=lastCity.getId();
        } else {
            id=mCurrentCity != null ? mCurrentCity.getId() : 0;
        }
        // The city id is sent as text, and 0 is sent when no city is known.
        APIUtil.getApi().getQapagOne(""+id, "1").enqueue(new Callback<QaPagOneInfo>() {
            @Override
            public void onResponse(Call<QaPagOneInfo> call, Response<QaPagOneInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 0 && response.body().getData() != null) {
                        HomeQaPagInfo.DataBean dataBean = response.body().getData();
                        if (dataBean != null) {
                            pageId = dataBean.getId();
                            qapage_root.setVisibility(View.VISIBLE);

                            pa_qa_txt.setText(dataBean.getQuestion());
                            if(dataBean.getScene()!=null){
                                sc_layout.setVisibility(View.VISIBLE);
                                // The scene line reads "city • scene" and is underlined over its
                                // full length.
                                SpannableString spannableString = new SpannableString
                                        (dataBean.getScene().getCity_name() + " • " + dataBean.getScene().getName());
                                UnderlineSpan underlineSpan = new UnderlineSpan();
                                spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                pa_city.setText(spannableString);
                            }else{
                                sc_layout.setVisibility(View.GONE);
                            }
                            // Each option row is hidden when its text is empty and shown with its
                            // letter prefix otherwise. A question with only A and B filled
                            // therefore shows just those two rows.
                            if (TextUtils.isEmpty(dataBean.getOptionA())) {
                                optionATextView.setVisibility(View.GONE);
                            } else {
                                optionATextView.setVisibility(View.VISIBLE);
                                optionATextView.setText("A：" + dataBean.getOptionA());

                            }
                            if (TextUtils.isEmpty(dataBean.getOptionB())) {
                                optionBTextView.setVisibility(View.GONE);
                            } else {
                                optionBTextView.setVisibility(View.VISIBLE);
                                optionBTextView.setText("B：" + dataBean.getOptionB());

                            }
                            if (TextUtils.isEmpty(dataBean.getOptionC())) {
                                optionCTextView.setVisibility(View.GONE);
                            } else {
                                optionCTextView.setVisibility(View.VISIBLE);
                                optionCTextView.setText("C：" + dataBean.getOptionC());

                            }
                            if (TextUtils.isEmpty(dataBean.getOptionD())) {
                                optionDTextView.setVisibility(View.GONE);
                            } else {
                                optionDTextView.setVisibility(View.VISIBLE);
                                optionDTextView.setText("D：" + dataBean.getOptionD());

                            }

                        } else {
                            qapage_root.setVisibility(View.GONE);

                        }
                    } else {
                        qapage_root.setVisibility(View.GONE);

                    }
                } else {
                    qapage_root.setVisibility(View.GONE);
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<QaPagOneInfo> call, Throwable t) {
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        }
        mCurrentCity = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
        lastCity= (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info",
                CityResponse.class);
        // initViews must run before the calls below, since they all write to the widgets it binds.
        // The two cities are restored first because getRecommend, getQaOne and the click handlers
        // take their city from these fields.
        initViews();
        refreshMsgInfo();
        initListener();
        loadGuideInfo();
        getRecommend();
        getQaOne();
        setPersonal();
        // The invite-code and promotion entries hide while BaseApplication reports review mode.
        // They also hide when there is no network at the moment the view is created.
        mInvCodeLayout.setVisibility(BaseApplication.getInstance().mInReview ? View.GONE : View.VISIBLE);
        mPopuLarize.setVisibility(BaseApplication.getInstance().mInReview ? View.GONE : View.VISIBLE);
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            mInvCodeLayout.setVisibility(View.GONE);
            mPopuLarize.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Only for logged-in accounts of type GUIDER: reloads points and requests the guider number.
     * Other types load nothing here.
     */
    private void loadGuideInfo() {

        if(SharePreUtil.getInstance().getBoolean("key_is_login")){
            if ("GUIDER".equals(mCurrentUserModel.getType())) {
                loadPersonal();
            }
        }

    }

    /**
     * Runs each time this tab becomes visible. It re-reads the user model and redraws the header,
     * then runs any reload deferred by events received while hidden. It also refreshes the
     * unread-message dot and shows a pending reward dialog at most once.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtil.d("onSupportVisible()");
        refreshViews();
        // Uses the model that refreshViews has just read from BaseApplication.
        mTvBalance.setText(Utils.getNumShowFormate(mCurrentUserModel.getBalance()));
        if (mReloadInfo) {
            reloadUserInfo();
            loadInvitationFriendInfo();
            mReloadInfo = false;
        }
        refreshMsgInfo();
        if (!TextUtils.isEmpty(mCommentRewardInfo) && SharePreUtil.getInstance().getBoolean("key_is_login")) {
            // This event also reaches this fragment's ReloadUserInfoEvent handler, which reloads
            // now if isVisible() is true and defers the reload otherwise.
            EventBus.getDefault().post(new ReloadUserInfoEvent(true));
            new GetRewardDialog(getActivity(), mCommentRewardInfo).show();
            mCommentRewardInfo = "";
        }
    }

    /**
     * Binds every widget and sends nearly all clicks to onClick. tv_inviate_code and
     * tv_popularize_center are each looked up twice, once for the field and once to set the
     * listener; both lookups return the same view.
     */
    private void initViews() {

        scCity = rootView.findViewById(R.id.sc_city);
        mScLL = rootView.findViewById(R.id.sc_ll_view);
        mQaLL = rootView.findViewById(R.id.qa_ll_view);
        mRadLL = rootView.findViewById(R.id.radio_ll_view);
        mRouLL = rootView.findViewById(R.id.route_ll_view);
        qapage_root = rootView.findViewById(R.id.qapage_root);
        mScRoot = rootView.findViewById(R.id.sc_root);
        mQaRoot = rootView.findViewById(R.id.qa_root);
        mRadRoot = rootView.findViewById(R.id.ra_root);
        mRouRoot = rootView.findViewById(R.id.route_root);
        mQuanqiu = (FrameLayout) rootView.findViewById(R.id.fl_quanqiu);
        pa_qa_txt = (TextView) rootView.findViewById(R.id.pa_qa_txt);
        sc_layout = (LinearLayout) rootView.findViewById(R.id.sc_layout);
        pa_city = (TextView) rootView.findViewById(R.id.pa_city);
        optionATextView = (TextView) rootView.findViewById(R.id.pa_a);
        optionBTextView = (TextView) rootView.findViewById(R.id.pa_b);
        optionCTextView = (TextView) rootView.findViewById(R.id.pa_c);
        optionDTextView = (TextView) rootView.findViewById(R.id.pa_d);

        rootView.findViewById(R.id.more_route).setOnClickListener(this);
        rootView.findViewById(R.id.more_tj).setOnClickListener(this);
        rootView.findViewById(R.id.more_qa).setOnClickListener(this);
        rootView.findViewById(R.id.more_sc).setOnClickListener(this);
        rootView.findViewById(R.id.more_qapage).setOnClickListener(this);
        rootView.findViewById(R.id.page_layout).setOnClickListener(this);
        mQuanqiu.setOnClickListener(this);
        // 积分
        mTvScore = rootView.findViewById(R.id.tv_score);
        rootView.findViewById(R.id.rl_exchange).setOnClickListener(this);
        mTvCountrySize = rootView.findViewById(R.id.tv_country_size);
        mTvCitySize = rootView.findViewById(R.id.tv_city_size);
        mIvShare = rootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh. When logged in, it reloads user data, guider data, recommendations and
        // the Q&A card, and reloadPersonalInfo, onFailure or loadUserInfoFail stops the spinner
        // later. When logged out, it resets the header, stops the spinner at once and shows a
        // not-logged-in toast.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(SharePreUtil.getInstance().getBoolean("key_is_login")){
                    reloadUserInfo();
                    loadGuideInfo();
                    getRecommend();
                    getQaOne();
                }else{
                    refreshViews();
                    if(mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    ToastUtil.show(getActivity(),"您还未登陆");
                }


            }
        });

        // 私信
        mIvMsg = rootView.findViewById(R.id.iv_msg);
        mIvMsg.setOnClickListener(this);

        iv_head_image = (ImageView) rootView.findViewById(R.id.iv_head_image);
        tv_name_user = (TextView) rootView.findViewById(R.id.tv_name_user);
        mTvVipData = (TextView) rootView.findViewById(R.id.tv_vip_data);
        tv_user_inv_code = (TextView) rootView.findViewById(R.id.tv_user_inv_code);
        iv_name_user_type = (ImageView) rootView.findViewById(R.id.iv_head_lv);
        rootView.findViewById(R.id.tv_my_code).setOnClickListener(this);
        rootView.findViewById(R.id.iv_scan).setOnClickListener(this);
        rootView.findViewById(R.id.tv_about_us).setOnClickListener(this);
        rootView.findViewById(R.id.tv_want).setOnClickListener(this);
        rootView.findViewById(R.id.tv_favour).setOnClickListener(this);
        rootView.findViewById(R.id.tv_setting).setOnClickListener(this);
        rootView.findViewById(R.id.tv_rule).setOnClickListener(this);
        rootView.findViewById(R.id.tv_use_help).setOnClickListener(this);
        rootView.findViewById(R.id.tv_download).setOnClickListener(this);
        // 帐户余额
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        rootView.findViewById(R.id.tv_payment_record).setOnClickListener(this);
        rootView.findViewById(R.id.tv_my_tt_bi).setOnClickListener(this);

        mTvInvite = rootView.findViewById(R.id.tv_invite_myfriend);
        mTvInvite.setOnClickListener(this);

        iv_login = (TextView) rootView.findViewById(R.id.iv_login);
        mInvCodeLayout = rootView.findViewById(R.id.tv_inviate_code);
        rootView.findViewById(R.id.tv_inviate_code).setOnClickListener(this);
        rootView.findViewById(R.id.tv_family).setOnClickListener(this);
        rootView.findViewById(R.id.tv_jifen).setOnClickListener(this);

        rootView.findViewById(R.id.iv_close_notice).setOnClickListener(this);
        mRlNoticeBindPhone = rootView.findViewById(R.id.rl_notice_bind_phone);
        mRlNoticeBindPhone.setOnClickListener(this);
        // Inline share panel with its own WeChat Moments, QQ and save buttons. Back presses close
        // it through onBackPressedSupport.
        mRlSharePlatform = rootView.findViewById(R.id.layout_share_listener_info);
        mRlSharePlatform.findViewById(R.id.tv_wechat_circle).setOnClickListener(this);
        mRlSharePlatform.findViewById(R.id.tv_qq).setOnClickListener(this);
        mRlSharePlatform.findViewById(R.id.tv_gallery).setOnClickListener(this);
        mRlSharePlatform.findViewById(R.id.iv_close).setOnClickListener(this);
        // Full-screen image overlay shown while sharing; tapping it closes the share views.
        mIvFullImg = rootView.findViewById(R.id.iv_full_img);
        mIvFullImg.setOnClickListener(this);

        mPopuLarize = rootView.findViewById(R.id.tv_popularize_center);
        rootView.findViewById(R.id.tv_popularize_center).setOnClickListener(this);

        rootView.findViewById(R.id.tv_listen_history).setOnClickListener(this);
    }

    /**
     * Sends two independent requests and stores each result on BaseApplication. The first is the
     * invitation-activity info, which the invite-friend entry needs before it opens; the second is
     * the unlock-success dialog image, requested with the platform name and app version. Failures
     * leave earlier values in place, but a successful invitation reply with no data stores null.
     */
    private void loadInvitationFriendInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApplication.getInstance().getModel().getId());
        APIUtil.getApi().getInvitationActivityInfo(map).enqueue(new Callback<BaseObjResponse<InvitationActivityEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<InvitationActivityEntity>> call, Response<BaseObjResponse<InvitationActivityEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    BaseApplication.getInstance().mInvitationActivityInfo = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<InvitationActivityEntity>> call, Throwable t) {

            }
        });
        APIUtil.getApi().getPayedDialogImg("android", Utils.getVersionName(getActivity())).enqueue(new Callback<BaseObjResponse<SuccessDialogImageEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Response<BaseObjResponse<SuccessDialogImageEntity>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BaseApplication.getInstance().mUnlockSuccessDialogImg = response.body().getData().getImage();
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Throwable t) {

            }
        });
    }

    /**
     * Re-reads the shared model before redrawing, so edits saved to BaseApplication elsewhere show
     * up here.
     */
    private void refreshViews() {
        mCurrentUserModel = BaseApplication.getInstance().getModel();
        LogUtil.d("刷新 " + mCurrentUserModel.getType());
        setPersonal();
    }

    /**
     * Redraws the header according to the login flag. When logged out, the name, code, badge and
     * expiry rows hide, the login prompt shows, the avatar falls back to the default image and the
     * counters read "--". When logged in, the fields are filled from mCurrentUserModel and
     * showUserType sets the badge.
     */
    private void setPersonal() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            iv_name_user_type.setVisibility(View.GONE);
            iv_login.setVisibility(View.VISIBLE);
            tv_name_user.setVisibility(View.GONE);
            tv_user_inv_code.setVisibility(View.GONE);
            mTvVipData.setVisibility(View.GONE);
            Integer imageHead = R.drawable.ic_default_header;
            // Glide is started only while the fragment is attached, because the request is bound
            // to this fragment.
            if (isAdded()) {

                Glide.with(UserCenterFragment.this).load(imageHead).
                        bitmapTransform(new CropCircleTransformation(getActivity())).
                        into(iv_head_image);
            }
            mRlNoticeBindPhone.setVisibility(View.GONE);
            mTvScore.setText("--");
            mTvCountrySize.setText("--");
            mTvCitySize.setText("--");
            mTvBalance.setText("--");

        } else {
            iv_name_user_type.setVisibility(View.VISIBLE);
            mTvBalance.setText(Utils.getNumShowFormate(mCurrentUserModel.getBalance()));
            iv_login.setVisibility(View.GONE);
            tv_name_user.setVisibility(View.VISIBLE);
            tv_user_inv_code.setVisibility(View.VISIBLE);
            showUserType();
            tv_name_user.setClickable(true);
            iv_head_image.setClickable(true);
            // An empty nickname shows a tap-to-set prompt in its place.
            if (TextUtils.isEmpty(mCurrentUserModel.getNickname())) {
                tv_name_user.setText("点击设置昵称");
            } else {
                tv_name_user.setText(mCurrentUserModel.getNickname());
            }
            if(TextUtils.isEmpty(mCurrentUserModel.getNickname())){
                tv_user_inv_code.setText("");
            }else{
                tv_user_inv_code.setText(mCurrentUserModel.getInvi_code());
            }
            List<String> platforms = mCurrentUserModel.getPlatforms();
            if (platforms != null && !platforms.isEmpty()) {
                boolean isQqLogin = "qq".equals(platforms.get(0));
            }
            if (isAdded()) {
                // An empty avatar URL falls back to the default header image, cropped to a circle
                // like a real avatar.
                if (null == mCurrentUserModel || TextUtils.isEmpty(mCurrentUserModel.getAvatar())) {
                    Integer imageHead = R.drawable.ic_default_header;
                    Glide.with(UserCenterFragment.this).load(imageHead).
                            bitmapTransform(new CropCircleTransformation(getActivity())).
                            into(iv_head_image);
                } else {
                    Glide.with(UserCenterFragment.this).load(mCurrentUserModel.getAvatar()).
                            bitmapTransform(new CropCircleTransformation(getActivity())).
                            into(iv_head_image);
                }
            }
            // The bind-phone notice appears only for accounts with no mobile number, and only if
            // it was not closed earlier in this fragment's life.
            if(!mHideNotice){
                mRlNoticeBindPhone.setVisibility(TextUtils.isEmpty(mCurrentUserModel.getMobile()) ? View.VISIBLE : View.GONE);
            }else{
                mRlNoticeBindPhone.setVisibility( View.GONE);

            }
        }
    }

    /**
     * Maps the account type to the badge, the global-unlock entry and the expiry line. GUIDER
     * shows the top badge and the member expiry and hides the entry; INDI-FREE shows the entry and
     * hides the expiry. INDI-PURCHASE and COOP hide the entry and show an expiry line, and differ
     * only in their badge. Any other type leaves these views as they were.
     */
    private void showUserType() {
        if ("GUIDER".equals(mCurrentUserModel.getType())) {
            mQuanqiu.setVisibility(View.GONE);
            iv_name_user_type.setImageResource(R.drawable.ic_chaoji_vip);
            mTvVipData.setVisibility(View.VISIBLE);
            mTvVipData.setText("会员到期：" + mCurrentUserModel.getVip_date());
        } else if ("INDI-FREE".equals(mCurrentUserModel.getType())) {
            mQuanqiu.setVisibility(View.VISIBLE);
            iv_name_user_type.setImageResource(R.drawable.ic_def_vip);
            mTvVipData.setVisibility(View.GONE);
        } else if ("INDI-PURCHASE".equals(mCurrentUserModel.getType()) || "COOP".equals(mCurrentUserModel.getType())) {
            mQuanqiu.setVisibility(View.GONE);
            if ("INDI-PURCHASE".equals(mCurrentUserModel.getType())) {
                iv_name_user_type.setImageResource(R.drawable.ic_gaoji_vip);
            } else {
                iv_name_user_type.setImageResource(R.drawable.ic_def_vip);
            }
            mTvVipData.setVisibility(View.VISIBLE);
            mTvVipData.setText("到期时间：" + mCurrentUserModel.getVip_date());
        }
    }

    /**
     * Header clicks: the avatar and the name open profile editing when logged in, and the login
     * text opens login.
     */
    private void initListener() {
        iv_head_image.setOnClickListener(this);
        tv_name_user.setOnClickListener(this);
        iv_login.setOnClickListener(this);

    }

    /**
     * Refreshes user data, then asks the presenter for the guider number of the current user.
     */
    private void loadPersonal() {
        refreshUserInfo();
        mIPersonalPresenter.loadGuiderNumber(getActivity(), BaseApplication.getInstance().getModel().getId());
    }

    /**
     * Refreshes user data and submits the code with the current user id. The presenter holds this
     * fragment as its view, and that view's authInviteCodeSuccess and authInviteCodeFail show the
     * outcome.
     */
    private void authInviteCode(String invite_code) {//用户填写邀请码后进行认证
        refreshUserInfo();
        InviteCodeRequest inviteCodeRequest = new InviteCodeRequest();
        inviteCodeRequest.invi_code = invite_code;
        inviteCodeRequest.user_id = mCurrentUserModel.getId();
        mIPersonalPresenter.authInviteCode(getActivity(), inviteCodeRequest);
    }


    @Override
    public void showProgress() {
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        mDialog.dismissDialog();
    }

    /**
     * Stores the model in BaseApplication and persists it under key_user_model whether or not the
     * user is logged in. It copies the model into this fragment and refreshes the badge only when
     * the login flag is set.
     */
    @Override
    public void showPersonal(UserModel userModel) {
        BaseApplication.getInstance().setModel(userModel);
        SharePreUtil.getInstance().saveObject("key_user_model", userModel);
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mCurrentUserModel = userModel;
            showUserType();
        }
    }

    @Override
    public void loadGuiderNumber(String number) {
    }

    /**
     * Stops a running pull-to-refresh spinner so it does not keep spinning after a failed request,
     * then shows the message.
     */
    @Override
    public void onFailure(String msg) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Merges a partial update into mCurrentUserModel. Avatar and nickname are applied only when
     * present and not the literal text "null"; a missing nickname shows the set-nickname prompt.
     * The merged model is then saved through updateUserModel, so the stored model keeps any fields
     * this update lacks.
     */
    @Override
    public void updatePersonal(UserModel userModel) {
        String icon = userModel.getAvatar();
        if (null != icon && !"null".equals(icon)) {
            mCurrentUserModel.setAvatar(icon);
            Glide.with(this).load(icon)
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(iv_head_image);
        }
        String nick = userModel.getNickname();
        if (null != nick && !"null".equals(nick)) {
            mCurrentUserModel.setNickname(nick);
            tv_name_user.setText(nick);
            showUserType();
        } else {
            tv_name_user.setText("点击设置昵称");
        }
        if(TextUtils.isEmpty(userModel.getInvi_code())){
            tv_user_inv_code.setText("");

        }else{
            tv_user_inv_code.setText(userModel.getInvi_code());

        }
        updateUserModel(mCurrentUserModel);
    }

    /**
     * Saves a non-null model to BaseApplication and to preferences; with null, nothing is saved.
     * Either way, mCurrentUserModel is then re-read from BaseApplication.
     */
    private void updateUserModel(UserModel info) {
        if (info != null) {
            BaseApplication.getInstance().setModel(info);
            SharePreUtil.getInstance().saveObject("key_user_model", info);
        }
        mCurrentUserModel = BaseApplication.getInstance().getModel();
    }

    /**
     * Copies the token from the stored model onto the fresh one before saving, so replacing the
     * model keeps the current session token. It then redraws and stops the refresh spinner.
     */
    @Override
    public void reloadPersonalInfo(UserModel userModel) {
        userModel.setToken(BaseApplication.getInstance().getModel().getToken());
        updateUserModel(userModel);
        refreshViews();
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled; a cancelled return changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Return from UserInfoActivity, which both the avatar and the name open; the
                // header is redrawn from the saved model.
                case 4419://用户信息页返回
                    refreshViews();
                    break;
                // Request code used for PaymentRecordActivity. The returned "tiaozhaun_jindian"
                // value selects what opens on the home tab: 1 opens only the tab, 2 opens a
                // country's city page, and 3 opens a city's page, on its Q&A page when qa_open is
                // true.
                case 8192://点击交易订单返回
                    // With no result data there is nothing to navigate to.
                    if (data == null) {
                        break;
                    }
                    int clickType = data.getIntExtra("tiaozhaun_jindian", 0);
                    if (clickType == PaymentRecordActivity.TIAOZHAUN_JINDIAN_QUANQIU) {
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                    } else if (clickType == PaymentRecordActivity.TIAOZHAUN_JINDIAN_CITY) {
                        int cityId = data.getIntExtra("city_id", 0);
                        boolean qaOpen = data.getBooleanExtra("qa_open", false);
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                        if (qaOpen) {
                            EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent
                                    (cityId, 2));
                        } else {
                            EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent
                                    (cityId, 0));
                        }
                    } else if (clickType == PaymentRecordActivity.TIAOZHAUN_JINDIAN_COUNTRY) {
                        int countryId = data.getIntExtra("country_id", 0);
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                        EventBus.getDefault().post(new HomeOpenCityFragmentEvent(countryId));
                    }
                    break;
            }
        }
    }

    /**
     * Handles every click registered in initViews, initListener and the share panel. Most account
     * entries check the login flag first and open LoginActivity instead when logged out. The
     * about, help, settings, download, rating, rules, tv_family, bind-phone notice and
     * recommendation "more" entries skip that check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_us:
                // Repeated taps caught by Utils.isFastClick are ignored, so the about page is not
                // pushed twice.
                if(Utils.isFastClick()){
                    return;
                }
                start(AboutUsFragment.newInstance());
                break;
            case R.id.iv_scan:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Scanning needs the camera permission. Without it, a permission request is made;
                // the scanner opens only if the permission is granted, and otherwise a toast asks
                // for it.
                boolean hasPermissions = PermissionsUtil.hasPermission(getActivity(), Manifest.permission.CAMERA);
                if (hasPermissions) {
                    toScanQRCodeActivity();
                } else {
                    PermissionsUtil.permission(getActivity(), getActivity().getWindow().getDecorView(), new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            toScanQRCodeActivity();
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            ToastUtil.show(getActivity(), "请先授予权限");
                        }
                    }, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_my_code:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // The code screen gets the user's JSON code info plus show_btn set to true; the
                // scanner receives the same bundle.
                Bundle bun = getQRJsonInfo();
                bun.putBoolean("show_btn", true);
                start(QRCodeFragment.newInstance(bun));
                break;
            case R.id.tv_payment_record:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivityForResult(new Intent(getActivity(), PaymentRecordActivity.class), 8192);
                break;
            case R.id.tv_my_tt_bi:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), MyTTCurrencyActivity.class));
                break;
            case R.id.tv_popularize_center:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), PopularizeCenterActivity.class));
                break;
            case R.id.tv_family:
                Intent nIntent = new Intent(getActivity(), ShowWebPageActivity.class);
                nIntent.putExtra("load_url", "http://ourworld.audioguide.example");
                startActivity(nIntent);
                break;
            case R.id.tv_name_user:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 4419);
                break;
            case R.id.iv_msg:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                start(PrivateLetterFragment.newInstance());
                break;
            case R.id.iv_head_image:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 4419);
                break;
            // Opens the invite-code input dialog; submitting a non-empty code calls
            // authInviteCode.
            case R.id.tv_inviate_code:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                showInputInvCode(true);
                break;
            case R.id.tv_download:
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.THIRD);
                break;
            case R.id.tv_use_help:
                startActivity(new Intent(getActivity(),UseHelpActivity.class));
                break;
            case R.id.tv_setting:
                start(SettingFragment.newInstance());
                break;
            case R.id.tv_want:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                start(WantFragment.newInstance());
                break;
            case R.id.tv_favour:
                goAppMarking();
                break;
            case R.id.tv_invite_myfriend:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Does nothing until loadInvitationFriendInfo has stored the invitation info on
                // BaseApplication.
                if (BaseApplication.getInstance().mInvitationActivityInfo != null) {
                    Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                    InvitationActivityEntity invitationInfo = BaseApplication.getInstance().mInvitationActivityInfo;
                    intent.putExtra("info", invitationInfo);
                    startActivity(intent);
                }

                break;
            case R.id.tv_rule:
                Intent intentrule = new Intent(getActivity(), ShowWebPageActivity.class);
                intentrule.putExtra("load_url", "https://api.audioguide.example/rest/user/get_points_rule/");
                startActivity(intentrule);
                break;
            case R.id.tv_listen_history:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), HisListActivity.class));
                break;
            case R.id.tv_jifen:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            // Hides the bind-phone notice and records that, so later redraws keep it hidden.
            case R.id.iv_close_notice:
                mHideNotice =true;
                mRlNoticeBindPhone.setVisibility(View.GONE);
                break;
            case R.id.rl_notice_bind_phone:
                Intent intentNotice = new Intent(getActivity(), BindPhoneActivity.class);
                startActivity(intentNotice);
                break;
            case R.id.iv_share:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Needs loaded point info, because the share card prints the listening counts. The
                // card is drawn asynchronously, so if a platform is picked before the avatar
                // finishes loading, mBitamp is still null and share does nothing.
                if (mUserPointInfo != null) {
                    getNewShareImg();
                    mIvFullImg.setVisibility(View.VISIBLE);
                    showBottomDialog();

                }
                break;
            // Buttons of the inline panel; the bottom dialog wires its own copies.
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_close:
            case R.id.iv_full_img:
                hideShareView();
                break;
            case R.id.iv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_gallery:
                save();
                break;
            case R.id.tv_score:
            case R.id.rl_exchange:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Exchange needs loaded point info that is marked exchangeable; otherwise the tap
                // is ignored.
                if (mUserPointInfo == null || !mUserPointInfo.isExchangeable()) {
                    return;
                }

                // Integer division of points by the exchange rate. With rate 100, 250 points gives
                // 2 and opens the dialog, while 199 points gives 1 and shows the not-enough-points
                // toast.
                if (mUserPointInfo.getPoints() / mUserPointInfo.getExchange_rate() > 1) {
                    new ExchangeScoreDialog(getActivity(), mUserPointInfo, new ExchangeScoreDialog.OnExchangeListener() {
                        @Override
                        public void clickExchange(int num) {
                            exchangeIcon(num);
                        }

                        @Override
                        public void clickCancel() {

                        }
                    }).show();
                } else {
                    ToastUtil.show(getActivity(), "积分不足");
                }
                break;
            // Switches to the second tab, then posts the event that asks it to open the route
            // dialog.
            case R.id.more_route:
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                EventBus.getDefault().post(new SceniceOpenRouteDialogEvent(true));
                break;
            case R.id.more_qapage:
            case R.id.page_layout:
                // Uses the same city precedence as getRecommend, and id stays 0 when neither city
                // is stored. pageId comes from the last getQaOne and is 0 if no page has loaded.
                int id=0;

                lastCity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
                if (lastCity != null) {
                    LogUtil.d("getRecommend() = " + lastCity.getId());
                    id=lastCity.getId();
                } else {
                    if (mCurrentCity != null) {
                        LogUtil.d("getRecommend() = " + mCurrentCity.getId());
                        id=mCurrentCity.getId();
                    }
                }
                QuestionAnswerPageDetailActivity.start(getActivity(), pageId,id);
                break;
            case R.id.more_qa:
                // Uses the lastCity field as last set, with no fallback to the nearby city, and
                // does nothing when it is null.
                if (lastCity != null) {
                    QuestionAnswerListActivity.openQuestionList(getActivity(), "" + lastCity.getId(), false, "");
                }

                break;
            case R.id.more_sc:
                // Looks for the continent whose id matches mContinent from the latest
                // recommendations; an empty list or no match means the tap is ignored. Otherwise
                // the home tab is shown and asked to open that continent.
                if (BaseApplication.getInstance().mContinentList == null ||
                        BaseApplication.getInstance().mContinentList.size() <= 0) {
                    return;
                }
                ContinentEntity info = null;
                for (ContinentEntity continentInfo : BaseApplication.getInstance().mContinentList) {
                    if (continentInfo.getId() == mContinent) {
                        info = continentInfo;
                        break;
                    }
                }
                if (info == null) {
                    return;
                }
                Bundle bundleSc = new Bundle();
                bundleSc.putParcelable("info", info);
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                EventBus.getDefault().post(new StartSecondFragmentEvent(bundleSc, 2));
                break;
            case R.id.more_tj:
                // Posts the nearby-selection event before switching to the home tab.
                EventBus.getDefault().post(new NearSelectEvent(1));
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                break;
            case R.id.fl_quanqiu:
                if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Fetches price info; loadPriceInfoSuccess below opens the global unlock page with
                // it.
                mIPersonalPresenter.loadPriceInfo(getActivity());
                break;
        }


    }


    /**
     * Builds a new dialog each time and keeps it in mInputInviteCodeDialog so the result callbacks
     * can dismiss it. Empty input is ignored and leaves the dialog open; btnShow is passed through
     * to the dialog.
     */
    private void showInputInvCode(final boolean btnShow) {//展示输入邀请码的弹窗
        mInputInviteCodeDialog = new InputInviteCodeDialog(getActivity(), R.style.MyDialogStyle_nickName, btnShow) {
            @Override
            public void onClickOK(String code) {
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                authInviteCode(code);
            }

            @Override
            public void onClickCancel() {

            }
        };
        mInputInviteCodeDialog.show();
    }

    /**
     * Closes both the inline share panel and the full-screen overlay.
     */
    private void hideShareView() {
        mRlSharePlatform.setVisibility(View.GONE);
        mIvFullImg.setVisibility(View.GONE);
    }

    /**
     * Sends the user id and the chosen amount as plain-text multipart parts. On code 0, it shows
     * the success dialog, reloads the points and asks the presenter to reload the personal model
     * so the balance updates. A nonzero code shows the server message, and HTTP or network
     * failures show generic toasts.
     */
    private void exchangeIcon(int exchangeNum) {
        Map<String, RequestBody> map = new HashMap<>();
        int userId = BaseApplication.getInstance().getModel().getId();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId)));
        map.put("exchange_num", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(exchangeNum)));
        APIUtil.getApi().exchangeIcon(map).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 0) {
                        new ExchangeSuccessDialog(getActivity(), R.style.MyDialogStyle).show();
                        // userId is captured before the request, so the points reload is for the
                        // same account the exchange was made for.
                        getPointInfo(userId);
                        mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());

                    } else {
                        ToastUtil.show(getActivity(), response.body().getMsg());
                    }
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.data_error));
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                if (t instanceof JsonSyntaxException) {
                    ToastUtil.show(getActivity(), getString(R.string.fail_data_format_error));
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.fail_check_network));
                }

            }
        });
    }



    /**
     * Uses Gson to serialize a QRCode carrying the user id as text, and puts the JSON under
     * code_info; callers add show_btn themselves.
     */
    private Bundle getQRJsonInfo() {
        QRCode qrCode = new QRCode();
        qrCode.setGuiderId("" + mCurrentUserModel.getId());
        Gson gson = new Gson();
        String codeInfo = gson.toJson(qrCode);
        Bundle bun = new Bundle();
        bun.putString("code_info", codeInfo);
        return bun;
    }

    /**
     * After a code is accepted, posts events that reload purchased cities and child scenics,
     * reloads user data, closes the input dialog and shows a result dialog. The join button
     * navigates by mType using the first returned id, or 0 when ids is empty. country opens
     * CityFragment with the id as text, city opens ScenicSpotFragment with an int id, and scene
     * starts ChildScenicActivity with type 7 and the id as text. Any other type does nothing on
     * join.
     */
    @Override
    public void authInviteCodeSuccess(String msg, String mType, List<Integer> ids) {
        EventBus.getDefault().post(new NeedLoadPurchasedCityEvent("which_login_success"));
        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));

        reloadUserInfo();
        if (null != mInputInviteCodeDialog && mInputInviteCodeDialog.isShowing()) {
            mInputInviteCodeDialog.dismiss();
        }
        int idd = ids.size() > 0 ? ids.get(0)
                : 0;
        final String type = mType;
        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, true, type, msg) {
            @Override
            public void onClickJoin() {
                if (type.equals("country")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("country_id", "" + idd);
                    start(CityFragment.newInstance(bundle));
                } else if (type.equals("city")) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", idd);
                    start(ScenicSpotFragment.newInstance(bundle));
                } else if (type.equals("scene")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("scene_id", "" + idd);

                    Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickOK() {

            }
        };
        mAfterDialog.show();
    }

    /**
     * Closes the input dialog and shows a failure dialog with no join action. Its OK button
     * reopens the input dialog so the user can try again.
     */
    @Override
    public void authInviteCodeFail(String msg) {
        if (null != mInputInviteCodeDialog && mInputInviteCodeDialog.isShowing()) {
            mInputInviteCodeDialog.dismiss();
        }
        mAfterDialog = new InputInviteCodeAfterDialog(getActivity(), R.style.MyDialogStyle_nickName, false, "", msg) {
            @Override
            public void onClickOK() {
                showInputInvCode(true);
            }

            @Override
            public void onClickJoin() {

            }
        };
        mAfterDialog.show();
    }

    /**
     * Rebuilds the four recommendation sections, returning early when there is no data or
     * initViews has not bound the containers yet. The four lists are used without null checks, so
     * each must be present even when empty. A section's header shows only when its list is
     * non-empty, and each container is cleared before refilling so repeated loads do not stack
     * rows.
     */
    @Override
    public void loadRecommend(UserReCommendEntity recommendEntity, final int city_id) {
        UserReCommendEntity.DataBean recommendEntityData = recommendEntity.getData();
        if (recommendEntityData == null || mScLL == null || mQaLL == null || mRadLL == null || mRouLL == null) {
            return;
        }
        // Kept for the more_sc click.
        mContinent = recommendEntityData.getContinent();
        List<UserReCommendEntity.DataBean.SceneListBean> sceneList = recommendEntityData.getScene_list();
        List<UserReCommendEntity.DataBean.QaListBean> qaList = recommendEntityData.getQa_list();
        List<UserReCommendEntity.DataBean.RadioListBean> radioList = recommendEntityData.getRadio_list();
        List<UserReCommendEntity.DataBean.RouteListBean> routeList = recommendEntityData.getRoute_list();
        if (sceneList.size() > 0) {
            mScRoot.setVisibility(View.VISIBLE);
        } else
            mScRoot.setVisibility(View.GONE);

        if (qaList.size() > 0) {
            mQaRoot.setVisibility(View.VISIBLE);
        } else
            mQaRoot.setVisibility(View.GONE);

        if (radioList.size() > 0) {
            mRadRoot.setVisibility(View.VISIBLE);
        } else
            mRadRoot.setVisibility(View.GONE);

        if (routeList.size() > 0) {
            mRouRoot.setVisibility(View.VISIBLE);
        } else
            mRouRoot.setVisibility(View.GONE);


        mScLL.removeAllViews();
        for (int i = 0; i < sceneList.size(); i++) {
            // A scene row opens the city the recommendations were requested for (city_id), not a
            // city taken from the row itself.
            RecSCView scView = new RecSCView(getActivity(), sceneList.get(i), new RecSCView.OnSCClickListener() {
                @Override
                public void onClick(UserReCommendEntity.DataBean.SceneListBean info) {
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                    Log.d("scene_list", "city_id = " + city_id);
                    EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent(city_id));
                }
            });
            mScLL.addView(scView);
        }
        mQaLL.removeAllViews();
        for (int i = 0; i < qaList.size(); i++) {
            Log.d("qa_list", "message =" + qaList.get(i).getQuestion_user());
            RecQAView qaView = new RecQAView(getActivity(), qaList.get(i), new RecQAView
                    .OnQAClickListener() {
                @Override
                public void onClick(UserReCommendEntity.DataBean.QaListBean info) {
                    int id = info.getId();
                    QuestionAnswerDetailActivity.openQuestionDetail(getActivity(), id, 1);
                }
            });
            mQaLL.addView(qaView);
        }
        mRadLL.removeAllViews();
        for (int i = 0; i < radioList.size(); i++) {
            Log.d("radio_list", "message =" + radioList.get(i).getName());
            RecRAView raView = new RecRAView(getActivity(), radioList.get(i), new RecRAView
                    .OnRAClickListener() {
                @Override
                public void onClick(UserReCommendEntity.DataBean.RadioListBean info) {
                    // An audio row opens the album details, passing the row id as text.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + info.getId());
                    start(NewAlbumDetailsFragment.newInstance(bundle));
                }
            });
            mRadLL.addView(raView);
        }

        mRouLL.removeAllViews();
        for (int i = 0; i < routeList.size(); i++) {
            Log.d("radio_list", "message =" + routeList.get(i).getName());
            RecROView raView = new RecROView(getActivity(), routeList.get(i), new RecROView.OnROClickListener() {
                @Override
                public void onClick(UserReCommendEntity.DataBean.RouteListBean info) {
                    // A route row opens the route's own city on the home tab, then posts the event
                    // that opens the route dialog 1400 ms later.
                    int city = info.getCity();
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                    Log.d("scene_list", "city_id = " + city);
                    EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent(city));
                    mRouLL.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new SceniceOpenRouteDialogEvent(true));
                        }
                    }, 1400);
                }
            });
            mRouLL.addView(raView);
        }
        Log.d("user_center_list", "scene_list = " + sceneList.size() + "  qa_list = " + qaList.size() + "   radio_list = " + radioList.size() + "   route_list = " + routeList.size());
    }

    @Override
    public void loadRecommendFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Opens the global audio unlock page with the fetched price info.
     */
    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity info) {
        SceneAudioUnlockActivity.openQuanqiuAudioUnlockPage(getActivity(), info, "135", "0");
    }

    @Override
    public void loadPriceInfoFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }


    /**
     * Stops the spinner and shows the message, and runs the other-device logout notice when
     * isRestart is set. Afterwards the header is redrawn from the login flag.
     */
    @Override
    public void loadUserInfoFail(String message, boolean isRestart) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtil.show(getActivity(), message);
        if (isRestart) {//账号在另一台手机登录，需要该账号重新登录
            LogoutUtil.noticeNewPhoneLogin(getActivity());
        }
        setPersonal();
    }

    /**
     * Opens the scanner with the same code bundle that the my-code screen uses.
     */
    private void toScanQRCodeActivity() {
        Bundle bun = getQRJsonInfo();
        bun.putBoolean("show_btn", true);
        start(ScanQRCodeFragment.newInstance(bun));
    }

    /**
     * Opens this app's page in the store through a market URI. If no app can handle it,
     * startActivity throws and a toast is shown instead.
     */
    private void goAppMarking() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "软件市场里暂时没有找到美景听听", Toast
                    .LENGTH_SHORT).show();
        }
    }

    /**
     * Share callbacks: a success shows a toast and closes the share views, an error is logged with
     * a retry toast, and a cancel shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showInCenter(getActivity(), " 分享成功", R.drawable.ic_success);
            hideShareView();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.d("分享错误信息：" + t.getMessage());

            ToastUtil.showInCenter(getActivity(), " 分享失败,请您重新分享");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInCenter(getActivity(), " 分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA p0) {

        }
    };

    /**
     * Events with mNeedLoad false are ignored. Otherwise the reload happens at once when the
     * fragment is visible; when hidden, mReloadInfo is set so onSupportVisible reloads later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadUserInfoEvent event) {
        LogUtil.d("onMessageEvent() ");
        if (event.mNeedLoad) {
            if (isVisible()) {
                reloadUserInfo();
            } else {
                mReloadInfo = true;
            }
        }
    }

    /**
     * Reloads the recommendation cards for the event's city, where 0 falls back to the stored
     * cities. It also reloads the Q&A card, which still takes its city from the stored last-opened
     * or nearby city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadUserCenterEvent event) {
        LogUtil.d("onMessageEvent() ");

        getRecommend2(event.getCid());
        getQaOne();

    }

    /**
     * Same deferral as for ReloadUserInfoEvent, except that the visible path also reloads the
     * invitation and dialog-image info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDownloadEvent event) {
        LogUtil.d("删除景点event：" + event.mCityOrScenicId + "=====显示:" + isVisible());
        if (isVisible()) {
            reloadUserInfo();
            loadInvitationFriendInfo();
        } else {
            mReloadInfo = true;
        }
    }

    /**
     * Reloads points and currency data, and when logged in also reloads the full personal model,
     * whose reloadPersonalInfo callback stops the spinner. When logged out, it only redraws the
     * header.
     */
    private void reloadUserInfo() {//刷新余额、积分等数值
        refreshUserInfo();
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
        } else {
            refreshViews();
        }
    }

    /**
     * While the inline share panel is open, a back press closes it and is consumed instead of
     * leaving the screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mRlSharePlatform.getVisibility() == View.VISIBLE) {
            hideShareView();
            return true;
        }
        return false;
    }

    /**
     * Draws the share card: a background drawable, the user's avatar as a circle, the nickname,
     * and a line with the listened-country and listened-city counts. The avatar loads
     * asynchronously through Glide, so mBitamp is set only after the load succeeds, or after the
     * default header is used on failure. All sizes are in dp multiplied by the screen density.
     */
    private void getNewShareImg() {
        final float density = getResources().getDisplayMetrics().density;
        Drawable drawable = getResources().getDrawable(R.drawable.bg_recoder_share);
        // A fresh bitmap is made on each call, so every share card starts from a clean background.
        final Bitmap shareImg = Utils.createBitmapFromDrawable(getActivity(), drawable);
        UserModel user = BaseApplication.getInstance().getModel();
        Glide.with(UserCenterFragment.this).load(user.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                LogUtil.d("获取了头像");
                // Center-crops a square of the shorter side. A 300x200 avatar gives width 200, dx
                // 50 and dy 0, so the shader shifts left by 50 and the circle covers the middle
                // 200 pixels.
                int width = Math.min(bitmap.getWidth(), bitmap.getHeight());;
                int dx = (bitmap.getWidth() - width) / 2;
                int dy = (bitmap.getHeight() - width) / 2;

                Bitmap canvasBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(canvasBitmap);
                canvas.drawColor(Color.TRANSPARENT);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                if (dx != 0 || dy != 0) {//移动中心点到图片中心
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(-dx, -dy);
                    shader.setLocalMatrix(matrix);
                }
                paint.setShader(shader);
                paint.setAntiAlias(true);

                float radius = width / 2f;
                // A circle of radius width/2 centred in the square; pixels outside it stay
                // transparent.
                canvas.drawCircle(radius, radius, radius, paint);

                // Scales the round avatar to a 50dp square, e.g. 150 pixels at density 3, then
                // centers it horizontally 10dp from the top.
                Bitmap resultBitmap = Utils.shrinkBitmap(canvasBitmap, (int) (50 * density), (int) (50 * density));

                Canvas shareCanvas = new Canvas(shareImg);
                float imgRectTop = 10 * density;
                shareCanvas.drawBitmap(resultBitmap, (shareImg.getWidth() - resultBitmap.getWidth()) / 2, imgRectTop, null);


                float nameSize = 14;
                Paint txtNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                txtNamePaint.setColor(getResources().getColor(R.color.c_white));
                Typeface nameTypeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                txtNamePaint.setTypeface(nameTypeFace);
                txtNamePaint.setTextSize((int) (nameSize * density));
                txtNamePaint.setDither(true); // 获取跟清晰的图像采样
                txtNamePaint.setFilterBitmap(true); // 过滤一些
                Rect nameRect = new Rect();
                String name = user.getNickname() == null ? "" : user.getNickname();
                // Text bounds give the measured width for horizontal centering. A null nickname
                // is drawn as an empty string.
                txtNamePaint.getTextBounds(name, 0, name.length(), nameRect);
                float namePadding = 15 * density;
                // drawText takes the baseline, so the name's baseline sits 15dp below the avatar's
                // bottom edge, and the name is centered by its measured width.
                float nameRectTop = imgRectTop + resultBitmap.getHeight() + namePadding;
                shareCanvas.drawText(name, (shareImg.getWidth() - nameRect.width()) / 2, nameRectTop, txtNamePaint);


                Paint typePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                typePaint.setColor(getResources().getColor(R.color.c_white));
                float typeSize = 12;
                typePaint.setTextSize((int) (typeSize * density));
                typePaint.setDither(true); // 获取跟清晰的图像采样
                typePaint.setFilterBitmap(true); // 过滤一些

                Paint numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                numPaint.setColor(getResources().getColor(R.color.c_white));
                float numSize = 18;
                numPaint.setTextSize((int) (numSize * density));
                numPaint.setTypeface(nameTypeFace);
                numPaint.setDither(true); // 获取跟清晰的图像采样
                numPaint.setFilterBitmap(true); // 过滤一些
                String typeStr1 = "我已经在美景听听听过 ";
                // mUserPointInfo is non-null here, because the share click calls getNewShareImg
                // only after it has loaded.
                String number1 = String.valueOf(mUserPointInfo.getListened_country());
                String typeStr2 = " 个国家， ";
                String number2 = String.valueOf(mUserPointInfo.getListened_city());
                String typeStr3 = " 个城市的景点讲解";


                //说明文字y坐标与名字相距20dp
                float typeRectTop = nameRectTop + nameRect.height() + 20 * density;
                // Each of the five pieces is measured so the line can be centered: x is half of
                // the card width minus the summed widths.
                Rect typeRect1 = new Rect();
                typePaint.getTextBounds(typeStr1, 0, typeStr1.length(), typeRect1);
                Rect numRect1 = new Rect();
                numPaint.getTextBounds(number1, 0, number1.length(), numRect1);
                Rect typeRect2 = new Rect();
                typePaint.getTextBounds(typeStr2, 0, typeStr2.length(), typeRect2);
                Rect numRect2 = new Rect();
                numPaint.getTextBounds(number2, 0, number2.length(), numRect2);
                Rect typeRect3 = new Rect();
                typePaint.getTextBounds(typeStr3, 0, typeStr3.length(), typeRect3);
                float x = (shareImg.getWidth() - typeRect1.width() - numRect1.width() - typeRect2.width() -
                        numRect2.width() - typeRect3.width()) / 2;
                shareCanvas.drawText(typeStr1, x, typeRectTop, typePaint);
                // Each piece starts after the previous piece's left bearing and width plus a 2dp
                // gap. Numbers use the larger bold paint and labels the 12dp paint, all on the
                // same baseline.
                float numberRectLeft1 = x + typeRect1.left + typeRect1.width() + 2 * density;
                shareCanvas.drawText(number1, numberRectLeft1, typeRectTop, numPaint);
                float typeRectLeft2 = numberRectLeft1 + numRect1.left + numRect1.width() + 2 * density;
                shareCanvas.drawText(typeStr2, typeRectLeft2, typeRectTop, typePaint);
                float numberRectLeft2 = typeRectLeft2 + typeRect2.left + typeRect2.width() + 2 * density;
                shareCanvas.drawText(number2, numberRectLeft2, typeRectTop, numPaint);
                float typeRectLeft3 = numberRectLeft2 + numRect2.left + numRect2.width() + 2 * density;
                shareCanvas.drawText(typeStr3, typeRectLeft3, typeRectTop, typePaint);

                // The bitmap is published only here, so share and save see null until drawing
                // completes.
                mBitamp = shareImg;

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On load failure the default header image goes through the same drawing path, so
                // a card is still produced.
                onResourceReady(Utils.createBitmapFromDrawable(getActivity(),
                        getResources().getDrawable(R.drawable.ic_default_header)), null);
            }
        });


    }

    /**
     * Does nothing until the share card has been drawn. Otherwise it shares the bitmap to the
     * chosen platform, and shareListener reports the result.
     */
    private void share(SHARE_MEDIA type) {
        if (mBitamp == null) {
            return;
        }
        UMImage umImage = new UMImage(getActivity(), mBitamp);
        new ShareAction(getActivity()).withMedia(umImage).setPlatform(type).setCallback(shareListener).share();
    }

    /**
     * Writes the card as a JPEG at quality 90 to a fixed file name in the picture folder,
     * replacing any earlier save. It then broadcasts a media-scanner request for that file and
     * reports the outcome. Failure to open the file, or to flush or close it, counts as failure,
     * and the share views close afterwards in every case.
     */
    private void save() {
        String fileName = "rank_info.jpg";
        File file = new File(FileUtils.getPic(), fileName);
        FileOutputStream fout = null;
        boolean isSuccess = true;
        try {
            fout = new FileOutputStream(file);
            if (null != mBitamp) {
                mBitamp.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            }

        } catch (FileNotFoundException e) {
            LogUtil.d("", e);
            isSuccess = false;
        } finally {
            // Flush and close run in finally, so the stream is released even when compress was
            // skipped because mBitamp was null.
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();

                    isSuccess = false;
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // 通知图库更新
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        if (isSuccess) {
            ToastUtil.showInCenter(getActivity(), "已保存到系统相册", R.drawable.ic_success);
        } else {
            ToastUtil.showInCenter(getActivity(), "保存失败\n \n 请您重试");
        }
        hideShareView();

    }


    /**
     * Unregisters from EventBus to match the registration in onCreate, and drops the share bitmap
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBitamp = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows a second share chooser as a full-width dialog pinned to the bottom with a transparent
     * window background. Each button performs its action and then dismisses the dialog, and this
     * dialog also offers WeChat friends, which the inline panel lacks. Closing it leaves the
     * overlay from the share click on screen until the overlay is tapped, a share succeeds or a
     * save runs.
     */
    private void showBottomDialog() {//底部对话框
        final Dialog dialog = new Dialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_share_point_info_popwindow, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        view.findViewById(R.id.tv_wechat_circle).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_wechat_friend).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Order and payment results are not shown on this screen, so this callback and the three below
     * do nothing.
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse info, String msg) {

    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse info, String msg) {

    }

    @Override
    public void showFail(String msg, boolean needReAuth) {

    }

    @Override
    public void loginOut() {

    }
}
