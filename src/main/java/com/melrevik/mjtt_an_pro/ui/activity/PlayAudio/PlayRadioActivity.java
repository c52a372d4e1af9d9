/*
 * Shows the radio program now playing in the shared music service: an image pager and playback
 * controls on top, then album info, the album's programs and related albums in one list. onCreate
 * reads the current track from the global play list and asks the presenter for album info, related
 * albums and programs. Each result or failure callback marks its step done, and initAdapter
 * assembles the list only once all four steps, including a price lookup for locked albums, are
 * marked. The playing position is kept as a program index in BaseApplication; next and previous
 * controls, list clicks and PlayRadioOnextEvent all read or set it, and updateShowInfo turns an
 * index into playback or the unlock flow. The header views come from initControlView rather than
 * the layout, so header updates wait until it has run.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.entity.ImageEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.PlayRadioOnextEvent;
import com.melrevik.mjtt_an_pro.events.UnlockRadioAlbumResultEvent;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.GuiPagerAdapter;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.CustomPlaybackControlView;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view, receiving load results and list clicks, and as the playback
 * control's listener for next, previous and speed changes.
 */
public class PlayRadioActivity extends BaseActivity implements PlayRadioView, CustomPlaybackControlView.PlayChangeListener {

    private String mShareUrl;
    private String mImgUrl;
    private TextView tvName;
    private TextView tvNameHide;
    private CustomPlaybackControlView mPlaybackControlView;
    private ViewPager mViewPager;
    private XCircleIndicator mXcircleindicator;
    private VirtualLayoutManager mLayoutmanager;
    private DelegateAdapter mDelegateAdapter;
    private List<AlbumCategoryResponse> mAlbumList; //相关专辑 列表
    private List<ProgramsResponse> mProgramList; //节目 列表
    private AlbumCategoryResponse mAlbumInfo; //专辑信息
    private PlayRadioPresenter mPresenter;
    private List<DelegateAdapter.Adapter> mAdapterList;
    private int mCategoryId;
    private BaseDelegateAdapter mAlbumAdapter;
    private BaseDelegateAdapter mProgramAdapter;
    private BaseDelegateAdapter mLoadMoreAdapter;
    private MusicResponse mMusicResponse;
    private RecyclerView mRecyclerView;
    private int mAlbumId;
    private RelativeLayout mRlTitle;
    private View mControlView;
    /**
     * mLoadInfo, mLoadRecPrograms, mLoadAlbums and mLoadPriceInfo are each set when their step
     * finishes, whether it succeeded or failed; initAdapter builds nothing until all four are
     * true.
     */
    private boolean mLoadInfo;
    private boolean mLoadRecPrograms;
    private int mProgramsTotalCount;
    private boolean mLoadAlbums;
    /**
     * Stays true until a load-more response arrives with no next page; it decides whether
     * updateShowInfo and the event handler read the five-item preview or the full list.
     */
    private boolean mHaveMore = true;
    /**
     * Used as the page size for every program request, so a single request normally returns the
     * whole album.
     */
    private int mPageSize = 999;
    private boolean mLoadPriceInfo;
    private RadioAlbumPriceEntity mPriceInfo;
    /**
     * Filled by the first program response. mProgramList starts as subList(0, 5) of it, which is a
     * view backed by this list, not a copy.
     */
    private List<ProgramsResponse> mAllPrograms = new ArrayList<>();//所有节目

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared program index restarts at 0 each time this screen opens; next, previous and
        // the event handler all step from it.
        BaseApplication.getInstance().setProgramIndex(0);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_play_radio);
        EventBus.getDefault().register(this);

        mPresenter = new PlayRadioPresenterImpl(this, this);
        // With no service there is no current track to read, so the screen keeps its bare layout
        // and loads nothing.
        if (BaseApplication.getInstance().getMusicService() == null) {
            return;
        }

        // The current track is the play list entry at the service's playing position; its album
        // and category ids drive all the requests below.
        mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        mAlbumId = mMusicResponse.getAlbum_id();
        mCategoryId = mMusicResponse.getCategory_id();
        mShareUrl = mMusicResponse.getLink_url();
        mImgUrl = mMusicResponse.getImg();

        initViews();
        // With no network, nothing is requested: all load flags are set and initAdapter builds
        // the play controls only.
        if (!NetUtils.getNetUtilsIntance().isConnected(this)) {
            mLoadInfo = true;
            mLoadRecPrograms = true;
            mLoadAlbums = true;
            mLoadPriceInfo = true;
            initAdapter();
        } else {
            // These three requests run in parallel. The price step is settled later by
            // showAlbumInfo, loadPriceInfo or loadAlbumInfoFail, because it needs the album info
            // first.
            mPresenter.loadAlbumInfo(this, mAlbumId);
            mPresenter.loadAlbumRecommendList(this, mCategoryId, false);
            mPresenter.loadProgramRecommendList(this, mAlbumId, mPageSize, false);
        }
    }


    /**
     * The bar inside the control view, assigned in initControlView; the scroll listener swaps it
     * with mRlTitle.
     */
    private RelativeLayout mRlTitleBar;

    private void initViews() {
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_play_radio_title);
        tvNameHide = (TextView) findViewById(R.id.tv_play_name);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_play_radio);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Once the list is scrolled more than 64 from its start, the compact title
                // mRlTitle replaces the control view's bar. Back within 64 of the top, the bar
                // returns.
                if (mLayoutmanager.getOffsetToStart() > 64) {
                    mRlTitle.setVisibility(View.VISIBLE);
                    mRlTitleBar.setVisibility(View.GONE);
                } else {
                    mRlTitle.setVisibility(View.GONE);
                    mRlTitleBar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void showAlbumInfo(AlbumCategoryResponse response) {
        this.mLoadInfo = true;
        this.mAlbumInfo = response;

        // Only a locked album needs its price fetched before the list is built; otherwise the
        // price step counts as done at once.
        if (Utils.isRadioAlbumLocked(mAlbumInfo.isIs_locked(), mAlbumInfo.getId(), 0)) {
            //获取专辑解锁信息，主要是价格
            loadPriceInfo();
        } else {
            mLoadPriceInfo = true;
            initAdapter();
        }

    }

    private void loadPriceInfo() {
        APIUtil.getApi().getRadioAlbumPriceInfo(mAlbumInfo.getId()).enqueue(new Callback<BaseObjResponse<RadioAlbumPriceEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Response<BaseObjResponse<RadioAlbumPriceEntity>> response) {
                // mPriceInfo is set only on a success body with code 0. In every other case it
                // stays null, and onClickUnlock then shows no pay dialog.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mPriceInfo = response.body().getData();
                    } else {
                        ToastUtil.show(PlayRadioActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(PlayRadioActivity.this, response.errorBody());
                }
                // The price step is marked done on every outcome, so the list still builds without
                // price data.
                mLoadPriceInfo = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(PlayRadioActivity.this, t);
                // A network failure is handled like an error response: the step is marked done and
                // the list builds without a price.
                mLoadPriceInfo = true;
                initAdapter();
            }
        });
    }

    @Override
    public void showProgramRecommendList(AlbumProgramEntity response, boolean isLoadMore) {
        this.mLoadRecPrograms = true;
        // Only the load-more branch uses isLoadMore; the first response goes to the else branch
        // below.
        mProgramsTotalCount = response.getCount();
        if (isLoadMore) {
            //没有下一页时标记为已加载全部
            if (TextUtils.isEmpty(response.getNext())) {
                this.mHaveMore = false;
            }

            // The load-more row is removed, and the shown list is refilled with all returned
            // programs in place of the first-five preview.
            mDelegateAdapter.removeAdapter(mLoadMoreAdapter);
            mProgramList.clear();
            mProgramList.addAll(response.getResults());
            mDelegateAdapter.removeAdapter(mProgramAdapter);
            // The slot is looked up in mAdapterList, which still holds the old adapter, so the new
            // adapter goes into the delegate at the position the old one had.
            int i = mAdapterList.indexOf(mProgramAdapter);
            mProgramAdapter = this.mPresenter.initProgramRecommendAdapter(mProgramList, mAlbumInfo);
            mDelegateAdapter.addAdapter(i, mProgramAdapter);
            mAdapterList.add(i, mProgramAdapter);

            // 刷新列表内容
            for (int j = 0; j < mDelegateAdapter.getItemCount(); j++) {
                if ((mDelegateAdapter.getItemViewType(j) == 4)
                        || (mDelegateAdapter.getItemViewType(j) == 7)) {
                    mDelegateAdapter.notifyItemChanged(j);
                }
            }

        } else {
            // Example: 12 results are all kept here, their count is stored globally, and
            // mProgramList shows items 0 to 4. initAdapter then adds a load-more row when
            // program_total is above 5.
            this.mAllPrograms = response.getResults();
            BaseApplication.getInstance().setProgramSize(mAllPrograms.size());
            if (mAllPrograms.size() > 5) {
                mProgramList = mAllPrograms.subList(0, 5);
            } else {
                mProgramList = mAllPrograms;
            }
            initAdapter();
        }
    }

    @Override
    public void showAlbumRecommendList(AlbumsEntity response, boolean isLoadMore) {
        // Each response replaces the related album list, on a first load and on a reload alike.
        this.mAlbumList = response.getResults();
        if (isLoadMore) {
            // On reload the album section is swapped in place rather than the whole list being
            // rebuilt.
            int i = mAdapterList.indexOf(mAlbumAdapter);
            mDelegateAdapter.removeAdapter(mAlbumAdapter);
            mAlbumAdapter = this.mPresenter.initAlbumRecommendAdapter(mAlbumList);
            mDelegateAdapter.addAdapter(i, mAlbumAdapter);
            mAdapterList.add(i, mAlbumAdapter);

            // 刷新列表内容
            for (int j = 0; j < mDelegateAdapter.getItemCount(); j++) {
                if ((mDelegateAdapter.getItemViewType(j) == 2)) {
                    mDelegateAdapter.notifyItemChanged(j);
                }
            }
            // The album block is the last one initAdapter adds, so scrolling to the final item
            // brings the refreshed albums into view.
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);

        } else {
            // Only the first response marks the album step done; reloads from setOnReloadClick
            // take the branch above.
            this.mLoadAlbums = true;
            initAdapter();
        }
    }

    @Override
    public void loadAlbumInfoFail(String errorMsg) {
        // The price lookup needs the album info, so its step is settled here too. mAlbumInfo stays
        // null, so initAdapter leaves out the album info and program sections.
        this.mLoadInfo = true;
        this.mLoadPriceInfo = true;
        initAdapter();
    }

    @Override
    public void loadProgramRecommendListFailOrEmpty(String msg) {
        // A failed or empty program load still counts as done, so the rest of the list can build;
        // without mProgramList the program section is skipped.
        this.mLoadRecPrograms = true;
        initAdapter();
    }

    @Override
    public void loadRecommendListFailOrEmpty(String msg) {
        // Same for related albums: the list builds without the album section while mAlbumList is
        // null.
        this.mLoadAlbums = true;
        initAdapter();
    }

    private void initAdapter() {
        // Called by every load callback; each early call returns here, and only the call that
        // settles the last step builds the list.
        if (!mLoadInfo || !mLoadRecPrograms || !mLoadAlbums || !mLoadPriceInfo) {
            return;
        }
        mAdapterList = new ArrayList<>();

        // Each build gets a new layout manager and a new delegate adapter from the presenter,
        // replacing whatever the RecyclerView showed before.
        mLayoutmanager = new VirtualLayoutManager(this);
        mDelegateAdapter = this.mPresenter.initAdapter(mRecyclerView, mLayoutmanager);

        // The play controls are always first. The remaining blocks follow in this order when their
        // data exists: album info, then divider, title, programs and load-more row, then divider,
        // title and related albums.
        mAdapterList.add(this.mPresenter.initPlayControlAdapter());

        if (mAlbumInfo != null) {
            mAdapterList.add(this.mPresenter.initAlbumInfoAdapter(mAlbumInfo));
        }

        if (mProgramList != null && mAlbumInfo != null && !mAdapterList.contains(mProgramAdapter)) {
            mAdapterList.add(mPresenter.initDividingLineAdapter());
            // The count in the title is the album's program_total, not the number of programs
            // loaded.
            mAdapterList.add(this.mPresenter.initTitleAdapter("节目列表（" + mAlbumInfo.getProgram_total() + "）", -1, mAlbumInfo, mPriceInfo));
            mProgramAdapter = this.mPresenter.initProgramRecommendAdapter(mProgramList, mAlbumInfo);
            mAdapterList.add(mProgramAdapter);
            // The load-more row appears only when the album has more programs than the five-item
            // preview shows.
            if (mAlbumInfo.getProgram_total() > 5) {
                mLoadMoreAdapter = this.mPresenter.initLoadMoreProgramAdapter();
                mAdapterList.add(mLoadMoreAdapter);
            }
        }

        if (mAlbumList != null && !mAdapterList.contains(mAlbumAdapter)) {
            mAdapterList.add(mPresenter.initDividingLineAdapter());
            mAdapterList.add(this.mPresenter.initTitleAdapter("相关专辑推荐", 0, null, null));
            mAlbumAdapter = this.mPresenter.initAlbumRecommendAdapter(mAlbumList);
            mAdapterList.add(mAlbumAdapter);
        }
        mDelegateAdapter.setAdapters(mAdapterList);
    }

    @Override
    public void setOnReloadClick() {
        // The related albums are requested again as a load-more, so showAlbumRecommendList swaps
        // the album section in place.
        this.mPresenter.loadAlbumRecommendList(this, mCategoryId, true);
    }

    @Override
    public void showErrMsg(String errorMsg) {
        ToastUtil.show(this, errorMsg);
    }

    @Override
    public void onClickUnlock() {
        /**  检测是否登陆，未登陆先登陆  **/
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // The handler for UnlockRadioAlbumResultEvent reads this value back and shows the success
        // dialog only when it still matches.
        BaseApplication.getInstance().setUnlockEntry(12337);

        // The pay dialog needs loaded price data; without it no dialog opens, but playback is
        // still stopped below.
        if (mPriceInfo != null) {
            PriceInfo priceInfo = new PriceInfo();
            priceInfo.price = mPriceInfo.getPrice();
            priceInfo.title = mPriceInfo.getIntro();

            UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, 9010, priceInfo, String.valueOf(mAlbumInfo.getId()), null);
        }

        // Runs for logged-in users whether or not the dialog opened; a user sent to login returns
        // above with playback untouched.
        BaseApplication.getInstance().getMusicService().stopPlay();

    }


    @Override
    public void initControlView(View controlView) {
        // Storing the control view is what lets showCurrentPlayInfo and onResume update the
        // header; before this call both return early.
        mControlView = controlView;

        // This bar lives in the control view, so the scroll listener can only toggle it once this
        // method has run.
        mRlTitleBar = mControlView.findViewById(R.id.rl_play_radio_top);

        mControlView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mViewPager = mControlView.findViewById(R.id.pager);
        mXcircleindicator = mControlView.findViewById(R.id.Xcircleindicator);
        tvName = mControlView.findViewById(R.id.tv_play_name);
        mPlaybackControlView = mControlView.findViewById(R.id.playback_control_view);

        LogUtil.d("updateShowInfo= init = PlayRadioActivity");
        mPlaybackControlView.setPlayChangeListener(this);
        mPlaybackControlView.show();

        if (mControlView != null && mPlaybackControlView != null) {
            if (BaseApplication.getInstance().getMusicService() == null) {
                return;
            }
            // Binds the control widget to the service's player. onResume binds it again each time
            // the screen returns.
            mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
        }
        showCurrentPlayInfo();
    }

    private void showCurrentPlayInfo() {
        // Without the control view there are no name or pager views to fill, and a finishing
        // activity is not updated.
        if (mControlView == null || isFinishing()) {
            return;
        }

        if (BaseApplication.getInstance().getMusicService() == null) {
            return;
        }
        // The track is read again from the service's playing position, so the header follows
        // whatever is playing at the moment of the call.
        mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        tvName.setText(mMusicResponse.getName());
        // Both name views get the track name: one in the control header and one in the compact
        // title that shows while the list is scrolled.
        tvNameHide.setText(mMusicResponse.getName());

        initViewPager(mMusicResponse);
    }


    private void initViewPager(MusicResponse response) {
        List<View> guideList = new ArrayList<>();
        List<ImageEntity> newData = new ArrayList<>();
        // Only images whose URL is non-null and starts with "http" become pages; a null list or no
        // match gives a pager with no pages.
        List<ImageEntity> imageEntities = response.getImageEntities();
        if (null != imageEntities) {
            for (ImageEntity imageEntity : imageEntities) {
                String image = imageEntity.getImage();
                if (null != image && image.startsWith("http")) {
                    newData.add(imageEntity);
                }
            }
        }

        for (ImageEntity entity : newData) {
            guideList.add(getImageView(entity.getImage()));
        }
        GuiPagerAdapter guidePagerAdapter = new GuiPagerAdapter(guideList);
        mViewPager.setAdapter(guidePagerAdapter);

        // The indicator is sized to the page count, starts at the first page and follows
        // onPageSelected below.
        mXcircleindicator.initData(guideList.size(), 0);
        mXcircleindicator.setCurrentPage(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mXcircleindicator.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private View getImageView(String url) {
        // Inflated with no parent. The add control of the item layout is hidden, and Glide loads
        // the URL center-cropped into the image.
        View view = LayoutInflater.from(PlayRadioActivity.this).inflate(R.layout.item_play_music, null);
        ImageView img = view.findViewById(R.id.img);
        view.findViewById(R.id.item_play_music_add).setVisibility(View.GONE);
        Glide.with(PlayRadioActivity.this).load(url).centerCrop().into(img);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before initControlView has run there is no widget to bind, so resuming does nothing.
        if (mControlView == null || mPlaybackControlView == null) {
            return;
        }
        if (BaseApplication.getInstance().getMusicService() == null) {
            return;
        }
        mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
    }

    @Override
    public void onWantPlayLock() {

    }

    @Override
    public void onSpeedChanged(float speedChage) {
    }


    @Override
    public void onPlayNext(int position) {
        // Next and previous work from the globally stored program index, not from the position
        // argument. Previous does nothing at index 0.
        int i = BaseApplication.getInstance().getProgramIndex();
        updateShowInfo(i + 1);
    }

    @Override
    public void onPlayLast(int position) {
        int i = BaseApplication.getInstance().getProgramIndex();
        if (i < 1) {
            return;
        }
        updateShowInfo(i - 1);
    }

    private void updateShowInfo(int i) {
        // Trims the full list to the album's declared total. Example: 30 results with
        // program_total 25 leave items 0 to 24, so later indexes never play.
        if (mAllPrograms.size() > mAlbumInfo.getProgram_total()) {
            mAllPrograms = mAllPrograms.subList(0, mAlbumInfo.getProgram_total());
        }

        // There are three branches: more pages remain and i is inside the preview; more remain and
        // i is past it; or everything is loaded and i indexes the full list. In every branch, an i
        // at or past the end of its list plays nothing.
        if (mHaveMore) {
            if (i < mProgramList.size()) {
                //需要解锁
                if (Utils.isRadioAlbumLocked(mAlbumInfo.isIs_locked(), mAlbumInfo.getId(), mProgramList.get(i).getId())) {
                    // Trial rule for a locked program: with free_head 3, indexes 0 to 2 play and
                    // index 3 opens the unlock flow. A free_head of 0 or less lets every program
                    // play.
                    if (i < mAlbumInfo.getFree_head() || mAlbumInfo.getFree_head() <= 0) {//允许试听集数
                        if (i < 0) {
                            i = 0;
                        }
                        if (i > mProgramList.size() - 1) {
                            i = mProgramList.size() - 1;
                        }
                        // The index is stored before playback starts, so the next step from the
                        // controls or the event continues from this program.
                        BaseApplication.getInstance().setProgramIndex(i);
                        PlayAudioUtils.playRadioProgram(this, mProgramList.get(i), false, true);
                        if (BaseApplication.getInstance().getMusicService() == null) {
                            return;
                        }
                        // After playback starts, the header is refreshed from the service's
                        // current track rather than from the program just chosen.
                        mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                        if (!isFinishing()) {
                            initData(mMusicResponse);
                        }
                        showCurrentPlayInfo();
                    } else {
                        onClickUnlock();
                    }
                } else {
                    if (i < 0) {
                        i = 0;
                    }
                    if (i > mProgramList.size() - 1) {
                        i = mProgramList.size() - 1;
                    }
                    BaseApplication.getInstance().setProgramIndex(i);
                    PlayAudioUtils.playRadioProgram(this, mProgramList.get(i), false, true);
                    if (BaseApplication.getInstance().getMusicService() == null) {
                        return;
                    }
                    mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                    if (!isFinishing()) {
                        initData(mMusicResponse);
                    }
                    showCurrentPlayInfo();
                }
            } else {
                // Past the preview while more pages remain: the full list is requested again as a
                // load-more to replace the preview. Meanwhile, playback runs from mAllPrograms.
                // Example: with a preview of 5, i = 5 plays mAllPrograms item 5 when it exists.
                mPageSize = 999;
                this.mPresenter.loadProgramRecommendList(this, mAlbumId, mPageSize, true);
                if (i < mAllPrograms.size()) {
                    //需要解锁
                    if (Utils.isRadioAlbumLocked(mAlbumInfo.isIs_locked(), mAlbumInfo.getId(), mAllPrograms.get(i).getId())) {
                        if (i < mAlbumInfo.getFree_head() || mAlbumInfo.getFree_head() <= 0) {//允许试听集数
                            if (i < 0) {
                                i = 0;
                            }
                            if (i > mAllPrograms.size() - 1) {
                                i = mAllPrograms.size() - 1;
                            }
                            BaseApplication.getInstance().setProgramIndex(i);
                            PlayAudioUtils.playRadioProgram(this, mAllPrograms.get(i), false, true);
                            if (BaseApplication.getInstance().getMusicService() == null) {
                                return;
                            }
                            mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                            if (!isFinishing()) {
                                initData(mMusicResponse);
                            }
                            showCurrentPlayInfo();
                        } else {
                            onClickUnlock();
                        }
                    } else {
                        if (i < 0) {
                            i = 0;
                        }
                        if (i > mAllPrograms.size() - 1) {
                            i = mAllPrograms.size() - 1;
                        }
                        BaseApplication.getInstance().setProgramIndex(i);
                        PlayAudioUtils.playRadioProgram(this, mAllPrograms.get(i), false, true);
                        if (BaseApplication.getInstance().getMusicService() == null) {
                            return;
                        }
                        mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                        if (!isFinishing()) {
                            initData(mMusicResponse);
                        }
                        showCurrentPlayInfo();
                    }
                }
            }
        } else {
            // With every page loaded, indexes go straight into the full list, using the same lock
            // and trial rules as above.
            if (i < mAllPrograms.size()) {
                //需要解锁
                if (Utils.isRadioAlbumLocked(mAlbumInfo.isIs_locked(), mAlbumInfo.getId(), mAllPrograms.get(i).getId())) {
                    if (i < mAlbumInfo.getFree_head() || mAlbumInfo.getFree_head() <= 0) {//允许试听集数
                        if (i < 0) {
                            i = 0;
                        }
                        if (i > mAllPrograms.size() - 1) {
                            i = mAllPrograms.size() - 1;
                        }
                        BaseApplication.getInstance().setProgramIndex(i);
                        PlayAudioUtils.playRadioProgram(this, mAllPrograms.get(i), false, true);
                        if (BaseApplication.getInstance().getMusicService() == null) {
                            return;
                        }
                        mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                        if (!isFinishing()) {
                            initData(mMusicResponse);
                        }
                        showCurrentPlayInfo();
                    } else {
                        onClickUnlock();
                    }
                } else {
                    if (i < 0) {
                        i = 0;
                    }
                    if (i > mAllPrograms.size() - 1) {
                        i = mAllPrograms.size() - 1;
                    }
                    BaseApplication.getInstance().setProgramIndex(i);
                    PlayAudioUtils.playRadioProgram(this, mAllPrograms.get(i), false, true);
                    if (BaseApplication.getInstance().getMusicService() == null) {
                        return;
                    }
                    mMusicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

                    if (!isFinishing()) {
                        initData(mMusicResponse);
                    }
                    showCurrentPlayInfo();
                }
            }

        }
    }

    private void initData(MusicResponse response) {
        // A null argument falls back to the service's current track; otherwise the given track is
        // stored.
        if (response == null) {
            if (BaseApplication.getInstance().getMusicService() == null) {
                return;
            }
            NewMusicService musicService = BaseApplication.getInstance().getMusicService();
            if (null != musicService) {
                this.mMusicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
            }
        } else {
            this.mMusicResponse = response;
        }
    }

    @Override
    public void onClickLoadMoreProgram() {
        // More pages remain, so the full program list is requested as a load-more, which replaces
        // the preview in showProgramRecommendList.
        if (mHaveMore) {
            mPageSize = 999;
            this.mPresenter.loadProgramRecommendList(this, mAlbumId, mPageSize, true);
        } else {
            showErrMsg("已加载全部");
        }
    }

    @Override
    public void onClickProgramRecommend(int position) {
        // The position indexes the shown program list: the five-item preview, or the full list
        // after a load-more.
        ProgramsResponse programsResponse = mProgramList.get(position);

        BaseApplication.getInstance().setProgramIndex(position);
        PlayAudioUtils.playRadioProgram(this, programsResponse, false, true);
        showCurrentPlayInfo();
        // scrollToPosition does not go through the scroll-state callback that swaps the titles, so
        // the titles are set here to match the top of the list.
        mRecyclerView.scrollToPosition(0);
        mRlTitle.setVisibility(View.GONE);
        mRlTitleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickAlbumRecommend(int position) {
        AlbumCategoryResponse albumsResponse = mAlbumList.get(position);
        Bundle bundle = new Bundle();
        // The album details screen receives the album id as a string under the key "id".
        bundle.putString("id", String.valueOf(albumsResponse.getId()));
        SomeFragmentActivity.start(this, SomeFragmentActivity.FRAGMENT_TYPE_NewAlbumDetailsFragment, bundle);
    }

    @Override
    public void setOnAlbumClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(mAlbumId));
        // Opens the details of the album that the playing track belongs to, using the id read in
        // onCreate.
        SomeFragmentActivity.start(this, SomeFragmentActivity.FRAGMENT_TYPE_NewAlbumDetailsFragment, bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockRadioAlbumResultEvent event) {
        // Delivered on the main thread; results that arrive while the screen is finishing are
        // ignored.
        if (!isFinishing()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mSuccess) {
                if (event.mNeedDialog && BaseApplication.getInstance().getUnlockEntry() == 12337) {
                    UnlockUtils.showSuccessNoticeDialog(this);
                }
                //刷新adapter
                if (mProgramAdapter != null) {
                    // The program rows are redrawn after an unlock. The adapter exists only after
                    // initAdapter has built the list, hence the null check.
                    mProgramAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * A negative index starts the unlock flow. Otherwise the program is advanced, and
     * updateShowInfo decides per program whether it plays or the unlock flow runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayRadioOnextEvent event) {
        if (!isFinishing()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            int index = BaseApplication.getInstance().getProgramIndex();

            if (index < 0) {
                onClickUnlock();
            } else {
                if (mHaveMore) {
                    if (mProgramList.size() != 0) {
                        // If the stored index is past the end of the list, playback wraps to the
                        // first program. Otherwise it moves to the next one. In both cases
                        // updateShowInfo sets the global index when the program plays.
                        if (index >= mProgramList.size()) {
                            updateShowInfo(0);
                        } else {
                            updateShowInfo(index + 1);
                        }
                    }
                } else {
                    // After all pages have loaded, the same wrap-or-advance rule runs against the
                    // full list; an empty list ignores the event.
                    if (mAllPrograms.size() != 0) {
                        if (index >= mAllPrograms.size()) {
                            updateShowInfo(0);
                        } else {
                            updateShowInfo(index + 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; otherwise the bus would keep this destroyed
        // activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
