/*
 * Shows a trip brochure screen: a main list of video banner, audio and cartoon tiles, a question
 * list and travel links, with a sliding bottom panel for comments or recommendations. onCreate
 * reads the ids from the Intent, and loadData starts five requests at once. Only three of them
 * gate the main list: each callback sets its flag and calls initAdapter, and the list is built
 * once all three have finished, whether they succeeded or failed. The comment and recommendation
 * results feed the bottom panel on their own. Taps go through one onClick that switches on view
 * id, and EventBus unlock events and music-service callbacks refresh the audio tiles and the
 * play-status icon.
 */
package com.melrevik.mjtt_an_pro.ui.brochure;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.caltevel.toolslib.widget.slidinguppanel.SlidingUpPanelLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.TourBrochureCommentAdapter;
import com.melrevik.mjtt_an_pro.adapter.TourBrochureRecommendAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.events.UnlockBrochureResultEvent;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.BrochureAudioEntity;
import com.melrevik.mjtt_an_pro.response.BrochureCartoonEntity;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.BrochureHomeQAEntity;
import com.melrevik.mjtt_an_pro.response.BrochureMainEntity;
import com.melrevik.mjtt_an_pro.response.BrochureRecommendEntity;
import com.melrevik.mjtt_an_pro.response.BrochureTraveledEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.TraveledInfoEntity;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.PublishCommentActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.CustomStaggeredHelper;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockBrochureDialog;
import com.melrevik.mjtt_an_pro.wight.viediobanner.VideoBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 行前背景包
 */

