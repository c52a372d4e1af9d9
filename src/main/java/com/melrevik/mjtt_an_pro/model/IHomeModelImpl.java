/*
 * Implements the home-screen data layer over a Retrofit API and reports each result through
 * listener interfaces defined on the presenter. Several loaders follow a cache-then-network
 * pattern: a stored copy from the local xUtils database is delivered first, the request is still
 * sent, and the fresh response replaces the stored copy. For the banner, continent and main-page
 * loaders, a cached hit stops the network result from being delivered, so it only appears on the
 * next call. The hot-list loader delivers both. The other methods are plain requests; some carry
 * the current user's token and some write their results into shared application state.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.presenter.IHomePresenterImpl;
import com.melrevik.mjtt_an_pro.request.CodeRequest;
import com.melrevik.mjtt_an_pro.request.PurchasedRequest;
import com.melrevik.mjtt_an_pro.request.UnlockCodeRequest;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ContinentResponse;
import com.melrevik.mjtt_an_pro.response.HomeConfigResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.HomePageResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.RecommendSearchResponse;
import com.melrevik.mjtt_an_pro.response.SuccessDialogImageEntity;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.response.VisitHistoryResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields. All shared state lives in BaseApplication and the local database.
 */
public class IHomeModelImpl implements IHomeModel{


