package com.melrevik.mjtt_an_pro.contract;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.entity.HomeBannerEntity;
import com.melrevik.mjtt_an_pro.entity.HomeCitySceneMap;
import com.melrevik.mjtt_an_pro.entity.HomeHotCity;
import com.melrevik.mjtt_an_pro.entity.HomeHotScene;
import com.melrevik.mjtt_an_pro.entity.HomePageEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.entity.HomeSceneComment;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.entity.VisitHistoryEntity;
import com.melrevik.mjtt_an_pro.presenter.IHomePresenterImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.HomeJumpButtonInfo;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.youth.banner.Banner;

import java.util.List;

import org.json.JSONObject;

/**
 * Description:首页UI接口约束指定
 */
public interface IHomePageContract {

    /**
     * The presenter loads data for each home page section and builds the vlayout adapters for it;
     * results go back through CustomView callbacks.
     */
    interface Presenter {


        //载入渲染数据
        void loadHomeDataList();

        //获取Banner信息
        void loadBanner(Context context);

        //获取邀请码
        void loadCode(Activity activity, String userId);

        void authInviteCode(Context context, String shareCode);

        void loadUserInfo(Activity activity, String userId);

        void checkUnlockCode(Activity activity, String code);

        void checkInviteCode(Activity activity, String code);

        void loadContinent();

        /**
         * The flag says whether this is a full (re)load; the model ignores it and reads the cached
         * visit history either way.
         */
        void loadVisitHistory(boolean isRefresh);

        void getJumpButton(Context activity);

        void loadHomeHots();

        void getHomeScData(Context activity);

        /**
         * The user id, location city id, QA city id and page are passed as strings, as the request
         * expects them.
         */
        void loadHomeRecommends(String userId, String locationCityId, String qaCityId, String page);

        void getRecommendSearch(Context context,String lastId);

        void getMainQapag(Context context, int cityId);

        void getWantFreeStatus(Activity activity);

        void getInvitationInfo(Context context);

        void getGoTopStatus(Activity activity);

        void getPurchasedCity(Activity activity);



        BaseDelegateAdapter initEmptyViewAdapter();

        /**
         * Binds the VirtualLayoutManager to the RecyclerView and returns the DelegateAdapter that
         * the section adapters below are added to.
         */
        DelegateAdapter initRecyclerView(VirtualLayoutManager virtualLayoutManager, RecyclerView recyclerView);

        BaseDelegateAdapter initBannerAdapter();

        BaseDelegateAdapter initTitleAdapter(String iconUrl, String name, String enName);

        /**
         * Builds the continent section from a list of entities; the overload with an icon, name,
         * English name and continent id builds a single-item variant.
         */
        BaseDelegateAdapter initContinentAdapter(List<ContinentEntity> datas);

        /**
         * The group id tags the analytics events of the advertising items.
         */
        BaseDelegateAdapter initAdvertisingAdapter(List<HomeBannerEntity> datas, int groupId);

        /**
         * Two overloads of the hot city adapter exist: this one takes the hot-list response beans,
         * the other takes HomeHotCity items plus a group id.
         */
        BaseDelegateAdapter initHotCityAdapter(List<HomeHotsResponse.DataBean.CityListBean> listBeans);

        BaseDelegateAdapter initHotSceneAdapter(List<HomeHotsResponse.DataBean.SceneListBean> sceneBean);

        /**
         * The continent id is the one the "more" click opens.
         */
        BaseDelegateAdapter initContinentAdapter(String iconUrl,String name,String enName,int continentId);

        BaseDelegateAdapter initRecommendAdapter(List<RecommendResponse.DataBean.ResultsBean> datas);

        /**
         * The listener reports actions from the local city section back to the caller.
         */
        BaseDelegateAdapter initLocalAdapter(Context context, CityResponse cityEntity,IHomePresenterImpl.LocalCallBack listener);

        BaseDelegateAdapter initShowMapAdapter(List<HomeCitySceneMap> mapEntities,int groupId);

        BaseDelegateAdapter initHotCityAdapter(List<HomeHotCity> hotCityList,int groupId);

        BaseDelegateAdapter initHotSceneAdapter(List<HomeHotScene> hotSceneList,int groupId);

