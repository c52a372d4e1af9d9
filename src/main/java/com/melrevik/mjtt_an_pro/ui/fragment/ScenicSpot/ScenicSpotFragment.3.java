package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

/**
 * Screen fragment that wires many click targets to itself as the single View.OnClickListener, so a
 * new clickable view in the layout needs both a listener here and a branch in onClick.
 */
public class ScenicSpotFragment extends BaseFragment implements View.OnClickListener,
        IScenicSpotView, IScenicSpotsTabView, RecyclerArrayAdapter.OnLoadMoreListener,
        ScenicSpotViewHolder.OnClickUnlockItem, NetWorkView.OnNetWorkListener, IPersonalView,
        IWXPayEntryView, IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {
    /* 景点 */
    private LinearLayout mLlListLayout, mLlDataTop, linearLayout_search, qaDow, qaUnVoice;
    /**
     * Three separate lists, one per tab layout (sc, qa, tj); only qa and tj get a layout manager
     * in initViews.
     */
    private EasyRecyclerView mScList;
    private EasyRecyclerView mQaList;
    private EasyRecyclerView mTjList;
    private ImageView qa_lock, qa_voice, master_img;
    private TextView qa_unlock_txt, qa_unlock_voice, master_text;
    private LineInfoView lineInfoCar, lineInfoWall;
    private View view_map_top, view_map_top2;
    private RecyclerView alias_city_list;
    private ImageView mSwitchName;
    private FrameLayout scLayout, qaLayout, tjLayout;
    private ImageView iv_back;
    private PlantLayout plantLayout;
    private WeatherView weatherView;
    private LinearLayout llAownloadAll, rootBottom;
    private TextView mTvTitle;
    private LinearLayout mLlMap, mLlNear, llScIndex, llQaIndex, mLlDMap, mLlDMap2;
    private LinearLayout tabLayout;
    private ImageView mIvNear;
    private TextView mTvNear, mTvNear2, mTvShowDownloadState, mTvShowMoneyInfo;
    private RelativeLayout mRlDownloadAll;
    private ImageView mIvShare, mIvShowAnimation;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private View clickView;
    private View mViewExpandMap;
    private ImageView mIvDownArrow, mTvCar, mTvWalk, mIvSelfGuide, tv_location, mIvCityGuide, mIvCityGuideMap;
    private RelativeLayout mRlNavigateInfo;
    private LinearLayout mTvSearch;
    private TextView mTvDragStatus, mTvDragStatus2, mTvScNum, mTvMapOffPro, mTvMapOffPro2;
    private TextView mTvMapOffStatus, mTvMapOffStatus2;
    private ImageView mIvDragStatus, mIvMapOffStatus, mIvMapOffStatus2;
    private RelativeLayout rlDragStatus;
    private TextView mTvMapSceneName;
    private View mTopLayout;
    private NetWorkView ac_network;
    private ImageView mIvPlayStatus;
    private GifView mGVWifi;
    private LinearLayout mLayoutCityRoute, mLayoutCityRoute2;
    private boolean mFromMain;
    private View rootView;
    private View mCartoonView, mCartoonView2;
    private TextView mTvBrochureEntry;

    /**
     * 初始化
     */
    private void initViews() {
        // initViews reads everything from rootView, so it must run after rootView is inflated; any
        // id missing from the layout gives null and fails on its first use below.
        view_map_top = rootView.findViewById(R.id.view_map_top);
        view_map_top2 = rootView.findViewById(R.id.view_map_top2);
        master_img = (ImageView) rootView.findViewById(R.id.master_img);
        master_text = (TextView) rootView.findViewById(R.id.master_text);
        master_img.setOnClickListener(this);
        alias_city_list = (RecyclerView) rootView.findViewById(R.id.alias_city_list);
        // The alias city list scrolls horizontally; the other lists use the default vertical
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        alias_city_list.setLayoutManager(linearLayoutManager);

        mSwitchName = (ImageView) rootView.findViewById(R.id.switch_name);
        mSwitchName.setOnClickListener(this);

        qa_lock = (ImageView) rootView.findViewById(R.id.qa_lock);
        qa_voice = (ImageView) rootView.findViewById(R.id.qa_voice);
        llAownloadAll = (LinearLayout) rootView.findViewById(R.id.ll_download_all);
        rootBottom = (LinearLayout) rootView.findViewById(R.id.root_bottom);
        scLayout = (FrameLayout) rootView.findViewById(R.id.sc_layout);
        qaLayout = (FrameLayout) rootView.findViewById(R.id.qa_layout);
        tjLayout = (FrameLayout) rootView.findViewById(R.id.tj_layout);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        lineInfoCar = (LineInfoView) rootView.findViewById(R.id.li_car);
        // The line info view's callback only forwards to mTvCar, so it behaves like a tap on that
        // icon. mTvCar is assigned further down; this works because onClack can only fire after
        // initViews has finished.
        lineInfoCar.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvCar.performClick();
            }
        });
        lineInfoWall = (LineInfoView) rootView.findViewById(R.id.li_wall);
        // Same forwarding for the walking line, which relies on mTvWalk being assigned later in
        // this method.
        lineInfoWall.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvWalk.performClick();
            }
        });
        scLayout.setOnClickListener(this);
        qaLayout.setOnClickListener(this);
        tjLayout.setOnClickListener(this);
        llAownloadAll.setOnClickListener(this);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_content);
        mCartoonView = rootView.findViewById(R.id.ll_cartoon);
        mCartoonView2 = rootView.findViewById(R.id.ll_cartoon2);
        mCartoonView.setOnClickListener(this);
        mCartoonView2.setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_home).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his2).setOnClickListener(this);
        mIvShare = (ImageView) rootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        // The money info and share views start hidden and are left for other code to show.
        mTvShowMoneyInfo = (TextView) rootView.findViewById(R.id.tv_show_money_info);
        mTvShowMoneyInfo.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        // Resets the application-wide download type to -1 every time the views are built, so no
        // earlier download choice carries over into this screen.
        BaseApplication.getInstance().downloadType = -1;
        mLlMap = (LinearLayout) rootView.findViewById(R.id.ll_map);
        clickView = rootView.findViewById(R.id.click_view);
        clickView.setOnClickListener(this);
        mNestedScrollLayout = (NestedTouchScrollingLayout) rootView.findViewById(R.id.nested_scroll_layout);
        mLlListLayout = (LinearLayout) rootView.findViewById(R.id.ll_list);
        mLlDataTop = (LinearLayout) rootView.findViewById(R.id.ll_data_top);
        mViewExpandMap = rootView.findViewById(R.id.view_show_map);
        mScList = (EasyRecyclerView) rootView.findViewById(R.id.sc_recycler);
        mQaList = (EasyRecyclerView) rootView.findViewById(R.id.qa_recycle);
        mTjList = (EasyRecyclerView) rootView.findViewById(R.id.tj_recycle);
        // Each list gets its own LinearLayoutManager instance, because a layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager_qa = new LinearLayoutManager(getActivity());
        mQaList.setLayoutManager(linearLayoutManager_qa);
        LinearLayoutManager linearLayoutManager_tj = new LinearLayoutManager(getActivity());
        mTjList.setLayoutManager(linearLayoutManager_tj);
        plantLayout = (PlantLayout) rootView.findViewById(R.id.plan_view);

        weatherView = (WeatherView) rootView.findViewById(R.id.view_weather);
        weatherView.setOnClickListener(this);
        mLlDMap = (LinearLayout) rootView.findViewById(R.id.ll_download_map);
        mLlDMap2 = (LinearLayout) rootView.findViewById(R.id.ll_download_map2);
        mLlDMap.setOnClickListener(this);
        mLlDMap2.setOnClickListener(this);
        linearLayout_search = (LinearLayout) rootView.findViewById(R.id.linearLayout_search);
        linearLayout_search.setOnClickListener(this);
        llScIndex = (LinearLayout) rootView.findViewById(R.id.ll_sc_index);

        llQaIndex = (LinearLayout) rootView.findViewById(R.id.ll_qa_index);
        mLlNear = (LinearLayout) rootView.findViewById(R.id.ll_near);
        mTvNear = (TextView) rootView.findViewById(R.id.tv_near);
        mIvNear = (ImageView) rootView.findViewById(R.id.iv_near);
        mTvNear2 = (TextView) rootView.findViewById(R.id.tv_near2);
        qaDow = (LinearLayout) rootView.findViewById(R.id.qa_dow);
        qaUnVoice = (LinearLayout) rootView.findViewById(R.id.qa_un_voice);
        qaDow.setOnClickListener(this);
        qaUnVoice.setOnClickListener(this);
        mLlNear.setOnClickListener(this);
        mTvNear2.setOnClickListener(this);
        mTvShowDownloadState = (TextView) rootView.findViewById(R.id.tv_show_state);
        mIvDownArrow = (ImageView) rootView.findViewById(R.id.iv_down_arrow);
        mRlDownloadAll = (RelativeLayout) rootView.findViewById(R.id.rl_download_all);
        mRlDownloadAll.setOnClickListener(this);

        mIvShowAnimation = (ImageView) rootView.findViewById(R.id.iv_show_animation);
        mTvSearch = (LinearLayout) rootView.findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);

        // The network view reports back through this fragment as its OnNetWorkListener.
        ac_network = (NetWorkView) rootView.findViewById(R.id.ac_network);
        ac_network.setOnNetWorkListener(this);

        // The navigation info panel starts hidden.
        mRlNavigateInfo = (RelativeLayout) rootView.findViewById(R.id.rl_show_navigate_info);
        mRlNavigateInfo.setVisibility(View.GONE);

        mTvCar = (ImageView) rootView.findViewById(R.id.tv_car);
        mTvWalk = (ImageView) rootView.findViewById(R.id.tv_wall);
        qa_unlock_txt = (TextView) rootView.findViewById(R.id.qa_unlock_txt);
        qa_unlock_voice = (TextView) rootView.findViewById(R.id.qa_unlock_voice);
        mTvCar.setOnClickListener(this);
        mTvWalk.setOnClickListener(this);

        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        mIvSelfGuide = (ImageView) rootView.findViewById(R.id.iv_self_guide);
        mIvSelfGuide.setOnClickListener(this);
        tv_location = (ImageView) rootView.findViewById(R.id.tv_location);
        tv_location.setOnClickListener(this);

        rootView.findViewById(R.id.scenic_bottom).setOnClickListener(this);

        // Semi-transparent overlay; it is only looked up here and gets no listener.
        mTopLayout = rootView.findViewById(R.id.rl_total); // 半透明的蒙层


        // The city guide entry starts hidden even though it has a click listener, so it does
        // nothing until other code makes it visible.
        mIvCityGuide = (ImageView) rootView.findViewById(R.id.iv_city_guide);
        mIvCityGuide.setVisibility(View.GONE);
        mIvCityGuide.setOnClickListener(this);

        mIvCityGuideMap = (ImageView) rootView.findViewById(R.id.iv_city_guide_map);
        mIvCityGuideMap.setOnClickListener(this);
        mLayoutCityRoute = (LinearLayout) rootView.findViewById(R.id.layout_route_line);
        mLayoutCityRoute2 = (LinearLayout) rootView.findViewById(R.id.layout_route_line2);
        mLayoutCityRoute.setOnClickListener(this);
        mLayoutCityRoute2.setOnClickListener(this);
        // Both route line entries start hidden, for the same reason.
        mLayoutCityRoute.setVisibility(View.GONE);
        mLayoutCityRoute2.setVisibility(View.GONE);

        rootView.findViewById(R.id.rl_expand_map).setOnClickListener(this); // 展开地图按钮

        mIvDragStatus = (ImageView) rootView.findViewById(R.id.iv_drag_status);
        mTvDragStatus = (TextView) rootView.findViewById(R.id.tv_drag_status);
        mTvDragStatus2 = (TextView) rootView.findViewById(R.id.tv_drag_status2);
        mTvScNum = (TextView) rootView.findViewById(R.id.tv_sc_num);
        mTvMapOffPro = (TextView) rootView.findViewById(R.id.tv_dmap_pro);
        mTvMapOffPro2 = (TextView) rootView.findViewById(R.id.tv_dmap_pro2);
        mTvMapOffStatus = (TextView) rootView.findViewById(R.id.tv_dmap_content);
        mTvMapOffStatus2 = (TextView) rootView.findViewById(R.id.tv_dmap_content2);
        mIvMapOffStatus = (ImageView) rootView.findViewById(R.id.iv_dmap_icon);
        mIvMapOffStatus2 = (ImageView) rootView.findViewById(R.id.iv_dmap_icon2);
        rlDragStatus = (RelativeLayout) rootView.findViewById(R.id.rl_drag_status);
        rlDragStatus.setOnClickListener(this);

        mTvMapSceneName = (TextView) rootView.findViewById(R.id.tv_scene_name);

        mGVWifi = (GifView) rootView.findViewById(R.id.gv_wifi);
        mIvPlayStatus = (ImageView) rootView.findViewById(R.id.iv_play_status);
        // Must come after mGVWifi and mIvPlayStatus are assigned, since it is called as soon as
        // they exist.
        showWifiStatus();

        mTvBrochureEntry = (TextView) rootView.findViewById(R.id.tv_brochure); // 智能小册子
        mTvBrochureEntry.setOnClickListener(this);

        // mFromMain has to be set before initViews runs; when it is true, the back button is
        // hidden.
        if (mFromMain) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
    }
}
