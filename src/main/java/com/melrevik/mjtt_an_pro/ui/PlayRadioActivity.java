/*
 * Shows the radio program that is playing now, together with its album, its program list and
 * related albums, in one list. onCreate reads the current track from the application's play list
 * at the music service's playing position. When online it asks the presenter for album info,
 * recommended albums and the album's programs. A price request follows album info only when the
 * album is locked. Each result, whether success or failure, sets a load flag and calls
 * initAdapter, which builds the list sections once all four flags are set. Playback buttons,
 * unlock results delivered over EventBus and list clicks then update the header, start playback or
 * leave the screen.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.GuiPagerAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.entity.ImageEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.StartTargetFragmentEvent;
import com.melrevik.mjtt_an_pro.events.UnlockRadioAlbumResultEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.PlayRadioPresenter;
import com.melrevik.mjtt_an_pro.presenter.PlayRadioPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.PlayRadioView;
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
 * Acts as the presenter's view, receiving load results, click callbacks and the control view, and
 * as the playback control's listener for next and previous.
 */
public class PlayRadioActivity extends BaseActivity implements PlayRadioView, CustomPlaybackControlView.PlayChangeListener {

    private PlayRadioPresenter mPresenter;

    private RecyclerView mRecyclerView;

    private DelegateAdapter mDelegateAdapter;
    private BaseDelegateAdapter mProgramAdapter;
    private BaseDelegateAdapter mLoadMoreAdapter;
    private BaseDelegateAdapter mAlbumAdapter;
    private VirtualLayoutManager mLayoutmanager;
    private List<DelegateAdapter.Adapter> mAdapterList;
    private RelativeLayout mRlTitle;

    private AlbumCategoryResponse mAlbumInfo;
    private List<ProgramsResponse> mProgramList;
    private List<AlbumCategoryResponse> mAlbumList;

    /**
     * The four load flags start false and only ever become true. initAdapter builds nothing until
     * every one is set.
     */
    private boolean mLoadInfo;
    private boolean mLoadPriceInfo;
    private boolean mLoadRecPrograms;
    private boolean mLoadAlbums;

    private int mAlbumId;
    private int mCategoryId;
    /**
     * Becomes false once a program page comes back with an empty next link, and nothing sets it
     * back to true.
     */
    private boolean mHaveMore = true;
    /**
     * The first program request asks for 5 items. onClickLoadMoreProgram raises this to 999 so
     * that the rest arrive in one request.
     */
    private int mPageSize = 5;

    private CustomPlaybackControlView mPlaybackControlView;

    private View mControlView;
    private RelativeLayout mRlTitleBar;
    private TextView tvNameHide;
    private TextView tvName;

    //图标轮播
    private XCircleIndicator mXcircleindicator;
    private ViewPager mViewPager;

