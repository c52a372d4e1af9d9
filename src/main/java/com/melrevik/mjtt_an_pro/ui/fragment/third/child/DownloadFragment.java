/*
 * Shows the current user's downloads on three pager pages: scenic cities (page 0),
 * question-and-answer audio (page 1) and offline map regions (page 2). City data arrives through
 * the presenter callbacks loadCityList, empty and showError. The audio list is read from the local
 * database in selectorQA. Map regions come from OfflineManager, minus the ids saved in the
 * cancelled list. setAdapter builds the pager only after both the city flag and the QA flag are
 * set, and later calls refill the same adapters. EventBus events and the DownloadActivity result
 * start reloads, and a city delete runs on a worker thread that hands back to the main looper
 * through mHandler.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.third.child;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.CityAdapter;
import com.melrevik.mjtt_an_pro.adapter.DownloadOffLineMapAdapter;
import com.melrevik.mjtt_an_pro.adapter.DownloadQAAdapter;
import com.melrevik.mjtt_an_pro.adapter.PaymentRecordViewPagerAdapter;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineMapEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.HomeOpenSenicSpotFragmentEvent;
import com.melrevik.mjtt_an_pro.events.MoveOfflineMapEvent;
import com.melrevik.mjtt_an_pro.events.OfflineMapListUpdataEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadUpdateEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.presenter.IDownloadCityPrensenter;
import com.melrevik.mjtt_an_pro.presenter.IDownloadCityPresenterImpl;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.DownloadActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IDownloadCityView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import timber.log.Timber;

public class DownloadFragment extends BaseFragment implements IDownloadCityView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Charset used to turn an offline region's metadata bytes into the JSON string that getRegion
     * parses with the three keys below.
     */
    public static final String JSON_CHARSET = "UTF-8";
    public static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    public static final String JSON_FIELD_REGION_ID = "FIELD_REGION_ID";
    public static final String JSON_FIELD_REGION_SIZE = "JSON_FIELD_REGION_SIZE";

    /**
     * Values of the back_type extra returned by DownloadActivity. onActivityResult reloads the
     * database lists for BACK_TYPE_SC, which is also the default when the extra is missing, and
     * re-lists map regions for BACK_TYPE_MAP.
     */
    public static int BACK_TYPE_MAP = 1;
    public static int BACK_TYPE_SC = 0;

    private View rootView;
    /**
     * mLoadScene and mLoadQA both have to be true before setAdapter does anything. The city flag
     * is set by any of the three presenter callbacks, and the QA flag by selectorQA.
     */
    private boolean mLoadScene;
    private boolean mLoadQA;
    /**
     * Set when a delete refresh event arrives while the fragment is not visible, so
     * onSupportVisible can run the reload later.
     */
    private boolean mNeedRefreshView;
    private IDownloadCityPrensenter mIDownloadCityPresenter;
    private DownloadQAAdapter mQAAdapter;
    private CityAdapter mCityAdapter;
    private DownloadOffLineMapAdapter mMapAdapter;
    private PaymentRecordViewPagerAdapter mViewPagerAdapter;
    private List<CityResponse> mCityList;
    private List<QAAudioEntity> mQAList;
    /**
     * mMapList and cameraPositions are cleared and filled together in the same loop, so index i in
     * both refers to the same offline region. The map click handler depends on this pairing.
     */
    private List<OfflineMapEntity> mMapList = new ArrayList<>();
    private List<CameraPosition> cameraPositions = new ArrayList<>();
    private ImageView mIvBack;
    private RadioGroup mRgType;
    private RadioButton mRbScene;
    private RadioButton mRbQA;
    private RadioButton mRbMap;
    private ViewPager mVpData;
    private FrameLayout empty_map, empty_qa, empty_scene, empty_view;
    private NetLoadDialog mDialog;
    private TextView tv_feedback_submit;
    /**
     * Request code for DownloadActivity; onActivityResult acts only on results carrying this code.
     */
    private final int START_DEL_ALL_ACTIVITY = 1024 + 16241;
    /**
     * Ids handed to CityAdapter only when that adapter is first created in setAdapter.
     */
    private List<Integer> mHaveCityGuideList;
    private OfflineManager offlineManager;
    /**
     * Full array from the last region listing, including cancelled regions, so its length can be
     * larger than mMapList.
     */
    private OfflineRegion[] mOfflineRegions;
    private boolean mLoadMap;

    public static DownloadFragment newInstance() {

        Bundle args = new Bundle();

        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate to onDestroy, so the subscriber methods
        // below also run while its view is being rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view re-creations. initViews and the data loads below
        // still run on every call and rebind the fields to the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_city, container, false);
        }
        offlineManager = OfflineManager.getInstance(getActivity());
        mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
        initViews();
        // Starts the city load through a fresh presenter and reads the QA list from the database.
        selectorDataFromDB();
        // Offline regions are listed only when a non-empty map list was saved earlier. Otherwise
        // the map page keeps its empty list until an update event or a visit to the map tab.
        if(SharePreUtil.getInstance().getOfflineMapList().size()>0){
            getOffLineMap();
        }
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The back arrow shows only when the host MainTabActivity has its mDownloadShowBack flag
        // set. This cast requires the parent fragment's activity to be MainTabActivity.
        boolean mDownloadShowBack = ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack;
        if (mIvBack != null)
            mIvBack.setVisibility(mDownloadShowBack ? View.VISIBLE : View.GONE);

        // Runs the reload that RefreshDownloadPageEvent deferred while the fragment was hidden.
        if (mNeedRefreshView)
            selectorDataFromDB();
    }

    /**
     * Shows the pager and hides the empty container and all three empty layouts.
     */
    private void hidEmptyView() {
        mVpData.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
        empty_map.setVisibility(View.GONE);
        empty_qa.setVisibility(View.GONE);
        empty_scene.setVisibility(View.GONE);
    }

    /**
     * Hides the pager and shows one empty layout: 0 for scenic, 1 for QA, 2 for map. Any other
     * value shows the container and leaves the three children as they were.
     */
    private void showEmptyView(int position) {
        mVpData.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);

        if (position == 0) {
            empty_map.setVisibility(View.GONE);
            empty_qa.setVisibility(View.GONE);
            empty_scene.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            empty_map.setVisibility(View.GONE);
            empty_qa.setVisibility(View.VISIBLE);
            empty_scene.setVisibility(View.GONE);
        } else if (position == 2) {
            empty_map.setVisibility(View.VISIBLE);
            empty_qa.setVisibility(View.GONE);
            empty_scene.setVisibility(View.GONE);
        }
    }

    private void initViews() {

        // The fragment itself is passed as the title bar's click listener, so the back arrow
        // reaches onClick under the title_left_imageView id.
        initTitleBar(rootView, "我的下载", this);
        mIvBack = rootView.findViewById(R.id.title_left_imageView);
        empty_scene = rootView.findViewById(R.id.empty_scene);
        empty_qa = rootView.findViewById(R.id.empty_qa);
        empty_map = rootView.findViewById(R.id.empty_map);
        empty_view = rootView.findViewById(R.id.empty_view);

        tv_feedback_submit = rootView.findViewById(R.id.tv_feedback_submit);
        // Edit button; showEditBtn controls its visibility and text for pages 0 and 2, and the QA
        // branch of onCheckedChanged hides it.
        tv_feedback_submit.setOnClickListener(this);

        mRgType = rootView.findViewById(R.id.rg_type);
        mRbScene = rootView.findViewById(R.id.rbtn_scene);
        mRbQA = rootView.findViewById(R.id.rbtn_qa);
        mRbMap = rootView.findViewById(R.id.rbtn_map);
        // The tab listener and the page listener each drive the other, so a tab tap moves the
        // pager and a swipe checks the matching tab.
        mRgType.setOnCheckedChangeListener(this);

        mVpData = rootView.findViewById(R.id.vp_data);
        mVpData.addOnPageChangeListener(this);
    }

    /**
     * The checked tab gets main_bg colour at 16sp and the others gray at 12sp. Every branch runs
     * even when the pager is already on its page, so a swipe also updates the tab state. The
     * scenic branch also updates the edit button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtn_scene) {
            mVpData.setCurrentItem(0);
            mRbScene.setTextColor(getResources().getColorStateList(R.color.main_bg));
            mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mRbQA.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mRbMap.setTextColor(getResources().getColorStateList(R.color.gray_6));
            mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            showEditBtn();
            if (mCityList != null && !mCityList.isEmpty()) {
                hidEmptyView();
            } else {
                showEmptyView(0);
            }

        } else if (checkedId == R.id.rbtn_qa) {
                mVpData.setCurrentItem(1);
                mRbQA.setTextColor(getResources().getColorStateList(R.color.main_bg));
                mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mRbMap.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                // The QA page never offers the edit button.
                tv_feedback_submit.setVisibility(View.GONE);
                if (mQAList != null && !mQAList.isEmpty()) {
                    hidEmptyView();
                } else {
                    showEmptyView(1);
                }
        } else if (checkedId == R.id.rbtn_map) {
                mVpData.setCurrentItem(2);
                mRbMap.setTextColor(getResources().getColorStateList(R.color.main_bg));
                mRbMap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mRbQA.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                // Each visit to the map tab lists regions again when a saved list exists. The
                // listing reports back through a callback, so the empty check below uses mMapList
                // as it stands now.
                if(SharePreUtil.getInstance().getOfflineMapList().size()>0){
                    getOffLineMap();
                }
                if (mMapList != null && !mMapList.isEmpty()) {
                    hidEmptyView();
                } else {
                    showEmptyView(2);
                }


        }
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page index to its tab. Checking the tab runs onCheckedChanged, which applies
        // the styling and the empty state for that page.
        if (position == 0)
            mRgType.check(R.id.rbtn_scene);
        else if (position == 1)
            mRgType.check(R.id.rbtn_qa);
        else if (position == 2)
            mRgType.check(R.id.rbtn_map);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Ignores taps that come too soon after the previous one.
        if (Utils.isFastClick())
            return;

        // Back arrow: clears the host's back flag and switches the main tabs to index 3.
        if (v.getId() == R.id.title_left_imageView) {
            ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack = false;
            ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(3);
        } else if (v.getId() == R.id.tv_feedback_submit) {
            Intent intent = new Intent(getActivity(), DownloadActivity.class);
            // Passes the current page index as list_type, so DownloadActivity edits the list shown
            // here. Its result is handled in onActivityResult.
            intent.putExtra("list_type", mVpData.getCurrentItem());
            startActivityForResult(intent, START_DEL_ALL_ACTIVITY);
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // When this page was opened with a back arrow, the back key returns to main tab 3 and is
        // consumed. Otherwise the default handling applies.
        if (((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack) {
            ((MainTabActivity) getParentFragment().getActivity()).mDownloadShowBack = false;
            ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(3);
            return true;
        }

        return super.onBackPressedSupport();
    }

    private void selectorDataFromDB() {
        // A new presenter is made on every reload. Its results come back through showError, empty
        // or loadCityList.
        mIDownloadCityPresenter = new IDownloadCityPresenterImpl(this);
        mIDownloadCityPresenter.selectorFromDB(getActivity());

        // The QA list is read on the calling thread, and selectorQA then calls setAdapter.
        selectorQA();
    }

    private void setSceneRecyclerViewListener() {
        mCityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the downloaded scenic spots of the tapped city, passing the CityResponse
                // as a parcelable.
                Bundle args = new Bundle();
                args.putParcelable("cityResponse", mCityAdapter.getItem(position));
                start(DownloadScenicFragment.newInstance(args), 1);
            }
        });


        mCityAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // A long press asks for confirmation before removing the city's download.
                showDialog(mCityAdapter.getItem(position));
                return false;
            }
        });
    }

    private void setMAPRecyclerViewListener() {
        // 将镜头移动到默认显示的区域
        mMapAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against cameraPositions. Because mMapList is filled in
                // the same loop, the same index is valid for both lists.
                if (mOfflineRegions.length > 0 && position > -1 && position < cameraPositions.size()) {
                    // cameraPositions is built in the same order as mMapList
                    CameraPosition cameraPosition = cameraPositions.get(position);

                    int id = mMapList.get(position).getId();
                    ((MainTabActivity) getActivity()).setCustomTab(0);
                    Log.d("scene_list", "city_id = " + id);
                    EventBus.getDefault().post(new MoveOfflineMapEvent(CameraUpdateFactory.newCameraPosition(cameraPosition)));
                    EventBus.getDefault().post(new HomeOpenSenicSpotFragmentEvent(id));
                }
            }
        });
    }

    private void setQARecyclerViewListener() {
        mQAAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Plays the audio at the same index in mQAList. setAdapter fills the adapter from
                // that list, so the indices match.
                PlayAudioUtils.playQAAudio(getActivity(), mQAList.get(position));
            }
        });


        mQAAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // A long press asks for confirmation before deleting that audio download.
                showDelQADialog(mQAAdapter.getItem(position));
                return false;
            }
        });
    }

    private void showDelQADialog(final QAAudioEntity entity) {
        new ActionSheetDialog(getActivity()).builder().setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // Deletes every QA row sharing this entry's set_id and
                                    // user_id, not just the tapped row. selectorQA then reloads
                                    // the list whether or not the delete succeeded.
                                    Xutil.getInstance().delete(QAAudioEntity.class,
                                            WhereBuilder.b("set_id", "=", entity.getSetId())
                                                    .and("user_id", "=", entity.getUserId()));
                                } catch (DbException e) {
                                    LogUtil.d("", e);
                                }

                                selectorQA();
                            }
                        }).show();
    }

    private void showDialog(final CityResponse data) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder().setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The loading dialog is shown before the worker thread starts.
                                // mHandler dismisses it after the delete finishes.
                                mDialog.showDialog();
                                new Thread(new DeleteRunnable(data)).start();
                            }
                        });
        dialog.show();
    }

    /**
     * Runs deleteUserRelation off the main thread, then sends message what=1 with the city id to
     * mHandler, so the event posting and the list reload happen on the main looper.
     */
    class DeleteRunnable implements Runnable {

        private CityResponse mCity;

        private DeleteRunnable(CityResponse data) {
            mCity = data;
        }

        @Override
        public void run() {
            deleteUserRelation(mCity);

            Message message = new Message();
            message.what = 1;
            message.arg1 = mCity.getId();
            mHandler.sendMessage(message);
        }
    }

    /**
     * Removes only the current user's links to the city: the city row (download_type 1) matched by
     * download_id, the spot rows (download_type 2) matched by parent_id, then the city guide data.
     * A DbException in the first two deletes skips the steps after it.
     */
    private void deleteUserRelation(CityResponse data) {
        try {
            int userId = BaseApplication.getInstance().getModel().getId();

            //1、删除userdownload表该用户对应的城市信息
            int delTotal = Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("download_id", "=", data.getId())
                    .and("user_id", "=", userId)
                    .and("download_type", "=", 1));
            LogUtil.d("删除城市个数：" + delTotal);

            //2、删除userdownload表对应的城市及景点信息
            int delTotal1 = Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("parent_id", "=", data.getId())
                    .and("user_id", "=", userId)
                    .and("download_type", "=", 2));
            LogUtil.d("删除景点个数：" + delTotal1);

            //3、删除城市语音导览数据
            DBUtil.delUserDownloadCityGuide(data.getId(), userId);

        } catch (DbException e) {
            LogUtil.d("", e);
        }
    }

    /**
     * For each scenic spot of the city, deletes its download info, its scenic file records, its
     * child spot files and rows, and its scenic files, then posts a DeleteDownloadEvent with the
     * spot id. The city's own rows are deleted last. A DbException stops the loop partway through.
     */
    private void deleteFromDb(CityResponse city) {
        DbManager db = Xutil.getInstance();

        try {
            List<ScenicSpotResponse> scenicList = db.selector(ScenicSpotResponse.class).where("city", "=", city.getId()).findAll();
            if (scenicList != null && scenicList.size() > 0) {
                for (ScenicSpotResponse scene : scenicList) {
                    db.deleteById(DownloadScenicInfo.class, scene.getId());
                    db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", scene.getId()).and("type", "=", "type_scenic"));

                    List<ChildScenicSpotResponse> childs = db.selector(ChildScenicSpotResponse.class).where("scene", "=", scene.getId()).findAll();
                    if (childs != null) {
                        for (ChildScenicSpotResponse child : childs) {
                            FileUtils.deleteChildScenicFiles(child);
                        }
                    }

                    db.delete(ChildScenicSpotResponse.class, WhereBuilder.b("scene", "=", scene.getId()));
                    FileUtils.deleteScenicFiles(scene);

                    String mActivityId = scene.getId();
                    if (!TextUtils.isEmpty(mActivityId))
                        EventBus.getDefault().post(new DeleteDownloadEvent(mActivityId, false));
                }
            }
            db.deleteById(DownloadCityInfo.class, city.getId());
            db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", city.getId()).and("type", "=", "type_city"));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        // Marks the scenic load as finished so the pager can still be built with the QA data.
        // mCityList keeps whatever it held before.
        mLoadScene = true;
        setAdapter();
    }

    @Override
    public void empty() {
        mLoadScene = true;
        // Replaces the city list with an empty one, so setAdapter fills the adapter with nothing
        // and page 0 shows its empty layout.
        mCityList = new ArrayList<>();
        setAdapter();
        showEmptyView(0);
    }

    @Override
    public void loadCityList(List<CityResponse> cityList, List<Integer> haveCityGuideList) {
        // Stores the guide ids before setAdapter, because CityAdapter receives them only on its
        // first creation.
        mHaveCityGuideList = haveCityGuideList;
        mCityList = cityList;
        mLoadScene = true;
        setAdapter();

        showEditBtn();

        if (mCityList != null && !mCityList.isEmpty())
            hidEmptyView();
        else
            showEmptyView(0);
    }

    private void selectorQA() {
        // If the query throws, mQAList keeps its previous value. The QA flag is still set so the
        // pager can be built.
        try {
            mQAList = Xutil.getInstance().selector(QAAudioEntity.class).where("user_id", "=", BaseApplication.getInstance().getModel().getId())
                    .findAll();

        } catch (DbException e) {
            LogUtil.d("", e);
        }

        mLoadQA = true;
        setAdapter();
    }

    /**
     * First pass once both flags are set: inflates the same item_recoder layout three times, for
     * scenic, QA and map in that order, so each page index matches its tab. Later passes only
     * clear and refill the three adapters. On the first pass mMapList may still be empty, and a
     * later getOffLineMap callback refills it through the else branch.
     */
    private void setAdapter() {
        if (mLoadScene && mLoadQA) {
            if (mViewPagerAdapter == null) {
                List<View> views = new ArrayList<>();
                View sceneView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recoder, null);
                EasyRecyclerView recyclerView = sceneView.findViewById(R.id.rv_list);
                // Scenic and QA pages use a two-column grid; the map page below uses a
                // single-column list.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // 10dp of item spacing, converted to pixels for the current display.
                SpaceDecoration mSpaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(10, getActivity()));
                mSpaceDecoration.setPaddingEdgeSide(true);
                mSpaceDecoration.setPaddingStart(true);
                mSpaceDecoration.setPaddingHeaderFooter(false);//是否开启顶部和底部间距
                recyclerView.addItemDecoration(mSpaceDecoration);

                // Each adapter is created once, and listeners are attached only at creation, so a
                // repeat build never adds them twice.
                if (mCityAdapter == null) {
                    mCityAdapter = new CityAdapter(getActivity(), true, mHaveCityGuideList);
                    recyclerView.setAdapter(mCityAdapter);

                    setSceneRecyclerViewListener();
                } else
                    mCityAdapter.clear();
                mCityAdapter.addAll(mCityList);
                views.add(sceneView);

                View qaView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recoder, null);
                EasyRecyclerView qaRecyclerView = qaView.findViewById(R.id.rv_list);
                qaRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                SpaceDecoration mQASpaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(10, getActivity()));
                mQASpaceDecoration.setPaddingEdgeSide(true);
                mQASpaceDecoration.setPaddingStart(true);
                mQASpaceDecoration.setPaddingHeaderFooter(false);//是否开启顶部和底部间距
                qaRecyclerView.addItemDecoration(mQASpaceDecoration);

                if (mQAAdapter == null) {
                    mQAAdapter = new DownloadQAAdapter(getActivity());
                    qaRecyclerView.setAdapter(mQAAdapter);

                    setQARecyclerViewListener();
                } else
                    mQAAdapter.clear();
                mQAAdapter.addAll(mQAList);
                views.add(qaView);

                // Sets the empty state for page 0 only, because checking the scenic tab below
                // leaves the pager on that page.
                if (mVpData.getCurrentItem() == 0) {
                    if (mCityList != null && !mCityList.isEmpty())
                        hidEmptyView();
                    else
                        showEmptyView(0);
                }

                //离线地图设置
                View mapView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recoder, null);
                EasyRecyclerView mapRecyclerView = mapView.findViewById(R.id.rv_list);
                mapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                SpaceDecoration mapSpaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(10, getActivity()));
                mapSpaceDecoration.setPaddingEdgeSide(true);
                mapSpaceDecoration.setPaddingStart(true);
                mapSpaceDecoration.setPaddingHeaderFooter(false);//是否开启顶部和底部间距
                mapRecyclerView.addItemDecoration(mapSpaceDecoration);

                if (mMapAdapter == null) {
                    mMapAdapter = new DownloadOffLineMapAdapter(getActivity());
                    mapRecyclerView.setAdapter(mMapAdapter);
                    setMAPRecyclerViewListener();
                } else
                    mMapAdapter.clear();
                LogUtil.d("离线地图列表个数 = " + mMapList.size());
                mMapAdapter.addAll(mMapList);
                views.add(mapView);


                mViewPagerAdapter = new PaymentRecordViewPagerAdapter(getActivity(), views);
                mVpData.setAdapter(mViewPagerAdapter);
                // Checks the scenic tab so onCheckedChanged applies the tab styling, the edit
                // button and the empty state.
                mRgType.check(R.id.rbtn_scene);
            } else {
                // The refill path relies on all three adapters already existing from the first
                // build.
                mCityAdapter.clear();
                mCityAdapter.addAll(mCityList);
                mQAAdapter.clear();
                mQAAdapter.addAll(mQAList);
                mMapAdapter.clear();
                mMapAdapter.addAll(mMapList);
            }

        }
    }

    /**
     * Only pages 0 and 2 change the edit button. On page 1 it keeps whatever state it has, and the
     * QA branch of onCheckedChanged hides it.
     */
    private void showEditBtn() {
        if (mVpData.getCurrentItem() == 0) {
            if (mCityList != null && mCityList.size() > 0) {
                tv_feedback_submit.setVisibility(View.VISIBLE);
                tv_feedback_submit.setText("编辑");
            } else {
                tv_feedback_submit.setVisibility(View.GONE);
            }
        } else if (mVpData.getCurrentItem() == 2) {
            if (mMapList != null && mMapList.size() > 0) {
                tv_feedback_submit.setVisibility(View.VISIBLE);
                tv_feedback_submit.setText("编辑");
            } else {
                tv_feedback_submit.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfflineMapListUpdataEvent event) {
        LogUtil.d("离线地图列表 OfflineMapListUpdataEvent");
        // Lists map regions again and updates the pager and the empty layout for the new result.
        getOffLineMapAndUpView();
    }

    /**
     * Goes to page 0 and back to 1 after 500 ms so the QA page shows its state again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadUpdateEvent event) {
        if (isAdded()) {
            // Only runs while attached; the swap to page 0 and back fires onPageSelected twice, so
            // the tabs follow.
            mVpData.setCurrentItem(0);

            mRbScene.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVpData.setCurrentItem(1);
                }
            }, 500);
        }
    }


    /**
     * Camera target is the center of the region's bounds at the region's minimum zoom. The casts
     * require the region to use a tile-pyramid definition.
     */
    public CameraPosition getCamerpos(OfflineRegion offlineRegion) {
        LatLngBounds bounds = ((OfflineTilePyramidRegionDefinition) offlineRegion.getDefinition()).getBounds();
        double regionZoom = ((OfflineTilePyramidRegionDefinition) offlineRegion.getDefinition()).getMinZoom();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(bounds.getCenter())
                .zoom(regionZoom)
                .build();
        return cameraPosition;
    }

    /**
     * Regions are walked from last to first, so the most recently listed region comes first.
     * Regions in the cancelled id list are left out of the lists, and only listed regions are set
     * to STATE_ACTIVE. An empty result returns early and keeps the old lists.
     */
    public void getOffLineMap() {
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // Stored before the empty check, so the map click guard sees the latest array
                // length even when no region exists.
                mOfflineRegions = offlineRegions;
                if (offlineRegions == null || offlineRegions.length == 0) {
                    return;
                }
                mMapList.clear();
                cameraPositions.clear();
                for (int i = offlineRegions.length - 1; i >= 0; i--) {
                    LogUtil.d("离线地图列表 i = " + i + "  statusid = " + offlineRegions[i].getID());
                    if (isdowned(offlineRegions[i].getID())) {
                        cameraPositions.add(getCamerpos(offlineRegions[i]));
                        OfflineMapEntity mapEntity = getRegion(offlineRegions[i]);
                        mMapList.add(mapEntity);
                        offlineRegions[i].setDownloadState(OfflineRegion.STATE_ACTIVE);
                    }
                }
                // Saves the filtered list. onCreateView and the map tab check its size to decide
                // whether to list regions again.
                SharePreUtil.getInstance().putOfflineMapList(mMapList);
                showEditBtn();
                mLoadMap = true;
                LogUtil.d("离线地图列表个数2 = " + mMapList.size());
                setAdapter();
            }

            @Override
            public void onError(String error) {
                Timber.e("Error: %s", error);
            }
        });
    }

    /**
     * Returns true when the region id is not in the saved cancelled id list. For a list of 5 and
     * 9: id 9 sits at index 1 and gives false, id 7 gives -1 and true. indexOf compares the boxed
     * Long by equals, so the numeric value decides the match.
     */
    public boolean isdowned(long statusid) {
        List<Long> mQuxiaoListId = SharePreUtil.getInstance().getLongList("QUXIAO_MAP_ID_LIST");
        int index = mQuxiaoListId.indexOf(statusid);
        if (index < 0) {
            return true;
        }
        return false;
    }

    /**
     * Same walk as getOffLineMap, but it also updates the view. When no region exists, or every
     * region is cancelled, it clears the adapter and shows the map empty state when the map page
     * is current. In the
     * all-cancelled case the saved list is not overwritten.
     */
    public void getOffLineMapAndUpView() {
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                // Stored before any early return, so the map click guard always sees the latest
                // array.
                mOfflineRegions = offlineRegions;
                if (offlineRegions == null || offlineRegions.length == 0) {
                    if (mMapList != null) {
                        mMapList.clear();
                    }
                    if (mMapAdapter != null) {
                        mMapAdapter.clear();
                    }
                    if (mVpData.getCurrentItem() == 2)
                        showEmptyView(2);
                    return;
                }
                // The empty layout is hidden here and checked again after filtering, because
                // cancelled regions may leave nothing to show.
                if (mVpData.getCurrentItem() == 2)
                    hidEmptyView();
                mMapList.clear();
                cameraPositions.clear();
                for (int i = offlineRegions.length - 1; i >= 0; i--) {
                    if (isdowned(offlineRegions[i].getID())) {
                        cameraPositions.add(getCamerpos(offlineRegions[i]));
                        OfflineMapEntity mapEntity = getRegion(offlineRegions[i]);
                        mMapList.add(mapEntity);
                        offlineRegions[i].setDownloadState(OfflineRegion.STATE_ACTIVE);
                    }
                }
                if (mMapList.size() == 0) {
                    if (mMapAdapter != null) {
                        mMapAdapter.clear();
                    }
                    if (mVpData.getCurrentItem() == 2)
                        showEmptyView(2);
                    return;
                }
                if (mVpData.getCurrentItem() == 2)
                    hidEmptyView();
                // The saved list is updated only when at least one region survives the filter.
                SharePreUtil.getInstance().putOfflineMapList(mMapList);
                showEditBtn();
                mLoadMap = true;
                LogUtil.d("离线地图列表个数1 = " + mMapList.size());
                setAdapter();
            }

            @Override
            public void onError(String error) {
                Timber.e("Error: %s", error);
            }
        });
    }

    /**
     * Decodes the region's metadata JSON into name, id and size. On any failure the name becomes
     * 未命名 and the size 0, while the id keeps whatever was parsed before the failure. Example: if
     * the name and id parse but the size key is missing, the parsed id is kept and the parsed name
     * is replaced. If the name key is missing, the id stays 0.
     */
    public static OfflineMapEntity getRegion(OfflineRegion offlineRegion) {
        String regionName = "";
        double regionSize = 0;
        int index = 0;
        try {
            byte[] metadata = offlineRegion.getMetadata();
            String json = new String(metadata, JSON_CHARSET);
            JSONObject jrb = new JSONObject(json);
            regionName = jrb.getString(JSON_FIELD_REGION_NAME);
            index = jrb.getInt(JSON_FIELD_REGION_ID);
            regionSize = jrb.getDouble(JSON_FIELD_REGION_SIZE);
        } catch (Exception exception) {
            Timber.e("Failed to decode metadata: %s", exception.getMessage());
            regionName = "未命名";
            regionSize = 0.0;
        }
        // The size read as a double is narrowed to float for the entity.
        return new OfflineMapEntity(index, regionName, (float) regionSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDownloadPageEvent event) {
        LogUtil.d("下载tab刷新了----");
        // Only events flagged as deletions cause a reload. A visible fragment reloads at once, a
        // hidden one defers the reload to onSupportVisible.
        if (event.mIsDeleted) {
            if (isVisible())
                selectorDataFromDB();
            else
                mNeedRefreshView = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so results from cancelled or failed runs are ignored.
        if (requestCode == START_DEL_ALL_ACTIVITY && resultCode == -1) {
            int type = data.getIntExtra("back_type", BACK_TYPE_SC);
            if (type == BACK_TYPE_SC) {
                selectorDataFromDB();
            }
            if (type == BACK_TYPE_MAP) {
                getOffLineMapAndUpView();
            }
        }
    }

    /**
     * Bound to the main looper, so messages sent from DeleteRunnable's worker thread are handled
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int centerId = msg.arg1;
                // Posts the deleted city id as a string, then reloads the city list through the
                // presenter created by the last selectorDataFromDB call.
                EventBus.getDefault().post(new DeleteDownloadEvent(String.valueOf(centerId), false));
                mIDownloadCityPresenter.selectorFromDB(getActivity());

                // Hides the loading dialog that showDialog opened before starting the delete
                // thread.
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismissDialog();
            }
        }
    };

}