        BaseDelegateAdapter initStoryAdapter(List<HomeStory> homeStories,int groupId);

        /**
         * Takes no data; the history list is filled in later by showVisitHistory.
         */
        BaseDelegateAdapter initVisitHistoryAdapter();
    }

    /**
     * View层接口
     */
    interface CustomView {

        //展示BannerUI
        void showBanner(Banner view);
        //展示首页内容
        void showHomeInfo(List<HomePageEntity> mDatas);

        /**
         * View callbacks are invoked by the presenter once each request finishes; every load has a
         * matching success and fail method.
         */
        void showContinent(List<ContinentEntity> continentEntities);

        /**
         * The RecyclerView is passed in so the view can fill a nested horizontal list.
         */
        void showHotCity(RecyclerView recyclerView,List<HomeHotsResponse.DataBean.CityListBean> mList);

        void showHotScene(RecyclerView recyclerView,List<HomeHotsResponse.DataBean.SceneListBean> mList);

        void showHomeRecommend(RecyclerView recyclerView,List<RecommendResponse.DataBean.ResultsBean> datas);

        void showStory(RecyclerView recyclerView,List<HomeStory> datas,int groupId);

        void showVisitList(RecyclerView recyclerView);

        /**
         * Overload for HomeHotCity items with their section's group id, separate from the
         * response-bean version.
         */
        void showHotCity(RecyclerView recyclerView,List<HomeHotCity> list,int groupId);

        void showHotScene(RecyclerView recyclerView,List<HomeHotScene> list,int groupId);

        //加载数据失败时调用
        void loadHomeInfoFail(String msg);

        void showGoTop(boolean enable);

        void getHomeScDataSucc(HomeScInfo homeScInfo);

        void getMainQapagSucc(HomeQaPagInfo homeQaPagInfo);

        void loadContinentFail(String msg);

        /**
         * The group id tags the banner's analytics click events.
         */
        void showContinentBanner(Banner view, List<HomeBannerEntity> homeBannerData,int groupId);

        void clickContinent(ContinentEntity data);

        /**
         * Overload that identifies the continent by its id instead of by entity.
         */
        void clickContinent(int continentId);

        void showInvitationEnter(InvitationActivityEntity entity);

        /********************* 获取 BannerUI ***************************/
        void loadBannerSuccess(List<BannerEntity> list);

        void loadBannerFail(String msg);

        /********************* 更新用户 UI******************************/
        void showUserInfo(UserModel datas);

        /********************* 获取邀请码***************************/
        void showMsg(String msg, boolean isNeedCloseActivity);

        /**
         * Delivers the user's own invite code; showMsg's flag says whether the screen should close
         * after the message.
         */
        void showCode(UserFriendCodeResponse codeResponse);

        //提交邀请码成功后
        void authInviteCodeSucc(JSONObject jsonObject, String code, String cityId);

        void authInviteCodeFail(String msg);

        /**
         * Shows the two message strings from an unlock or invite code check.
         */
        void checkCode(String msg1, String msg2);

        void loadVisitHistoryFail(String msg);

        void showVisitHistory(List<VisitHistoryEntity> topicDataDocs);

        void clickVisitHistory(int resourceId);

        /**
         * The flag marks whether the item came from the local city section.
         */
        void clickHotCity(CityResponse cityResponse,boolean isLocal);

        void clickHotScene(ScenicSpotResponse scenicSpotResponse,boolean isLocal);

        void clickHotSceneComment(ScenicSpotResponse scenicSpotResponse, HomeSceneComment sceneComment);

        void getJumpButtonSuccess(HomeJumpButtonInfo data);

        void getJumpButtonFail(String msg);

        void loadHomeHotsFail(String msg);

        void loadHomeRecommendsFail(String msg);

        void showHomeHots(HomeHotsResponse homeHotsResponse);

        void showRecommSearch(List<RecommendSearchEntity> datas);

        void showHomeRecommends(RecommendResponse recommendResponse);

        void showWantFree(boolean allow);

        void clickAdvers(HomeBannerEntity mBannerEntity);


        void clickStory(HomeStory story);
    }
}