    private String mShareUrl;
    private int mProgramsTotalCount;
    private String mImgUrl;
    private MusicResponse mMusicResponse;
    /**
     * Stays null unless the album is locked and the price request returns code 0. onClickUnlock
     * ignores taps while it is null.
     */
    private RadioAlbumPriceEntity mPriceInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_play_radio);
        // Registration is needed for onMessageEvent to receive unlock results, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new PlayRadioPresenterImpl(this, this);
        // The play list entry at the service's playing position is cast to MusicResponse. This
        // relies on the service existing and the list holding a track at that index.
        mMusicResponse = (MusicResponse) BaseApplication.getInstance().getPlayList()
                .get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        mAlbumId = mMusicResponse.getAlbum_id();
        mCategoryId = mMusicResponse.getCategory_id();
        mShareUrl = mMusicResponse.getLink_url();
        mImgUrl = mMusicResponse.getImg();

        initViews();

        if (!NetUtils.getNetUtilsIntance().isConnected(this)) {
            mLoadInfo = true;
            mLoadRecPrograms = true;
            mLoadAlbums = true;
            mLoadPriceInfo = true;
            initAdapter();
        } else {
            // The three requests run independently and may finish in any order. The price request
            // is not started here but from showAlbumInfo, because it needs the album's lock state.
            mPresenter.loadAlbumInfo(this, mAlbumId);
            mPresenter.loadAlbumRecommendList(this, mCategoryId, false);
            mPresenter.loadProgramRecommendList(this, mAlbumId, mPageSize, false);
        }
    }

    private void initViews() {
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_play_radio_title);
        tvNameHide = (TextView) findViewById(R.id.tv_play_name);
        findViewById(R.id.tv_play_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_play_radio);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when the scroll state changes, not on every scrolled pixel. For
                // example, an offset of 100 shows the compact title and hides the control view's
                // top bar, while an offset of 30 does the reverse.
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
    public void showAlbumInfo(AlbumCategoryResponse data) {
        mLoadInfo = true;
        mAlbumInfo = data;
        // For a locked album the price request keeps the build waiting until its callback sets
        // mLoadPriceInfo. For an unlocked album the flag is set at once.
        if (Utils.isRadioAlbumLocked(mAlbumInfo.isIs_locked(), mAlbumInfo.getId(), 0)) {
            loadPriceInfo();
        } else {
            mLoadPriceInfo = true;
            initAdapter();
        }
    }

    private void loadPriceInfo() {
        APIUtil.getApi().getRadioAlbumPriceInfo(mAlbumInfo.getId()).enqueue(new Callback<BaseObjResponse<RadioAlbumPriceEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<RadioAlbumPriceEntity>> call,
                                   Response<BaseObjResponse<RadioAlbumPriceEntity>> response) {
                // Only code 0 stores the price. A non-zero code shows the server message, and an
                // HTTP error goes to the shared error handler.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mPriceInfo = response.body().getData();
                    } else {
                        ToastUtil.show(PlayRadioActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(PlayRadioActivity.this, response.errorBody());
                }
                // Set in every branch so that a failed price lookup still lets the list build,
                // with mPriceInfo left null.
                mLoadPriceInfo = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Throwable t) {
                // A network failure is treated like an error response: it is reported, then the
                // flag is set and the build is attempted.
                Utils.dealwithFailThrowable(PlayRadioActivity.this, t);
                mLoadPriceInfo = true;
                initAdapter();
            }
        });
    }

    @Override
    public void showProgramRecommendList(AlbumProgramEntity data, boolean isLoadMore) {
        mLoadRecPrograms = true;
        // Stored from the response count, but the section title is built from the album's own
        // program total instead.
        mProgramsTotalCount = data.getCount();

        if (TextUtils.isEmpty(data.getNext())) {
            mHaveMore = false;
        }

        // The load-more path runs after the list exists. It drops the footer and swaps the program
        // section for one built from the full result set at the same index in the delegate
        // adapter.
        if (isLoadMore){
            mDelegateAdapter.removeAdapter(mLoadMoreAdapter);

            mProgramList.clear();
            mProgramList.addAll(data.getResults());

            mDelegateAdapter.removeAdapter(mProgramAdapter);

            int index = mAdapterList.indexOf(mProgramAdapter);
            mProgramAdapter = mPresenter.initProgramRecommendAdapter(mProgramList, mAlbumInfo);
            mDelegateAdapter.addAdapter(index, mProgramAdapter);
            mAdapterList.add(index, mProgramAdapter);

            // Every item whose view type is 4 or 7 is redrawn after the swap so that those rows
            // reflect the new program list.
            for (int i = 0; i < mDelegateAdapter.getItemCount(); i++){
                if (mDelegateAdapter.getItemViewType(i) == 4 || mDelegateAdapter.getItemViewType(i) == 7){
                    mDelegateAdapter.notifyItemChanged(i);
                }
            }
        }else {
            // First load: the page is kept as the program list and a build is attempted, which
            // succeeds only if this was the last pending load.
            mProgramList = data.getResults();
            initAdapter();
        }
    }

    @Override
    public void showAlbumRecommendList(AlbumsEntity data, boolean isLoadMore) {
        // Both branches replace the album list, so a reload discards the previous recommendations
        // rather than appending to them.
        mAlbumList = data.getResults();

        // Only setOnReloadClick passes true. The existing album section is then replaced in place
        // instead of being rebuilt with the whole list.
        if (isLoadMore){
            int index = mAdapterList.indexOf(mAlbumAdapter);
            mDelegateAdapter.removeAdapter(mAlbumAdapter);
            mAlbumAdapter = mPresenter.initAlbumRecommendAdapter(mAlbumList);
            mDelegateAdapter.addAdapter(index, mAlbumAdapter);
            mAdapterList.add(index, mAlbumAdapter);

            // Rows of view type 2 are redrawn to show the replaced album data.
            for (int i = 0; i < mDelegateAdapter.getItemCount(); i++){
                if (mDelegateAdapter.getItemViewType(i) == 2){
                    mDelegateAdapter.notifyItemChanged(i);
                }
            }
            // After a reload the list jumps to its last item, where the album section sits.
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }else {
            // The load flag is set only on the first load, because a reload happens after the
            // build has already run.
            mLoadAlbums = true;
            initAdapter();
        }
    }

    @Override
    public void loadAlbumInfoFail(String msg) {
        mLoadInfo = true;
        initAdapter();
    }

    @Override
    public void loadProgramRecommendListFailOrEmpty(String msg) {
        mLoadRecPrograms = true;
        initAdapter();
    }

    @Override
    public void loadRecommendListFailOrEmpty(String msg) {
        mLoadAlbums = true;
        initAdapter();
    }

    private void initAdapter() {
        // The list is built only once all four load flags are set; each load path, success or
        // failure, sets its own flag and calls here, so whichever finishes last triggers the
        // build. With no network onCreate sets all flags and calls here directly, so only the
        // play control section is built.
        if (mLoadInfo && mLoadRecPrograms && mLoadAlbums && mLoadPriceInfo) {
            mAdapterList = new ArrayList<>();
            mLayoutmanager = new VirtualLayoutManager(this);
            mDelegateAdapter = mPresenter.initAdapter(mRecyclerView, mLayoutmanager);
//播放控制条
           mAdapterList.add(mPresenter.initPlayControlAdapter());

            // Album info is optional. When it failed, the header shows only the play control
            // section and whatever other sections loaded.
            if (mAlbumInfo != null) {
                mAdapterList.add(mPresenter.initAlbumInfoAdapter(mAlbumInfo));
            }

            if (mProgramList != null && !mAdapterList.contains(mProgramAdapter)) {

                mAdapterList.add(mPresenter.initDividingLineAdapter());
                // The section title embeds the album's program total, and the lock state and price
                // are passed in with the album.
                mAdapterList.add(mPresenter.initTitleAdapter("节目列表（" + mAlbumInfo.getProgram_total() + "）", -1, mAlbumInfo, mPriceInfo));

                mProgramAdapter = mPresenter.initProgramRecommendAdapter(mProgramList, mAlbumInfo);
                mAdapterList.add(mProgramAdapter);

                // The footer appears only when the album has more programs than the first page of
                // 5. For example, a total of 12 adds it and a total of 5 does not.
                if (mAlbumInfo.getProgram_total() > 5) {
                    mLoadMoreAdapter = mPresenter.initLoadMoreProgramAdapter();
                    mAdapterList.add(mLoadMoreAdapter);
                }
            }
            if (mAlbumList != null && !mAdapterList.contains(mAlbumAdapter)) {
                mAdapterList.add(mPresenter.initDividingLineAdapter());
                mAdapterList.add(mPresenter.initTitleAdapter("相关专辑推荐", 0, null, null));

                mAlbumAdapter = mPresenter.initAlbumRecommendAdapter(mAlbumList);
                mAdapterList.add(mAlbumAdapter);
            }
            // The ordered list becomes the delegate adapter's full content: play control, album
            // info, programs, then related albums.
            mDelegateAdapter.setAdapters(mAdapterList);
        }
    }

    @Override
    public void setOnReloadClick() {
        // Passing true sends the result through the replacement branch of showAlbumRecommendList.
        mPresenter.loadAlbumRecommendList(this, mCategoryId, true);
    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void onClickUnlock() {
        // A user who is not logged in is sent to the login screen, and no dialog is shown.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (mPriceInfo == null) {
                return;
            }
            // The value recorded here is checked in onMessageEvent, so the success dialog appears
            // only for unlocks started from this screen.
            BaseApplication.getInstance().setUnlockEntry(12337);
            PriceInfo priceInfo = new PriceInfo();
            // mPriceInfo is only set when the album was locked and the price request succeeded; if
            // the call failed the click is ignored above.
            priceInfo.price = mPriceInfo.getPrice();
            priceInfo.title = mPriceInfo.getIntro();
            // The pay dialog gets the album id as a string, together with the price and intro
            // copied from mPriceInfo.
            UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, 9010, priceInfo, String.valueOf(mAlbumInfo.getId()), null);
        }
    }

    //设置控制条
    @Override
    public void initControlView(View controlView) {
        // Runs when the presenter hands over the control view. Until then tvName, mViewPager and
        // mRlTitleBar are null, which is why showCurrentPlayInfo checks mControlView.
        mControlView = controlView;

        mRlTitleBar = (RelativeLayout) mControlView.findViewById(R.id.rl_play_radio_top);
        mControlView.findViewById(R.id.tv_play_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mViewPager = (ViewPager) mControlView.findViewById(R.id.pager);
        mXcircleindicator = (XCircleIndicator) mControlView.findViewById(R.id.Xcircleindicator);
        tvName = (TextView) mControlView.findViewById(R.id.tv_play_name);


        mPlaybackControlView = (CustomPlaybackControlView) mControlView.findViewById(R.id.playback_control_view);
        LogUtil.d("updateShowInfo= init = PlayRadioActivity");

        // Registering this activity routes the control's next and previous actions to
        // updateShowInfo.
        mPlaybackControlView.setPlayChangeListener(this);
        mPlaybackControlView.show();


        if (mControlView == null) {
            return;
        }
        if (mPlaybackControlView != null) {
            // The control is attached to the music service's player so that it shows and drives
            // the playback in progress.
            mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
        }
        showCurrentPlayInfo();

    }

    private void showCurrentPlayInfo() {
        // Skipped before the control view exists or while the activity is closing, because the
        // name views and pager would be missing or discarded.
        if (mControlView == null || isFinishing()) {
            return;
        }
        // The current track is read again because the playing position may have moved since
        // onCreate.
        mMusicResponse = (MusicResponse) BaseApplication.getInstance().getPlayList()
                .get(BaseApplication.getInstance().getMusicService().mPlayingPosition);

        tvName.setText(mMusicResponse.getName());
        tvNameHide.setText(mMusicResponse.getName());
        initViewPager(mMusicResponse);

    }

    /**
     * Builds one pager page per image whose URL starts with "http". For three entries where one is
     * null and one is a local path, only one page is made. The indicator count matches the page
     * count and follows the selected page.
     */
    private void initViewPager(MusicResponse mMusicResponse) {
        List<View> list = new ArrayList<>();
        List<ImageEntity> images = new ArrayList<>();
        List<ImageEntity> dataImg = mMusicResponse.getImageEntities();
        if (dataImg != null) {
            for (ImageEntity imageEntity : dataImg) {
                String imgs = imageEntity.getImage();
                if (imgs != null && imgs.startsWith("http")) {
                    images.add(imageEntity);
                }
            }
        }
        for (ImageEntity imageEntity : images) {
            list.add(getImageView(imageEntity.getImage()));
        }

        GuiPagerAdapter adapter = new GuiPagerAdapter(list);

        mViewPager.setAdapter(adapter);
        mXcircleindicator.initData(list.size(), 0);
        mXcircleindicator.setCurrentPage(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                mXcircleindicator.setCurrentPage(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private View getImageView(String str) {
        // The item layout is inflated without a parent and its add button is hidden. Glide loads
        // the URL center-cropped into the image view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_play_music, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        view.findViewById(R.id.item_play_music_add).setVisibility(View.GONE);

        Glide.with(this).load(str).centerCrop().into(img);
        return view;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The player is attached again on resume, but only once the control view exists, since
        // onCreate runs before the presenter supplies it.
        if (mControlView != null && mPlaybackControlView != null) {
            mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
        }
    }

    @Override
    public void onSpeedChanged(float speed) {

    }

    @Override
    public void onPlayNext(int position) {
        updateShowInfo(position);
    }

    @Override
    public void onPlayLast(int position) {
        updateShowInfo(position);
    }

    @Override
    public void onWantPlayLock() {

    }

    private void updateShowInfo(int position) {
        LogUtil.d("updateShowInfo（） name =================---- " + position);
        // The change is marked as user-driven before the service is told to play the new position.
        // The track is then read again from the play list and the header refreshed.
        BaseApplication.getInstance().setArtificialNew(true);
        NewMusicService service = BaseApplication.getInstance().getMusicService();
        if (service != null) {
            service.play(position);
        }
        mMusicResponse = (MusicResponse) BaseApplication.getInstance().getPlayList()
                .get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        if (!isFinishing()) {
            initData(mMusicResponse);
        }
        showCurrentPlayInfo();
    }

    private void initData(MusicResponse mMusicResponse) {
        // A null argument falls back to the service's current play list entry. Otherwise the given
        // track is kept.
        if (mMusicResponse == null) {
            NewMusicService service = BaseApplication.getInstance().getMusicService();
            if (service != null) {
                //得到播放当前
                this.mMusicResponse = (MusicResponse) BaseApplication.getInstance().getPlayList()
                        .get(service.mPlayingPosition);
            }
        } else {
            this.mMusicResponse = mMusicResponse;
        }
    }

    @Override
    public void onClickLoadMoreProgram() {
        // The request sends true so that the result replaces the program section in place. Once
        // mHaveMore is false, a message is shown instead.
        if (mHaveMore) {
            mPageSize = 999;
            mPresenter.loadProgramRecommendList(this, mAlbumId, mPageSize, true);
        } else {
            showErrMsg("已加载全部");
        }
    }

    @Override
    public void onClickProgramRecommend(int pos) {
        // Plays the tapped program from the current program list, then refreshes the header for
        // the new track.
        PlayAudioUtils.playRadioProgram(this, mProgramList.get(pos), false);
        showCurrentPlayInfo();
    }

    @Override
    public void onClickAlbumRecommend(int pos) {
        // The tapped album's id is posted with type 0 in a StartTargetFragmentEvent, and then this
        // screen closes.
        AlbumCategoryResponse responses = mAlbumList.get(pos);
        EventBus.getDefault().post(new StartTargetFragmentEvent(0, String.valueOf(responses.getId())));
        finish();
    }

    @Override
    public void setOnAlbumClick() {
        EventBus.getDefault().post(new StartTargetFragmentEvent(0, String.valueOf(mAlbumId)));
        finish();
    }

    /**
     * Delivered on the main thread and ignored while finishing, so that no dialog is shown on a
     * closing screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockRadioAlbumResultEvent event) {
        if (isFinishing()) {
            return;
        }

        LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
        if (event.mSuccess) {
            // The success dialog needs both the event's request for it and the unlock entry still
            // set to the value onClickUnlock stored.
            if (event.mNeedDialog && BaseApplication.getInstance().getUnlockEntry() == 12337) {
                UnlockUtils.showSuccessNoticeDialog(this);
            }
            // mProgramAdapter is null if the program section was never built, and nothing is
            // refreshed then.
            if (mProgramAdapter != null) {
                mProgramAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
