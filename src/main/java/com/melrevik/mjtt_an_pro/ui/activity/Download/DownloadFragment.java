/*
 * Shows the user's downloaded content as four ViewPager pages (downloaded cities, city bags, QA
 * audio entries and offline map regions from AMap and Mapbox), kept in step with a RadioGroup of
 * tabs in both directions. onCreateView inflates the layout, binds the views and calls
 * selectorDataFromDB. That loads cities through the presenter and reads bags and QA rows straight
 * from the xUtils database. setAdapter builds the pager only once all three loads have set their
 * flags, and later calls refill the existing adapters. Deletions go through confirm sheets: cities
 * on a worker thread that reports back through a main-looper Handler, bags and QA inline using
 * position strings collected by the adapters. EventBus events from other screens trigger reloads,
 * so the fragment registers in onCreate and unregisters in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineMapEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.events.ChangeCityBagEvent;
import com.melrevik.mjtt_an_pro.events.CitybagUpdateEvent;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenSenicSpotFragmentEvent;
import com.melrevik.mjtt_an_pro.events.MoveOfflineMapEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadUpdateEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.StartThirdFragmentEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CityAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadBagAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadOffLineMapAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadQAAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.PaymentRecordViewPagerAdapter;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.DownloadListView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import timber.log.Timber;

/**
 * 下载
 */