public class TourBrochureActivity extends BaseActivity implements View.OnClickListener, NewMusicService.OnPlayingMusicListener, VideoBannerView.OnClickBannerItemListener {
    /**
     * Intent extra keys. onCreate reads the brochure, country and city ids, and BROCHURE_ID is
     * also the key used when passing the brochure id to the comment editor.
     */
    public static final String BROCHURE_ID = "brochure_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String CITY_ID = "city_id";
    public static final String PAY_TITLE = "pay_title";
    private VideoBannerView mVideoBannerView;
    private ImageView mIvPlayDef;
    private GifView mGifView;
    private SlidingUpPanelLayout mSlideLayout;
    /**
     * Sub-adapters in display order: banner, audio, Q&A, links. A section whose data is missing is
     * absent. The list is rebuilt when the load gate opens, and a Q&A refresh swaps its entry by
     * index.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Each section adapter stays null until its data exists, and initAdapter only creates ones
     * that are still null.
     */
    private BaseDelegateAdapter mBannerAdapter;
    private BaseDelegateAdapter mAudioAdapter;
    private BaseDelegateAdapter mQAAdapter;
    private BaseDelegateAdapter mTraveledAdapter;
    private RecyclerView mRvList;
    private TextView mTvComment, mTvRecommend;
    private ImageView mIvWriteComment;
    private View mCommentLine, mRecommendLine;
    private RecyclerView mRvBottomList;
    private VirtualLayoutManager mLayoutManager;
    private String mBrochureId;
    /**
     * Stays null when the main request fails or returns a nonzero code, and then the banner and
     * audio sections are left out.
     */
    private BrochureMainEntity mDataInfo;
    private List<BrochureHomeQAEntity> mQAInfo;
    private BrochureTraveledEntity mTraveledInfo;
    /**
     * The first three are the load gate for the main list. mStartPlay records that the banner has
     * been bound once, so later rebinds do not call start again.
     */
    private boolean mHaveLoadVideo, mHaveLoadQA, mHaveLoadTraveled, mStartPlay;
    /**
     * Filled by its own request and only shown when the recommend tab is chosen.
     */
    private List<BrochureRecommendEntity> mRecommendInfo;
    private BrochureCommentEntity mCommentInfo;
    private String mCountryId, mCityId;
    /**
     * Title handed to the unlock dialog. It stays null when the main data has neither a country
     * nor a city name.
     */
    private String mPayTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent and set to light mode here, and onDestroy switches it
        // back to dark mode.
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_tour_brochure);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered before any request starts, so an unlock result posted while the screen is
        // open reaches onMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mBrochureId = getIntent().getStringExtra(BROCHURE_ID);
        mCountryId = getIntent().getStringExtra(COUNTRY_ID);
        mCityId = getIntent().getStringExtra(CITY_ID);
        // Views must be looked up before loadData, because the callbacks write into mRvList and
        // mRvBottomList.
        initViews();
        loadData();
        // Removed again in onDestroy. When something is already loaded in the music service, the
        // icon starts from the player's current play-when-ready state instead of waiting for a
        // callback.
        NewMusicService.addListener(this);
        if (BaseApplication.getInstance().getMusicResponse() != null) {
            showPlayStatus(BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
        }
    }

    private void initViews() {
        findViewById(R.id.tv_left_title).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("行前背景包");
        mIvPlayDef = findViewById(R.id.iv_play_status);
        mGifView = findViewById(R.id.gifview);
        findViewById(R.id.ll_play_status).setOnClickListener(this);
        mSlideLayout = findViewById(R.id.sliding_layout);
        mSlideLayout.addPanelSlideListener(new CustomSimplePanelSlideListener());
        mRvList = findViewById(R.id.rv_main_data);
        mTvComment = findViewById(R.id.tv_comment);
        mTvComment.setOnClickListener(this);
        mIvWriteComment = findViewById(R.id.iv_write_comment);
        mIvWriteComment.setOnClickListener(this);
        mTvRecommend = findViewById(R.id.tv_recommend);
        mTvRecommend.setOnClickListener(this);
        mCommentLine = findViewById(R.id.view_comment);
        mRecommendLine = findViewById(R.id.view_recommend);
        mRvBottomList = findViewById(R.id.rv_bottom_list);
    }

    private void loadData() {
        // Main brochure data, used for the banner videos, the audio and cartoon tiles, prices and
        // the free-count.
        APIUtil.getApi().getBrochureMainList(mBrochureId).enqueue(new Callback<BaseObjResponse<BrochureMainEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureMainEntity>> call, Response<BaseObjResponse<BrochureMainEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mDataInfo = response.body().getData();
                        // The country name is preferred over the city name. With an empty country
                        // name and a city name present, the city name is used with the same
                        // suffix.
                        if (!TextUtils.isEmpty(mDataInfo.getCountry_name())) {
                            mPayTitle = mDataInfo.getCountry_name() + "行前背景包";
                        } else if (!TextUtils.isEmpty(mDataInfo.getCity_name())) {
                            mPayTitle = mDataInfo.getCity_name() + "行前背景包";
                        }
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
                // Set on every path, including error codes, so one failed section never blocks the
                // list. initAdapter then skips the sections whose data is null.
                mHaveLoadVideo = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureMainEntity>> call, Throwable t) {
                mHaveLoadVideo = true;
                initAdapter();
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, call.request().url().url().getPath());
            }
        });

        // First Q&A load with init false, so it takes part in the gate.
        loadQAData(false);
        Map<String, Object> params = new HashMap<>();
        params.put("brochure_id", mBrochureId);
        // user_id is sent only for a logged-in user, presumably so the server can mark that user's
        // likes in like_list.
        if (SharePreUtil.getInstance().getBoolean("key_is_login"))
            params.put("user_id", BaseApplication.getInstance().getModel().getId());
        APIUtil.getApi().getBrochureLinkList(params).enqueue(new Callback<BaseObjResponse<BrochureTraveledEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureTraveledEntity>> call, Response<BaseObjResponse<BrochureTraveledEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mTraveledInfo = response.body().getData();
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
                mHaveLoadTraveled = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureTraveledEntity>> call, Throwable t) {
                mHaveLoadTraveled = true;
                initAdapter();
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, call.request().url().url().getPath());
            }
        });

        Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("brochure_id", mBrochureId);
        if (SharePreUtil.getInstance().getBoolean("key_is_login"))
            commentParams.put("user_id", BaseApplication.getInstance().getModel().getId());
        // Not part of the gate. On success, comments go straight into the bottom list, which makes
        // comments the default tab.
        APIUtil.getApi().getBrochureComment(commentParams).enqueue(new Callback<BaseObjResponse<BrochureCommentEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureCommentEntity>> call, Response<BaseObjResponse<BrochureCommentEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mCommentInfo = response.body().getData();
                        showCommentInfo();
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureCommentEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, call.request().url().url().getPath());
            }
        });
        // Only stored here. showRecommendInfo reads it later when the recommend tab is selected,
        // so it can still be null if the tab is chosen before this returns.
        APIUtil.getApi().getBrochureRecommend(mBrochureId).enqueue(new Callback<BaseArrayDataResponse<BrochureRecommendEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<BrochureRecommendEntity>> call, Response<BaseArrayDataResponse<BrochureRecommendEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mRecommendInfo = response.body().getData();
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<BrochureRecommendEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, call.request().url().url().getPath());
            }
        });
    }

    /**
     * With init false, this is the first load and takes part in the list gate. With init true, it
     * is the refresh button: the Q&A list is replaced and the Q&A adapter is rebuilt in its place,
     * and a failed refresh changes nothing.
     */
    private void loadQAData(boolean init) {
        Map<String, Object> params = new HashMap<>();
        // Only non-empty ids are sent, so the request may carry a country, a city, both or
        // neither.
        if (!TextUtils.isEmpty(mCountryId)) params.put("country_id", mCountryId);
        if (!TextUtils.isEmpty(mCityId)) params.put("city_id", mCityId);
        APIUtil.getApi().getBrochureRandomQa(params).enqueue(new Callback<BaseArrayDataResponse<BrochureHomeQAEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<BrochureHomeQAEntity>> call, Response<BaseArrayDataResponse<BrochureHomeQAEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mQAInfo = response.body().getData();
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
                // A refresh rebuilds the Q&A adapter in its place, so the item count follows the
                // new list.
                if (init) {
                    int index = mAdapters.indexOf(mQAAdapter);
                    mQAAdapter = initQAAdapter();
                    mAdapters.set(index, mQAAdapter);
                    mDelegateAdapter.setAdapters(mAdapters);
                } else {
                    mHaveLoadQA = true;
                    initAdapter();
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<BrochureHomeQAEntity>> call, Throwable t) {
                // A failed refresh leaves the gate flag and the adapters alone. Only the first
                // load has to open the gate.
                if (!init) {
                    mHaveLoadQA = true;
                    initAdapter();
                }
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, call.request().url().url().getPath());
            }
        });
    }

    private void initAdapter() {
        // Each of the three gated callbacks calls this method. The first two return without doing
        // anything, and the last one to finish builds the list. For example, if the Q&A load ends
        // last, only its call sees all three flags true.
        if (mHaveLoadVideo && mHaveLoadQA && mHaveLoadTraveled) {

            // A fresh list. Because each section is only created while its field is null, a second
            // pass through here would leave out sections that already exist.
            mAdapters = new LinkedList<>();
            // Banner
            if (mBannerAdapter == null) {
                // The banner needs at least one video. The audio section below only needs
                // mDataInfo to be non-null.
                if (mDataInfo != null && mDataInfo.getVideo_list().size() > 0) {
                    mBannerAdapter = initBannerAdapter();
                    mAdapters.add(mBannerAdapter);
                }
            }
            // 音视频
            if (mAudioAdapter == null) {
                if (mDataInfo != null) {
                    mAudioAdapter = initAudioAdapter();
                    mAdapters.add(mAudioAdapter);
                }
            }
            // QA
            if (mQAAdapter == null) {
                if (mQAInfo != null) {
                    mQAAdapter = initQAAdapter();
                    mAdapters.add(mQAAdapter);
                }
            }
            // 别人去过的环球之旅
            if (mTraveledAdapter == null) {
                if (mTraveledInfo != null) {
                    mTraveledAdapter = initTraveledAdapter();
                    mAdapters.add(mTraveledAdapter);
                }
            }
            // A new layout manager and DelegateAdapter are made each time the gate opens, and the
            // sub-adapters are attached afterwards.
            mLayoutManager = new VirtualLayoutManager(this);
            mDelegateAdapter = initRecyclerView(mLayoutManager, mRvList);
            mDelegateAdapter.setAdapters(mAdapters);
        }
    }

    private DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(layoutManager);

        // A private pool whose per-type limits follow the item counts of this load. A section with
        // no data gets a limit of 0.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(ViewType.typeBanner, 1);
        // The audio limit counts every audio plus every cartoon in the list, even though the audio
        // section itself shows at most one cartoon tile.
        viewPool.setMaxRecycledViews(ViewType.typeRadio, mDataInfo == null ? 0 : mDataInfo.getAudio_list().size() + (mDataInfo.getCartoon_list() == null ? 0 : mDataInfo.getCartoon_list().size()));
        viewPool.setMaxRecycledViews(ViewType.typeQA, mQAInfo == null ? 0 : mQAInfo.size());
        viewPool.setMaxRecycledViews(ViewType.typeLink, mTraveledInfo == null ? 0 : mTraveledInfo.getLink_list().size());

        // The vlayout DelegateAdapter is bound to the same layout manager that was just set on the
        // RecyclerView.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    private BaseDelegateAdapter initBannerAdapter() {
        // One full-width item holding the video banner.
        return new BaseDelegateAdapter(this, new SingleLayoutHelper(), R.layout.layout_toure_brochure_video_banner, 1, ViewType.typeBanner) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LogUtil.d("banner holder.viewType = " + holder.getItemViewType());
                // showBanner reads mStartPlay before the next line sets it. So only the first bind
                // calls start, and later rebinds, such as from onNeedNotify, only rebind the URLs
                // and the listener.
                showBanner(holder.getView(R.id.video_banner));
                mStartPlay = true;
            }
        };
    }

    private void showBanner(VideoBannerView view) {
        if (mDataInfo.getVideo_list().size() > 0) {
            // The bound view is kept so onResume, onPause and onDestroy can reach its current
            // video player.
            mVideoBannerView = view;
            view.setVideoUrls(mDataInfo.getVideo_list());
            view.setClickItemListener(this);
            if (!mStartPlay) view.start();
        }
    }

    @Override
    public void onClickBannerItem(int position) {
        // The detail screen gets a copy of the whole video list and the tapped index, so it can
        // page through all the videos.
        Intent intent = new Intent(this, PlayVideoDetailActivity.class);
        intent.putParcelableArrayListExtra("data_info_list", new ArrayList<>(mDataInfo.getVideo_list()));
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onNeedNotify() {
        // Asks the banner adapter to rebind its single item. Because mStartPlay is already true,
        // that rebind does not restart playback.
        if (mBannerAdapter != null) mBannerAdapter.notifyDataSetChanged();
    }

    private BaseDelegateAdapter initAudioAdapter() {
        CustomStaggeredHelper layoutHelper = new CustomStaggeredHelper(2, 10);
        layoutHelper.setMargin(5, 5, 5, 5);
        layoutHelper.setPadding(5, 5, 5, 5);
        // Fully transparent background, with the alpha byte 00.
        layoutHelper.setBgColor(0x00FFFFFF);
        boolean haveCartoon = mDataInfo.getCartoon_list() != null && mDataInfo.getCartoon_list().size() > 0;
        // The cartoon takes one extra slot. With 3 audios and a cartoon the section has 4 items,
        // and with 3 audios and no cartoon it has 3.
        int size = haveCartoon ? mDataInfo.getAudio_list().size() + 1 : mDataInfo.getAudio_list().size();
        return new BaseDelegateAdapter(this, layoutHelper, R.layout.item_brochure_radio, size, ViewType.typeRadio) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LogUtil.d("audio holder.viewType = " + holder.getItemViewType());
                // 212 is the fallback height used whenever the computed image height is not
                // positive.
                int itemHeight = 212;
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams
                        (VirtualLayoutManager.LayoutParams.MATCH_PARENT, itemHeight);
                int itemType;
                Object entity;
                // The cartoon is drawn at position 1, or at position 0 when there are no
                // audios. With 3 audios, positions 0, 1, 2, 3 show audio 0, the cartoon, audio 1
                // and audio 2.
                if (haveCartoon && position == Math.min(1, mDataInfo.getAudio_list().size())) {  // 漫画
                    itemType = 1;
                    entity = mDataInfo.getCartoon_list().get(0);
                    BrochureCartoonEntity entry = (BrochureCartoonEntity) entity;
                    // Height is scaled from the image's height-to-width ratio across the full
                    // screen width. For example, a ratio of 0.5 on a 1080-pixel-wide screen gives
                    // 540.
                    itemHeight = (int) (entry.getImage_h() / entry.getImage_w() * Utils.getScreenWidth(TourBrochureActivity.this));
                    layoutParams.height = itemHeight > 0 ? itemHeight : 212;
                    holder.getView(R.id.rl_item).setLayoutParams(layoutParams);
                    holder.setText(R.id.tv_name, entry.getName());
                    GlideUtil.glideLoadImgDefRadiusFillType(TourBrochureActivity.this, entry.getImage(), holder.getView(R.id.ci_icon));
                    // The play and lock icons are hidden on the cartoon tile, and its click is
                    // routed by the tag_type value 1.
                    holder.setVisible(R.id.iv_recommend, entry.isIs_recommend());
                    holder.setVisible(R.id.iv_play, false);
                } else {    // 音频
                    itemType = 2;
                    if (position > 1) position = position - 1;
                    entity = mDataInfo.getAudio_list().get(position);
                    BrochureAudioEntity entry = (BrochureAudioEntity) entity;
                    itemHeight = (int) (entry.getImage_h() / entry.getImage_w() * Utils.getScreenWidth(TourBrochureActivity.this));
                    layoutParams.height = itemHeight > 0 ? itemHeight : 212;
                    holder.getView(R.id.rl_item).setLayoutParams(layoutParams);
                    // The lock state is worked out again on every bind and stored on the entity,
                    // which is why onClick can read isLocked() and why rebinding after an unlock
                    // refreshes the lock icons.
                    entry.setLocked(getAudioLockStatus(position, mDataInfo.getFree_head()));
                    holder.setText(R.id.tv_name, entry.getTitle());
                    GlideUtil.glideLoadImgDefRadiusFillType(TourBrochureActivity.this, entry.getImage(), holder.getView(R.id.ci_icon));
                    holder.setVisible(R.id.iv_recommend, entry.isIs_recommend());
                    holder.setVisible(R.id.iv_play, true);
                    holder.setVisible(R.id.iv_lock, entry.isLocked());
                    // The audio index is stored on the view so onClick can start playback at the
                    // same entry the tile shows.
                    holder.getItemView().setTag(R.id.tag_index, position);
                }
                // All tiles share one click listener, and onClick uses these tags to tell cartoon
                // from audio and to get the bound entity.
                holder.getItemView().setTag(R.id.tag_type, itemType);
                holder.getItemView().setTag(R.id.tag_obj, entity);
                holder.getItemView().setOnClickListener(TourBrochureActivity.this);
            }
        };
    }

    private boolean getAudioLockStatus(int position, int freeHead) {
        // The first argument is true for entries beyond the free count, or for every entry when
        // the free count is zero or less. With free_head 2, positions 0 and 1 pass false and
        // position 2 onward passes true. The final answer comes from Utils together with the
        // brochure id and the audio id.
        return Utils.isBrochureAudioLocked(freeHead <= 0 || position >= freeHead, mDataInfo.getId(), mDataInfo.getAudio_list().get(position).getId());
    }

    private BaseDelegateAdapter initQAAdapter() {
        // One row per question. The header row and the "more" row are the first and last rows
        // themselves, not extra items.
        return new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.layout_toure_brochure_qa, mQAInfo.size(), ViewType.typeQA) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LogUtil.d("qa holder.viewType = " + holder.getItemViewType());
                // Row 0 shows the section title and the refresh button. With a single question,
                // that row takes this branch and the "more" link stays hidden.
                if (position == 0) {
                    holder.setVisible(R.id.ll_title, true);
                    holder.setVisible(R.id.tv_qa_more, false);
                    // A refresh calls loadQAData(true), which replaces this adapter with a new one
                    // sized to the new list.
                    holder.setOnClickListener(R.id.tv_qa_refresh, v -> loadQAData(true));
                } else if (position == mQAInfo.size() - 1) {
                    holder.setVisible(R.id.ll_title, false);
                    holder.setVisible(R.id.tv_qa_more, true);
                    // The city id is preferred over the country id. The boolean is true when there
                    // is no city id, which marks the query as country-level. "More" passes an
                    // empty question id.
                    holder.setOnClickListener(R.id.tv_qa_more, v -> QuestionAnswerListActivity.openQuestionList(TourBrochureActivity.this
                            , TextUtils.isEmpty(mCityId) ? mCountryId : mCityId, TextUtils.isEmpty(mCityId), ""));
                } else {
                    holder.setVisible(R.id.ll_title, false);
                    holder.setVisible(R.id.tv_qa_more, false);
                }
                holder.setText(R.id.tv_qa_info, mQAInfo.get(position).getQuestion());
                // A question row opens the same list, but passes the question's own id.
                holder.setOnClickListener(R.id.ll_qa_info, v ->
                        QuestionAnswerListActivity.openQuestionList(TourBrochureActivity.this
                                , TextUtils.isEmpty(mCityId) ? mCountryId : mCityId, TextUtils.isEmpty(mCityId), mQAInfo.get(position).getId()));
            }
        };
    }

    private BaseDelegateAdapter initTraveledAdapter() {
        return new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.layout_toure_brochure_traveled
                , mTraveledInfo.getLink_list().size(), ViewType.typeLink) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LogUtil.d("travel holder.viewType = " + holder.getItemViewType());
                // Only the first link row shows the section header.
                if (position == 0) holder.setVisible(R.id.ll_title, true);
                else holder.setVisible(R.id.ll_title, false);
                TraveledInfoEntity entity = mTraveledInfo.getLink_list().get(position);
                GlideUtil.glideLoadImgDefRadius(TourBrochureActivity.this, entity.getImage(), holder.getView(R.id.ci_icon));
                holder.setText(R.id.tv_name, entity.getTitle());
                GlideUtil.glideLoadCircleImg(TourBrochureActivity.this, entity.getAuthor().getAvatar(), holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_user_name, entity.getAuthor().getName());
                holder.setText(R.id.tv_like, String.valueOf(entity.getLike_num()));
                // A link counts as liked when its id is in like_list. The same check picks the
                // icon and tells linkLike whether to cancel.
                if (mTraveledInfo.getLike_list().contains(entity.getId())) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_pink, 0, 0, 0);
                } else
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_grey, 0, 0, 0);
                holder.setText(R.id.tv_see, String.valueOf(entity.getPage_view()));
                holder.setOnClickListener(R.id.tv_like, v -> linkLike(position, mTraveledInfo.getLike_list().contains(entity.getId())));
                holder.setOnClickListener(R.id.rl_detail, v -> {
                    // The view is recorded in parallel and the web page opens at once, without
                    // waiting for the record request.
                    uploadViewRecord(position);
                    Intent intent = new Intent(TourBrochureActivity.this,ShowWebPageActivity.class);
                    intent.putExtra("load_url", entity.getLink());
                    startActivity(intent);
                });
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                LogUtil.d("travel holder.viewType = " + holder.getItemViewType());
                // A bind without payloads falls back to the full bind. Every refresh in this class
                // goes through notifyDataSetChanged.
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position);
                } else {
                    String payload = (String) payloads.get(0);
                }
            }
        };
    }

    private void linkLike(int position, boolean like) {
        // A logged-out tap opens login and sends nothing.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(TourBrochureActivity.this, LoginActivity.class));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", mTraveledInfo.getLink_list().get(position).getId());
        // cancel=1 asks the server to remove a like that already exists. Without it the request
        // adds one.
        if (like) params.put("cancel", 1);
        // This call uses the user's token, unlike the read-only requests.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .brochureLinkLike(params).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                        // The local state only changes after the server confirms. For example, a
                        // liked link with 7 likes becomes 6 and its id leaves like_list, and the
                        // pink icon turns grey on rebind.
                        int count = mTraveledInfo.getLink_list().get(position).getLike_num();
                        if (like) {
                            mTraveledInfo.getLike_list().remove(mTraveledInfo.getLink_list().get(position).getId());
                            mTraveledInfo.getLink_list().get(position).setLike_num(--count);
                        } else {
                            mTraveledInfo.getLike_list().add(mTraveledInfo.getLink_list().get(position).getId());
                            mTraveledInfo.getLink_list().get(position).setLike_num(++count);
                        }
                        mTraveledAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t);
            }
        });
    }

    private void uploadViewRecord(int position) {
        APIUtil.getApi().brochureLinkRead(mTraveledInfo.getLink_list().get(position).getId()).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        // The view count shown goes up by one only when the server accepts the
                        // record. The false argument to the error helpers below is passed to every
                        // one of them for this request.
                        int count = mTraveledInfo.getLink_list().get(position).getPage_view();
                        mTraveledInfo.getLink_list().get(position).setPage_view(++count);
                        mTraveledAdapter.notifyDataSetChanged();
                    } else {
                        Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody(), false);
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, t, false);
            }
        });
    }

    private void showCommentInfo() {
        // The layout manager and adapter are swapped together each time, because the same
        // RecyclerView serves both tabs with different layouts.
        mRvBottomList.setLayoutManager(new LinearLayoutManager(this));
        TourBrochureCommentAdapter adapter = new TourBrochureCommentAdapter(this, mCommentInfo);
        mRvBottomList.setAdapter(adapter);
    }

    private void showRecommendInfo() {
        // Recommendations show as a two-column grid.
        mRvBottomList.setLayoutManager(new GridLayoutManager(this, 2));
        TourBrochureRecommendAdapter adapter = new TourBrochureRecommendAdapter(this, mRecommendInfo);
        mRvBottomList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_title:
                // The back arrow first collapses an expanded or anchored panel, and only finishes
                // the screen when the panel is already collapsed. This matches onKeyDown.
                if (mSlideLayout != null && (mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    finish();
                }
                break;
            case R.id.ll_play_status:
                // Opens the player only when a play list exists. A nonzero music type on the first
                // entry opens it in radio mode.
                if (BaseApplication.getInstance().getPlayList().size() > 0) {
                    String type = "";
                    if (BaseApplication.getInstance().getPlayList().get(0).getMusic_type() != 0)
                        type = "radio";
                    Intent go = new Intent(this, PlayAudioActivity.class);
                    go.putExtra("music_type", type);
                    startActivity(go);
                }
                break;
            case R.id.tv_comment:
                // A tap on a panel that is not expanded only expands it. The tab switches only on
                // a tap made while the panel is already expanded.
                if (mSlideLayout != null && mSlideLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    // The visibility of the write-comment icon marks which tab is active: visible
                    // means comments and gone means recommendations. Re-tapping the active tab
                    // does nothing.
                    if (mIvWriteComment.getVisibility() == View.VISIBLE) return;
                    mTvComment.setTextSize(18);
                    mTvComment.setTypeface(Typeface.DEFAULT_BOLD);
                    mTvComment.setTextColor(getResources().getColor(R.color.gray_3));
                    mCommentLine.setVisibility(View.VISIBLE);
                    mIvWriteComment.setVisibility(View.VISIBLE);
                    mTvRecommend.setTextSize(14);
                    mTvRecommend.setTypeface(Typeface.DEFAULT);
                    mTvRecommend.setTextColor(getResources().getColor(R.color.gray_6));
                    mRecommendLine.setVisibility(View.GONE);
                    showCommentInfo();
                }
                break;
            case R.id.tv_recommend:
                if (mSlideLayout != null && mSlideLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    if (mIvWriteComment.getVisibility() == View.GONE) return;
                    mTvRecommend.setTextSize(18);
                    mTvRecommend.setTypeface(Typeface.DEFAULT_BOLD);
                    mTvRecommend.setTextColor(getResources().getColor(R.color.gray_3));
                    mRecommendLine.setVisibility(View.VISIBLE);
                    mIvWriteComment.setVisibility(View.GONE);
                    mTvComment.setTextSize(14);
                    mTvComment.setTypeface(Typeface.DEFAULT);
                    mTvComment.setTextColor(getResources().getColor(R.color.gray_6));
                    mCommentLine.setVisibility(View.GONE);
                    showRecommendInfo();
                }
                break;
            case R.id.iv_write_comment: // 评论
                // Fast repeat taps are ignored, so one tap opens the editor once.
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        ToastUtil.show(this, "请先登录");
                        startActivity(new Intent(TourBrochureActivity.this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(TourBrochureActivity.this, PublishCommentActivity.class);
                        // 561 is the entry type passed to the comment editor for this brochure,
                        // together with the brochure id.
                        intent.putExtra("entry_type", 561);
                        intent.putExtra(BROCHURE_ID, mBrochureId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_item:
                // Both tags are set in the audio adapter's bind, which also gives each tile its
                // rl_item id and this listener.
                int itemType = (int) view.getTag(R.id.tag_type);
                Object entity = view.getTag(R.id.tag_obj);
                if (itemType == 1) {   // 动漫
                    BrochureCartoonEntity entry = (BrochureCartoonEntity) entity;
                    Intent cartoon = new Intent(this, CartoonChapterListActivity.class);
                    cartoon.putExtra("id", entry.getCartoon_id());
                    cartoon.putExtra("name", entry.getName());
                    startActivity(cartoon);
                } else if (itemType == 2) {    // 单点
                    int audioIndex = (int) view.getTag(R.id.tag_index);
                    BrochureAudioEntity data = (BrochureAudioEntity) entity;
                    // A locked audio needs a logged-in user. It then opens the unlock dialog with
                    // the full price, the single-item price and the valid days, and playback does
                    // not start.
                    if (data.isLocked()) {
                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        new UnlockBrochureDialog(this, mPayTitle, mBrochureId, mDataInfo.getPrice(),
                                data.getId(), mDataInfo.getSingle_price(), mDataInfo.getValid_day()).show();
                        return;
                    }
                    // Hands over the whole audio list with the start index, so the player can move
                    // on to the other audios.
                    PlayAudioUtils.playBrochureAudio(this, mDataInfo.getAudio_list(), audioIndex);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For any key code, while the panel is expanded or anchored, the press collapses it and
        // returns true so no default handling runs.
        if (mSlideLayout != null && (mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 面板收起时，主列表回到顶部
     */
    private class CustomSimplePanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            super.onPanelStateChanged(panel, previousState, newState);
            LogUtil.d("newState = " + newState);
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                mRvList.scrollToPosition(0);
            }
        }
    }

    /**
     * 当有音乐播放时，展示对应的icon，音乐线程回调
     */
    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse music) {
        // Callbacks with no music are ignored, so the icon keeps its last state.
        if (music != null) {
            showPlayStatus(isPlaying);
        }
    }

    @Override
    public void onPlayUpdate(MusicResponse music) {

    }

    @Override
    public void onCantPlay(String type) {

    }

    private void showPlayStatus(boolean isPlaying) {
        // Exactly one of the static icon and the animated GIF is visible, and the GIF is paused
        // whenever it is hidden.
        if (isPlaying) {
            mIvPlayDef.setVisibility(View.GONE);
            mGifView.setVisibility(View.VISIBLE);
            mGifView.play();
        } else {
            mIvPlayDef.setVisibility(View.VISIBLE);
            mGifView.setVisibility(View.GONE);
            mGifView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player is leaving a full-window view, this back press is used for that
        // and the screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /****************************** 解锁结果回调 ******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockBrochureResultEvent event) {
        // Events that arrive while the screen is finishing are dropped.
        if (!isFinishing()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mSuccess) {
                if (event.mNeedDialog) UnlockUtils.showSuccessNoticeDialog(this);
                // Rebinding the audio tiles runs getAudioLockStatus again, so the tiles that were
                // just unlocked lose their lock icon and start playing when tapped.
                mAudioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only runs once a banner adapter exists. It moves the banner to the item before its
        // current one.
        if (mBannerAdapter != null) {
            int index = mVideoBannerView.getCurrentItem();
            LogUtil.d("index = " + index);
            mVideoBannerView.setCurrentItem(index - 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner's current video is paused whenever the screen leaves the foreground.
        if (mVideoBannerView != null) mVideoBannerView.getCurrentVideoPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner player, stops the GIF, and undoes the EventBus registration, the
        // music listener and the status bar mode set in onCreate.
        if (mVideoBannerView != null) mVideoBannerView.getCurrentVideoPlayer().release();
        if (mGifView != null && mGifView.isPlaying()) mGifView.pause();
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * View type ids for the main list's sections. initRecyclerView also uses them to set the
     * recycled-view limit for each type.
     */
    public interface ViewType {
        int typeBanner = 1;
        int typeRadio = 4;
        int typeQA = 5;
        int typeLink = 6;
    }
}
