/*
 * Drives the home page: each public method either fetches data and pushes the result to the view,
 * or builds one vlayout sub-adapter for a section of the home list. Most fetches go through an
 * IHomeModel and relay its listener callbacks to the view. A few call the Retrofit API directly,
 * and two of those first show a copy cached through DBUtil, then replace it with fresh server
 * data. The view sets up the RecyclerView and DelegateAdapter through initRecyclerView, then adds
 * the adapters returned by the init methods; their bind code calls back into the view to fill
 * nested lists and banners and to report clicks.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.contract.IHomePageContract;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.entity.HomeBannerEntity;
import com.melrevik.mjtt_an_pro.entity.HomeCitySceneMap;
import com.melrevik.mjtt_an_pro.entity.HomeHotCity;
import com.melrevik.mjtt_an_pro.entity.HomeHotScene;
import com.melrevik.mjtt_an_pro.entity.HomePageEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.entity.VisitHistoryEntity;
import com.melrevik.mjtt_an_pro.model.IHomeModel;
import com.melrevik.mjtt_an_pro.model.IHomeModelImpl;
import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.HomeJumpButtonInfo;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.UMAnalyticUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.WeatherUril;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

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
 * Keeps no home data of its own beyond its three collaborators, so every result and click goes
 * straight on to mView.
 */
public class IHomePresenterImpl implements IHomePageContract.Presenter {
    /**
     * Context given at construction. The section adapters and most Glide loads use it, while the
     * network helpers use the context passed to each call.
     */
    private Context mContext;
    /**
     * Receives every result, error message and click event. Nothing here clears it, so callbacks
     * that finish later still reach it.
     */
    private IHomePageContract.CustomView mView;
    /**
     * Created in the constructor as an IHomeModelImpl. It runs the requests for the listener-based
     * methods below.
     */
    private IHomeModel mModel;

    /**
     * Has no failure method, so the presenter cannot pass a failed recommended-search load on to
     * the view through this callback.
     */
    public interface GetRecommendSearchListener {
        void onSuccess(List<RecommendSearchEntity> data);
    }

    /**
     * Like GetRecommendSearchListener, this has only a success path; the view hears of an
     * invitation entry only when the model delivers data.
     */
    public interface GetInvitationListener {
        void onSuccess(InvitationActivityEntity data);
    }

    /**
     * Binds the presenter to one view and one context. The model is built here rather than passed
     * in, so each presenter gets its own IHomeModelImpl.
     */
    public IHomePresenterImpl(Context context, IHomePageContract.CustomView view) {
        mContext = context;
        mView = view;
        mModel = new IHomeModelImpl();
    }

    /*************************** MVP ****************************/
    public interface LoadBannerListener {
        /**
         * Each listener in this group pairs a success method that carries the parsed result with a
         * failure message, and the presenter turns both into view calls.
         */
        void onSuccess(List<BannerEntity> advertisingList);

        void onFail(String msg);
    }

    public interface LoadHomeRecommendsListener {
        void onSuccess(RecommendResponse response);

        void onFail(String msg);
    }

    public interface LoadHomeHotsListener {
        void onSuccess(HomeHotsResponse response);

        void onFail(String msg);
    }

    public interface LoadContinentListener {
        void onSuccess(List<ContinentEntity> continentList);

        void onFail(String msg);
    }

    public interface LoadHomeDataListener {
        void onSuccess(List<HomePageEntity> homePageList);

        void onFail(String msg);
    }

    public interface LoadVisitHistoryListener {
        void onSuccess(List<VisitHistoryEntity> visitList);

        void onFail(String msg);
    }

    public interface LoadCodeListener {
        void onSuccess(UserFriendCodeResponse response);

        void onFail(String msg);
    }

    /**
     * In the implementations below, the first string is named msg, and both strings are forwarded
     * unchanged and in order to the view's checkCode.
     */
    public interface CheckCodeListener {
        void onSuccess(String code, String data);

        void onFail(String msg);
    }

    /**
     * The boolean on failure is handed through as the second argument of showMsg, so the model
     * chooses that flag for user-info errors.
     */
    public interface LoadUserInfoListener {
        void onSuccess(UserModel userInfo);

        void onFail(String msg, boolean isShowToast);
    }

    public interface GetWantFreeListener {
        void onSuccess(boolean isWantFree);

        void onFail(String msg);
    }

    public interface GetGoTopListener {
        void onSuccess(boolean isGoTop);

        void onFail(String msg);
    }

