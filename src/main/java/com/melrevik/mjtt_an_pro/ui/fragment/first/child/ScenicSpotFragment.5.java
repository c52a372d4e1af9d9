/*
 * Shows a city's scenic spots as a list and, when any spot has coordinates, on a map with route
 * lines, route audio markers, weather and a cartoon footer. Presenter results arrive through the
 * view callbacks: showScenicList fills the adapter and map, showCartoonInfo adds a footer,
 * loadWeather fills the weather badge, and loadPriceInfoSuccess opens the unlock page.
 * mCityResponse, mMapScenicList and the name sets for routes and audio are shared between these
 * steps. Route drawing happens only after mCityResponse is set and mMapLoadFinish is true, and
 * only once. startDowAll throttles clicks, checks login and network, handles the city guide PDF,
 * and then starts the bulk download.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.WeatherUril;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeOpenCityRouteDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * Map implementation, typed on scenic spots as markers and city routes as lines.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    private NetWorkView ac_network;
    private ScenicSpotAdapter adapter;
    private IScenicSpotPresenter mIScenicSpotPresenter;

    /**
     * Index in mMapScenicList of the checked scene; showScenicList resets it to 0 when the new
     * list is too short.
     */
    private int mCurrentIndex=0;
    private int mCityId=0;
    private int mType;
    private ScenicSpotResponse mCheckScene;
    private CityGuideInfo mCityGuideInfo;

    /**
     * scenicList is the list handed to the adapter, and it holds the same objects as
     * mMapScenicList, which the map draws.
     */
    private List<ScenicSpotResponse> scenicList;
    private List<ScenicSpotResponse> mMapScenicList;
    private boolean mIsShowMap;
    private WeatherEntity weatherEntity;

    private ImageView mIvWeather;
    private TextView mTvWeather;
    private TextView mTvDragStatus;
    private TextView mTvScNum;
    private LinearLayout mLayoutCityRoute;
    private LinearLayout mLayoutCityRoute2;
    private LinearLayout mLlDataTop;
    private LinearLayout mLlListLayout;
    private LinearLayout mLlMap;
    private LinearLayout mLlWeather;
    private RelativeLayout mRlDownloadAll;
    private RelativeLayout mRlTop;

    private boolean mDefaultShowMap;

    private boolean mMapLoadFinish;
    /**
     * Default zoom is 8.0, with the status zoom 1.5 below it; showRouteLineOnMap overrides both
     * from the city's scaling, e.g. "10" gives 10.0 and 8.5.
     */
    private float mDefZoom = 8.0f;
    private float mChangeStatusZoom = 6.5f;

    /**
     * Must be non-null whenever mType is 3344, because showScenicList adds it first and calls
     * getName on it.
     */
    private ScenicSpotResponse mOnlyShowScene;

    private HomeStory mCartoonInfo;
    private boolean mShowCartoon;

    private RecyclerArrayAdapter.ItemView mFooterView;

    private NoticeWifiDownloadDialog mWifiNoticeDialog;
    /**
     * String form of the id last passed to chickUnlockItem, forwarded to the unlock page.
     */
    private String mScId = "0";
    private CityResponse mCityResponse;
    private boolean mHaveRouteInfo;
    private List<CityRouteInfo> mRouteInfoList;


    /**
     * Set before any route is drawn, so only the first call of showRouteLineOnMap that passes its
     * guards draws routes.
     */
    private boolean mAlreadyDrawRoute;
    /**
     * Names of drawn routes and titles of drawn route audio, used to avoid drawing a duplicate on
     * the map.
     */
    private Set<String> mRouteNameList;
    private Set<String> mRouteAudioNameList;
    private List<String> mAddedRouteAudioId;
    /**
     * Time of the last accepted startDowAll click, for its one-second throttle.
     */
    private long lastClickTime = 0;

    @Override
    public void showScenicList(List<ScenicSpotResponse> list) {
        // Ignores results that arrive after the fragment lost its activity, and also a null list.
        if (getActivity() == null || list == null) return;
        // When mType is 3344, only the map is fed: mOnlyShowScene first, then every other spot,
        // and the adapter is left untouched.
        if (mType == 3344) {
            List<ScenicSpotResponse> listTemp = new ArrayList<>();
            listTemp.add(mOnlyShowScene);
            for (int j = 0; j < list.size(); j++) {
                Log.i("loadData", "loadData-->" + list.get(j).is_dynamic_map());
                // Spots are matched by name, so copies of the shown scene are dropped; with
                // mOnlyShowScene A and the list [A, B], the result is [A, B].
                if (!list.get(j).getName().equals(mOnlyShowScene.getName())) {
                    listTemp.add(list.get(j));
                }
            }

            mMapScenicList = listTemp;
            showRouteLineOnMap();
            showDataOnMapView();
            expandMap();
        } else {
            // The first call builds the recycler view, and later calls clear the old items before
            // adding new ones.
            if(adapter==null){
                initRecyclerView();

            }else{
                if(adapter.getCount()>0){
                    adapter.clear();
                }
            }
            addCartoonView();



            // The same scenicList instance is reused across calls.
            if(scenicList==null){
                scenicList=new ArrayList<>();
            }else {
                scenicList.clear();
            }
            mMapScenicList = list;

            // mCurrentIndex falls back to the first item when the new list is shorter; an empty
            // list leaves no checked scene.
            if (mCurrentIndex >= mMapScenicList.size()) mCurrentIndex = 0;
            mCheckScene = mMapScenicList.isEmpty() ? null : mMapScenicList.get(mCurrentIndex);
            // Each spot gets its distance from the location stored in BaseApplication before it
            // reaches the adapter, so list rows can show it.
            for(ScenicSpotResponse scenicSpotResponse:mMapScenicList) {
                scenicSpotResponse.setDistance(getDistance(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude(),scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));

            }

            scenicList.addAll(mMapScenicList);
            adapter.addAll(scenicList);


            //未下载的显示下载按钮
            refreshSceneDownloadStatus();
            if(mCityResponse!=null){
                showDownloadStatus();
            }

            LogUtil.d("隐藏网络异常view-----");
            ac_network.VisibleData(mLlListLayout);
            mRlTop.setVisibility(View.VISIBLE);
            mLlDataTop.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

            // A spot only counts as mappable if its latitude or longitude is non-zero, so one at
            // (0,0) does not. Nothing here clears mIsShowMap, so once set it stays true for later
            // lists.
            for (ScenicSpotResponse scenicSpotResponse : list) {
                if (scenicSpotResponse.getLatitude() != 0 || scenicSpotResponse.getLongitude() != 0) {
                    mIsShowMap = true;
                    break;
                }
            }

            // Both count labels show the size of the incoming list, e.g. 12 spots gives "12处景点".
            mTvDragStatus.setText(list.size() + "处景点");
            mTvScNum.setText(list.size() + "处景点");


            if (mIsShowMap) {
                mRlTop.setVisibility(View.VISIBLE);
                // Without a map implementation, the header, map and weather are hidden even though
                // the spots have coordinates.
                if (mMapViewImpl != null){
                    showRouteLineOnMap();

                    showDataOnMapView();

                    if(mCityResponse!=null){
                        mMapViewImpl.setInChina(mCityResponse.isIs_china());
                    }
                    if (mDefaultShowMap) {
                        expandMap();
                    }
                } else {
                    mRlTop.setVisibility(View.GONE);
                    mLlMap.setVisibility(View.GONE);
                    mLlWeather.setVisibility(View.GONE);
                }

            } else {
                mRlTop.setVisibility(View.GONE);
                mLlMap.setVisibility(View.GONE);
                mLlWeather.setVisibility(View.GONE);
            }

            //显示下载所有对话框
            if(!BaseApplication.getInstance().mShowWifiDialog&&NetUtils.getNetUtilsIntance().isWifi(getActivity())) {
                int show_wifi_times = SharePreUtil.getInstance().getInt("show_wifi_times", 0);

                long last_show_wifi_download_time = SharePreUtil.getInstance().getLong("last_show_wifi_download_time");
                if (Utils.isCustomDaysAgo(last_show_wifi_download_time, System.currentTimeMillis(), 1)) {

                    SharePreUtil.getInstance().putLong("last_show_wifi_download_time", System.currentTimeMillis());
                    SharePreUtil.getInstance().putInt("show_wifi_times", show_wifi_times + 1);
                    showWifiNotice();
                } else {
                    if (show_wifi_times < 2) {
                        showWifiNotice();
                        SharePreUtil.getInstance().putInt("show_wifi_times", show_wifi_times + 1);
                    }
                }
            }

        }





    }

    /**
     * The prompt needs five things: a loaded city, a current city string equal to "id;name" (e.g.
     * "12;Paris"), a non-empty route list, mOpenPlayPageTimes above 4, and a stored time that
     * isCustomMinutesAgo treats as 240 minutes old. Choosing show expands the map and opens the
     * route list dialog.
     */
    private void showOpenRouteDialog() {
        if (mCityResponse == null) return;

        if (!TextUtils.equals(BaseApplication.getInstance().mCurrentCity, mCityResponse.getId()+";"+mCityResponse.getName()) || mCityResponse.getRoute_list() == null || mCityResponse.getRoute_list().size() <= 0) {
            return;
        }
        LogUtil.d("times ====== " + BaseApplication.getInstance().mOpenPlayPageTimes);
        if (BaseApplication.getInstance().mOpenPlayPageTimes > 4) {
            if (Utils.isCustomMinutesAgo(SharePreUtil.getInstance().getLong("last_notice_open_city_route"), System.currentTimeMillis(), 4*60)) {
                NoticeOpenCityRouteDialog.showNoticeOpenCityRoute(getActivity(), new NoticeOpenCityRouteDialog.OnClickShowRouteListener() {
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
        }

    }

    private void showRouteLineOnMap() {
        // The guard needs the city data and a loaded map. Because the flag is set before the route
        // check, a city with no routes also ends later calls.
        if (mCityResponse == null || mAlreadyDrawRoute || !mMapLoadFinish) return;
        mAlreadyDrawRoute = true;
        mRouteInfoList = mCityResponse.getRoute_list();
        if (mRouteInfoList != null&&mRouteInfoList.size()>0) {

            mHaveRouteInfo = true;
            mLayoutCityRoute.setVisibility(View.VISIBLE);
            mLayoutCityRoute2.setVisibility(View.VISIBLE);
            cityRouteEntryAnimation(true);
            // The sort is ascending on sort. It sorts the city's own list in place, because
            // mRouteInfoList is the same reference.
            Collections.sort(mRouteInfoList, new Comparator<CityRouteInfo>() {
                @Override
                public int compare(CityRouteInfo cityRouteInfo, CityRouteInfo t1) {
                    return cityRouteInfo.getSort() - t1.getSort();
                }
            });
            for (CityRouteInfo info : mRouteInfoList) {
                // Points in each route are ordered by sort so the line is drawn in sequence;
                // getPoint_list must be non-null.
                Collections.sort(info.getPoint_list(), new Comparator<CityRouteLinePointInfo>() {
                    @Override
                    public int compare(CityRouteLinePointInfo pointInfo, CityRouteLinePointInfo t1) {
                        return pointInfo.getSort() - t1.getSort();
                    }
                });
            }
            if (mRouteNameList == null) {
                mRouteNameList = new HashSet<>();
            }
            // index counts every route, skipped ones included, so a route's colour follows its
            // position in the sorted list. For example, if route 0 is locked, route 1 is still
            // drawn with getRouteLineColor(1).
            int index = 0;
            for (CityRouteInfo info : mRouteInfoList) {
                // Routes that are locked, or that share a name with one already drawn, are
                // skipped.
                if (!mRouteNameList.contains(info.getName()) && !Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                    mMapViewImpl.drawCityRoute(info, getRouteLineColor(index));
                    mRouteNameList.add(info.getName());
                }
                index++;
            }
        }

        // An empty scaling or "0" keeps the defaults; a value that is not numeric makes
        // Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(mCityResponse.getScaling()) && !TextUtils.equals(mCityResponse.getScaling(), "0")) {
            mDefZoom = Float.valueOf(mCityResponse.getScaling());
            mChangeStatusZoom = mDefZoom - 1.5f;
        }

        // The zoom is applied even when the city has no routes.
        mMapViewImpl.changeDisplayScale(mDefZoom);
    }

    /**
     * initCartoonView runs on every call. The footer is attached only when the cartoon flag is
     * set, the adapter and footer exist, and no footer is attached yet, so repeated calls don't
     * stack footers.
     */
    private void addCartoonView() {
        initCartoonView();
        if (mShowCartoon) {
            if (adapter != null && mFooterView != null && adapter.getFooterCount() == 0) {
                adapter.addFooter(mFooterView);
            }
        }
    }

    /**
     * If the adapter is not built yet, the footer is attached later by the addCartoonView call in
     * showScenicList.
     */
    @Override
    public void showCartoonInfo(HomeStory homeStory) {
        if (!isAdded()) return;
        mCartoonInfo = homeStory;
        mShowCartoon = true;
        addCartoonView();
    }

    /**
     * Download reuses the click handling of the download-all view through performClick, and the
     * session flag stops showScenicList from offering the notice again.
     */
    private void showWifiNotice() {
        mWifiNoticeDialog = new NoticeWifiDownloadDialog(getActivity(), new NoticeWifiDownloadDialog.ClickDialogListener() {
            @Override
            public void clickCancel() {
                mWifiNoticeDialog.dismiss();
            }

            @Override
            public void clickDownload() {
                mRlDownloadAll.performClick();

                mWifiNoticeDialog.dismiss();
            }
        });
        mWifiNoticeDialog.show();
        BaseApplication.getInstance().mShowWifiDialog=true;
    }

    /**
     * Inflates a route label marker, with the red route icon on its left when checked and the
     * white one otherwise.
     */
    public static View getRouteMarkerIconView(Context context, String text, boolean isChecked) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_route_marker, null);
        TextView tvRouteName = view.findViewById(R.id.tv_route_name);
        tvRouteName.setText(text);
        if (isChecked) {
            tvRouteName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_red_route, 0, 0, 0);
        } else {
            tvRouteName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_route, 0, 0, 0);
        }
        return view;
    }

    /**
     * A route whose id was already handled is skipped outright. Audio titles are deduplicated
     * across routes, so a title shared by two routes is drawn once. mAddedRouteAudioId must be
     * non-null before this runs.
     */
    private void addCityRouteAudioMarker(CityRouteInfo routeInfo) {
        if(mAddedRouteAudioId.contains(routeInfo.getId()))return;
        mAddedRouteAudioId.add(routeInfo.getId());
        if (mRouteAudioNameList==null) {
            mRouteAudioNameList=new HashSet<>();
        }

       for(CityRouteAudioEntity entity : routeInfo.getAudioList()){
           if (!mRouteAudioNameList.contains(entity.getTitle())) {
               mMapViewImpl.drawCityRouteAudio(entity);
               mRouteAudioNameList.add(entity.getTitle());
           }
        }
    }

    /**
     * The layout depends on whether the audio is current, and the image is loaded as a circle into
     * that layout's icon.
     */
    private View getRouteAudioIconView(String imageUrl, boolean isCurrent) {
        View view = LayoutInflater.from(getActivity()).inflate(isCurrent ? R.layout.layout_route_audio_marker_checked : R.layout.layout_route_audio_marker_def, null);
        ImageView ivRouteAudioMarker = view.findViewById(R.id.iv_route_audio_icon);
        GlideUtil.glideLoadCircleImg(getActivity(), imageUrl, ivRouteAudioMarker);
        return view;
    }

    @Override
    public void loadWeather(WeatherEntity weatherEntity) {
        // A null result leaves the previous weather on screen; the code is mapped to an icon by
        // WeatherUril, and the temperature gets a °C suffix.
        if (weatherEntity != null) {
            mLlWeather.setVisibility(View.VISIBLE);
            this.weatherEntity = weatherEntity;
            mIvWeather.setImageResource(WeatherUril.getWeatherIcon(weatherEntity.getCurrent().getCode()));
            mTvWeather.setText(weatherEntity.getCurrent().getTmp() + "°C");
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * 解锁景点
     * @param name
     * @param id
     */
    @Override
    public void chickUnlockItem(String name, int id) {
        // Requires login and rejects fast repeat clicks. The id is kept for showLockDialog, which
        // runs when the presenter answers through loadPriceInfoSuccess; a failure arrives through
        // loadPriceInfoFail as a toast.
        if (!isLogin()||Utils.isFastClick()) return;
        mScId = String.valueOf(id);
        mIScenicSpotPresenter.loadPriceInfo(getActivity(), name, id, false);
    }

    @Override
    public void loadPriceInfoSuccess(PriceInfoEntity entity) {
        showLockDialog(entity);
    }


    private void showLockDialog(PriceInfoEntity entity) {
        // Login is checked again because the price request is asynchronous; mCityResponse must be
        // loaded, since its id and country are passed on.
        if (!isLogin()) return;
        BaseApplication.getInstance().setUnlockEntry(12320);
        SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), entity, String.valueOf(mCityResponse.getId()), String.valueOf(mCityResponse.getCountry()), mScId);
    }

    @Override
    public void loadPriceInfoFail(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
    }

    public void startDowAll() {
        long currentDatetime = System.currentTimeMillis();
        // Clicks less than 1000 ms apart are rejected without updating lastClickTime; a click at
        // 5000 ms followed by one at 5600 ms gives 600, so the second is refused.
        if ((currentDatetime - lastClickTime) < 1000) {
            ToastUtil.show(getActivity(), "操作过于频繁～");
            return;
        }
        lastClickTime = currentDatetime;

        // Logged-out users are sent to login and nothing is downloaded.
        if(!SharePreUtil.getInstance().getBoolean("key_is_login")){

            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;

        }



        // 动态权限申请
        Utils.getReadWriteFilePermission(getActivity());
        boolean isConnected = NetUtils.getNetUtilsIntance().isConnected(getActivity());
        if (!isConnected) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.network_error));
        } else {

            LogUtil.d("点击了开始下载 OnClick()...");
            // 城市指南PDF已存在则直接记录，否则先下载
            if (mCityGuideInfo != null && !TextUtils.isEmpty(mCityGuideInfo.getPaper())) {
                // The PDF is stored under the offline directory, named by the MD5 of the paper URL
                // plus ".pdf", so the same guide maps to the same file.
                String MD5path = MD5.md5(mCityGuideInfo.getPaper());
                File mFile = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5path + ".pdf");
                // A guide file that exists with content is treated as already downloaded.
                if (mFile.length() > 0) {
                    DBUtil.saveCityGuide(BaseApplication.getInstance().getModel().getId(), mCityId);
                } else {
                    // The download is asynchronous, and the guide is recorded for the current user
                    // and city only on success; a failure is ignored.
                    DownloadUtil.downloadCityGuidePDFFile(getActivity(), mCityGuideInfo.getPaper(), mFile, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            DBUtil.saveCityGuide(BaseApplication.getInstance().getModel().getId(), mCityId);
                        }

                        @Override
                        public void onFail(String message) {

                        }
                    });

                }
            }
            // Runs right after the guide step, without waiting for the PDF download to finish.
            getCanDownloadAll();
        }
    }

}
