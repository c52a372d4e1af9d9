package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements
        IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView,
        NewMusicService.OnPlayingMusicListener,IMapOnLocationUpdateListener {
    private ScenicSpotAdapter adapter;
    public static int INDEX_QA = 2;    //QA
    public static int INDEX_TJ = 1;

    private boolean mSelectedCar = false;
    //当前选中的景点数据
    private ScenicSpotResponse mCheckScene;
    //当前点击标记类型，1 景点，2 路线，3 路线讲解点
    private int mCheckMarkerType;

    //当前标记的路线官，
    private CityRouteInfo mCheckRoute;

    //当前标记的路线官讲解音

    private CityRouteAudioEntity mCheckRouteAudio;

    private int mCityId;
    private String mCityName;
    private CityResponse mCityResponse;
    private int mCountryId;
    private int mType;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ImageView mIvSelfGuide;
    private boolean mMapLoadFinish;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private ScenicSpotResponse mOldCheck;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private Set<String> mRouteAudioNameList;
    private Set<String> mRouteNameList;
    private boolean mShowGoRoute;


    /**
     * 根据标记标题选中对应的路线、路线讲解点或景点
     */
    private void setMarkerClickData(String markerTitle, boolean bottomClick) {
        // Titles are matched as a route first, then as a route narration point, then as a scenic
        // spot, so a title present in more than one set always resolves to the earliest match.
        if (mRouteNameList != null && mRouteNameList.contains(markerTitle) ) {
            //如果是旅游线路，直接定位进入
            this.mCheckMarkerType = 2;
            if(TextUtils.equals(markerTitle,mLastCheckRouteName)){
                return;
            }
            for ( CityRouteInfo info:mRouteInfoList
                 ) {
                if(TextUtils.equals(markerTitle,info.getName())){
                    // Selecting a different route than the one the current narration point belongs
                    // to switches route auto-play off, so it cannot keep running for the old
                    // route.
                    if(mCheckRouteAudio!=null && !TextUtils.equals(mCheckRouteAudio.getRoute(), info.getId())){
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRoute = info;
                    // Only one of the last route, last narration point and last scenic spot stays
                    // remembered; the others are cleared so the next click on them is not skipped
                    // as a repeat.
                    if(!TextUtils.isEmpty(mLastCheckRouteName)){
                        mLastCheckRouteName = "";
                    }
                    if(mOldCheck!=null){
                        mOldCheck = null;
                    }
                    if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                        mLastCheckRouteAudioName = "";
                    }
                    mLastCheckRouteName = info.getName();
                    mMapViewImpl.moveCamera(info.getLatitude(), info.getLongitude());
                    break;
                }
            }
            return;
        }
        if (mRouteAudioNameList != null && mRouteAudioNameList.contains(markerTitle) ) {
            //如果是路线官讲解点，直接定位进入
            this.mCheckMarkerType = 3;
            // Repeated clicks on the same narration point return early without moving the camera
            // again.
            if(TextUtils.equals(markerTitle,mLastCheckRouteAudioName)){
                return;
            }
            for ( CityRouteAudioEntity audioEntity:mRouteAudioList
                    ) {
                if(TextUtils.equals(audioEntity.getTitle(),markerTitle)){
                    // Moving to a point on another route turns auto-play off; staying on the same
                    // route keeps its current state.
                    if(mCheckRouteAudio!=null && !TextUtils.equals(mCheckRouteAudio.getRoute(), audioEntity.getRoute())){
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRouteAudio = audioEntity;

                    if(!TextUtils.isEmpty(mLastCheckRouteName)){
                        mLastCheckRouteName = "";
                    }
                    if(mOldCheck!=null){
                        mOldCheck = null;
                    }
                    if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                        mLastCheckRouteAudioName = "";
                    }
                    mLastCheckRouteAudioName = markerTitle;
                    // The auto-play toggle is shown only once a narration point has been selected.
                    mIvSelfGuide.setVisibility(View.VISIBLE);
                    showSelfGuideStatus();
                    mMapViewImpl.moveCamera(audioEntity.getLatitude(), audioEntity.getLongitude());
                    break;
                }
            }
            return;
        }
        if (mMapScenicList == null) {
            return;
        }
        // Any scenic spot click switches route auto-play off, even when no spot matches the title.
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        //景点标记
        mCheckMarkerType = 1;
        for (int i = 0; i < mMapScenicList.size(); i++) {
            ScenicSpotResponse scene = mMapScenicList.get(i);
            if (markerTitle.equals(scene.getName())) {
                mCurrentIndex = i;
                mCheckScene = scene;
                if(!TextUtils.isEmpty(mLastCheckRouteName)){
                    mLastCheckRouteName = "";
                }
                if(!TextUtils.isEmpty(mLastCheckRouteAudioName)){
                    mLastCheckRouteAudioName = "";
                }
                // A click from the bottom list skips setData here.
                if(!bottomClick){
                    setData(mCheckScene,false);
                }
                // When a route to the spot is shown, the selected car or walk button is clicked
                // again so the route is recomputed for the new spot.
                if (mShowGoRoute) {
                    if (mSelectedCar) {
                        mTvCar.performClick();
                    } else {
                        mTvWalk.performClick();
                    }
                }
                break;
            }
        }
    }

    /**
     * 路线自动讲解状态显示
     */
    private void showSelfGuideStatus() {
        // The icon follows the shared flag in BaseApplication, so callers change the flag first
        // and then call this.
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_open);
        } else {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_close);
        }
    }

    private ImageView mTvCar;
    private ImageView mTvWalk;

    private LineInfoView lineInfoCar;
    private LineInfoView lineInfoWall;




    //车和步行的点击
    private void showRouteSelected() {
        // Exactly one of the car and walk info panels is expanded at a time, matching the selected
        // button.
        if (mSelectedCar) {
            mTvCar.setSelected(true);
            mTvCar.setImageResource(R.drawable.ic_drive_check);
            mTvWalk.setSelected(false);
            mTvWalk.setImageResource(R.drawable.ic_walk_def);

            //汽车路线展开，步行路线关闭
            lineInfoWall.openInfo(false);
            lineInfoCar.openInfo(true);
        } else {
            mTvCar.setSelected(false);
            mTvCar.setImageResource(R.drawable.ic_drive_def);
            mTvWalk.setSelected(true);
            mTvWalk.setImageResource(R.drawable.ic_walk_check);

            //步行路线展开，汽车路线关闭
            lineInfoWall.openInfo(true);
            lineInfoCar.openInfo(false);
        }
    }

    private LinearLayout tabLayout;
    private FrameLayout qaLayout;
    private FrameLayout tjLayout;
    private int sucIndex = INDEX_SC;
    private EasyRecyclerView mQaList;
    private EasyRecyclerView mTjList;


    private void loadData() {
        // The stored value is the download button label per city name; "取消下载" means a download was
        // running when it was saved.
        dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
        // The argument to updateDownloadStatus is the opposite label: anything other than "取消下载"
        // starts the running-download look.
        if (!TextUtils.isEmpty(dwStatus) && dwStatus.equals("取消下载")) {
            updateDownloadStatus("全部下载");
        } else {
            updateDownloadStatus("取消下载");
        }
        if (is3344()) {
            if (mCityResponse == null || TextUtils.isEmpty(mCityResponse.getName())) {
                mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
            } else {
                initRecyclerView();
                loadScenicSpotList();
                loadShareInfo();
            }
            mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
            mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        } else {
            if (mType == 1122) {
                int cityId = SharePreUtil.getInstance().getInt("home_location_last_city_id");
                mIScenicSpotPresenter.showLocationCacheCityInfo(cityId);
                mIScenicSpotPresenter.loadCityGuide(mCityId);
                loadShareInfo();
            } else if (mType == 2233) {
                loadNearCityDataAndShow();
                loadShareInfo();
            } else {
                if (mCityResponse == null || TextUtils.isEmpty(mCityResponse.getName())) {
                    mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
                } else {
                    initRecyclerView();
                    loadScenicSpotList();
                    loadShareInfo();
                }
                mIScenicSpotPresenter.loadWeatherInfo(getActivity(), String.valueOf(mCityId));
            }
        }
        mIScenicSpotPresenter.loadBrochureInfo(mCountryId, mCityId);
        mIScenicSpotPresenter.loadRouteAudioInfo(mCityId);
        mIScenicSpotPresenter.loadAliasCityList(mCityId);
    }

    private List<String> mAddedRouteAudioId;
    private void groupRouteAudioList(List<CityRouteAudioEntity> cityRouteAudioList) {
        // The raw list is kept even when routes have not arrived yet, so it can be grouped later.
        mRouteAudioList = cityRouteAudioList;
        if(mRouteInfoList!=null) {
            LogUtil.d("获取路线讲解点信息成功");
            //在地图上添加路线讲解点之前，需要聚合为路线，不然取不到id
            mAddedRouteAudioId = new ArrayList<>();
            mRouteAudioMap = new HashMap<>();
            for (CityRouteAudioEntity cityRouteAudio : cityRouteAudioList) {
                List<CityRouteAudioEntity> routeAudioList;
                // A route id seen for the first time gets a new list; later points with that id
                // are appended to it.
                if(mRouteAudioMap.get(cityRouteAudio.getRoute())==null){
                    routeAudioList = new ArrayList<>();
                }else{
                    routeAudioList = mRouteAudioMap.get(cityRouteAudio.getRoute());
                }
                routeAudioList.add(cityRouteAudio);
                mRouteAudioMap.put(cityRouteAudio.getRoute(),routeAudioList);
            }
            for (CityRouteInfo info : mRouteInfoList) {
                if (mRouteAudioMap.containsKey(info.getId())) {
                    // Points of each route are ordered by ascending sort value, e.g. sorts 3, 1, 2
                    // become 1, 2, 3.
                    Collections.sort(mRouteAudioMap.get(info.getId()), (o1, o2) -> o1.getSort() - o2.getSort());
                    info.setAudioList(mRouteAudioMap.get(info.getId()));
                }
            }
            //地图加载完后，如果路线数据还是没下来，等到路线数据下来时，需要执行此方法
            addUnlockedRouteAudioMarker();
        }
    }

    private List<CityRouteInfo> mRouteInfoList;

    private boolean mAlreadyDrawRouteAudio;

    private void addUnlockedRouteAudioMarker(){
        // Markers are drawn only once, and only after both the route list and the map are ready.
        if(mRouteInfoList!=null && !mAlreadyDrawRouteAudio && mMapLoadFinish) {
            mAlreadyDrawRouteAudio = true;
            for (CityRouteInfo info : mRouteInfoList) {
                if(info.getAudioList()!=null && info.getAudioList().size()>0){
                    // Narration points of locked routes are not drawn.
                    if(!Utils.isCityRouteLocked(info.isIs_locked(), info.getId())){
                        //路线官讲解点图标绘制
                        LogUtil.d("在地图上添加路线讲解点222");
                        addCityRouteAudioMarker(info);
                    }
                }
            }
        }
    }



    private void loadShareInfo() {
        mIScenicSpotPresenter.loadQaVoice(mCityId);
        mIScenicSpotPresenter.loadQaInfo(mCityId, 1);
        mIScenicSpotPresenter.loadTjInfo(mCityId);
        // While in review mode, the invitation activity and post-payment dialog image are not
        // requested.
        if(BaseApplication.getInstance().mInReview){
            return;
        }
        mIScenicSpotPresenter.getInvitationActivityInfo(mCityId); //获取活动
        String versionName = Utils.getVersionName(getActivity());
        mIScenicSpotPresenter.getPayedDialogImg(versionName);//获取支付完成弹窗
    }


    private boolean mFromHomeLocation;
    private String mLastCheckRouteName;
    private String mLastCheckRouteAudioName;
    private int mCurrentIndex;
    private ImageView mIvShowAnimation;
    private String dwStatus;
    private RelativeLayout rlDragStatus;
    private ImageView mIvDragStatus;
    private TextView mTvDragStatus2;
    private LinearLayout rootBottom;


    private List<ScenicSpotResponse> mMapScenicList;


    private void showQuestionList(boolean isShowQA, boolean isShowTJ) {
        // Returns when the fragment is no longer attached to an activity, since views may be gone.
        if (getActivity() == null) return;
        if (!isShowQA && !isShowTJ) {
            tabLayout.setVisibility(View.GONE);

            // With no tabs, the bottom area is made fully opaque (alpha 255); with tabs it becomes
            // fully transparent (alpha 0).
            rootBottom.getBackground().setAlpha(255);
            rlDragStatus.getBackground().setAlpha(255);
            mTvDragStatus2.setVisibility(View.VISIBLE);
            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top2);
            mQaList.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);

            rlDragStatus.setVisibility(BaseApplication.getInstance().isMiInReview()?View.GONE:View.VISIBLE);
            rootBottom.getBackground().setAlpha(0);
            rlDragStatus.getBackground().setAlpha(0);
            mTvDragStatus2.setVisibility(View.GONE);
            mIvDragStatus.setImageResource(R.drawable.ic_list_go_top);

            if (isShowQA) {
                qaLayout.setVisibility(View.VISIBLE);
                // A tab's list is visible only when that tab is the selected index.
                if (sucIndex == INDEX_QA) {
                    mQaList.setVisibility(View.VISIBLE);
                } else {
                    mQaList.setVisibility(View.GONE);
                }
            } else {
                qaLayout.setVisibility(View.GONE);
            }

            if (isShowTJ) {
                tjLayout.setVisibility(View.VISIBLE);
                if (sucIndex == INDEX_TJ) {
                    mTjList.setVisibility(View.VISIBLE);
                } else {
                    mTjList.setVisibility(View.GONE);
                }
            } else {
                tjLayout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Counts scenes whose server version is newer than the downloaded version, e.g. server version
     * 3 against downloaded 2 counts as one.
     */
    private int updateSize() {
        List<ScenicSpotResponse> allData = this.adapter.getAllData();
        int size = 0;
        for (int i = 0; i < allData.size(); i++) {
            ScenicSpotResponse scenicSpotResponse = allData.get(i);
            int sceneDownloadVersion = 0;
            sceneDownloadVersion = DBUtil.getSceneDownloadVersion(scenicSpotResponse.getId(), scenicSpotResponse.getVersion());
            if (scenicSpotResponse.getVersion() > sceneDownloadVersion) {
                size += 1;
            }
        }
        return size;
    }


    private ImageView mIvDownArrow;
    private TextView mTvShowDownloadState;

    private void updateDownloadStatus(String flag) {
        // Any flag except "取消下载" shows the running state, whose button then reads "取消下载"; "取消下载"
        // resets to "全部下载".
        if (!flag.equals("取消下载")) {
            // Without a network the running state is not shown and the label is left unchanged,
            // but it is still saved below.
            if (NetUtils.getNetUtilsIntance().isConnected(BaseApplication.getInstance())) {
                mIvDownArrow.setVisibility(View.VISIBLE);
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                mTvShowDownloadState.setText("取消下载");
                // The rotation starts only if none is running, so repeated calls do not restart
                // it.
                if (mIvShowAnimation.getAnimation() == null) {
                    Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotaterepeat);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    mIvShowAnimation.startAnimation(operatingAnim);
                }
            } else {
                ToastUtil.show(getActivity(), "网络状况不好~");
            }
        } else {
            mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
            mTvShowDownloadState.setText("全部下载");
            mIvDownArrow.setVisibility(View.GONE);
            mIvShowAnimation.clearAnimation();
        }
        // The current button text is saved per city name so the state is restored by loadData.
        SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
    }

    private void showDownloadStatus() {
        if (adapter == null) {
            return;
        }
        if (mCityResponse == null) {
            return;
        }
        // When the adapter count equals the number of scenes stored for this city, the download is
        // treated as finished and the label is derived from versions.
        int count = adapter.getCount();
        int size = DBUtil.getScenicSizeByCityId(String.valueOf(mCityResponse.getId()));
        if (count == size) { //如果全部加载完毕
            mIvDownArrow.setVisibility(View.GONE);
            // No outdated scenes means everything is current; all scenes outdated means a full
            // update; a mix, or an empty list, falls back to "全部下载".
            if (count > 0 && updateSize() == 0) {
                mIvShowAnimation.setImageResource(R.drawable.ic_city_download_all);
                mTvShowDownloadState.setText("下载完成");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else if (count > 0 && updateSize() == count) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部更新");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部下载");
                SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
            }
            mIvShowAnimation.clearAnimation();
        } else {
            // When the counts differ, the saved label decides whether the running animation is
            // shown again or the idle state is kept.
            String s = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
            if (!TextUtils.isEmpty(s) && s.equals("取消下载")) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                updateDownloadStatus("全部下载");
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                updateDownloadStatus("取消下载");
            }
        }
    }


}