public class DownloadFragment extends BaseFragment implements IDownloadCityView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    /**
     * These values are ViewPager page indexes as well as the selector for showEmptyView.
     * setAdapter adds the pages in the order scene 0, bag 1, QA 2, map 3, so changing a value
     * without reordering those views would point tabs at the wrong page.
     */
    public static int EMP_TYPE_MAP = 3;
    public static int EMP_TYPE_SC = 0;
    public static int EMP_TYPE_QA = 2;
    public static int EMP_TYPE_BAG = 1;

    /**
     * Read from the "back_type" extra returned by DownloadActivity. The scene value reloads the
     * database lists, and the map value rebuilds the offline map list.
     */
    public static int BACK_TYPE_MAP = 1;
    public static int BACK_TYPE_SC = 0;


    /**
     * Kept across onCreateView calls so the layout is inflated only once, although initViews and
     * selectorDataFromDB still run on every call.
     */
    private View rootView;
    private IDownloadCityPrensenter mIDownloadCityPresenter;
    /**
     * Request code for DownloadActivity; onActivityResult only acts on results carrying this code
     * together with RESULT_OK.
     */
    private final int START_DEL_ALL_ACTIVITY = 17265;

    //景点
    private CityAdapter mCityAdapter;
    private FrameLayout empty_scene;
    //路牌
    private List<CityBagCacheInfo> mBagList;
    private DownloadBagAdapter mBagAdapter;
    private DownloadListView bagListView;
    private FrameLayout empty_bag;
    /**
     * Selected row positions as strings, supplied by DownloadBagAdapter's check callback. The
     * delete dialog parses them back into indexes into mBagList, so they only match while that
     * list has not been re-queried.
     */
    private List<String> bagSelects = new ArrayList<>();
    /**
     * True when every bag row is selected. The edit bar's select-all button toggles it, and it is
     * reset to false whenever bag edit mode is entered or left.
     */
    private boolean bagIsAll = false;
    //问答
    private List<QAAudioEntity> mQAList;
    private DownloadQAAdapter mQAAdapter;
    private DownloadListView qaListView;
    private FrameLayout empty_qa;
    /**
     * QA counterpart of bagSelects: positions into mQAList, valid only until selectorQA replaces
     * the list.
     */
    private List<String> qaSelects = new ArrayList<>();
    private boolean qaIsAll = false;
    //离线地图
    private List<OfflineMapEntity> mMapList = new ArrayList<>();
    private FrameLayout empty_map;
    private DownloadOffLineMapAdapter mMapAdapter;
    /**
     * Mapbox regions keyed by the region id read from their metadata, as a string. The map item
     * click uses it to find the bounds and zoom to move the home map to.
     */
    private Map<String, OfflineRegion> mOfflineRegions = new HashMap<>();

    //通用
    private FrameLayout empty_view;
    private ImageView iv_feedback_submit;
    private TextView tv_feedback_submit;
    private ImageView mIvBack;
    private RadioGroup mRgType;
    private RadioButton mRbScene;
    private RadioButton mRbQA;
    private RadioButton mRbBag;
    private RadioButton mRbMap;
    private ViewPager mVpData;
    private PaymentRecordViewPagerAdapter mViewPagerAdapter;
    private List<CityResponse> mCityList;
    private List<Integer> mHaveCityGuideList;
    private NetLoadDialog mDialog;

    /**
     * Three gates for setAdapter. Each is set to true once its source has answered (for scenes on
     * success, empty result or error), and this class never sets them back to false.
     */
    private boolean mLoadScene;
    private boolean mLoadBag;
    private boolean mLoadQA;
    /**
     * Both managers are created lazily by getOffLineMapAndUpView. onActivityResult replaces the
     * AMap one after map deletions.
     */
    private OfflineManager mapboxOfflineManager;
    private OfflineMapManager amapOfflineManager;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static DownloadFragment newInstance() {
        Bundle args = new Bundle();
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view's, which is why the
        // event handlers check isAdded or isVisible before touching views.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing rootView keeps the same view tree if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_city, container, false);
        }
        // Busy indicator shown while a city deletion runs on the worker thread; mHandler dismisses
        // it.
        mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        initViews();
        // Starts all three data loads; the pager is built by whichever setAdapter call finds every
        // load done.
        selectorDataFromDB();
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The host MainTabActivity's mDownloadShowBack flag decides whether the back arrow shows.
        // It is reached through the parent fragment, so this fragment expects to be nested inside
        // a fragment hosted by MainTabActivity.
        boolean downloadShowBack = ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack;
        if (mIvBack != null) {
            mIvBack.setVisibility(downloadShowBack ? View.VISIBLE : View.GONE);
        }

        // Set by the RefreshDownloadPageEvent handler when a deletion arrived while this page was
        // hidden, so the reload happens on the next time it becomes visible.
        if (mNeedRefreshView) {
            selectorDataFromDB();
        }
    }

    /**
     * Shows the pager and hides the empty container together with all four placeholders.
     */
    private void hidEmptyView() {
        mVpData.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
        empty_map.setVisibility(View.GONE);
        empty_qa.setVisibility(View.GONE);
        empty_bag.setVisibility(View.GONE);
        empty_scene.setVisibility(View.GONE);
    }

    /**
     * Hides the pager and shows the empty container with only the placeholder for the given page.
     * A type matching none of the four constants leaves the placeholders as they were.
     */
    private void showEmptyView(int type) {
        mVpData.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        if (type == EMP_TYPE_SC) {
            empty_map.setVisibility(View.GONE);
            empty_qa.setVisibility(View.GONE);
            empty_bag.setVisibility(View.GONE);
            empty_scene.setVisibility(View.VISIBLE);
        } else if (type == EMP_TYPE_BAG) {
            empty_map.setVisibility(View.GONE);
            empty_bag.setVisibility(View.VISIBLE);
            empty_scene.setVisibility(View.GONE);
            empty_qa.setVisibility(View.GONE);
        } else if (type == EMP_TYPE_QA) {
            empty_map.setVisibility(View.GONE);
            empty_bag.setVisibility(View.GONE);
            empty_scene.setVisibility(View.GONE);
            empty_qa.setVisibility(View.VISIBLE);
        } else if (type == EMP_TYPE_MAP) {
            empty_map.setVisibility(View.VISIBLE);
            empty_qa.setVisibility(View.GONE);
            empty_bag.setVisibility(View.GONE);
            empty_scene.setVisibility(View.GONE);
        }

    }

    /**
     * The back arrow, edit icon and edit label all route to onClick. The tab listener and the page
     * listener drive each other, so tapping a tab or swiping a page ends in the same
     * onCheckedChanged logic.
     */
    private void initViews() {
        mIvBack = rootView.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        empty_scene = rootView.findViewById(R.id.empty_scene);
        empty_qa = rootView.findViewById(R.id.empty_qa);
        empty_bag = rootView.findViewById(R.id.empty_bag);
        empty_map = rootView.findViewById(R.id.empty_map);

        empty_view = rootView.findViewById(R.id.empty_view);
        tv_feedback_submit = rootView.findViewById(R.id.tv_feedback_submit);
        iv_feedback_submit = rootView.findViewById(R.id.iv_feedback_submit);
        iv_feedback_submit.setOnClickListener(this);
        tv_feedback_submit.setOnClickListener(this);
        mRgType = rootView.findViewById(R.id.rg_type);
        mRbScene = rootView.findViewById(R.id.rbtn_scene);
        mRbQA = rootView.findViewById(R.id.rbtn_qa);
        mRbBag = rootView.findViewById(R.id.rbtn_bag);
        mRbMap = rootView.findViewById(R.id.rbtn_map);
        mRgType.setOnCheckedChangeListener(this);
        mVpData = rootView.findViewById(R.id.vp_data);
        mVpData.addOnPageChangeListener(this);

    }

    /**
     * Last checked tab id. The Mapbox listing callbacks only show the map placeholder for an empty
     * result when this is the map tab.
     */
    int curcheckedId = R.id.rbtn_scene;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        curcheckedId = checkedId;
        if (checkedId == R.id.rbtn_scene) {
            mVpData.setCurrentItem(EMP_TYPE_SC);
            mRbScene.setTextColor(getResources().getColorStateList(R.color.main_bg));
            mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRbQA.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbBag.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbMap.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            showEditBtn();
            if (mCityList == null || mCityList.isEmpty()) {
                showEmptyView(EMP_TYPE_SC);
            } else {
                hidEmptyView();
            }
        } else if (checkedId == R.id.rbtn_bag) {
            mVpData.setCurrentItem(EMP_TYPE_BAG);
            mRbBag.setTextColor(getResources().getColorStateList(R.color.main_bg));
            mRbBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRbQA.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbMap.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            showEditBtn();
            if (mBagList == null || mBagList.isEmpty()) {
                showEmptyView(EMP_TYPE_BAG);
            } else {
                hidEmptyView();
            }
        } else if (checkedId == R.id.rbtn_qa) {
            mVpData.setCurrentItem(EMP_TYPE_QA);
            mRbQA.setTextColor(getResources().getColorStateList(R.color.main_bg));
            mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbMap.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbBag.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            showEditBtn();
            if (mQAList == null || mQAList.isEmpty()) {
                showEmptyView(EMP_TYPE_QA);
            } else {
                hidEmptyView();
            }
        } else if (checkedId == R.id.rbtn_map) {
            mVpData.setCurrentItem(EMP_TYPE_MAP);
            mRbMap.setTextColor(getResources().getColorStateList(R.color.main_bg));
            mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRbQA.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbBag.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            showEditBtn();
            // Starts a fresh listing. The AMap entries are added synchronously, so the empty check
            // below sees them, while Mapbox regions arrive later in the callback, which repeats
            // the empty-or-not decision.
            getOffLineMapAndUpView();
            if (mMapList == null || mMapList.isEmpty()) {
                showEmptyView(EMP_TYPE_MAP);
            } else {
                hidEmptyView();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A swipe checks the matching tab, which runs onCheckedChanged for that page.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == EMP_TYPE_SC) {
            mRgType.check(R.id.rbtn_scene);
        } else if (position == EMP_TYPE_BAG) {
            mRgType.check(R.id.rbtn_bag);
        } else if (position == EMP_TYPE_QA) {
            mRgType.check(R.id.rbtn_qa);
        } else if (position == EMP_TYPE_MAP) {
            mRgType.check(R.id.rbtn_map);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Drops taps that Utils.isFastClick reports as too close to the previous one.
        if (Utils.isFastClick()) {
            return;
        }
        // The back arrow clears the host's flag and switches the host to its FOURTH tab.
        if (v.getId() == R.id.iv_back) {
            ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack = false;
            ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(MainTabActivity.FOURTH);
        } else if (v.getId() == R.id.tv_feedback_submit) {
            // The text button has two roles. While it reads "取消" it leaves multi-select mode on
            // the QA or bag page and swaps back to the icon. Otherwise, which is the scene and map
            // pages where it reads "编辑", it opens DownloadActivity with the current page index as
            // "list_type".
            if (tv_feedback_submit.getText().toString().equals("取消")) {
                tv_feedback_submit.setText("编辑");
                tv_feedback_submit.setVisibility(View.INVISIBLE);
                iv_feedback_submit.setVisibility(View.VISIBLE);
                if (mVpData.getCurrentItem() == EMP_TYPE_QA) {
                    mQAAdapter.setSelects(false);
                    qaIsAll = false;
                    qaListView.showEditBar(false);
                }
                if (mVpData.getCurrentItem() == EMP_TYPE_BAG) {
                    mBagAdapter.setSelects(false);
                    bagIsAll = false;
                    bagListView.showEditBar(false);
                }

            } else {
                Intent intent = new Intent(getActivity(), DownloadActivity.class);
                intent.putExtra("list_type", mVpData.getCurrentItem());
                startActivityForResult(intent, START_DEL_ALL_ACTIVITY);
            }
        } else if (v.getId() == R.id.iv_feedback_submit) {
            // The icon enters multi-select mode on the QA or bag page and relabels the text button
            // "取消", with the select-all state starting at false.
            tv_feedback_submit.setText("取消");
            tv_feedback_submit.setVisibility(View.VISIBLE);
            iv_feedback_submit.setVisibility(View.INVISIBLE);
            if (mVpData.getCurrentItem() == EMP_TYPE_QA) {
                mQAAdapter.setSelects(true);
                qaIsAll = false;
                qaListView.showEditBar(true);
            }
            if (mVpData.getCurrentItem() == EMP_TYPE_BAG) {
                mBagAdapter.setSelects(true);
                bagIsAll = false;
                bagListView.showEditBar(true);
            }
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        boolean downloadShowBack = ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack;
        if (downloadShowBack) {
            ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack = false;
            ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(MainTabActivity.FOURTH);
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * 从本地数据库中查找下载完成的城市
     */
    private void selectorDataFromDB() {
        // A new presenter is made on each call, and its callbacks (showError, empty, loadCityList)
        // set mLoadScene and call setAdapter. The QA and bag queries run inline here, so
        // setAdapter does its work either at the end of this method or from the presenter
        // callback, whichever comes last.
        mIDownloadCityPresenter = new IDownloadCityPresenterImpl(this);
        mIDownloadCityPresenter.selectorFromDB(getActivity());
        selectorQA();
        selectorBag();
        setAdapter();
    }

    //景点数据
    private void setSceneRecyclerViewListener() {
        // A tap posts StartThirdFragmentEvent carrying the city, cast to Parcelable, under the
        // "cityResponse" key.
        mCityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityResponse", (Parcelable) mCityAdapter.getItem(position));
                EventBus.getDefault().post(new StartThirdFragmentEvent(bundle, 0));
            }
        });
        // A long press opens the delete confirmation for that city; returning false leaves the
        // event unconsumed.
        mCityAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showDialog(mCityAdapter.getItem(position));
                return false;
            }
        });
    }

    // 地图
    private void setMAPRecyclerViewListener() {
        mMapAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The position indexes mMapList directly; this works because the adapter is filled
                // from mMapList in the same order.
                OfflineMapEntity mapEntity = mMapList.get(position);
                // For a Mapbox entry whose region is stored, this switches to the FIRST tab and
                // posts the region's minimum zoom and bounds centre so the home map can move
                // there. It also asks home to open the scenic page for that id. An entry with no
                // stored region does nothing.
                if (mapEntity.getType() == OfflineMapEntity.TYPE_MAPBOX) {
                    int city_id = mapEntity.getId();
                    String cityIdString = String.valueOf(city_id);

                    if (mOfflineRegions.containsKey(cityIdString)) {
                        LatLngBounds latLngBounds = ((OfflineTilePyramidRegionDefinition) mOfflineRegions.get(cityIdString).getDefinition()).getBounds();
                        double minZoom = ((OfflineTilePyramidRegionDefinition) mOfflineRegions.get(cityIdString).getDefinition()).getMinZoom();
                        ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);//切换tab
                        Log.d("scene_list", "city_id = " + city_id);
                        EventBus.getDefault().post(new MoveOfflineMapEvent(minZoom, latLngBounds.getCenter().getLatitude(), latLngBounds.getCenter().getLongitude()));
                        EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent(city_id));
                    }
                } else if (mapEntity.getType() == OfflineMapEntity.TYPE_AMAP) {
                    String name = mapEntity.getName();
                    // For an AMap entry, the scenic id is read from preferences under
                    // "AMAP_OFFLINE_CACHE" plus the city name, defaulting to 0 when missing.
                    int sacenicId = SharePreUtil.getInstance().getInt("AMAP_OFFLINE_CACHE" + name, 0);
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.FIRST);
                    EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent(sacenicId));
                }
            }
        });
    }


    //问答
    private void showDelQADialog() {
        // On confirm this deletes, for each selected position, the QA rows matching that entry's
        // set_id and user_id. Because the try wraps the whole loop, a DbException skips the
        // remaining selections, and the list is reloaded either way.
        new ActionSheetDialog(getActivity()).builder().setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // Positions are resolved against mQAList before it is
                                    // re-queried, which keeps every index valid for the whole
                                    // loop.
                                    for (int j = 0; j < qaSelects.size(); j++) {
                                        int i = Integer.parseInt(qaSelects.get(j));
                                        QAAudioEntity mQA = mQAList.get(i);
                                        Xutil.getInstance().delete(QAAudioEntity.class,
                                                WhereBuilder.b("set_id", "=", mQA.getSetId()).and("user_id", "=", mQA.getUserId()));
                                    }
                                } catch (DbException e) {
                                    LogUtil.d("", e);
                                }
                                // Reloads from the database, rebinds, sets the empty state, then
                                // returns the buttons and list to non-edit mode.
                                selectorQA();
                                setAdapter();
                                if (mQAList == null || mQAList.isEmpty()) {
                                    showEmptyView(EMP_TYPE_QA);
                                } else {
                                    hidEmptyView();
                                }
                                tv_feedback_submit.setText("编辑");
                                tv_feedback_submit.setVisibility(View.INVISIBLE);
                                iv_feedback_submit.setVisibility(View.VISIBLE);
                                mQAAdapter.setSelects(false);
                                qaIsAll = false;
                                qaListView.showEditBar(false);
                            }
                        }).show();
    }

    //路牌
    private void showDelBagDialog() {
        // Same flow as the QA sheet, but rows are deleted by bag id, and CitybagUpdateEvent is
        // posted afterwards so other screens learn the bag set changed.
        new ActionSheetDialog(getActivity()).builder().setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    for (int j = 0; j < bagSelects.size(); j++) {
                                        int i = Integer.parseInt(bagSelects.get(j));
                                        CityBagCacheInfo mBag = mBagList.get(i);
                                        Xutil.getInstance().delete(CityBagCacheInfo.class,
                                                WhereBuilder.b("id", "=", mBag.getId()));
                                    }
                                } catch (DbException e) {
                                    LogUtil.d("", e);
                                }
                                selectorBag();
                                setAdapter();
                                if (mBagList == null || mBagList.isEmpty()) {
                                    showEmptyView(EMP_TYPE_BAG);
                                } else {
                                    hidEmptyView();
                                }
                                tv_feedback_submit.setText("编辑");
                                tv_feedback_submit.setVisibility(View.INVISIBLE);
                                iv_feedback_submit.setVisibility(View.VISIBLE);
                                mBagAdapter.setSelects(false);
                                bagIsAll = false;
                                bagListView.showEditBar(false);
                                EventBus.getDefault().post(new CitybagUpdateEvent());
                            }
                        }).show();
    }

    //景点
    private void showDialog(final CityResponse data) {
        // Confirming shows the busy dialog and moves the database work onto a new thread; mHandler
        // finishes the job on the main thread.
        new ActionSheetDialog(getActivity()).builder().setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mDialog.showDialog();
                                new Thread(new DeleteRunnable(data)).start();
                            }
                        }).show();
    }

    //删除用户和城市的关联，以及景点关联
    private void deleteUserRelation(CityResponse data) {
        // Removes the current user's UserDownloadInfo row for the city (download_type 1) and the
        // rows whose parent_id is the city (download_type 2), then the user's city guide link via
        // DBUtil. The delete counts are only logged, and a DbException is logged without stopping
        // the caller.
        try {
            int userId = BaseApplication.getInstance().getModel().getId();
            int deleteCityNum = Xutil.getInstance().delete(UserDownloadInfo.class,
                    WhereBuilder.b("download_id", "=", data.getId()).and("user_id", "=", userId).and("download_type", "=", 1));
            LogUtil.d("删除城市个数：" + deleteCityNum);
            int deleteSceneNum = Xutil.getInstance().delete(UserDownloadInfo.class,
                    WhereBuilder.b("parent_id", "=", data.getId()).and("user_id", "=", userId).and("download_type", "=", 2));
            LogUtil.d("删除景点个数：" + deleteSceneNum);

            DBUtil.delUserDownloadCityGuide(data.getId(), userId);

        } catch (DbException e) {
            LogUtil.d("", e);
        }
    }

    /**
     * 删除这个城市所对应的所有下载内容
     */
    private void deleteFromDb(CityResponse data) {
        // For every scenic spot in the city it removes the DownloadScenicInfo row, the
        // "type_scenic" file records, the child spots' files and rows, and the spot's own files,
        // then posts DeleteDownloadEvent for that spot. Finally it removes the city's
        // DownloadCityInfo row and its "type_city" file records.
        DbManager db = Xutil.getInstance();
        try {

            List<ScenicSpotResponse> scenicResponses = db.selector(ScenicSpotResponse.class).where("city", "=", data.getId()).findAll();
            if (scenicResponses != null && scenicResponses.size() > 0) {
                for (ScenicSpotResponse response : scenicResponses) {
                    db.deleteById(DownloadScenicInfo.class, response.getId());
                    db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", response.getId()).and("type", "=", "type_scenic"));
                    // Child spots are read before their rows are deleted because FileUtils needs
                    // each row to delete its files.
                    List<ChildScenicSpotResponse> childScenics = db.selector(ChildScenicSpotResponse.class).where("scene", "=", response.getId()).findAll();
                    if (childScenics != null) {
                        for (ChildScenicSpotResponse childScenic : childScenics) {
                            FileUtils.deleteChildScenicFiles(childScenic);
                        }
                    }
                    db.delete(ChildScenicSpotResponse.class, WhereBuilder.b("scene", "=", response.getId()));
                    FileUtils.deleteScenicFiles(response);
                    String senicid = response.getId();
                    if (!TextUtils.isEmpty(senicid)) {
                        EventBus.getDefault().post(new DeleteDownloadEvent(senicid, false));
                    }
                }
            }
            db.deleteById(DownloadCityInfo.class, data.getId());
            db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", data.getId()).and("type", "=", "type_city"));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //下载完成的城市
    @Override
    public void showError(String msg) {
        // Marks the scene load as finished so the pager can still be built. mCityList keeps its
        // previous value, so the null checks elsewhere decide the scene page's empty state.
        mLoadScene = true;
        setAdapter();
    }

    @Override
    public void empty() {
        // An empty list instead of null lets the later size checks and adapter refills run, and
        // the scene placeholder is shown at once.
        mLoadScene = true;
        mCityList = new ArrayList<>();
        setAdapter();
        showEmptyView(EMP_TYPE_SC);
    }

    @Override
    public void loadCityList(List<CityResponse> mCityList, List<Integer> mHaveCityGuideList) {
        // mHaveCityGuideList is only handed to CityAdapter when setAdapter first creates it.
        this.mHaveCityGuideList = mHaveCityGuideList;
        this.mCityList = mCityList;
        mLoadScene = true;
        setAdapter();
        showEditBtn();
        if (mCityList == null || mCityList.isEmpty()) {
            showEmptyView(EMP_TYPE_SC);
        } else {
            hidEmptyView();
        }
    }

    /**
     * 查数据库
     */

    private void selectorQA() {
        try {
            // Reads only the current user's QA rows. On DbException mQAList keeps its previous
            // value, and the flag is set either way so the pager is never held back.
            mQAList = Xutil.getInstance().selector(QAAudioEntity.class).where("user_id", "=", BaseApplication.getInstance().getModel().getId()).findAll();

        } catch (DbException e) {
            LogUtil.d("", e);
        }
        mLoadQA = true;
    }

    private void selectorBag() {
        try {
            // Reads every bag row with no user filter.
            mBagList = Xutil.getInstance().selector(CityBagCacheInfo.class).findAll();
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        mLoadBag = true;
    }

    private void setAdapter() {
        // Waits until scenes, QA and bags have all answered.
        if (!mLoadScene || !mLoadQA || !mLoadBag) {
            return;
        }
        // The first complete load builds the four page views in the order scene, bag, QA, map,
        // matching the EMP_TYPE indexes. Later calls take the else branch and only refill
        // adapters.
        if (mViewPagerAdapter == null) {
            List<View> views = new ArrayList<>();

            //景点
            View view_sc = LayoutInflater.from(getActivity()).inflate(R.layout.item_recoder, null);
            EasyRecyclerView recyclerView = view_sc.findViewById(R.id.rv_list);
            // Two-column grid with 20dp spacing, including the outer edges and the top.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(20, getActivity()));
            itemDecoration.setPaddingEdgeSide(true);
            itemDecoration.setPaddingStart(true);
            itemDecoration.setPaddingHeaderFooter(false);
            recyclerView.addItemDecoration(itemDecoration);
            // Whether the adapter is new or reused, it ends up holding the current mCityList.
            if (mCityAdapter == null) {
                mCityAdapter = new CityAdapter(getActivity(), true, mHaveCityGuideList);
                recyclerView.setAdapter(mCityAdapter);
                setSceneRecyclerViewListener();
            } else {
                mCityAdapter.clear();
            }
            mCityAdapter.addAll(mCityList);
            views.add(view_sc);
            //路牌
            if (mBagAdapter == null) {
                // The bag adapter gets the mBagList instance present at construction. Its check
                // callback stores the selected positions and sets bagIsAll when the count equals
                // the list size (3 of 3 gives true, 2 of 3 false). It then tells the edit bar
                // whether all rows, or none, are selected. A row tap posts ChangeCityBagEvent with
                // the bag id as a string.
                mBagAdapter = new DownloadBagAdapter(getActivity(), mBagList, new DownloadBagAdapter.OnClickItemListener() {
                    @Override
                    public void onClickCheck(List<String> selects) {
                        bagSelects = selects;
                        bagIsAll = bagSelects.size() == mBagList.size();
                        bagListView.setEditStatus(bagIsAll, selects.isEmpty());
                    }

                    @Override
                    public void onClick(int position) {
                        CityBagCacheInfo info = mBagList.get(position);
                        EventBus.getDefault().post(new ChangeCityBagEvent(info.getId() + ""));
                    }
                });

            }
            // DownloadListView pairs the list with an edit bar; delete opens the confirm sheet,
            // and select-all flips bagIsAll and applies it to every row.
            bagListView = new DownloadListView(getActivity(), mBagAdapter, new DownloadListView.OnDownClickListener() {
                @Override
                public void onDelClick() {
                    showDelBagDialog();
                }

                @Override
                public void onAllClick() {
                    bagIsAll = !bagIsAll;
                    mBagAdapter.setSelectsAll(bagIsAll);
                }
            });

            views.add(bagListView);

            //问答
            if (mQAAdapter == null) {
                // Same pattern as bags: checks update qaSelects and qaIsAll, and tapping a row
                // plays that QA entry's audio.
                mQAAdapter = new DownloadQAAdapter(getActivity(), mQAList, new DownloadQAAdapter.OnClickItemListener() {
                    @Override
                    public void onClickCheck(List<String> selects) {
                        qaSelects = selects;
                        qaIsAll = qaSelects.size() == mQAList.size();
                        qaListView.setEditStatus(qaIsAll, selects.isEmpty());
                    }

                    @Override
                    public void onClick(int position) {
                        PlayAudioUtils.playQAAudio(getActivity(), mQAList.get(position));
                    }
                });
            }
            qaListView = new DownloadListView(getActivity(), mQAAdapter, new DownloadListView.OnDownClickListener() {
                @Override
                public void onDelClick() {
                    showDelQADialog();
                }

                @Override
                public void onAllClick() {
                    qaIsAll = !qaIsAll;
                    mQAAdapter.setSelectsAll(qaIsAll);
                }
            });

            views.add(qaListView);


            //景点
            if (mVpData.getCurrentItem() == EMP_TYPE_SC) {
                if (mCityList == null || mCityList.isEmpty()) {
                    showEmptyView(EMP_TYPE_SC);
                } else {
                    hidEmptyView();
                }
            }


            //离线地图
            View view_map = LayoutInflater.from(getActivity()).inflate(R.layout.item_recoder, null);
            EasyRecyclerView mapRecyclerView = view_map.findViewById(R.id.rv_list);
            // Single-column list with 10dp spacing.
            mapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            SpaceDecoration itemMapDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(10, getActivity()));
            itemMapDecoration.setPaddingEdgeSide(true);
            itemMapDecoration.setPaddingStart(true);
            itemMapDecoration.setPaddingHeaderFooter(false);
            mapRecyclerView.addItemDecoration(itemMapDecoration);
            if (mMapAdapter == null) {
                mMapAdapter = new DownloadOffLineMapAdapter(getActivity());
                mapRecyclerView.setAdapter(mMapAdapter);
                setMAPRecyclerViewListener();
            } else {
                mMapAdapter.clear();
            }
            LogUtil.d("离线地图列表个数 = " + mMapList.size());
            // On the first build this may hold only AMap entries, since Mapbox regions arrive
            // asynchronously; the listing callback calls setAdapter again to refill.
            mMapAdapter.addAll(mMapList);
            views.add(view_map);


            // The pager takes the views in the fixed order built above, and checking the scene tab
            // syncs tab styling and the edit button.
            mViewPagerAdapter = new PaymentRecordViewPagerAdapter(getActivity(), views);
            mVpData.setAdapter(mViewPagerAdapter);
            mRgType.check(R.id.rbtn_scene);

        } else {
            //景点
            mCityAdapter.clear();
            // Later calls clear the city adapter and refill it from the re-queried list.
            mCityAdapter.addAll(mCityList);
            mQAAdapter.addAll(mQAList);
            mBagAdapter.addAll(mBagList);
            //地图
            mMapAdapter.clear();
            mMapAdapter.addAll(mMapList);
        }

    }

    /**
     * Guarded because the QA adapter and list view only exist once the pager has been built.
     */
    private void initQASelectStatus() {
        if (mQAAdapter != null && qaListView != null) {
            mQAAdapter.setSelects(false);
            qaIsAll = false;
            qaListView.showEditBar(false);
        }
    }

    private void initBagSelectStatus() {
        if (mBagAdapter != null && bagListView != null) {
            mBagAdapter.setSelects(false);
            bagIsAll = false;
            bagListView.showEditBar(false);
        }
    }

    /**
     * 编辑按钮状态
     */
    private void showEditBtn() {
        // On the scene and map pages the text button reads "编辑" when the list has items and opens
        // DownloadActivity. On the QA and bag pages the icon shows when the list has items and
        // starts inline selection. Each branch also leaves selection mode on the list pages not
        // being shown, so no hidden page stays in edit mode.
        if (mVpData.getCurrentItem() == EMP_TYPE_SC) {
            iv_feedback_submit.setVisibility(View.INVISIBLE);
            if (mCityList != null && mCityList.size() > 0) {
                tv_feedback_submit.setVisibility(View.VISIBLE);
                tv_feedback_submit.setText("编辑");
            } else {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
            }
            initQASelectStatus();
            initBagSelectStatus();
        } else if (mVpData.getCurrentItem() == EMP_TYPE_MAP) {
            iv_feedback_submit.setVisibility(View.INVISIBLE);
            if (mMapList != null && mMapList.size() > 0) {
                tv_feedback_submit.setVisibility(View.VISIBLE);
                tv_feedback_submit.setText("编辑");
            } else {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
            }
            initQASelectStatus();
            initBagSelectStatus();
        } else if (mVpData.getCurrentItem() == EMP_TYPE_QA) {

            if (mQAList != null && mQAList.size() > 0) {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
                iv_feedback_submit.setVisibility(View.VISIBLE);
            } else {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
                iv_feedback_submit.setVisibility(View.INVISIBLE);
            }
            initBagSelectStatus();
        } else if (mVpData.getCurrentItem() == EMP_TYPE_BAG) {
            if (mBagList != null && mBagList.size() > 0) {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
                iv_feedback_submit.setVisibility(View.VISIBLE);
            } else {
                tv_feedback_submit.setVisibility(View.INVISIBLE);
                iv_feedback_submit.setVisibility(View.INVISIBLE);
            }
            initQASelectStatus();
        }
    }


    /**
     * 线程删除
     */
    class DeleteRunnable implements Runnable {
        /**
         * The city to delete, captured at confirm time.
         */
        private CityResponse mCity;

        private DeleteRunnable(CityResponse city) {
            this.mCity = city;
        }

        @Override
        public void run() {
            // Runs the database deletes off the main thread, then sends what 1 with the city id in
            // arg1 so the UI work happens on the main looper.
            deleteUserRelation(mCity);
            Message message = new Message();
            message.what = 1;
            message.arg1 = mCity.getId();
            mHandler.sendMessage(message);
        }
    }

    /**
     * On the main thread it posts DeleteDownloadEvent with the city id as a string and re-queries
     * cities through the presenter, whose callback rebuilds the scene page. It then dismisses the
     * busy dialog if it is still showing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int cityId = msg.arg1;
                EventBus.getDefault().post(new DeleteDownloadEvent(cityId + "", false));
                mIDownloadCityPresenter.selectorFromDB(getActivity());
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismissDialog();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadUpdateEvent event) {
        // When attached, it moves to the scene page and back to QA after 500 ms. Both moves go
        // through onPageSelected, so onCheckedChanged runs again for QA with the current data.
        if (isAdded()) {
            mVpData.setCurrentItem(EMP_TYPE_SC);
            mRbScene.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVpData.setCurrentItem(EMP_TYPE_QA);
                }
            }, 500);
        }
    }

    /**
     * True when the id is absent from the "QUXIAO_MAP_ID_LIST" preference list, since indexOf
     * returns -1 for a missing element.
     */
    public boolean isdowned(String mapboxId) {
        List<String> ids = SharePreUtil.getInstance().getStringList("QUXIAO_MAP_ID_LIST");
        return ids.indexOf(mapboxId) < 0;
    }

    /**
     * Clears the list and map adapter, adds AMap's downloaded cities synchronously, then asks
     * Mapbox for its regions asynchronously. The callback appends the regions and refreshes the
     * UI.
     */
    public void getOffLineMapAndUpView() {
        if (mapboxOfflineManager == null) {
            mapboxOfflineManager = OfflineManager.getInstance(getActivity());
        }
        if (amapOfflineManager == null) {
            try {
                // If the AMap manager cannot be created, the field stays null and AMap entries are
                // skipped.
                amapOfflineManager = new OfflineMapManager(getActivity(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mMapList != null) {
            mMapList.clear();
        }
        if (mMapAdapter != null) {
            mMapAdapter.clear();
        }

        if (amapOfflineManager != null) {
            //高德地图离线地图
            List<OfflineMapCity> cityList = amapOfflineManager.getDownloadOfflineMapCityList();
            for (OfflineMapCity city : cityList) {
                // Bytes become megabytes truncated to two decimals through the int cast: 1,600,000
                // bytes is 1.52588 MB, times 100 is 152.588, which truncates to 152 and gives
                // 1.52.
                int i1 = (int) (city.getSize() / 1024.0 / 1024.0 * 100);
                float sz = (float) (i1 / 100.0);
                mMapList.add(new OfflineMapEntity(OfflineMapEntity.TYPE_AMAP, city.getcompleteCode(), city.getCity(), sz));
            }
        }

        //mapbox离线地图
        mapboxOfflineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // Add the regions that were not cancelled
                for (int i = offlineRegions.length - 1; i >= 0; i--) {
                    // Walks the array from its last element, so Mapbox regions land in mMapList in
                    // reverse array order, after the AMap entries. Regions in the preference list
                    // are left out.
                    if (isdowned(offlineRegions[i].getID() + "")) {
                        // Only regions not in the cancelled list are set to active download.
                        offlineRegions[i].setDownloadState(OfflineRegion.STATE_ACTIVE);
                        // Add region
                        OfflineMapEntity item = getRegion(offlineRegions[i]);
                        // Regions whose metadata cannot be decoded are skipped rather than listed.
                        if (item == null) {
                            continue;
                        }
                        mMapList.add(item);
                        mOfflineRegions.put(String.valueOf(item.getId()), offlineRegions[i]);
                    }

                }
                // An empty result while the map tab is checked shows the map placeholder.
                // Otherwise the placeholder is hidden, the list is saved to preferences, and the
                // edit button and adapters are refreshed.
                if (mMapList.size() == 0 && curcheckedId == R.id.rbtn_map) {
                    if (mMapAdapter != null) {
                        mMapAdapter.clear();
                    }
                    showEmptyView(EMP_TYPE_MAP);
                } else {
                    hidEmptyView();
                    SharePreUtil.getInstance().putOfflineMapList(mMapList);
                    showEditBtn();
                    setAdapter();
                }
            }

            @Override
            public void onError(String s) {
                // A listing error takes the same two paths, using only the AMap entries already
                // gathered.
                if (mMapList.size() == 0 && curcheckedId == R.id.rbtn_map) {
                    if (mMapAdapter != null) {
                        mMapAdapter.clear();
                    }
                    showEmptyView(EMP_TYPE_MAP);
                } else {
                    hidEmptyView();
                    SharePreUtil.getInstance().putOfflineMapList(mMapList);
                    showEditBtn();
                    setAdapter();
                }
            }
        });

    }

    /**
     * Keys expected in each Mapbox region's metadata JSON, which is decoded with this charset.
     */
    public static final String JSON_CHARSET = "UTF-8";
    public static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    public static final String JSON_FIELD_REGION_ID = "FIELD_REGION_ID";
    public static final String JSON_FIELD_REGION_SIZE = "JSON_FIELD_REGION_SIZE";

    /**
     * Decodes the region's metadata bytes as a UTF-8 JSON object and reads its name, id and size.
     * Any failure, such as a missing key or malformed JSON, logs the message and returns null. The
     * size is narrowed to float for OfflineMapEntity.
     */
    public static OfflineMapEntity getRegion(OfflineRegion offlineRegion) {
        String regionName;
        int region_id;
        double region_size;
        // Get the region name
        try {
            byte[] metadata = offlineRegion.getMetadata();
            String json = new String(metadata, JSON_CHARSET);
            JSONObject jsonObject = new JSONObject(json);
            regionName = jsonObject.getString(JSON_FIELD_REGION_NAME);
            region_id = jsonObject.getInt(JSON_FIELD_REGION_ID);
            region_size = jsonObject.getDouble(JSON_FIELD_REGION_SIZE);
        } catch (Exception exception) {
            Timber.e("Failed to decode metadata: %s", exception.getMessage());
            return null;
        }

        return new OfflineMapEntity(OfflineMapEntity.TYPE_MAPBOX, region_id, regionName, (float) region_size);
    }

    /**
     * Set when a deletion event arrives while the page is hidden; onSupportVisible reloads when it
     * is true.
     */
    private boolean mNeedRefreshView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDownloadPageEvent event) {
        LogUtil.d("下载tab刷新了----");
        // Only deletions trigger a refresh. When visible, it reloads, then moves the pager to the
        // scene page and back to the previous page after 500 ms so that page's onCheckedChanged
        // runs with the new data. When hidden, the reload waits for onSupportVisible.
        if (event.mIsDeleted) {
            if (isVisible()) {
                selectorDataFromDB();
                int lastItem = mVpData.getCurrentItem();
                mVpData.setCurrentItem(EMP_TYPE_SC);
                mRbScene.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVpData.setCurrentItem(lastItem);
                    }
                }, 500);
            } else {
                mNeedRefreshView = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (requestCode == START_DEL_ALL_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // A result without the extra is treated as a scene change.
            int backType = data.getIntExtra("back_type", BACK_TYPE_SC);
            if (backType == BACK_TYPE_SC) {
                selectorDataFromDB();
            }
            if (backType == BACK_TYPE_MAP) {
                try {
                    // A new AMap manager replaces the cached one before the map list is rebuilt.
                    amapOfflineManager = new OfflineMapManager(getActivity(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // empty_map only serves as a view to post the 500 ms delayed rebuild on.
                empty_map.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOffLineMapAndUpView();
                    }
                },500);
            }
        }
    }
}