    /**
     * Requests the floating jump button for the main page directly from the API. The view then
     * gets either the button data or one of four failure messages.
     */
    @Override
    public void getJumpButton(Context context) {
        // Checks connectivity first, so no request is queued while offline. In that case the view
        // gets the network error string from resources.
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            mView.getJumpButtonFail(context.getResources().getString(R.string.network_error));
        } else {
            // The version name and the manifest meta-data value under UMENG_CHANNEL are sent with
            // the platform name and the placement key main_page_right_down.
            String versionName = Utils.getVersionName(context);
            String umengChannel = Utils.getApplicationMetaValue(context, "UMENG_CHANNEL");
            APIUtil.getApi().getJumpButton("android", "main_page_right_down",
                    versionName, umengChannel)
                    .enqueue(new Callback<BaseObjResponse<HomeJumpButtonInfo>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<HomeJumpButtonInfo>> call, Response<BaseObjResponse<HomeJumpButtonInfo>> response) {
                            // An HTTP error status leads to the server-data message below. A
                            // successful status with a missing body makes getData throw, and the
                            // catch turns that into the data-error message.
                            if (response.isSuccessful()) {
                                try {
                                    mView.getJumpButtonSuccess(response.body().getData());
                                } catch (Exception e) {
                                    mView.getJumpButtonFail("数据异常");
                                }
                            } else {
                                mView.getJumpButtonFail("服务器返回数据异常!");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<HomeJumpButtonInfo>> call, Throwable t) {
                            // Every transport failure ends here and gets the same retry message,
                            // whatever the Throwable was. The cause is only logged.
                            mView.getJumpButtonFail("请求超时，请重新尝试!");
                            LogUtil.e("qzw 失败了");
                        }
                    });
        }
    }

    @Override
    public void getRecommendSearch(Context context, String lastId) {
        // The model's list is forwarded to showRecommSearch with no null or size check, and lastId
        // is passed to the model unchanged.
        mModel.loadReommendSearch(context, lastId, new GetRecommendSearchListener() {
            @Override
            public void onSuccess(List<RecommendSearchEntity> data) {
                mView.showRecommSearch(data);
            }
        });
    }

    @Override
    public void getInvitationInfo(Context context) {
        mModel.getInvitationInfo(context, new GetInvitationListener() {
            @Override
            public void onSuccess(InvitationActivityEntity data) {
                mView.showInvitationEnter(data);
            }
        });
    }

    @Override
    public void getHomeScData(final Context context) {
        // Cache first: a stored copy, if there is one, is shown at once, so the section is filled
        // while the request runs. The view may therefore receive getHomeScDataSucc twice, first
        // cached and then fresh.
        HomeScInfo localInfo = DBUtil.getHomeScData();
        if (localInfo != null) mView.getHomeScDataSucc(localInfo);

        APIUtil.getApi().getMainSection().enqueue(new Callback<HomeScInfo>() {
            @Override
            public void onResponse(Call<HomeScInfo> call, Response<HomeScInfo> response) {
                if (response.isSuccessful()) {
                    // Only a body with code 0 and non-null data replaces the cache and the
                    // display. Any other code leaves both untouched and sends the view nothing.
                    if (response.body().getCode() == 0 && response.body().getData() != null) {
                        // The cache is written before the view is updated, so the copy shown on
                        // the next call matches what is shown now.
                        DBUtil.saveHomeScData(response.body());
                        mView.getHomeScDataSucc(response.body());
                    }
                } else {
                    // HTTP error statuses go to the shared Utils helper rather than to a view
                    // method.
                    Utils.dealWithErrorInfo(context, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<HomeScInfo> call, Throwable t) {
                Utils.dealwithFailThrowable(context, t, false);
            }
        });
    }

    @Override
    public void getMainQapag(final Context context, final int cityId) {
        // The cache is keyed by the city id as a string, so city 42 is stored and read under "42",
        // and each city keeps its own copy.
        HomeQaPagInfo localInfo = DBUtil.getHomeQaPagInfo("" + cityId);
        if (localInfo != null) mView.getMainQapagSucc(localInfo);

        APIUtil.getApi().getMainQapag(String.valueOf(cityId)).enqueue(new Callback<HomeQaPagInfo>() {
            // Same order as getHomeScData: the cached copy is shown first and the network copy
            // second, and the cache is rewritten only for code 0 with data.
            @Override
            public void onResponse(Call<HomeQaPagInfo> call, Response<HomeQaPagInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 0 && response.body().getData() != null) {
                        DBUtil.saveHomeQaPagInfo(response.body(), "" + cityId);
                        mView.getMainQapagSucc(response.body());
                    }
                } else {
                    Utils.dealWithErrorInfo(context, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<HomeQaPagInfo> call, Throwable t) {
                Utils.dealwithFailThrowable(context, t, true);
            }
        });
    }

    @Override
    public void authInviteCode(final Context context, String inviteCode) {
        // The request body is the Gson JSON of an InviteCodeRequest holding the entered code and
        // the current user's id, sent as UTF-8 application/json.
        InviteCodeRequest inviteCodeRequest = new InviteCodeRequest();
        inviteCodeRequest.invi_code = inviteCode;
        inviteCodeRequest.user_id = BaseApplication.getInstance().getModel().getId();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                new Gson().toJson(inviteCodeRequest));
        // The id and the token both come from the application's current user model, so this method
        // assumes a user model is present. The token selects an authenticated API instance.
        String token = BaseApplication.getInstance().getModel().getToken();
        APIUtil.getApi(token).inviteCode(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The raw body is parsed by hand. The code is read with getString, which
                        // also turns a numeric 0 into "0", so either JSON form passes the check
                        // below. A missing code throws JSONException and yields the parse-error
                        // message.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        String msg = Utils.getJsonStrValue(jsonObject, "msg");
                        JSONObject data = Utils.getJsonObject(jsonObject, "data");
                        String type = Utils.getJsonStrValue(data, "unlock_type");
                        // On success the view gets the whole data object, the server message and
                        // unlock_type. Any other code passes only the server message to
                        // authInviteCodeFail.
                        if (code.equals("0")) {
                            mView.authInviteCodeSucc(data, msg, type);
                        } else {
                            mView.authInviteCodeFail(msg);
                        }
                    } catch (IOException e) {
                        // Failing to read the body as a string is reported with the same
                        // invalid-or-used text as an HTTP error status.
                        LogUtil.d("", e);
                        mView.authInviteCodeFail("邀请码无效或已使用");
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                        mView.authInviteCodeFail("数据解析异常");
                    }
                } else {
                    // Any unsuccessful status shows the invalid-or-used message without reading
                    // the error body.
                    mView.authInviteCodeFail("邀请码无效或已使用");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dealwithFailThrowable(context, t, true);
            }
        });
    }

    @Override
    public void loadBanner(Context context) {
        // A null or empty list is dropped without a view call, so the banner keeps whatever it
        // showed before. Failures always reach loadBannerFail.
        mModel.loadBanner(context, new LoadBannerListener() {
            @Override
            public void onSuccess(List<BannerEntity> advertisingList) {
                if (advertisingList != null && advertisingList.size() > 0) {
                    mView.loadBannerSuccess(advertisingList);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.loadBannerFail(msg);
            }
        });
    }


    @Override
    public void loadHomeRecommends(String userId, String locationCityId, String qaCityId, String page) {
        // All four arguments are strings passed straight to the model. A null response is dropped
        // silently, while a failure reaches loadHomeRecommendsFail.
        mModel.loadHomeRecommends(userId, locationCityId, qaCityId, page, new LoadHomeRecommendsListener() {
            @Override
            public void onSuccess(RecommendResponse response) {
                if (response != null) {
                    mView.showHomeRecommends(response);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.loadHomeRecommendsFail(msg);
            }
        });
    }

    @Override
    public void loadHomeHots() {
        // Same pattern as loadHomeRecommends: a non-null response goes to showHomeHots, and a
        // failure message goes to loadHomeHotsFail.
        mModel.loadHomeHots(new LoadHomeHotsListener() {
            @Override
            public void onSuccess(HomeHotsResponse response) {
                if (response != null) {
                    mView.showHomeHots(response);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.loadHomeHotsFail(msg);
            }
        });
    }

    /**
     * 刷新大洲
     */
    @Override
    public void loadContinent() {
        // Only a non-empty continent list reaches the view. An empty or null one neither shows
        // anything nor reports a failure.
        mModel.loadContinent(new LoadContinentListener() {
            @Override
            public void onSuccess(List<ContinentEntity> continentList) {
                if (continentList != null && continentList.size() > 0) {
                    mView.showContinent(continentList);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.loadContinentFail(msg);
            }
        });
    }

    @Override
    public void loadHomeDataList() {
        // Unlike the banner and continent loads, the list is forwarded with no null or size check,
        // so showHomeInfo must accept null or empty lists.
        mModel.loadMainData(new LoadHomeDataListener() {
            @Override
            public void onSuccess(List<HomePageEntity> homePageList) {
                mView.showHomeInfo(homePageList);
            }

            @Override
            public void onFail(String msg) {
                mView.loadHomeInfoFail(msg);
            }
        });
    }

    @Override
    public void loadVisitHistory(boolean isRefresh) {
        // isRefresh is only passed on to the model, and the result is handled the same way either
        // way.
        mModel.loadVisitHistory(isRefresh, new LoadVisitHistoryListener() {
            @Override
            public void onSuccess(List<VisitHistoryEntity> visitList) {
                mView.showVisitHistory(visitList);
            }

            @Override
            public void onFail(String msg) {
                mView.loadVisitHistoryFail(msg);
            }
        });
    }

    @Override
    public void loadCode(Activity activity, String id) {
        // Failures here and in both code checks below go to showMsg with false, unlike
        // loadUserInfo, where the model chooses that flag.
        mModel.loadInviteCode(activity, id, new LoadCodeListener() {
            @Override
            public void onSuccess(UserFriendCodeResponse response) {
                mView.showCode(response);
            }

            @Override
            public void onFail(String msg) {
                mView.showMsg(msg, false);
            }
        });
    }

    @Override
    public void checkInviteCode(Activity activity, String code) {
        mModel.checkInviteCode(activity, code, new CheckCodeListener() {
            @Override
            public void onSuccess(String msg, String data) {
                mView.checkCode(msg, data);
            }

            @Override
            public void onFail(String msg) {
                mView.showMsg(msg, false);
            }
        });
    }

    @Override
    public void checkUnlockCode(Activity activity, String code) {
        // Uses the same CheckCodeListener and the same view calls as checkInviteCode, so the
        // view's checkCode cannot tell from its arguments which check produced them.
        mModel.checkUnlockCode(activity, code, new CheckCodeListener() {
            @Override
            public void onSuccess(String msg, String data) {
                mView.checkCode(msg, data);
            }

            @Override
            public void onFail(String msg) {
                mView.showMsg(msg, false);
            }
        });
    }


    @Override
    public void getPurchasedCity(Activity activity) {
        // No listener is passed, so any result is handled inside the model and never reaches this
        // presenter or the view.
        mModel.getPurchasedCity(activity);
    }

    @Override
    public void loadUserInfo(Activity activity, String userId) {
        mModel.getUserInfo(activity, userId, new LoadUserInfoListener() {
            @Override
            public void onSuccess(UserModel userInfo) {
                mView.showUserInfo(userInfo);
            }

            @Override
            public void onFail(String msg, boolean showToast) {
                mView.showMsg(msg, showToast);
            }
        });
    }

    @Override
    public void getWantFreeStatus(Activity activity) {
        // isWantFree is passed straight to showWantFree. getGoTopStatus below follows the same
        // shape with showGoTop.
        mModel.getWantFreeStatus(activity, new GetWantFreeListener() {
            @Override
            public void onSuccess(boolean isWantFree) {
                mView.showWantFree(isWantFree);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void getGoTopStatus(Activity activity) {
        mModel.getGoTopStatus(activity, new GetGoTopListener() {
            @Override
            public void onSuccess(boolean isGoTop) {
                mView.showGoTop(isGoTop);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /*****************************************************************************************/

    /**
     * {@link #viewType.typeLocal}当前地点
     * {@link #viewType.typeBanner}广告栏
     * {@link #viewType.typeContinent}大洲，适配器添加单元格
     */
    public interface viewType {
        /**
         * View type ids for the home sections, from 1 to 13 with no repeats. They are passed to
         * each BaseDelegateAdapter and used as keys in the recycled view pool set up in
         * initRecyclerView.
         */
        int typeLocal = 1;
        int typeBanner = 2;
        int typeContinent = 3;
        int typeVisitHistory = 4;
        int typeTitleToMore = 5;
        int typeTitle = 6;
        int typeHotCity = 7;
        int typeHotScene = 8;
        int typeShowMap = 9;
        int typeStory = 10;
        int typeAdvertising = 11;
        int typeEmpty = 12;
        int typeRecommend = 13;
    }

    ;

    /**
     * Installs the given layout manager, a fresh recycled view pool and a new DelegateAdapter on
     * the RecyclerView, then returns that adapter. The caller must call this before adding the
     * adapters built by the init methods below.
     */
    @Override
    public DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView recyclerView) {
        //布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小（如果一屏内相同类型的 itemView个数比较多，需要重新设置 ViewType 的缓存个数，不然达不到复用的效果）

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        // Per-type caps range from 1 for the banner to 18 for map cells and 15 for tiled ads.
        // Types not listed here (local, empty, recommend) keep the RecyclerView default of 5
        // holders.
        recycledViewPool.setMaxRecycledViews(viewType.typeBanner, 1);
        recycledViewPool.setMaxRecycledViews(viewType.typeContinent, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeVisitHistory, 10);
        recycledViewPool.setMaxRecycledViews(viewType.typeTitleToMore, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeTitle, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeHotCity, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeHotScene, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeShowMap, 18);
        recycledViewPool.setMaxRecycledViews(viewType.typeStory, 6);
        recycledViewPool.setMaxRecycledViews(viewType.typeAdvertising, 15);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    @Override
    public BaseDelegateAdapter initLocalAdapter(final Context context, final CityResponse mCurrentCity, final LocalCallBack callBack) {
        // A one-cell section. All its data comes from mCurrentCity, captured when the adapter is
        // built, so showing a different city needs a new adapter.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_radio_station_local, 1, viewType.typeLocal) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RelativeLayout rl_current_city = (RelativeLayout) holder.getView(R.id.rl_current_city);//当前城市
                TextView tv_current_city = (TextView) holder.getView(R.id.tv_current_city);//当前定位城市
                LinearLayout ll_weather = (LinearLayout) holder.getView(R.id.ll_weather);//城市天气
                ImageView iv_weather = (ImageView) holder.getView(R.id.iv_weather);//城市天气图标
                TextView tv_weather = (TextView) holder.getView(R.id.tv_weather);//城市天气温度
                LinearLayout ll_current_scenes = (LinearLayout) holder.getView(R.id.ll_current_scenes);//展示景点布局
                RelativeLayout rl_scene_1 = (RelativeLayout) holder.getView(R.id.rl_scene_1);//景点布局-第一个景点
                RelativeLayout rl_scene_2 = (RelativeLayout) holder.getView(R.id.rl_scene_2);//景点布局-第二个景点
                RelativeLayout rl_scene_3 = (RelativeLayout) holder.getView(R.id.rl_scene_3);//景点布局-第三个景点
                TextView tv_scene_name_1 = (TextView) holder.getView(R.id.tv_scene_name_1);//景点名称1
                TextView tv_scene_name_2 = (TextView) holder.getView(R.id.tv_scene_name_2);//景点名称2
                TextView tv_scene_name_3 = (TextView) holder.getView(R.id.tv_scene_name_3);//景点名称3
                TextView tv_scene_size = (TextView) holder.getView(R.id.tv_scene_size);//景点数量
                ImageView iv_scene_img_1 = (ImageView) holder.getView(R.id.iv_scene_img_1);//景点图片1
                ImageView iv_scene_img_2 = (ImageView) holder.getView(R.id.iv_scene_img_2);//景点图片2
                ImageView iv_scene_img_3 = (ImageView) holder.getView(R.id.iv_scene_img_3);//景点图片3

                // Listeners are set again on every bind. The city row, the city text and the
                // weather row each call their own LocalCallBack method, so the host can tell them
                // apart.
                rl_current_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onRlCurrentCity();
                    }
                });
                tv_current_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onTvCurrentCity();
                    }
                });
                ll_weather.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onLlWeather();
                    }
                });

                // The city name is wrapped in fixed Chinese text, and a null name prints as "null"
                // through string concatenation.
                tv_current_city.setText("您在" + mCurrentCity.getName() + "，点击进入");
                // The weather row is only switched to VISIBLE here, so with no weather its
                // visibility is whatever the layout sets. The icon comes from mapping the current
                // weather code through WeatherUril, and the temperature gets a °C suffix.
                if (mCurrentCity.getWeather() != null) {
                    ll_weather.setVisibility(View.VISIBLE);
                    iv_weather.setImageResource(WeatherUril.getWeatherIcon(mCurrentCity.getWeather().getCurrent().getCode()));
                    tv_weather.setText(mCurrentCity.getWeather().getCurrent().getTmp() + "°C");
                }
                // Up to three scene slots are filled. All three are first made INVISIBLE so they
                // keep their space, then one is shown per scene: with 2 scenes, slots 1 and 2 show
                // and slot 3 stays blank. With more than three, only the first three appear, but
                // the count text prints the full scene_count.
                if (mCurrentCity.getMain_scene() != null && mCurrentCity.getMain_scene().size() > 0) {
                    ll_current_scenes.setVisibility(View.VISIBLE);
                    rl_scene_1.setVisibility(View.INVISIBLE);
                    rl_scene_2.setVisibility(View.INVISIBLE);
                    rl_scene_3.setVisibility(View.INVISIBLE);
                    if (mCurrentCity.getMain_scene().size() > 0) {
                        rl_scene_1.setVisibility(View.VISIBLE);
                        tv_scene_name_1.setText(mCurrentCity.getMain_scene().get(0).getName());
                        GlideUtil.glideLoadImgDefRadius(context, mCurrentCity.getMain_scene().get(0).getImage(), iv_scene_img_1);
                    }
                    if (mCurrentCity.getMain_scene().size() > 1) {
                        rl_scene_2.setVisibility(View.VISIBLE);
                        tv_scene_name_2.setText(mCurrentCity.getMain_scene().get(1).getName());
                        GlideUtil.glideLoadImgDefRadius(context, mCurrentCity.getMain_scene().get(1).getImage(), iv_scene_img_2);
                    }
                    if (mCurrentCity.getMain_scene().size() > 2) {
                        rl_scene_3.setVisibility(View.VISIBLE);
                        tv_scene_name_3.setText(mCurrentCity.getMain_scene().get(2).getName());
                        GlideUtil.glideLoadImgDefRadius(context, mCurrentCity.getMain_scene().get(2).getImage(), iv_scene_img_3);
                    }
                    tv_scene_size.setText(mCurrentCity.getScene_count() + "处景点");
                }

            }
        };
    }

    @Override
    public BaseDelegateAdapter initBannerAdapter() {
        // Banner content is not set here. The bound Banner view is handed to the view, which fills
        // it, so the banner data lives outside this adapter.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_radio_station_banner, 1, viewType.typeBanner) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Banner banner = (Banner) holder.getView(R.id.banner);
                mView.showBanner(banner);
            }
        };
    }

    /**
     * {@link #viewType.typeContinent}热门目的地：大洲
     */
    @Override
    public BaseDelegateAdapter initContinentAdapter(final List<ContinentEntity> list) {
        // A three-column grid with a 25 top margin, a 20 bottom margin and no horizontal gap.
        // There is one cell per continent, and a null list gives 0 cells.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setMargin(0, 25, 0, 20);
        layoutHelper.setHGap(0);
        // This passes the resolved colour value of the colour resource.
        layoutHelper.setBgColor(mContext.getResources().getColor(R.color.c_f5));
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext, layoutHelper,
                R.layout.layout_home_continent, list == null ? 0 : list.size(), viewType.typeContinent) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                final ContinentEntity entity = list.get(position);
                holder.setText(R.id.tv_type_name, entity.getName());
                // The continent icon is center-cropped into a circle, with bg_default_child as
                // both the placeholder and the error image.
                Glide.with(mContext)
                        .load(entity.getMain_page_icon())
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .error(R.drawable.bg_default_child)
                        .placeholder(R.drawable.bg_default_child)
                        .into((ImageView) holder.getView(R.id.iv_show_type));

                holder.getView(R.id.ll_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event name is 1-based: the first cell, position 0, logs
                        // home_continent_1, and the third logs home_continent_3.
                        UMAnalyticUtil.analyticClickEvent("home_continent_" + (position + 1));
                        mView.clickContinent(entity);
                    }
                });
            }
        };
        return adapter;
    }

    /**
     * 大洲标题，点击“更多”进入该大洲
     */
    @Override
    public BaseDelegateAdapter initContinentAdapter(final String iconUrl, final String name, final String enName, final int continentId) {
        // The header row for one continent. Its More label passes only continentId, using a
        // different clickContinent overload from the grid cells, which pass the whole entity.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_home_continent_show_more,
                1, viewType.typeTitleToMore) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_continent_name, name);
                holder.setText(R.id.tv_continent_en_name, enName);
                // An empty icon URL loads the default drawable directly, instead of sending an
                // empty URL to Glide.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(mContext).load(iconUrl).fitCenter().error(R.drawable.bg_default_child)
                            .crossFade().placeholder(R.drawable.bg_default_child).into((ImageView) holder.getView(R.id.iv_continent_icon));
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.bg_default_child).crossFade().into((ImageView) holder.getView(R.id.iv_continent_icon));
                }
                holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.clickContinent(continentId);
                    }
                });
            }
        };
    }

    /**
     * {@link #viewType.typeVisitHistory}到访记录
     */
    @Override
    public BaseDelegateAdapter initVisitHistoryAdapter() {
        return new BaseDelegateAdapter(mContext,
                new SingleLayoutHelper(), R.layout.layout_home_visit_history,
                1, viewType.typeVisitHistory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_history);
                mView.showVisitList(rv);
            }
        };
    }

    /**
     * {@link #viewType.typeTitle}
     * 标题
     */
    @Override
    public BaseDelegateAdapter initTitleAdapter(final String iconUrl, final String name, final String enName) {
        // The layout is chosen once, when the adapter is built. If both iconUrl and enName are
        // empty (null or ""), layout_home_title2 shows only the name. If either is present,
        // layout_home_title shows the name, the English name and the icon, and it loads iconUrl
        // even when that is empty.
        if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(enName))
            return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                    R.layout.layout_home_title2, 1, viewType.typeTitle) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_name, name);
                }
            };
        else
            return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                    R.layout.layout_home_title, 1, viewType.typeTitle) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_name, name);
                    holder.setText(R.id.tv_en_name, enName);
                    Glide.with(mContext)
                            .load(iconUrl)
                            .error(R.drawable.bg_default_child)
                            .crossFade()
                            .placeholder(R.drawable.bg_default_child)
                            .into((ImageView) holder.getView(R.id.iv_icon));
                }
            };
    }

    /**
     * 热门城市
     */
    @Override
    public BaseDelegateAdapter initHotCityAdapter(final List<HomeHotCity> list, final int groupId) {
        // Hands its nested RecyclerView, the city list and groupId to the view, which builds the
        // inner list. This adapter itself always has exactly one cell.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_hot_city, 1, viewType.typeVisitHistory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_hot_city);
                mView.showHotCity(rv, list, groupId);
            }
        };
    }

    /**
     * 热门城市内容
     */
    @Override
    public BaseDelegateAdapter initHotCityAdapter(final List<HomeHotsResponse.DataBean.CityListBean> list) {
        // Same as the grouped hot-city section, but for the hot-city entries of the hots response.
        // It has no groupId and uses its own layout.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_hot_city2, 1, viewType.typeVisitHistory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_hot_city);
                mView.showHotCity(rv, list);
            }
        };
    }

    /**
     * 热门景点
     */
    @Override
    public BaseDelegateAdapter initHotSceneAdapter(final List<HomeHotScene> list, final int groupId) {
        // Hands the nested RecyclerView, the scene list and groupId to showHotScene. The cell
        // count is fixed at one whatever the list size.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_hot_scene, 1, viewType.typeVisitHistory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_hot_scene);
                mView.showHotScene(rv, list, groupId);
            }
        };
    }

    /**
     * 热门景点内容
     */
    @Override
    public BaseDelegateAdapter initHotSceneAdapter(final List<HomeHotsResponse.DataBean.SceneListBean> list) {
        // The hots-response version of the hot-scene section, with no groupId and its own layout.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_hot_scene2, 1, viewType.typeVisitHistory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_hot_scene);
                mView.showHotScene(rv, list);
            }
        };
    }

    /**
     * {@link #viewType.typeRecommend}
     * 推荐
     */
    @Override
    public BaseDelegateAdapter initRecommendAdapter(final List<RecommendResponse.DataBean.ResultsBean> list) {

        // One cell whose nested RecyclerView is filled by the view from the recommendation results
        // captured here, so newer results need a new adapter.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_recommend, 1, viewType.typeRecommend) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_home_recom);
                mView.showHomeRecommend(rv, list);
            }
        };

    }

    /**
     * {@link #viewType.typeShowMap}最美地图
     */
    @Override
    public BaseDelegateAdapter initShowMapAdapter(final List<HomeCitySceneMap> list, final int groupId) {
        // A one-plus-N layout with column weights 60, 40, 40 and 0, on the same c_f5 background as
        // the continent grid.
        OnePlusNLayoutHelper layoutHelper = new OnePlusNLayoutHelper();
        layoutHelper.setBgColor(mContext.getResources().getColor(R.color.c_f5));
        layoutHelper.setColWeights(new float[]{60f, 40f, 40f, 0f});
        // At most three cells are shown: a list of 5 gives 3 and a list of 2 gives 2, and entries
        // past the third are never bound.
        int showCount = list.size() > 3 ? 3 : list.size();
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext, layoutHelper,
                R.layout.layout_home_show_map, showCount, viewType.typeShowMap) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                final HomeCitySceneMap m = list.get(position);
                final String image = m.getImage();

                // A city wins over a scene. A city with a non-empty name sets type 0 and supplies
                // the icon and name; otherwise a non-null scene sets type 1. The item's own image,
                // m.getImage, is loaded separately as the large picture.
                int showType = 0;//0--城市  1--景点
                String showTypeImg = "";
                String showTypeName = "";
                CityResponse c = null;
                ScenicSpotResponse s = null;
                if (m.getCity() != null && !TextUtils.isEmpty(m.getCity().getName())) {
                    c = m.getCity();
                    showType = 0;
                    showTypeImg = c.getImage();
                    showTypeName = c.getName();
                } else if (m.getScene() != null) {
                    s = m.getScene();
                    showType = 1;
                    showTypeImg = s.getImage();
                    showTypeName = s.getName();
                }
                // The first cell shows the ll_first block and hides ll_second, and every other
                // cell does the reverse. Holders are reused across positions, so both visibilities
                // are set on each bind.
                if (position == 0) {
                    holder.getView(R.id.ll_first).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_second).setVisibility(View.GONE);
                    holder.setText(R.id.tv_title, showTypeName);
                    GlideUtil.glideLoadImg(mContext, image, R.drawable.bg_default_child,
                            (ImageView) holder.getView(R.id.iv_image), RoundedCornersTransformation.CornerType.ALL);
                    // The small round icon of the city or scene, while the large item image above
                    // gets rounded corners on all sides through GlideUtil.
                    Glide.with(mContext)
                            .load(showTypeImg)
                            .centerCrop()
                            .crossFade()
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .error(R.drawable.bg_default_child)
                            .placeholder(R.drawable.bg_default_child)
                            .into((ImageView) holder.getView(R.id.iv_map_city_img));
                } else {
                    holder.getView(R.id.ll_first).setVisibility(View.GONE);
                    holder.getView(R.id.ll_second).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title_1, showTypeName);
                    GlideUtil.glideLoadImg(mContext, image, R.drawable.bg_default_child,
                            (ImageView) holder.getView(R.id.iv_image2), RoundedCornersTransformation.CornerType.ALL);
                    // The second block falls back to bg_default_country on error instead of
                    // bg_default_child.
                    Glide.with(mContext)
                            .load(showTypeImg)
                            .centerCrop()
                            .crossFade()
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .error(R.drawable.bg_default_country)
                            .placeholder(R.drawable.bg_default_child)
                            .into((ImageView) holder.getView(R.id.iv_map_city_img_1));
                }

                // An anonymous listener can only capture effectively final locals, and showType, c
                // and s are reassigned above, hence these final copies.
                final int showTypeTemp = showType;
                final CityResponse cityTemp = c;
                final ScenicSpotResponse sceneTemp = s;
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event name carries the group and the 1-based position: groupId 7
                        // with position 1 logs show_map_7_2. The click then goes to the city or
                        // scene handler with true as the second argument.
                        UMAnalyticUtil.analyticClickEvent("show_map_" + groupId + "_" + (position + 1));
                        if (showTypeTemp == 0) {
                            mView.clickHotCity(cityTemp, true);
                        } else if (showTypeTemp == 1) {
                            mView.clickHotScene(sceneTemp, true);
                        }

                    }
                });
            }
        };
        return adapter;
    }

    /**
     * {@link #viewType.typeStory}故事会
     */
    @Override
    public BaseDelegateAdapter initStoryAdapter(final List<HomeStory> list, final int groupId) {
        // Hands the nested RecyclerView, the story list and groupId to showStory. The adapter has
        // one cell no matter how many stories there are.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_story, 1, viewType.typeStory) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_story);
                mView.showStory(rv, list, groupId);
            }
        };
    }

    /**
     * {@link #viewType.typeAdvertising}平铺广告图
     */
    @Override
    public BaseDelegateAdapter initAdvertisingAdapter(final List<HomeBannerEntity> list, final int groupId) {
        // Tiled advertising section. As with the top banner, the view fills the bound Banner
        // itself, here from the captured list and groupId.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_home_continent_banner, 1, viewType.typeAdvertising) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                Banner bannerAdvertising = (Banner) holder.getView(R.id.banner_home_continent);
                mView.showContinentBanner(bannerAdvertising, list, groupId);

            }
        };

    }

    /**
     * {@link #viewType.typeEmpty}
     * 空布局
     */
    @Override
    public BaseDelegateAdapter initEmptyViewAdapter() {
        // A placeholder section with no data. Binding does only the base class work.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(),
                R.layout.layout_empty, 1, viewType.typeEmpty) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
    }


    /*****************************************************************************************************************/

    public interface LocalCallBack {
        /**
         * Click hooks for the location card built in initLocalAdapter: the city row, the city text
         * and the weather row each call their own method.
         */
        void onRlCurrentCity();

        void onTvCurrentCity();

        void onLlWeather();
    }
}