    @Override
    public void getInvitationInfo(final Context context, final IHomePresenterImpl.GetInvitationListener listener) {
        // The id is read from the logged-in model at call time, and this request goes out without
        // a token.
        Map<String , Object> params = new HashMap<>();
        params.put("user_id", BaseApplication.getInstance().getModel().getId());
        APIUtil.getApi()
                .getInvitationActivityInfo(params)
                .enqueue(new Callback<BaseObjResponse<InvitationActivityEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<InvitationActivityEntity>> call, Response<BaseObjResponse<InvitationActivityEntity>> response) {
                        if (response.isSuccessful() && response.body() != null){
                            // A body with a non-zero code reaches neither the listener nor the
                            // error handler, so the caller gets no callback.
                            if (response.body().getCode() == 0){
                                listener.onSuccess(response.body().getData());
                            }
                        }else {
                            // Covers non-2xx statuses and a 2xx with no body; in both cases the
                            // shared handler receives the raw error body and the context.
                            Utils.dealWithErrorInfo(context,response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<InvitationActivityEntity>> call, Throwable t) {
                        Utils.dealwithFailThrowable(context,t);
                    }
                });


        // Queried by platform and app version name. The result goes into an application-wide field
        // instead of to the listener, and a failure or an empty response leaves the earlier value
        // untouched.
        APIUtil.getApi()
                .getPayedDialogImg("android", Utils.getVersionName(context))
                .enqueue(new Callback<BaseObjResponse<SuccessDialogImageEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Response<BaseObjResponse<SuccessDialogImageEntity>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null){
                            // The image is read only when a successful body carries data.
                            BaseApplication.getInstance().mUnlockSuccessDialogImg = response.body().getData().getImage();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void loadReommendSearch(Context context, String lastId, final IHomePresenterImpl.GetRecommendSearchListener listener) {
        APIUtil.getApi()
                .getRecommenSearch(lastId,"android",Utils.getVersionName(context))
                .enqueue(new Callback<RecommendSearchResponse>() {
                    @Override
                    public void onResponse(Call<RecommendSearchResponse> call, Response<RecommendSearchResponse> response) {
                        if (response.isSuccessful() && response.body().getCode() == 0){
                            listener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<RecommendSearchResponse> call, Throwable t) {

                    }
                });

    }

    @Override
    public void loadBanner(final Context context,final IHomePresenterImpl.LoadBannerListener loadBannerListener ) {

        /**首页广告位读取缓存*/
        boolean isNeedRefresh = true;
        CacheInfo cacheInfo = DBUtil.getCacheInfo(1);
        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getInfo())){
            BannerResponse response = JsonStrParseUtil.bannerStr2Object(cacheInfo.getInfo());
            if (response != null){
                loadBannerListener.onSuccess(response.getResults());
            }
            // The flag is cleared whenever the cached text is non-empty, even if that text parses
            // to null. In that case this call delivers no banners at all.
            isNeedRefresh = false;
        }

        // Copied into a final local because the anonymous callback can only capture effectively
        // final variables.
        final boolean finalIsNeedRefresh = isNeedRefresh;
        APIUtil.getApi()
                .getBannerList(Utils.getVersionName(context), //主页广告位请求
                        "android",1,"other")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Read as a raw string so the same text can be both parsed and
                                // cached verbatim. An OkHttp ResponseBody can be consumed only
                                // once.
                                String str = response.body().string();
                                // An empty body skips both delivery and caching, so the listener
                                // gets no callback and the old cache stays.
                                if(!TextUtils.isEmpty(str)){
                                    if (finalIsNeedRefresh){
                                        BannerResponse bannerResponse = JsonStrParseUtil.bannerStr2Object(str);
                                        if (bannerResponse != null){
                                            loadBannerListener.onSuccess(bannerResponse.getResults());
                                        }
                                    }

                                    // Old type-1 rows are deleted before the new one is saved,
                                    // leaving a single banner row after each successful write for
                                    // DBUtil.getCacheInfo(1) to read.
                                    List<CacheInfo> mainList = Xutil.getInstance().selector(CacheInfo.class).where("type","=",1).findAll();
                                    if (mainList != null && mainList.size() > 0){
                                        Xutil.getInstance().delete(mainList);
                                    }
                                    CacheInfo info = new CacheInfo();
                                    info.setType(1);
                                    info.setInfo(str);
                                    Xutil.getInstance().save(info);
                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                                // Reading the body failed. The listener gets a fixed message even
                                // if cached banners were already delivered above.
                                loadBannerListener.onFail("返回错误");
                            }
                        }else {
                            loadBannerListener.onFail("返回错误");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure, such as no connection or a timeout, gives a fixed
                        // retry message; cached banners, if any, were already shown.
                        loadBannerListener.onFail("请求超时，请重新尝试!");
                        LogUtil.d("hyh错误了");
                    }
                });

    }

    @Override
    public void loadContinent(final IHomePresenterImpl.LoadContinentListener loadContinentListener) {
        boolean needRefresh = true;
        List<ContinentEntity> list = getDbContinentList();
        if (list != null && list.size() > 0){
            loadContinentListener.onSuccess(getDbContinentList());
            needRefresh = false;
        }

        final boolean finalNeedRefresh = needRefresh;
        APIUtil.getApi()
                .getContinentList()
                .enqueue(new Callback<ContinentResponse>() {
                    @Override
                    public void onResponse(Call<ContinentResponse> call, Response<ContinentResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                List<ContinentEntity> list = response.body().getResults();
                                if (finalNeedRefresh){
                                    loadContinentListener.onSuccess(list);
                                }
                                // saveOrUpdate inserts or updates each entity, so rows missing
                                // from the new list stay in the table. The CacheInfo loaders
                                // instead delete and then save.
                                Xutil.getInstance().saveOrUpdate(list);
                            }else {
                                // The text of the server's error body becomes the failure message
                                // as is.
                                loadContinentListener.onFail(response.errorBody().string());
                            }
                        }catch (IOException e){
                            loadContinentListener.onFail(e.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<ContinentResponse> call, Throwable t) {
                        loadContinentListener.onFail("网络异常，请检查网络");
                    }
                });
    }

    /**
     * Returns null instead of throwing when the table cannot be read. The caller treats null like
     * an empty table and relies on the network.
     */
    private List<ContinentEntity> getDbContinentList(){
        try {
            return Xutil.getInstance().findAll(ContinentEntity.class);
        } catch (DbException e) {
            return null;
        }
    }


    @Override
    public void loadMainData(final IHomePresenterImpl.LoadHomeDataListener loadHomeDataListener ) {
        boolean needRefresh = true;
        CacheInfo cacheInfo = DBUtil.getCacheInfo(2);
        if (cacheInfo != null &&  !TextUtils.isEmpty(cacheInfo.getInfo())){
            Gson gson = new Gson();
            // The cached text was stored after the null-to-object rewrite below, so it parses the
            // same way the live response did.
            HomePageResponse response = gson.fromJson(cacheInfo.getInfo(),HomePageResponse.class);
            loadHomeDataListener.onSuccess(response.getData());
            needRefresh = false;
        }

        final boolean finalNeedRefresh = needRefresh;
        APIUtil.getApi()
                .getMainPageData() //主页内容请求
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.isSuccessful()) {
                                    String str = response.body().string();
                                    if (!TextUtils.isEmpty(str)){
                                        // Rewrites five keys written as key, colon, one space,
                                        // null, comma into empty objects, so Gson builds empty
                                        // objects for them rather than nulls. Example: "city":
                                        // null, becomes "city": {}, but "city":null, or a last
                                        // "city": null with no comma stays as it is, because a
                                        // plain text replace needs the exact spacing.
                                        String replaceStr = str.replace("\"scene\": null,", "\"scene\": {},").replace("\"city\": null,", "\"city\": {},").replace("\"country\": null,", "\"country\": {},").replace("\"anchor\": null,", "\"anchor\": {},").replace("\"anchor_album\": null,", "\"anchor_album\": {},");
                                        Gson gson = new Gson();
                                        HomePageResponse response1 = gson.fromJson(replaceStr,HomePageResponse.class);
                                        // Only code 0 is shown and cached. Any other code reports
                                        // the server's msg and keeps the old cache.
                                        if (response1.getCode() == 0){
                                            if (finalNeedRefresh){
                                                loadHomeDataListener.onSuccess(response1.getData());
                                            }
                                            // Same delete-then-save as the banner cache. It stores
                                            // the rewritten text, so later cache reads need no
                                            // substitution.
                                            List<CacheInfo> mainList = Xutil.getInstance().selector(CacheInfo.class).where("type","=",2).findAll();
                                            if (mainList != null && mainList.size() > 0){
                                                Xutil.getInstance().delete(mainList);
                                            }
                                            CacheInfo info = new CacheInfo();
                                            info.setType(2);
                                            info.setInfo(replaceStr);
                                            Xutil.getInstance().save(info);
                                        }else {
                                            loadHomeDataListener.onFail(response1.getMsg());
                                        }
                                    }

                                } else {
                                    loadHomeDataListener.onFail("数据返回错误");
                                }
                            }else {
                                loadHomeDataListener.onFail(response.errorBody().string());
                            }
                        } catch (JsonSyntaxException e){
                            loadHomeDataListener.onFail("返回数据格式异常");
                            LogUtil.d("",e);
                        } catch (IOException e) {
                            loadHomeDataListener.onFail("非正常返回");
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loadHomeDataListener.onFail("网络异常，请检查网络");
                    }
                });
    }

    @Override
    public void loadVisitHistory(boolean isRefresh,IHomePresenterImpl.LoadVisitHistoryListener loadVisitHistoryListener ) {

        // The id comes from the current user, so entries saved under another account are not
        // returned.
        CacheInfo info = DBUtil.getCacheInfoByUserId(8,BaseApplication.getInstance().getModel().getId());
        if (info != null && !TextUtils.isEmpty(info.getInfo())){
            Gson gson = new Gson();
            VisitHistoryResponse response = gson.fromJson(info.getInfo(),VisitHistoryResponse.class);
            loadVisitHistoryListener.onSuccess(response.getData());
        }else {
            loadVisitHistoryListener.onSuccess(null);
        }
    }

    @Override
    public void loadInviteCode(final Activity context, String code, final IHomePresenterImpl.LoadCodeListener loadCodeListener) {
        CodeRequest request = new CodeRequest();
        request.setInvi_code(code);
        // The media type declares utf-8, and OkHttp encodes the JSON string with that charset.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getFriendCode(body)
                .enqueue(new Callback<UserFriendCodeResponse>() {
                    @Override
                    public void onResponse(Call<UserFriendCodeResponse> call, Response<UserFriendCodeResponse> response) {
                        if (response.isSuccessful()){
                            loadCodeListener.onSuccess(response.body());
                        }else {
                            loadCodeListener.onFail("服务器返回数据异常!");
                        }
                    }

                    @Override
                    public void onFailure(Call<UserFriendCodeResponse> call, Throwable t) {
                        loadCodeListener.onFail("请求超时，请重新尝试!");
                        LogUtil.d("hyh错误了");
                    }
                });
    }

    @Override
    public void checkInviteCode(Activity context, String code, IHomePresenterImpl.CheckCodeListener checkCodeListener) {

    }


    @Override
    public void checkUnlockCode(Activity context, String code, final IHomePresenterImpl.CheckCodeListener checkCodeListener) {

        UnlockCodeRequest unlockCodeRequest = new UnlockCodeRequest();
        unlockCodeRequest.setCode(code);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(unlockCodeRequest));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .checkUnlockCode(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                // getBoolean throws JSONException when the key is missing or not
                                // boolean, and the catch below then ends the call quietly.
                                if(object.getBoolean("is_can_use")){
                                    checkCodeListener.onSuccess(object.getString("content"),
                                            object.getString("code"));
                                }
                            } catch (IOException e) {
                            } catch (JSONException e) {
                            }

                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtil.d("hyh错误了");
                    }
                });

    }

    @Override
    public void getPurchasedCity(Activity context) {
        // Captured before the request, so the stored result is filed under the user who asked even
        // if the session changes before the reply arrives.
        final int userId = BaseApplication.getInstance().getModel().getId();
        PurchasedRequest request = new PurchasedRequest();
        request.user_id = userId;
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(request));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getPurchasedCity(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            // The purchases are saved before the refresh event is posted, so they
                            // are already stored when the event goes out.
                            JsonStrParseUtil.saveHadBuyInfo(response,userId);
                            Utils.postEventRefreshPage();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

    }

    @Override
    public void getUserInfo(final Activity context, String s, final IHomePresenterImpl.LoadUserInfoListener listener) {
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getPersonal(s)
                .enqueue(new Callback<UserModelDetail>() {
                    @Override
                    public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
                        LogUtil.d( "刷新信息");
                        if (response.isSuccessful()){
                            BaseApplication.getInstance().setQaPoint(response.body().getPoint());
                            BaseApplication.getInstance().setQaBalance(response.body().getBalance());
                            listener.onSuccess(response.body());
                        }else {
                            JSONObject object = null;
                            try {
                                String res = response.errorBody().string();
                                LogUtil.d("reload personal info fail info = " + res);
                                object = new JSONObject(res);
                                String detail = Utils.getJsonStrValue(object,"detail");
                                // The flag is true only for HTTP 401, which lets callers tell a
                                // rejected token apart from other errors. The message is the
                                // detail field of the error JSON.
                                listener.onFail(detail,response.code() == 401);
                            } catch (JSONException e) {
                                LogUtil.d("", e);
                                listener.onFail("服务器返回数据异常!",response.code() == 401);
                            } catch (IOException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModelDetail> call, Throwable t) {
                        // Transport failures pass false, because no HTTP status was received.
                        listener.onFail(context.getString(R.string.fail_check_network),false);
                    }
                });
    }

    @Override
    public void getWantFreeStatus(final Activity context, final IHomePresenterImpl.GetWantFreeListener getWantFreeListener) {
        // With non-null string keys and values, org.json put does not throw, so this catch only
        // satisfies the checked signature.
        try {
            JSONObject object = new JSONObject();
            object.put("platform","android");
            object.put("switch_key","distribution_activity");
            APIUtil.getApi()
                    .getHomeBtnShowStatus(Utils.jsonStr2RequestBody(object.toString()))
                    .enqueue(new Callback<HomeConfigResponse>() {
                        @Override
                        public void onResponse(Call<HomeConfigResponse> call, Response<HomeConfigResponse> response) {
                            // Errors go to the shared error handler.
                            if (response.isSuccessful()){
                                // A 2xx with a non-zero code reaches neither the listener nor the
                                // error handler.
                                if (response.body().getCode() == 0 ){
                                    getWantFreeListener.onSuccess(response.body().getData());
                                }
                            } else {
                                Utils.dealWithErrorInfo(context,response.errorBody());
                            }
                        }
                        @Override
                        public void onFailure(Call<HomeConfigResponse> call, Throwable t) {
                            Utils.dealwithFailThrowable(context,t);
                        }
                    });
        } catch (JSONException e) {

        }

    }

    @Override
    public void getGoTopStatus(final Activity context, final IHomePresenterImpl.GetGoTopListener getGoTopListener) {
        try {
            JSONObject object = new JSONObject();
            object.put("platform","android");
            object.put("switch_key","main_page_back_top_btn");
            APIUtil.getApi()
                    .getHomeBtnShowStatus(Utils.jsonStr2RequestBody(object.toString()))
                    .enqueue(new Callback<HomeConfigResponse>() {
                        @Override
                        public void onResponse(Call<HomeConfigResponse> call, Response<HomeConfigResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 0 ){
                                    getGoTopListener.onSuccess(response.body().getData());
                                }
                            } else {
                                Utils.dealWithErrorInfo(context,response.errorBody());
                            }
                        }
                        @Override
                        public void onFailure(Call<HomeConfigResponse> call, Throwable t) {
                            Utils.dealwithFailThrowable(context,t);
                        }
                    });
        } catch (JSONException e) {

        }

    }

    @Override
    public void loadHomeRecommends(String userId, String locationCityId, String qaCityId, String page, final IHomePresenterImpl.LoadHomeRecommendsListener listener) {
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getHomeRecommends(userId, locationCityId, qaCityId, page)
                .enqueue(new Callback<RecommendResponse>() {
                    @Override
                    public void onResponse(Call<RecommendResponse> call, Response<RecommendResponse> response) {
                        if (response.isSuccessful()){
                            listener.onSuccess(response.body());
                        }else {
                            JSONObject object = null;
                            try {
                                String res = response.errorBody().string();
                                LogUtil.d("reload personal info fail info = " + res);
                                object = new JSONObject(res);
                                String detail = Utils.getJsonStrValue(object,"detail");
                                listener.onFail(detail);
                            } catch (JSONException e) {
                                LogUtil.d("", e);
                                listener.onFail("服务器返回数据异常!");
                            } catch (IOException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RecommendResponse> call, Throwable t) {
                        listener.onFail("获取数据失败，请检查您的网络");
                    }
                });
    }

    @Override
    public void loadHomeHots(final IHomePresenterImpl.LoadHomeHotsListener listener) {
        HomeHotsResponse homeHots = DBUtil.getHomeHots();
        if (homeHots != null){
            listener.onSuccess(homeHots);
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getHomeHots()
                .enqueue(new Callback<HomeHotsResponse>() {
                    @Override
                    public void onResponse(Call<HomeHotsResponse> call, Response<HomeHotsResponse> response) {
                        if (response.isSuccessful()){
                            // Saved before the listener runs, so the next call's cached copy
                            // matches what was just delivered.
                            DBUtil.saveHomeHots(response.body());
                            listener.onSuccess(response.body());
                        }else {
                            JSONObject object = null;
                            try {
                                String res = response.errorBody().string();
                                LogUtil.d("reload personal info fail info = " + res);
                                object = new JSONObject(res);
                                String detail = Utils.getJsonStrValue(object,"detail");
                                listener.onFail(detail);
                            } catch (JSONException e) {
                                LogUtil.d("", e);
                                listener.onFail("服务器返回数据异常!");
                            } catch (IOException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeHotsResponse> call, Throwable t) {
                        listener.onFail("获取数据失败，请检查您的网络");
                    }
                });
    }
}
