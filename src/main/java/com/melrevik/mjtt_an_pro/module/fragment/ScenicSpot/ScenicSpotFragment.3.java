/*
 * Looks up the widgets of this scenic-spot screen from an already inflated root view and keeps
 * them in fields for later use. Most controls, including tab layouts, map buttons, route and
 * download rows, search and share, get the fragment itself as their click listener, so one onClick
 * handles them all. The two LineInfoView callbacks forward their taps to the car and walk icons.
 * Several views start hidden, and a shared download flag on the application is reset. The back
 * button is shown or hidden depending on mFromMain.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;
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
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

/**
 * One object plays many listener and view roles at once. Every widget wired in initViews reports
 * clicks to this same instance, so its onClick must tell sources apart by the View it receives.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    /**
     * Root of the inflated layout. initViews calls findViewById on it for every field, so it must
     * be non-null before initViews runs, or the first lookup throws a NullPointerException.
     */
    private View rootView;
    private TextView tv_sc_dl;
    private FrameLayout scLayout, qaLayout, tjLayout;
    private LinearLayout tabLayout;
    private EasyRecyclerView mQaList, mTjList, mScList;
    private PlantLayout plantLayout;
    private LinearLayout llAownloadAll;
    private LinearLayout rootBottom;
    private WeatherView weatherView;
    private LinearLayout llScIndex, llQaIndex;
    private LinearLayout mLlDMap, mLlDMap2;
    private TextView mTvBrochureEntry;
    private LinearLayout mTvSearch;
    private NetWorkView ac_network;
    private LineInfoView lineInfoWall, lineInfoCar;
    private ImageView tv_location;
    private View clickView;
    private LinearLayout linearLayout_search;
    private ImageView master_img;
    private TextView master_text;
    private View view_map_top, view_map_top2;
    private RecyclerView alias_city_list;
    private ImageView mSwitchName;
    private ImageView qa_lock, qa_voice;
    private TextView qa_unlock_txt, qa_unlock_voice;
    private LinearLayout qaDow, qaUnVoice;
    private ImageView iv_back;
    private TextView mTvTitle;
    private View mCartoonView, mCartoonView2;
    private ImageView mIvShare;
    private TextView mTvShowMoneyInfo;
    private LinearLayout mLlMap;
    private NestedTouchScrollingLayout mNestedScrollLayout;
    private LinearLayout mLlListLayout;
    private LinearLayout mLlDataTop;
    private View mViewExpandMap;
    private LinearLayout mLlNear;
    private TextView mTvNear, mTvNear2;
    private ImageView mIvNear;
    private TextView mTvShowDownloadState;
    private ImageView mIvShowAnimation;
    private RelativeLayout mRlNavigateInfo;
    private ImageView mTvCar, mTvWalk;
    private ImageView mIvSelfGuide;
    private View mTopLayout;
    private ImageView mIvCityGuide, mIvCityGuideMap;
    private LinearLayout mLayoutCityRoute, mLayoutCityRoute2;
    private ImageView mIvDragStatus;
    private TextView mTvDragStatus, mTvDragStatus2;
    private TextView mTvScNum;
    private TextView mTvMapOffPro, mTvMapOffPro2;
    private TextView mTvMapOffStatus, mTvMapOffStatus2;
    private ImageView mIvMapOffStatus, mIvMapOffStatus2;
    private FrameLayout fl_dmap;
    private RelativeLayout rlDragStatus;
    private TextView mTvMapSceneName;
    private ImageView mIvPlayStatus;
    /**
     * Read only at the end of initViews to choose whether the back button shows. As a Java boolean
     * field it defaults to false, which leaves the back button visible unless it is set to true
     * before initViews runs.
     */
    private boolean mFromMain;

    /**
     * Must run once, after rootView holds the inflated layout. Each findViewById result is stored
     * without a null check, so an id missing from the layout fails at the next setOnClickListener
     * or setVisibility on that field. Calling it again would repeat every lookup and the reset of
     * downloadType.
     */
    private void initViews() {
        view_map_top = rootView.findViewById(R.id.view_map_top);
        view_map_top2 = rootView.findViewById(R.id.view_map_top2);
        master_img = rootView.findViewById(R.id.master_img);
        master_text = rootView.findViewById(R.id.master_text);
        tv_sc_dl = rootView.findViewById(R.id.tv_sc_dl);
        master_img.setOnClickListener(this);
        tv_sc_dl.setOnClickListener(this);
        alias_city_list = rootView.findViewById(R.id.alias_city_list);
        // A horizontal manager with reverseLayout false lays the alias city entries out left to
        // right in one scrolling row. A RecyclerView does not lay out any items until it has a
        // layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        alias_city_list.setLayoutManager(manager);
        mSwitchName = rootView.findViewById(R.id.switch_name);
        mSwitchName.setOnClickListener(this);


        qa_lock = rootView.findViewById(R.id.qa_lock);
        qa_voice = rootView.findViewById(R.id.qa_voice);
        llAownloadAll = rootView.findViewById(R.id.ll_download_all);
        rootBottom = rootView.findViewById(R.id.root_bottom);
        scLayout = rootView.findViewById(R.id.sc_layout);
        qaLayout = rootView.findViewById(R.id.qa_layout);
        tjLayout = rootView.findViewById(R.id.tj_layout);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        lineInfoCar = rootView.findViewById(R.id.li_car);
        // Tapping the car info view acts exactly like tapping mTvCar, so both take the same path
        // through onClick. mTvCar is only assigned further down, at the tv_car lookup, so this
        // depends on initViews having finished before onClack fires; an earlier call would hit a
        // null field.
        lineInfoCar.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvCar.performClick();
            }
        });
        lineInfoWall = rootView.findViewById(R.id.li_wall);
        // Same forwarding for walking: onClack triggers mTvWalk's click. mTvWalk is also assigned
        // later in this method, so the same ordering rule applies.
        lineInfoWall.setCallBack(new LineInfoView.CallBack() {
            @Override
            public void onClack() {
                mTvWalk.performClick();
            }
        });

        // These click listeners are registered before most of the other lookups below, so only the
        // fields already assigned can be wired at this point.
        scLayout.setOnClickListener(this);
        qaLayout.setOnClickListener(this);
        tjLayout.setOnClickListener(this);
        llAownloadAll.setOnClickListener(this);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTvTitle = rootView.findViewById(R.id.tv_title_content);
        mCartoonView = rootView.findViewById(R.id.ll_cartoon);
        mCartoonView2 = rootView.findViewById(R.id.ll_cartoon2);
        mCartoonView.setOnClickListener(this);
        mCartoonView2.setOnClickListener(this);
        // The home and history buttons are not stored in fields; they are only wired to this
        // listener. Code that later needs to change them would have to look them up again.
        rootView.findViewById(R.id.iv_go_home).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his).setOnClickListener(this);
        rootView.findViewById(R.id.iv_go_his2).setOnClickListener(this);

        mIvShare = rootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);
        mTvShowMoneyInfo = rootView.findViewById(R.id.tv_show_money_info);
        // The money info text and the share icon both start hidden. Other code must set them
        // VISIBLE for them to appear.
        mTvShowMoneyInfo.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        // Writes to the application-wide singleton, so any other screen that reads downloadType
        // sees -1 after this fragment's views are set up.
        BaseApplication.getInstance().downloadType = -1;
        mLlMap = rootView.findViewById(R.id.ll_map);
        clickView = rootView.findViewById(R.id.click_view);
        clickView.setOnClickListener(this);
        mNestedScrollLayout = rootView.findViewById(R.id.nested_scroll_layout);
        mLlListLayout = rootView.findViewById(R.id.ll_list);
        mLlDataTop = rootView.findViewById(R.id.ll_data_top);
        mViewExpandMap = rootView.findViewById(R.id.view_show_map);

        //景点列表
        mScList = rootView.findViewById(R.id.sc_recycler);
        // The Q&A and recommendation lists get vertical layout managers, the default orientation.
        // Each list needs its own manager instance, because one LayoutManager cannot be attached
        // to two RecyclerViews.
        mQaList = rootView.findViewById(R.id.qa_recycle);
        mTjList = rootView.findViewById(R.id.tj_recycle);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        mQaList.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        mTjList.setLayoutManager(manager2);

        plantLayout = rootView.findViewById(R.id.plan_view);
        weatherView = rootView.findViewById(R.id.view_weather);
        weatherView.setOnClickListener(this);
        // The two download-map rows share this listener, so onClick receives either view for a
        // download-map tap.
        mLlDMap = rootView.findViewById(R.id.ll_download_map);
        mLlDMap2 = rootView.findViewById(R.id.ll_download_map2);
        mLlDMap.setOnClickListener(this);
        mLlDMap2.setOnClickListener(this);
        linearLayout_search = rootView.findViewById(R.id.linearLayout_search);
        linearLayout_search.setOnClickListener(this);
        llScIndex = rootView.findViewById(R.id.ll_sc_index);
        llQaIndex = rootView.findViewById(R.id.ll_qa_index);
        mLlNear = rootView.findViewById(R.id.ll_near);
        mTvNear = rootView.findViewById(R.id.tv_near);
        mIvNear = rootView.findViewById(R.id.iv_near);
        mTvNear2 = rootView.findViewById(R.id.tv_near2);

        qaDow = rootView.findViewById(R.id.qa_dow);
        qaUnVoice = rootView.findViewById(R.id.qa_un_voice);

        // Wires the Q&A download and voice-unlock rows. The lock and voice image and text views
        // looked up nearby are stored without listeners, so they are display targets only.
        qaDow.setOnClickListener(this);
        qaUnVoice.setOnClickListener(this);



        // The near row and the second near text share this listener, while mTvNear and mIvNear are
        // stored without one.
        mLlNear.setOnClickListener(this);
        mTvNear2.setOnClickListener(this);
        mTvShowDownloadState = rootView.findViewById(R.id.tv_show_state);
        mIvShowAnimation = rootView.findViewById(R.id.iv_show_animation);
        mTvSearch = rootView.findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);
        ac_network = rootView.findViewById(R.id.ac_network);
        // Registers the fragment as the network view's listener, so its OnNetWorkListener methods
        // receive that view's events.
        ac_network.setOnNetWorkListener(this);
        mRlNavigateInfo = rootView.findViewById(R.id.rl_show_navigate_info);
        // The navigation info panel starts hidden; it appears only when other code sets it
        // visible.
        mRlNavigateInfo.setVisibility(View.GONE);
        mTvCar = rootView.findViewById(R.id.tv_car);
        mTvWalk = rootView.findViewById(R.id.tv_wall);

        qa_unlock_txt = rootView.findViewById(R.id.qa_unlock_txt);
        qa_unlock_voice = rootView.findViewById(R.id.qa_unlock_voice);



        mTvCar.setOnClickListener(this);
        mTvWalk.setOnClickListener(this);

        // The zoom buttons are wired by id without being kept in fields, so their only behaviour
        // is what onClick does for those ids.
        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);

        mIvSelfGuide = rootView.findViewById(R.id.iv_self_guide);
        mIvSelfGuide.setOnClickListener(this);

        tv_location = rootView.findViewById(R.id.tv_location);
        tv_location.setOnClickListener(this);

        // The bottom scenic area is clickable as a whole, but no reference to it is stored.
        rootView.findViewById(R.id.scenic_bottom).setOnClickListener(this);
        mTopLayout = rootView.findViewById(R.id.rl_total);

        mIvCityGuide = rootView.findViewById(R.id.iv_city_guide);
        // The city guide icon starts hidden even though it already has a click listener, so it
        // responds only once other code makes it visible.
        mIvCityGuide.setVisibility(View.GONE);
        mIvCityGuide.setOnClickListener(this);
        mIvCityGuideMap = rootView.findViewById(R.id.iv_city_guide_map);
        mIvCityGuideMap.setOnClickListener(this);
        mLayoutCityRoute = rootView.findViewById(R.id.layout_route_line);
        mLayoutCityRoute2 = rootView.findViewById(R.id.layout_route_line2);
        mLayoutCityRoute.setOnClickListener(this);
        mLayoutCityRoute2.setOnClickListener(this);
        // Both route-line layouts start hidden after receiving listeners; each copy must be shown
        // separately.
        mLayoutCityRoute.setVisibility(View.GONE);
        mLayoutCityRoute2.setVisibility(View.GONE);


        rootView.findViewById(R.id.rl_expand_map).setOnClickListener(this);
        mIvDragStatus = rootView.findViewById(R.id.iv_drag_status);
        mTvDragStatus = rootView.findViewById(R.id.tv_drag_status);
        mTvDragStatus2 = rootView.findViewById(R.id.tv_drag_status2);
        mTvScNum = rootView.findViewById(R.id.tv_sc_num);
        // Each offline-map widget has a second copy with a 2 suffix, so any status update must
        // write both fields to keep them in step.
        mTvMapOffPro = rootView.findViewById(R.id.tv_dmap_pro);
        mTvMapOffPro2 = rootView.findViewById(R.id.tv_dmap_pro2);
        mTvMapOffStatus = rootView.findViewById(R.id.tv_dmap_content);
        mTvMapOffStatus2 = rootView.findViewById(R.id.tv_dmap_content2);
        mIvMapOffStatus = rootView.findViewById(R.id.iv_dmap_icon);
        mIvMapOffStatus2 = rootView.findViewById(R.id.iv_dmap_icon2);
        fl_dmap = rootView.findViewById(R.id.fl_dmap);
        rlDragStatus = rootView.findViewById(R.id.rl_drag_status);
        // Only the drag-status container gets a listener; the drag icon and texts inside it are
        // display-only fields.
        rlDragStatus.setOnClickListener(this);

        //播放dialog
        mTvMapSceneName = rootView.findViewById(R.id.tv_scene_name);
        // Stored for later updates of playback state. Neither this view nor the scene-name text
        // gets a click listener here.
        mIvPlayStatus = rootView.findViewById(R.id.iv_play_status);
        mTvBrochureEntry = rootView.findViewById(R.id.tv_brochure);
        mTvBrochureEntry.setOnClickListener(this);

        // With mFromMain at its default false, the else branch runs and the back button stays
        // visible; only a true value hides it.
        if (mFromMain) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
    }

}
