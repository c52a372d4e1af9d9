/*
 * Drives a city map screen that shows scenic spots, city routes and route audio stops as map
 * markers. initViews binds the layout's widgets from rootView and makes the fragment the click
 * listener for them, so rootView, mCityName and mFromMain must be set before it runs. When a
 * marker is tapped, setMarkerClickData matches the marker's text against route names, then
 * audio-stop titles, then scenic spot names. It fills the bottom info card for the match and moves
 * the map camera there. The selection fields and the application-wide auto-guide flag are shared
 * state that these methods read and write.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.xutils.common.util.LogUtil;

/**
 * The fragment itself receives its views' clicks, the list's load-more, network callbacks, route
 * dialog choices, music playback events and location updates, so all these callbacks run on one
 * instance and share its fields.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * Map abstraction typed on scenic spots and routes; here only moveCamera is used, to center
     * the map on the selected marker's latitude and longitude.
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private View mTopLayout;
    /**
     * Only mSelectedCar starts true. mFromMain has no initializer and starts false, which leaves
     * the back button visible unless it is set before initViews. A scenic marker tap resets
     * mSelectedCar to true while the go-route panel is shown.
     */
    private boolean mFromMain, mSelectedCar = true;
    private EasyRecyclerView recyclerView;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private String mCityName;
    private View rootView;
    private RelativeLayout mRlTop;
    private LinearLayout mLlMap;
    private LinearLayout mLlListLayout, mLlDataTop;
    private LinearLayout mLlChooseType, mLlChooseType2;
    private LinearLayout mLlWeather, mLlDMap, mLlDMap2;
    private TextView mTvWeather, mTvShowDownloadState, mTvNear, mTvSearch, mTvShowMoneyInfo;
    private TextView mTvTitle, mTvCar, mTvWalk, mTvAction;
    private ImageView mIvWeather, mIvDownArrow, mIvShowAnimation, mIvShare;
    private ImageView mIvDaohang, mIvSelfGuide, mIvMapSceneImg, mIvPlayStatus;
    private TextView mTvMapSceneName, mTvMapSceneNameEn, mTvMapDistance;
    private View mViewExpandMap;
    private ImageView iv_back2;
    private LinearLayout linearLayout_search;
    private RelativeLayout mRlDownloadAll, mRlNavigateInfo;
    private ImageView mIvCityGuide, mIvCityGuideMap, mIvCityRoute;
    private LinearLayout mLlCityRoute;
    private LinearLayout mLayoutCityRoute, mLayoutCityRoute2;
    private TextView mTvCityRoute, mTvCityRoute2;
    private NetWorkView ac_network;
    private View mRouteGuide;
    private ImageView mIvDragStatus;
    private TextView mTvDragStatus, mTvScNum, mTvMapOffPro, mTvMapOffPro2;
    private TextView mTvMapOffStatus, mTvMapOffStatus2;
    private ImageView mIvMapOffStatus, mIvMapOffStatus2;
    private GifView mGVWifi;
    private RelativeLayout mRlQuestion;
    private VerticalMarqueeView mVmQuestion;
    private View mViewShowQAList;
    private ImageView mIvHideQA, mIvShowQA;
    private TextView mTvBrochureEntry;
    /**
     * Scenic spot currently shown in the bottom card; a scenic marker tap sets it together with
     * mCurrentIndex.
     */
    private ScenicSpotResponse mCheckScene;
    private boolean mShowGoRoute;
    private String mLastCheckRouteName;//上一个选中的路线名称
    private String mLastCheckRouteAudioName;//选中路线讲解点
    /**
     * Cleared whenever a route or an audio stop is selected; the scenic branch leaves it
     * unchanged.
     */
    private ScenicSpotResponse mOldCheck;
    private CityRouteInfo mCheckRoute;
    /**
     * Last selected audio stop. Its route id is compared with a newly chosen route or stop to
     * decide whether auto-guide must be switched off.
     */
    private CityRouteAudioEntity mCheckRouteAudio;
    private int mCheckMarkerType;//1景点 ，2路线 ，3 讲解点
    /**
     * Index in mMapScenicList of the tapped scenic spot. When names repeat, it is the first match,
     * because the loop breaks there.
     */
    private int mCurrentIndex;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private List<CityRouteInfo> mRouteInfoList;
    private List<ScenicSpotResponse> mMapScenicList;
    /**
     * These name sets are used only to classify a marker tap. Route names are checked before audio
     * titles, so text found in both sets is handled as a route.
     */
    private Set<String> mRouteNameList;
    private Set<String> mRouteAudioNameList;

    /**
     * Takes the text of the tapped marker, and the three branches are exclusive. mCheckMarkerType
     * is written before the repeat-tap check, so tapping the same route again leaves the type at 2
     * and returns without touching the card.
     */
    private void setMarkerClickData(String markerClickInfo) {
        if (mRouteNameList != null && mRouteNameList.contains(markerClickInfo)) {
            mCheckMarkerType = 2;
            //设置数据并展示路线
            if (TextUtils.equals(markerClickInfo, mLastCheckRouteName)) return;
            Iterator<CityRouteInfo> iterator = mRouteInfoList.iterator();
            while (iterator.hasNext()) {
                CityRouteInfo cityRouteInfo = iterator.next();
                if (TextUtils.equals(markerClickInfo, cityRouteInfo.getName())) {
                    // If the previously chosen audio stop belongs to another route, auto-guide is
                    // turned off and its icon refreshed. Example: a stop on route id "5", then a
                    // tap on route id "7": the flag becomes false and the closed icon shows.
                    // TextUtils.equals treats two nulls as equal.
                    if (mCheckRouteAudio != null && !TextUtils.equals(mCheckRouteAudio.getRoute(), cityRouteInfo.getId())) {
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRoute = cityRouteInfo;
                    // Only one kind of selection is tracked at a time, so the audio-stop name and
                    // the old scenic check are cleared and then the route name is recorded.
                    if (!TextUtils.isEmpty(mLastCheckRouteName)) mLastCheckRouteName = "";
                    if (mOldCheck != null) mOldCheck = null;
                    if (!TextUtils.isEmpty(mLastCheckRouteAudioName))
                        mLastCheckRouteAudioName = "";//清空上一个选中路线点
                    mLastCheckRouteName = cityRouteInfo.getName();
                    GlideUtil.glideLoadImg(this, cityRouteInfo.getIntro_image(), R.drawable.bg_default_country, mIvMapSceneImg);
                    mTvMapSceneName.setText(cityRouteInfo.getName());
                    mTvMapSceneNameEn.setText(cityRouteInfo.getTag_text());
                    // A route has no single distance or navigation target, so those parts of the
                    // card are hidden.
                    mTvMapDistance.setVisibility(View.GONE);
                    mIvDaohang.setVisibility(View.GONE);
                    // The auto-guide toggle appears only for routes with at least one audio stop;
                    // a null or empty list hides it.
                    if (cityRouteInfo.getAudioList() != null && cityRouteInfo.getAudioList().size() > 0) {
                        mTvAction.setVisibility(View.VISIBLE);
                        mTvAction.setText("自动导览");
                        mIvSelfGuide.setVisibility(View.VISIBLE);
                        showSelfGuideStatus();
                    } else {
                        mTvAction.setVisibility(View.GONE);
                        mIvSelfGuide.setVisibility(View.GONE);
                    }
                    mMapViewImpl.moveCamera(cityRouteInfo.getLatitude(), cityRouteInfo.getLongitude());

                    // Only a player that exists is asked whether it is playing; the music service
                    // itself is null-checked here, as in the scenic spot branch.
                    if (BaseApplication.getInstance().getMusicService() != null && BaseApplication.getInstance().getMusicService().mPlayer != null) {
                        // Passes the current music entry and the player's play-when-ready state,
                        // so playback display can be matched against the newly selected marker.
                        checkCurrentPlayIsChecked(BaseApplication.getInstance().getMusicResponse(), BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
                    }
                    // Returning stops at the first route with this name. If no route matches, the
                    // loop ends and only mCheckMarkerType has changed.
                    return;
                }
            }
        } else if (mRouteAudioNameList != null && mRouteAudioNameList.contains(markerClickInfo)) {
            mCheckMarkerType = 3;
            //设置讲解点数据并展示
            if (TextUtils.equals(markerClickInfo, mLastCheckRouteAudioName)) return;
            for (CityRouteAudioEntity item : mRouteAudioList) {
                if (TextUtils.equals(item.getTitle(), markerClickInfo)) {
                    // Compares the routes of the previous stop and the new stop; a different route
                    // turns auto-guide off and refreshes the icon.
                    if (mCheckRouteAudio != null && !TextUtils.equals(mCheckRouteAudio.getRoute(), item.getRoute())) {
                        BaseApplication.getInstance().mCityRouteSelfGuide = false;
                        showSelfGuideStatus();
                    }
                    mCheckRouteAudio = item;
                    if (!TextUtils.isEmpty(mLastCheckRouteName)) mLastCheckRouteName = "";
                    if (mOldCheck != null) mOldCheck = null;
                    if (!TextUtils.isEmpty(mLastCheckRouteAudioName))
                        mLastCheckRouteAudioName = "";//清空上一个选中路线点
                    // Stores the marker text; by the match above it equals item.getTitle().
                    mLastCheckRouteAudioName = markerClickInfo;
                    GlideUtil.glideLoadImg(this, item.getImage(), R.drawable.bg_default_country, mIvMapSceneImg);
                    mTvMapSceneName.setText(item.getTitle());
                    // The subtitle names the stop's route. When no route has that id,
                    // getRouteNameById returns an empty string and the subtitle is only the suffix
                    // with a leading space.
                    mTvMapSceneNameEn.setText(getRouteNameById(item.getRoute()) + " 讲解点");
                    mTvMapDistance.setVisibility(View.GONE);
                    mIvDaohang.setVisibility(View.GONE);
                    // Unlike a route, an audio stop always shows the auto-guide toggle, with its
                    // icon synced to the shared flag.
                    mTvAction.setVisibility(View.VISIBLE);
                    mTvAction.setText("自动导览");
                    mIvSelfGuide.setVisibility(View.VISIBLE);
                    showSelfGuideStatus();
                    mMapViewImpl.moveCamera(item.getLatitude(), item.getLongitude());
                    if (BaseApplication.getInstance().getMusicService() != null && BaseApplication.getInstance().getMusicService().mPlayer != null) {
                        checkCurrentPlayIsChecked(BaseApplication.getInstance().getMusicResponse(), BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
                    }
                    return;
                }
            }
        } else {
            // With no scenic list loaded, nothing changes, not even the marker type.
            if (mMapScenicList == null) return;
            // Choosing a scenic marker switches off route auto-guide and sets type 1 before any
            // name is matched, so both happen even when no spot has this name.
            BaseApplication.getInstance().mCityRouteSelfGuide = false;
            mCheckMarkerType = 1;
            //设置景点数据并展示信息
            for (int i = 0; i < mMapScenicList.size(); i++) {
                ScenicSpotResponse scenicSpotResponse = mMapScenicList.get(i);
                if (markerClickInfo.equals(scenicSpotResponse.getName())) {
                    mCurrentIndex = i;
                    mCheckScene = scenicSpotResponse;
                    if (!TextUtils.isEmpty(mLastCheckRouteName)) mLastCheckRouteName = "";
                    if (!TextUtils.isEmpty(mLastCheckRouteAudioName))
                        mLastCheckRouteAudioName = "";//清空上一个选中路线点
                    LogUtil.d("setData= 1  ======");
                    setData(mCheckScene);
                    // While the go-route panel is open, the travel mode resets to car and the
                    // route choice is shown again for the new spot.
                    if (mShowGoRoute) {
                        mSelectedCar = true;
                        showRouteSelected();
                    }
                    if (BaseApplication.getInstance().getMusicService() != null && BaseApplication.getInstance().getMusicService().mPlayer != null) {
                        checkCurrentPlayIsChecked(BaseApplication.getInstance().getMusicResponse(), BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
                    }
                    break;
                }
            }
        }
    }

    //自动导览
    private void showSelfGuideStatus() {
        // Reads the application-wide flag, so code that changes mCityRouteSelfGuide must call this
        // afterwards for the icon to match.
        if (BaseApplication.getInstance().mCityRouteSelfGuide) {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_open);
        } else {
            mIvSelfGuide.setImageResource(R.drawable.ic_city_autoplay_close);
        }
    }

    /**
     * Linear search of mRouteInfoList by id. The first match wins, and an unknown id gives an
     * empty string rather than null.
     */
    private String getRouteNameById(String id) {
        for (CityRouteInfo item : mRouteInfoList) {
            if (TextUtils.equals(id, item.getId())) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Binds widgets from rootView, which must already be inflated, and makes this fragment the
     * click listener for each interactive one. Widgets whose content comes later start hidden
     * here.
     */
    private void initViews() {

        iv_back2 = rootView.findViewById(R.id.iv_back2);
        iv_back2.setOnClickListener(this);

        mTvTitle = rootView.findViewById(R.id.tv_title_content);
        // The title is set only here, so mCityName must hold the city before this runs.
        mTvTitle.setText(mCityName);
        rootView.findViewById(R.id.iv_go_home).setOnClickListener(this);
        mIvShare = rootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        mTvShowMoneyInfo = rootView.findViewById(R.id.tv_show_money_info);
        // The money info and share button start hidden.
        mTvShowMoneyInfo.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        // Resets download type on the application object, so this is shared state, not fragment
        // state, and it resets each time the views are built.
        BaseApplication.getInstance().downloadType = -1;

        mRlTop = rootView.findViewById(R.id.rl_map_root_view);
        mLlMap = rootView.findViewById(R.id.ll_map);

        mNestedScrollLayout = rootView.findViewById(R.id.nested_scroll_layout);
        mLlListLayout = rootView.findViewById(R.id.ll_list);
        mLlDataTop = rootView.findViewById(R.id.ll_data_top);
        mViewExpandMap = rootView.findViewById(R.id.view_show_map);
        recyclerView = rootView.findViewById(R.id.recyclerView);


        mTvWeather = rootView.findViewById(R.id.tv_weather_content);
        mIvWeather = rootView.findViewById(R.id.iv_show_icon);
        mLlWeather = rootView.findViewById(R.id.ll_weather);
        mLlWeather.setOnClickListener(this);
        mLlDMap = rootView.findViewById(R.id.ll_download_map);
        mLlDMap2 = rootView.findViewById(R.id.ll_download_map2);
        mLlDMap.setOnClickListener(this);
        mLlDMap2.setOnClickListener(this);
        linearLayout_search = rootView.findViewById(R.id.linearLayout_search);
        linearLayout_search.setOnClickListener(this);
        mTvNear = rootView.findViewById(R.id.tv_near);
        mTvNear.setOnClickListener(this);
        mTvShowDownloadState = rootView.findViewById(R.id.tv_show_state);
        mIvDownArrow = rootView.findViewById(R.id.iv_down_arrow);
        mRlDownloadAll = rootView.findViewById(R.id.rl_download_all);
        mRlDownloadAll.setOnClickListener(this);
        mIvShowAnimation = rootView.findViewById(R.id.iv_show_animation);

        mTvSearch = rootView.findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);
        ac_network = rootView.findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);

        mRlNavigateInfo = rootView.findViewById(R.id.rl_show_navigate_info);
        mRlNavigateInfo.setVisibility(View.GONE);//默认不显示

        mLlChooseType = rootView.findViewById(R.id.ll_choose_type);
        mLlChooseType2 = rootView.findViewById(R.id.ll_choose_type2);
        // The car and walk tabs both report to this fragment's click handler.
        mTvCar = rootView.findViewById(R.id.tv_car);
        mTvWalk = rootView.findViewById(R.id.tv_wall);
        mTvCar.setOnClickListener(this);
        mTvWalk.setOnClickListener(this);

        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);

        mIvDaohang = rootView.findViewById(R.id.daohang);
        mIvDaohang.setOnClickListener(this);
        mTvAction = rootView.findViewById(R.id.action);
        mIvSelfGuide = rootView.findViewById(R.id.iv_self_guide);
        mIvSelfGuide.setOnClickListener(this);
        rootView.findViewById(R.id.tv_location).setOnClickListener(this);
        rootView.findViewById(R.id.scenic_bottom).setOnClickListener(this);

        mTvMapSceneName = rootView.findViewById(R.id.tv_scene_name);
        mIvMapSceneImg = rootView.findViewById(R.id.iv_scene_img);
        mTvMapSceneNameEn = rootView.findViewById(R.id.tv_scene_name_en);
        mTvMapDistance = rootView.findViewById(R.id.tv_distance);

        mTopLayout = rootView.findViewById(R.id.rl_total);
        mIvCityGuide = rootView.findViewById(R.id.iv_city_guide);
        // The city guide button, the route entry and both route-line layouts start hidden.
        mIvCityGuide.setVisibility(View.GONE);
        mIvCityGuide.setOnClickListener(this);
        mIvCityGuideMap = rootView.findViewById(R.id.iv_city_guide_map);
        mIvCityGuideMap.setOnClickListener(this);
        mLlCityRoute = rootView.findViewById(R.id.ll_city_route);
        mIvCityRoute = rootView.findViewById(R.id.iv_city_route);
        mLlCityRoute.setVisibility(View.GONE);
        mLlCityRoute.setOnClickListener(this);
        mIvCityRoute.setOnClickListener(this);
        mTvCityRoute = rootView.findViewById(R.id.tv_route_line);
        mTvCityRoute2 = rootView.findViewById(R.id.tv_route_line2);
        mLayoutCityRoute = rootView.findViewById(R.id.layout_route_line);
        mLayoutCityRoute2 = rootView.findViewById(R.id.layout_route_line2);
        mTvCityRoute.setOnClickListener(this);
        mTvCityRoute2.setOnClickListener(this);
        mLayoutCityRoute.setVisibility(View.GONE);
        mLayoutCityRoute2.setVisibility(View.GONE);
        rootView.findViewById(R.id.rl_expand_map).setOnClickListener(this);
        mRouteGuide = rootView.findViewById(R.id.view_route_guide);
        mIvDragStatus = rootView.findViewById(R.id.iv_drag_status);
        mTvDragStatus = rootView.findViewById(R.id.tv_drag_status);
        mTvScNum = rootView.findViewById(R.id.tv_sc_num);
        mTvMapOffPro = rootView.findViewById(R.id.tv_dmap_pro);
        mTvMapOffPro2 = rootView.findViewById(R.id.tv_dmap_pro2);
        mTvMapOffStatus = rootView.findViewById(R.id.tv_dmap_content);
        mTvMapOffStatus2 = rootView.findViewById(R.id.tv_dmap_content2);
        mIvMapOffStatus = rootView.findViewById(R.id.iv_dmap_icon);
        mIvMapOffStatus2 = rootView.findViewById(R.id.iv_dmap_icon2);
        rootView.findViewById(R.id.rl_drag_status).setOnClickListener(this);
        mGVWifi = rootView.findViewById(R.id.gv_wifi);
        // showWifiStatus runs only after mGVWifi is bound, so these two lines must stay in this
        // order.
        showWifiStatus();

        mRlQuestion = rootView.findViewById(R.id.rl_question);
        mVmQuestion = rootView.findViewById(R.id.vm_question_answer);
        mViewShowQAList = rootView.findViewById(R.id.view_show_list);
        mIvHideQA = rootView.findViewById(R.id.iv_hide_qa_list);
        mIvHideQA.setOnClickListener(this);
        mIvShowQA = rootView.findViewById(R.id.iv_show_qa_list);
        mIvShowQA.setOnClickListener(this);

        mTvBrochureEntry = rootView.findViewById(R.id.tv_brochure);
        mTvBrochureEntry.setOnClickListener(this);


        // The play status icon is bound but given no click listener.
        mIvPlayStatus = rootView.findViewById(R.id.iv_play_status);

        // The back button is shown only when mFromMain is false, so the flag must be set before
        // initViews runs.
        if (mFromMain) {
            iv_back2.setVisibility(View.GONE);
        } else {
            iv_back2.setVisibility(View.VISIBLE);
        }
    }

}
