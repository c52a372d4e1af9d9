package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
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
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IPersonalPresenter;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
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
import com.melrevik.mjtt_an_pro.wight.dialog.ShowCityMustListenDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowQuesstionAnswerHomeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPageQaDialog;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

/**
 * Screen for one city's scenic spots: a map plus a list, with the city plan, route-audio prompts,
 * unlock and payment results, and timed promotional dialogs. Most of the state is replaced
 * whenever a new city response arrives.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {

    private View rootView;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private PlantLayout plantLayout;

    private List<CityRouteInfo> mRouteInfoList;

    private MapViewManager mMapViewManager;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private ImageView mIvSelfGuide;


    private boolean mFromHomeLocation = false;
    private IPersonalPresenter mIPersonalPresenter;


    private CityResponse mCityResponse;
    private TextView mTvTitle;


    /**
     * 路线音频数据源
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private ShowNoticeDialog mNearRouteDialog;


    private PageQaPayInfo pageQaPayInfo;
    private QAAudioInfo qaAudioInfo;
    private int mQaSetId = -1;
    private String mCityName;
    private CityPlayInfo mCityPlayInfo;
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    public static int OFFLINE_MAP_STATUS_NO;
    private Handler mHandler;
    private NetLoadDialog mDialog;
    private boolean ofmapinit = false;
    private double offlineMapCoin=-1;
    private int mCountryId;


    @Override
    public void showCityPlayInfo(CityPlayInfo cityPlayInfo) {
        this.mCityPlayInfo = cityPlayInfo;

        // The plan is drawn only when there is at least one daily plan and the app is not in
        // review. Only the first day is passed to the layout, but the map draws every day.
        if (mCityPlayInfo.getData().getDaily_plan().size() > 0 && !BaseApplication.getInstance().isMiInReview()) {
            final List<CityPlayInfo.DataBean.DailyPlanBean> list = mCityPlayInfo.getData().getDaily_plan();
            plantLayout.setVisibility(View.VISIBLE);
            mMapViewImpl.drawCityPlan(mCityPlayInfo.getData().getDaily_plan());
            plantLayout.setData(list.get(0), new PlantLayout.OnSCClickListener() {
                @Override
                public void onClick(boolean isCheck) {
                    if (isCheck) {
                        mMapViewImpl.drawCityPlan(mCityPlayInfo.getData().getDaily_plan());
                    } else {
                        mMapViewImpl.hidCityPlan();
                    }
                }
            });

        } else {
            plantLayout.setVisibility(View.GONE);
        }

    }


    private TextView mTvShowMoneyInfo;
    private ImageView mIvShare;
    private InvitationActivityEntity mShareInfo;

    @Override
    public void showInvitationActivityInfo(InvitationActivityEntity activityEntity) {
        this.mShareInfo = activityEntity;
        if (BaseApplication.getInstance().mInvitationEntry) {
            mTvShowMoneyInfo.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.VISIBLE);
        } else {
            mTvShowMoneyInfo.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);
        }

    }

    private CityMapResponse cityMapResponse;
    @Override
    public void showDialogInfo(final HomeQaPagInfo.DataBean dataBean, final TjOneInfo.DataBean  tjOneInfo, final CityMapResponse cityMapResponse,boolean isLoadOff) {
        this.cityMapResponse=cityMapResponse;
        // The price is read before the null check on cityMapResponse. A null response throws here.
        offlineMapCoin=cityMapResponse.getOffline_map_price();
        if (isLoadOff){
            showOfflineMapDownDia();
        }
        final long nowTime = System.currentTimeMillis();
        long lastTime = SharePreUtil.getInstance().getLong("HOME_CITY_DIALOG_TIME");
        int count = SharePreUtil.getInstance().getInt("HOME_CITY_DIALOG_COUNT", 0);
        // The daily counter resets on the first call of a new day. The stored time is left
        // unchanged here, so the 60-minute gap still counts from the last dialog shown yesterday.
        if (!Utils.isSameDay(nowTime, lastTime)) {
            count = 0;
            SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", count);
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        /**
         * 进入页面10秒钟后才弹窗口
         * 距上次弹窗满60分钟才再弹，每天最多9次
         * 按顺序循环展示：今日必听一条、城市路线一条、新人答题一个
         */
        if (count < 9 && Utils.isCustomMinutesAgo(lastTime, nowTime, 60)&&tjOneInfo!=null&&tjOneInfo.getAlbum()!=null) {
            // The runnable needs a final copy of the count. The count picks which of the three
            // dialogs to show: 0, 3, 6 show today's must-listen; 1, 4, 7 show a city route; 2, 5,
            // 8 show the Q&A dialog.
            final int finalCount = count;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finalCount % 3 == 0) {//展示今日必听一条
                        final ShowCityMustListenDialog dialog = new ShowCityMustListenDialog(getMainActivity(), tjOneInfo, new ShowCityMustListenDialog.OnDialogClickListener() {
                            @Override
                            public void onGoClick() {
                                Bundle args = new Bundle();
                                args.putString("id", "" + tjOneInfo.getAlbum().getId());
                                start(NewAlbumDetailsFragment.newInstance(args));
                            }
                        });
                        dialog.show();

                    } else if (finalCount % 3 == 1) {//展示城市路线一条
                        // Returning here skips the writes below. The count and time stay the same,
                        // so the next qualifying visit tries the route dialog again.
                        if (mCityResponse==null){
                            return;
                        }
                        if (mCityResponse.getRoute_list() != null && mCityResponse.getRoute_list().size() > 0&&isVisible()) {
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
                    } else {//展示新人答题一个
                            ShowQuesstionAnswerHomeDialog.showOpenQADialog(getActivity(), dataBean, new ShowQuesstionAnswerHomeDialog.OnClickBtnListener() {
                                @Override
                                public void onClickShowDetail(int id) {
                                    QuestionAnswerPageDetailActivity.start(getActivity(), id, mCityId);
                                }

                                @Override
                                public void onClickClose() {

                                }
                            });
                    }

                    // Both values are saved even when the route dialog was skipped because the
                    // list was empty or the fragment was hidden. That turn counts as used.
                    SharePreUtil.getInstance().putLong("HOME_CITY_DIALOG_TIME", nowTime);
                    SharePreUtil.getInstance().putInt("HOME_CITY_DIALOG_COUNT", finalCount + 1);
                }
            }, 10000L);
        }
    }

    private int isPurchaseCLick = 0;


    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(ScenicSpotFragment.class);
        }
        // isPurchaseCLick is set when the user leaves for a payment flow. 1 means recharge, 2
        // means purchase, and any non-zero value means purchased cities are reloaded when the
        // screen returns. The flag is reset only for 1 and 2.
        if (isPurchaseCLick != 0) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
        }
        if (isPurchaseCLick == 1) {//充值
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            isPurchaseCLick = 0;
        } else if (isPurchaseCLick == 2) {//购买。
            // Clearing the trade id after a purchase keeps a later payment result from being
            // matched to this order.
            BaseApplication.getInstance().mPayTradeId = "";
            isPurchaseCLick = 0;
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
    public void showCityInfo(CityResponse cityResponse) {
        this.mCityResponse = cityResponse;
        if (cityResponse != null) {
            mRouteInfoList = cityResponse.getRoute_list();

            if (mMapViewManager == null) {
                // The map is built once, on the first city response. Later cities reuse the same
                // manager.
                initMapview();
            }
            this.mCityId = mCityResponse.getId();
            this.mCountryId = mCityResponse.getCountry();

            mIScenicSpotPresenter.loadCityGuide(mCityId);
            if (!TextUtils.isEmpty(mCityResponse.getName())) {
                mCityName = mCityResponse.getName();
                mTvTitle.setText(mCityResponse.getName());
                if (getActivity() instanceof MainTabActivity) {
                    MainTabActivity activity = getMainActivity();

                    activity.setBottomCityLabel(mCityResponse.getName());
                }
            }

            //首页数据，保留最后访问的城市数据
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", mCityResponse);
            showDownloadStatus();
            initRecyclerView();

            long currTime = System.currentTimeMillis();
            // A city is added to the visit history only if more than 450 ms have passed since the
            // last add. This stops repeated callbacks from logging the same visit twice.
            if (Math.abs(currTime - BaseApplication.getInstance().savehisTime) > 450) {
                BaseApplication.getInstance().savehisTime = currTime;
                AnalyticUtil.addCityToVisitList(String.valueOf(cityResponse.getId()), cityResponse.getName());
            }
            loadShareInfo();
        }

    }


    @Override
    public void showQuestionPayInfo(PageQaPayInfo questionPayInfo) {
        this.pageQaPayInfo = questionPayInfo;

        if (pageQaPayInfo != null) {
            UnlockPageQaDialog dialog = new UnlockPageQaDialog(getActivity(), questionPayInfo, true, 0,mQaSetId);
            dialog.setQaAudioInfo(qaAudioInfo, mCityName);
            dialog.show();
        }
    }


    @Override
    public void showNearCityInfo(CityResponse nearCityResponse) {
        this.mCityResponse = nearCityResponse;

        mRouteInfoList = nearCityResponse.getRoute_list();

        this.mCityId = mCityResponse.getId();
        this.mCityName = mCityResponse.getName();
        initTitleBar(rootView, mCityName, this);

        initRecyclerView();
        loadScenicSpotList();
        mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
        // The offline map status is read from preferences only once per fragment. It needs a
        // nonzero city id, because the key is "offline_status" plus the city id.
        if (!ofmapinit&&mCityId!=0){
            offLineMapStatus = SharePreUtil.getInstance().getInt("offline_status"+mCityId, OFFLINE_MAP_STATUS_NO);
            updataOffmapView(offLineMapStatus);
            ofmapinit=true;
        }

    }

    @Override
    public void reloadPersonalInfo(UserModel model) {
        if (isAdded()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            if (model != null) {
                // The reloaded user model keeps the current session token before it replaces the
                // global model and is saved.
                model.setToken(BaseApplication.getInstance().getModel().getToken());
                BaseApplication.getInstance().setModel(model);

                SharePreUtil.getInstance().saveObject("key_user_model", model);
            }

            refreshListShow();
        }
    }


    @Override
    public void showLoadPurchasedCitySuccess() {
        refreshListShow();
    }

    @Override
    public void retry() {
        mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse order, String tradeType) {
        if (isVisible()) {
            // Purchased cities are reloaded only for order type 2. Trade id and user info are
            // refreshed for every balance unlock.
            if (order.getType() == 2) {
                mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            }
            BaseApplication.getInstance().mPayTradeId = "";
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            // The success dialog appears only when the unlock started from the entry code 12320.
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.showUnlockSuccessInfo(getActivity(), order, tradeType);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse order, String tradeType) {
        if (isVisible()) {
            mIScenicSpotsTabPresenter.getPurchasedCity(getActivity());
            mIPersonalPresenter.reloadPersonalInfo(getActivity(), BaseApplication.getInstance().getModel().getId());
            if (BaseApplication.getInstance().getUnlockEntry() == 12320) {
                UnlockUtils.loadAllUnlockInfo(getActivity(), 17031);
                UnlockUtils.showUnlockSuccessInfo(getActivity(), order, tradeType);
            }
        }
    }

    private void showRouteAudioDialog(final CityRouteAudioEntity nearestRouteAudio) {
        mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(getActivity(),
                nearestRouteAudio, new ShowNoticeDialog.OnClickBtnListener() {
                    @Override
                    public void onClickShowDetail() {
                        PlayAudioUtils.playCityRouteAudioSingle(getActivity(), nearestRouteAudio, true);
                        // Clearing the reference once the dialog is handled lets a later location
                        // update show a new prompt.
                        mNearRouteDialog = null;
                    }

                    @Override
                    public void onClickClose() {
                        mNearRouteDialog = null;
                    }
                });
    }

    private CityRouteInfo mCheckRoute;
    private CityRouteAudioEntity mCheckRouteAudio;
    private int mCityId;


    /**
     * Picks the route audio point closest to the user on the route being followed. The chosen
     * audio's route wins over the chosen route, and null is returned when neither is set. Only
     * points within 0.2 are considered, in the unit MapUtils.getDistance returns. A distance of
     * exactly 0 is skipped. Example: points at 0.15, 0.05 and 0.3 give the 0.05 one.
     */
    private CityRouteAudioEntity getNearestRouteAudio(LatLng currLocation) {
        String routeId;
        if (mCheckRouteAudio != null) {
            routeId = mCheckRouteAudio.getRoute();

        } else {
            if (mCheckRoute != null) {
                routeId = mCheckRoute.getId();
            } else {
                return null;
            }
        }
        if (TextUtils.isEmpty(routeId)) {
            return null;
        }
        CityRouteAudioEntity nearestRouteAudio = null;
        // This assumes the route id is a key in mRouteAudioMap. A missing key gives a null list,
        // and the loop then throws.
        List<CityRouteAudioEntity> routeAudioList = mRouteAudioMap.get(routeId);
        double minDistance = 0.2;
        double tempDistance;
        for (CityRouteAudioEntity audioEntity : routeAudioList) {
            tempDistance = MapUtils.getDistance(Point.fromLngLat(currLocation.getLongitude(),
                    currLocation.getLatitude()), Point.fromLngLat(audioEntity.getLongitude(),
                    audioEntity.getLatitude()));
            LogUtil.d("distance = " + tempDistance);
            // minDistance shrinks as the loop runs, so each later match must be at least as close
            // as the previous one.
            if (tempDistance <= minDistance && tempDistance > 0) {
                minDistance = tempDistance;
                nearestRouteAudio = audioEntity;
            }
        }
        return nearestRouteAudio;
    }

    private void setData(ScenicSpotResponse response, boolean isCheck) {
        // Nothing is drawn while the app is flagged as in review.
        if (response == null || BaseApplication.getInstance().isMiInReview()) {
            return;
        }
        String imagePath = response.getImage();
        // Status 3 uses the locally stored image. The path looked up in the database is cached on
        // the response so the lookup runs only once.
        if (response.getDownloadStatus() == 3) {
            if (TextUtils.isEmpty(response.getImagePath())) {
                imagePath = DBUtil.getSceneImagePath(response.getId());
                response.setImagePath(imagePath);
            } else {
                imagePath = response.getImagePath();
            }
        }
        mIvSelfGuide.setVisibility(View.GONE);
        addScenePlayMarkers(response, imagePath, isCheck);
        refreshMapMarkerShow(response);
        updateDistance(response);
    }

}
