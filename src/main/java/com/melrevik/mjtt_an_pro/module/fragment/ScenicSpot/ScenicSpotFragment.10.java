/*
 * Shows a city's scenic spots on a map and a list, and is driven by presenter callbacks that store
 * their results in fields read by later callbacks and dialogs. When city data arrives, the city id
 * and country are recorded, the footprint, guide, weather or spot list loads start, the list is
 * rebuilt, and the city object is cached in preferences. A separate callback may show one
 * promotional dialog at a time, rotating through three kinds through a daily counter kept in
 * preferences. Purchase and unlock callbacks, plus onResume through a pending-action flag, refresh
 * purchased cities and the user profile. Map lifecycle events are forwarded to the map view.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.module.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeOpenCityRouteDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ScenicPlantDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowCityMustListenDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowQuesstionAnswerHomeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPageQaDialog;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {

    /**
     * Static and not final, so it holds 0 unless assigned elsewhere; it is the default for
     * offLineMapStatus and for the per-city preference lookup.
     */
    public static int OFFLINE_MAP_STATUS_NO;

    private String mCityName;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private CityGuideInfo mCityGuideInfo;

    private CityResponse mCityResponse;

    /**
     * Stays -1 until assigned elsewhere; it is passed unchanged to UnlockPageQaDialog.
     */
    private int mQaSetId = -1;

    private TextView mTvShowMoneyInfo,mTvTitle;

    private InvitationActivityEntity mShareInfo;

    private ImageView mIvShare;

    private CityPlayInfo mCityPlayInfo;

    private PageQaPayInfo pageQaPayInfo;

    private PlantLayout plantLayout;

    private ImageView mIvCityGuide,mIvSelfGuide;

    /**
     * Set to true when showQaVoice delivers audio; nothing shown here resets it.
     */
    private boolean haseQaVoice;

    private QAAudioInfo qaAudioInfo;

    private View rootView;

    private IScenicSpotPresenter mIScenicSpotPresenter;

    private IPersonalPresenter mIPersonalPresenter;

    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;

    /**
     * Pending action for onResume: any non-zero value refreshes purchased cities, 1 also reloads
     * the user profile, 2 also clears the global pay trade id, and both reset it to 0.
     */
    private int isPurchaseCLick = 0;

    /**
     * Current tab index; showQaVoice passes it back to updateSuIndex so the tab is redrawn with
     * the new audio.
     */
    private int sucIndex = INDEX_SC;

    /**
     * -1.0 means no price has been received yet; showDialogInfo overwrites it with the offline map
     * price.
     */
    private double offlineMapCoin = -1.0;

    /**
     * Ensures the offline map status is read from preferences only once, on the first
     * showNearCityInfo with a non-zero city id.
     */
    private boolean ofmapinit = false;

    private int mCityId, mCountryId;

    private ShowNoticeDialog mNearRouteDialog;

    private List<CityRouteInfo> mRouteInfoList;

    /**
     * Route audio lists keyed by route id; getNearestRouteAudio looks up the list for the selected
     * route.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    /**
     * Selected route and route audio; when both are set, the audio's route id wins as the lookup
     * key.
     */
    private CityRouteInfo mCheckRoute;
    private CityRouteAudioEntity mCheckRouteAudio;

    private MapViewManager mMapViewManager;

    private boolean mFromHomeLocation;  //是否从首页定位切换过来的
    private NetLoadDialog mDialog;
    private CityMapResponse cityMapResponse;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    /**
     * Created lazily in showDialogInfo and used only to delay the promotional dialog.
     */
    private Handler mHandler;


    @Override
    public void showQaVoice(QAAudioInfo qaAudioInfo) {
        // Kept so showQuestionPayInfo can pass it to the unlock dialog; if pay info arrives first,
        // that dialog gets null.
        this.qaAudioInfo=qaAudioInfo;
        haseQaVoice=true;
        updateSuIndex(sucIndex);
    }

    @Override
    public void showCityGuide(CityGuideInfo mCityGuideInfo) {
        this.mCityGuideInfo=mCityGuideInfo;
        // The guide icon is only ever made visible here; an empty paper leaves whatever visibility
        // it already had.
        if (!TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
            mIvCityGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCityPlayInfo(final CityPlayInfo mCityPlayInfo) {
        this.mCityPlayInfo=mCityPlayInfo;
            // Shown only when there is at least one daily plan and the app is not in review; only
            // the first plan is used, and the click opens its image whatever needPay says.
            if(mCityPlayInfo.getData().getDaily_plan().size()>0&&!BaseApplication.getInstance().isMiInReview()) {
                final List<CityPlayInfo.DataBean.DailyPlanBean> daily_plan = this.mCityPlayInfo.getData().getDaily_plan();
                plantLayout.setVisibility(View.VISIBLE);
                plantLayout.setData(daily_plan.get(0), new PlantLayout.OnSCClickListener() {
                    @Override
                    public void onClick(boolean needPay) {
                        ScenicPlantDialog dialog = new ScenicPlantDialog(getActivity(), daily_plan.get(0).getImage());
                        dialog.show();
                    }
                });

            }else{

                plantLayout.setVisibility(View.GONE);

            }
    }

    @Override
    public void showInvitationActivityInfo(InvitationActivityEntity entity) {
        mShareInfo=entity;
        // Visibility follows the global invitation flag, not the entity; the entity is only stored
        // for later sharing.
        if (BaseApplication.getInstance().mInvitationEntry){
            mTvShowMoneyInfo.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.VISIBLE);
        }else{
            mTvShowMoneyInfo.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialogInfo(HomeQaPagInfo.DataBean qaData, final TjOneInfo.DataBean data, final CityMapResponse cityMapResponse, boolean showOfflineMapDownloadDialog) {
        this.cityMapResponse=cityMapResponse;
        // The price is stored before the download dialog opens so that dialog code can read
        // offlineMapCoin.
        this.offlineMapCoin=cityMapResponse.getOffline_map_price();//获取离线地图的金币
        if (showOfflineMapDownloadDialog) {
            showOfflineMapDownDia();
        }

        final long nowTime = System.currentTimeMillis();
        long lastShowTime = SharePreUtil.getInstance().getLong("HOME_CITY_DIALOG_TIME");
        int showCount = SharePreUtil.getInstance().getInt("HOME_CITY_DIALOG_COUNT", 0);

        // The daily counter restarts when the last show was on a different day, so a new day
        // starts again from the recommendation slot.
        if (!Utils.isSameDay(nowTime,lastShowTime)) {//不是同天
            SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", 0);
            showCount = 0;
        }

        if(mHandler==null){
            mHandler=new Handler();
        }

        final TjOneInfo.DataBean tjOneInfo=data;
        final HomeQaPagInfo.DataBean cityQaInfo =qaData;
        final int finalCount = showCount;

        // A dialog is scheduled only if fewer than 9 were shown today, Utils.isCustomMinutesAgo
        // accepts the last show time with 60, and a recommended album exists; it then appears
        // after 10 000 ms.
        if (showCount<9&&Utils.isCustomMinutesAgo(lastShowTime,nowTime,60)&&tjOneInfo!=null&&tjOneInfo.getAlbum()!=null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The counter picks the kind in turn: 0, 3 and 6 give the must-listen album,
                    // 1, 4 and 7 give the route notice, and 2, 5 and 8 give the question-answer
                    // dialog.
                    if (finalCount%3==0){//推荐
                        new ShowCityMustListenDialog(getMainActivity(), tjOneInfo, new ShowCityMustListenDialog.OnDialogClickListener() {
                            @Override
                            public void onGoClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", tjOneInfo.getAlbum().getId() + "");
                                start(NewAlbumDetailsFragment.newInstance(bundle));
                            }
                        }).show();
                    }else if (finalCount%3==1){//地图
                           // This return skips the preference update below, so the counter does
                           // not advance and the route slot is tried again next time; an empty
                           // route list or a hidden fragment still advances it.
                           if (mCityResponse==null)return;
                            if (mCityResponse.getRoute_list() != null && mCityResponse.getRoute_list().size() > 0 && isVisible()) {
                                NoticeOpenCityRouteDialog.showNoticeOpenCityRoute(getActivity(), mCityResponse, new NoticeOpenCityRouteDialog.OnClickShowRouteListener() {
                                    @Override
                                    public void onClickShow() {
                                        expandMap();
                                        showRouteInfoDialog();
                                    }

                                    @Override
                                    public void onClickClose() {

                                    }
                                });
                            }
                    }else{//页面
                        ShowQuesstionAnswerHomeDialog.showOpenQADialog(getActivity(), cityQaInfo, new ShowQuesstionAnswerHomeDialog.OnClickBtnListener() {
                            @Override
                            public void onClickShowDetail(int id) {
                                QuestionAnswerPageDetailActivity.start(getActivity(),id,mCityId);
                            }

                            @Override
                            public void onClickClose() {
                            }
                        });
                    }
                    // Saved when the runnable runs, not when it is scheduled, but with the
                    // scheduling time nowTime; a dialog cancelled by the early return above
                    // records nothing.
                    SharePreUtil.getInstance().putLong("HOME_CITY_DIALOG_TIME", nowTime);
                    SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", finalCount + 1);
                }
            },1000*10);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call passes this class so the map view can tell which screen sent it.
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(ScenicSpotFragment.class);
        }
        // A non-zero flag means a purchase flow was started before the user left; the purchased
        // city list is refreshed before the flag-specific step.
        if (isPurchaseCLick!=0) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
        }
        if (isPurchaseCLick == 1) {
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            isPurchaseCLick = 0;
        }else if(isPurchaseCLick==2){
            BaseApplication.getInstance().mPayTradeId="";
            isPurchaseCLick=0;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, ScenicSpotFragment.class);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
        }
    }



    @Override
    public void showPurchase() {
        refreshListShow();
    }

    @Override
    public void showCityInfo(final CityResponse cityResponse) {
        if (!isAdded()) return;
        // The field is assigned before the null check, so a null response clears the previous
        // city.
        this.mCityResponse=cityResponse;
        if (cityResponse != null) {
            mRouteInfoList = cityResponse.getRoute_list();
            // The map view is built only on the first city response; later cities reuse it.
            if (mMapViewManager == null) {
                initMapview();
            }

            mCityId = mCityResponse.getId();
            mCountryId = mCityResponse.getCountry();
            mIScenicSpotPresenter.hasCityFoot(mCityId);
            mIScenicSpotPresenter.loadCityGuide(mCityId);
            if (!TextUtils.isEmpty(mCityResponse.getName())) {
                mCityName=mCityResponse.getName();
                mTvTitle.setText(mCityResponse.getName());
                if (getActivity() instanceof MainTabActivity) {
                    getMainActivity().setBottomCityLabel(mCityResponse.getName());
                }
            }

            // The whole response is cached under this key so it can be read back as the last
            // opened city.
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", cityResponse);
            showDownloadStatus();
            initRecyclerView();

            long nowtime = System.currentTimeMillis();
            // The visit list gets the city only if more than 450 ms passed since the last record
            // app-wide; for example, two calls 200 ms apart record the city once.
            if (Math.abs(nowtime - BaseApplication.getInstance().savehisTime) > 450) {
                BaseApplication.getInstance().savehisTime = nowtime;
                AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
            }


            loadShareInfo();
        }
    }

    @Override
    public void showQuestionPayInfo(PageQaPayInfo payInfo) {
        this.pageQaPayInfo = payInfo;
        // The dialog opens only when pay info is present and carries the current question set id,
        // audio and city name.
        if(pageQaPayInfo!=null) {
            UnlockPageQaDialog dialog=new UnlockPageQaDialog(getActivity(), pageQaPayInfo, true, 0, mQaSetId);
            dialog.setQaAudioInfo(qaAudioInfo,mCityName);
            dialog.show();
        }
    }

    @Override
    public void showNearCityInfo(CityResponse cityResponse) {
        this.mCityResponse = cityResponse;
        mRouteInfoList = cityResponse.getRoute_list();
        mCityId = mCityResponse.getId();
        mCityName = mCityResponse.getName();
        initTitleBar(rootView,mCityName,this);
        initRecyclerView();
        loadScenicSpotList();
        mIScenicSpotPresenter.loadWeatherInfo(getActivity(),String.valueOf(mCityId));
        // Reads the status once from the key "offline_status" plus the id, so city 12 uses
        // "offline_status12", falling back to OFFLINE_MAP_STATUS_NO.
        if(!ofmapinit&&mCityId!=0) {
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status" + mCityId, OFFLINE_MAP_STATUS_NO);//获得离线地图状态
            updataOffmapView(offLineMapStatus);
            ofmapinit=true;
        }
    }

    @Override
    public void reloadPersonalInfo(UserModel model) {
        // Skips all work once the fragment is detached, including dismissing the dialog.
        if (!isAdded()) return;
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        if (model != null) {
            // The current token is copied onto the reloaded model before it replaces the global
            // model and is saved to preferences.
            model.setToken(BaseApplication.getInstance().getModel().getToken());
            BaseApplication.getInstance().setModel(model);
            SharePreUtil.getInstance().saveObject("key_user_model", model);
        }
        refreshListShow();
    }


    @Override
    public void showLoadPurchasedCitySuccess() {
        refreshListShow();
    }

    @Override
    public void retry() {
        // Repeats the full city and scene load with the current city id and home-location flag.
        mIScenicSpotPresenter.loadCityAndSceneList(getActivity(),mCityId,getRequestParams(),mFromHomeLocation);
    }

    /**
     * 用余额解锁全部成功回调
     *
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse response, String musicName) {
        if (!isVisible()) return;
        // Only type 2 refreshes purchased cities; every type clears the trade id and reloads the
        // profile.
        if (response.getType() == 2) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
        }
        BaseApplication.getInstance().mPayTradeId="";
        mIPersonalPresenter.reloadPersonalInfo(getActivity(),BaseApplication.getInstance().getModel().getId());
        // Success info is shown only when the global unlock entry equals 12320.
        if(BaseApplication.getInstance().getUnlockEntry()==12320){
            UnlockUtils.showUnlockSuccessInfo(getActivity(),response,musicName);
        }
    }


    /***
     * 充值金币解锁全部成功回调
     *
     */
    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse response, String musicName) {
        if (!isVisible()) return;
        // Unlike the balance path, this always refreshes purchased cities, and with the matching
        // entry it also loads all unlock info before showing success.
        mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
        mIPersonalPresenter.reloadPersonalInfo(getActivity(),BaseApplication.getInstance().getModel().getId());
        if(BaseApplication.getInstance().getUnlockEntry()==12320){
            UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
            UnlockUtils.showUnlockSuccessInfo(getActivity(),response,musicName);
        }
    }


    private void showRouteAudioDialog(final CityRouteAudioEntity nearestAudio) {

        // The dialog reference is kept while it is open and cleared by either button.
        mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(getActivity(), nearestAudio, new ShowNoticeDialog.OnClickBtnListener() {
            @Override
            public void onClickShowDetail() {
                PlayAudioUtils.playCityRouteAudioSingle(getActivity(), nearestAudio, true);
                mNearRouteDialog = null;
            }

            @Override
            public void onClickClose() {
                mNearRouteDialog = null;
            }
        });
    }

    private CityRouteAudioEntity getNearestRouteAudio(LatLng latLng) {

        // The route key comes from the selected audio first, then the selected route; with
        // neither, or an empty id, null is returned before the map is read.
        String key = "";
        if (mCheckRouteAudio != null) {
            key = mCheckRouteAudio.getRoute();
        } else if (mCheckRoute != null) {
            key = mCheckRoute.getId();
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // Starts at the 0.2 limit and lowers it to each closer match, so the last kept entry is
        // the nearest one within range.
        double dis = 0.2;
        CityRouteAudioEntity audioInfo = null;
        List<CityRouteAudioEntity> nearEntities = mRouteAudioMap.get(key);
        for (CityRouteAudioEntity entity : nearEntities) {
            double dis1 = MapUtils.getDistance(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()),
                    Point.fromLngLat(entity.getLongitude(), entity.getLatitude()));
            LogUtil.d("distance = " + dis1);
            // Distances of exactly 0 are skipped; for distances 0.15, 0.05 and 0.3 the entry at
            // 0.05 is returned, and an equal later distance replaces the earlier one.
            if (dis1 <= dis && dis1 > 0) {
                audioInfo = entity;
                dis = dis1;
            }
        }
        return audioInfo;

    }


    private void setData(ScenicSpotResponse scenicSpotResponse, boolean isCache) {
        // In review mode nothing about the spot is drawn.
        if (scenicSpotResponse == null||BaseApplication.getInstance().isMiInReview()) return;
        String path = scenicSpotResponse.getImage();
        // The local image path is looked up in the database once and stored on the response, so
        // later calls reuse it; otherwise getImage() is used.
        if (scenicSpotResponse.getDownloadStatus() == 3) {    //如果下载成功了
            if (TextUtils.isEmpty(scenicSpotResponse.getImagePath())) {
                path = DBUtil.getSceneImagePath(scenicSpotResponse.getId());
                scenicSpotResponse.setImagePath(path);
            } else {
                path = scenicSpotResponse.getImagePath();
            }

        }
        // The self-guide icon is hidden before the markers are added, refreshed and given
        // distances, in that order.
        mIvSelfGuide.setVisibility(View.GONE);
        addScenePlayMarkers(scenicSpotResponse, path, isCache);
        refreshMapMarkerShow(scenicSpotResponse);
        updateDistance(scenicSpotResponse);
    }
}
