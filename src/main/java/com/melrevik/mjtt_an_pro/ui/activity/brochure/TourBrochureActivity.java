/*
 * Shows a travel brochure as one scrolling list of sections, with a sliding bottom panel for
 * comments and recommendations. loadData starts five Retrofit requests at once: main data (videos,
 * audios, cartoon), random Q&A, traveled links, comments and recommendations. The first three each
 * set a flag and call initAdapter, which builds the vlayout list only once all three have
 * finished, whether they succeeded or failed. Comments and recommendations fill the bottom list,
 * and two tabs switch between them. The activity also mirrors the music service's play state in a
 * small indicator and refreshes audio lock states when an EventBus unlock event arrives.
 */
package com.melrevik.mjtt_an_pro.ui.activity.brochure;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.caltevel.toolslib.widget.slidinguppanel.SlidingUpPanelLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melrevik.mjtt_an_pro.R;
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
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.PublishCommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.TourBrochureCommentAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.TourBrochureRecommendAdapter;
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
 * Acts as the click listener for every clickable view and list cell, as a music-service listener
 * that drives the play indicator, and as the banner's item and refresh listener; the last two
 * registrations are added in onCreate/showBanner and removed in onDestroy.
 */
public class TourBrochureActivity extends BaseActivity implements View.OnClickListener, NewMusicService.OnPlayingMusicListener, VideoBannerView.OnClickBannerItemListener {
    /**
     * Intent extra keys; the brochure id drives every brochure request, while the country and city
     * ids choose the Q&A pool and the question list to open.
     */
    public static final String BROCHURE_ID = "brochure_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String CITY_ID = "city_id";
    public static final String PAY_TITLE = "pay_title";
    private SlidingUpPanelLayout mSlideLayout;
    private ImageView mIvPlayDef;
    private GifView mGifView;
    private RecyclerView mRvList;
    private TextView mTvComment;
    private ImageView mIvWriteComment;
    private TextView mTvRecommend;
    private View mCommentLine;
    private View mRecommendLine;
    private RecyclerView mRvBottomList;
    /**
     * Main brochure data, null until the main request succeeds; while null, initAdapter leaves out
     * the banner and audio sections.
     */
    private BrochureMainEntity mDataInfo;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Section adapters; each is built at most once by initAdapter, which only creates an adapter
     * that is still null, and a Q&A refresh swaps mQAAdapter in place.
     */
    private BaseDelegateAdapter mBannerAdapter, mAudioAdapter, mQAAdapter, mTraveledAdapter;
    private DelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mLayoutManager;
    private List<BrochureHomeQAEntity> mQAInfo;
    private BrochureTraveledEntity mTraveledInfo;
    /**
     * Completion flags for the three requests that feed the main list; each is set on success, on
     * an error code and on failure, so the list is built even when some requests fail.
     */
    private boolean mHaveLoadVideo, mHaveLoadQA, mHaveLoadTraveled;
    private BrochureCommentEntity mCommentInfo;
    private List<BrochureRecommendEntity> mRecommendInfo;
    /**
     * mPayTitle is the country name plus the title suffix, or the city name plus the suffix when
     * no country name exists; it stays null if both are empty and is passed to the unlock dialog.
     */
    private String mBrochureId, mCountryId, mCityId, mPayTitle;
    private VideoBannerView mVideoBannerView;
    /**
     * Becomes true after the banner's first bind, so later binds hand the videos to the banner
     * without calling start again.
     */
    private boolean mStartPlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_tour_brochure);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered before any request is sent so unlock events can arrive; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        mBrochureId = getIntent().getStringExtra(BROCHURE_ID);
        mCountryId = getIntent().getStringExtra(COUNTRY_ID);
        mCityId = getIntent().getStringExtra(CITY_ID);

        // Views must be looked up before loadData, because the response callbacks write into
        // mRvList and mRvBottomList.
        initViews();
        loadData();
        NewMusicService.addListener(this);
        // When a track is already loaded in the shared player, the indicator starts out matching
        // whether that player is set to play.
        if (BaseApplication.getInstance().getMusicResponse() != null) {
            showPlayStatus(BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
        }
    }

    /**
     * Caches the views and routes every click to this activity's onClick, where the view id picks
     * the action.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText("行前背景包");
        mIvPlayDef = (ImageView) findViewById(R.id.iv_play_status);
        mGifView = (GifView) findViewById(R.id.gifview);
        findViewById(R.id.ll_play_status).setOnClickListener(this);
        mSlideLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // The listener scrolls the main list back to the top whenever the panel collapses.
        mSlideLayout.addPanelSlideListener(new CustomSimplePanelSlideListener());
        mRvList = (RecyclerView) findViewById(R.id.rv_main_data);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mTvComment.setOnClickListener(this);
        mIvWriteComment = (ImageView) findViewById(R.id.iv_write_comment);
        mIvWriteComment.setOnClickListener(this);
        mTvRecommend = (TextView) findViewById(R.id.tv_recommend);
        mTvRecommend.setOnClickListener(this);
        mCommentLine = findViewById(R.id.view_comment);
        mRecommendLine = findViewById(R.id.view_recommend);
        mRvBottomList = (RecyclerView) findViewById(R.id.rv_bottom_list);
    }

    /**
     * Responses can arrive in any order, so no callback assumes another has finished, except
     * initAdapter, which waits on its three flags.
     */
    private void loadData() {
        APIUtil.getApi().getBrochureMainList(mBrochureId).enqueue(new Callback<BaseObjResponse<BrochureMainEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureMainEntity>> call, Response<BaseObjResponse<BrochureMainEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mDataInfo = response.body().getData();
                        // Example: a country name "X" gives "X" plus the suffix; an empty country
                        // name with city "Y" gives "Y" plus the suffix.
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
                // Set even on a non-zero code or HTTP error, so initAdapter builds the remaining
                // sections while mDataInfo stays null.
                mHaveLoadVideo = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureMainEntity>> call, Throwable e) {
                mHaveLoadVideo = true;
                initAdapter();
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, call.request().url().url().getPath());
            }
        });
        // false marks the first load, so the response sets mHaveLoadQA instead of swapping an
        // existing adapter.
        loadQAData(false);

        Map<String, Object> params = new HashMap<>();
        params.put("brochure_id", mBrochureId);
        // The user id is sent only for a logged-in user; the returned like list is what the
        // traveled cells check to show a link as liked.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            params.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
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
            public void onFailure(Call<BaseObjResponse<BrochureTraveledEntity>> call, Throwable e) {
                mHaveLoadTraveled = true;
                initAdapter();
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, call.request().url().url().getPath());
            }
        });

        Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("brochure_id", mBrochureId);
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            commentParams.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
        // On success the comments go straight into the bottom list, independent of the main-list
        // flags.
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
            public void onFailure(Call<BaseObjResponse<BrochureCommentEntity>> call, Throwable e) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, call.request().url().url().getPath());
            }
        });
        // Recommendations are only stored here; showRecommendInfo reads them when the recommend
        // tab is chosen.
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
            public void onFailure(Call<BaseArrayDataResponse<BrochureRecommendEntity>> call, Throwable e) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, call.request().url().url().getPath());
            }
        });
    }

    /**
     * Sends whichever of the country and city ids are non-empty, so both, one or neither may be
     * included; clickRefresh tells the callback whether this is the first load or a refresh from
     * the Q&A header.
     */
    private void loadQAData(boolean clickRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(mCountryId)) {
            params.put("country_id", mCountryId);
        }
        if (!TextUtils.isEmpty(mCityId)) {
            params.put("city_id", mCityId);
        }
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
                // A refresh rebuilds the Q&A adapter in its place, so the item count follows the new
                // list. The first load instead marks Q&A as done and tries to build the whole list.
                if (clickRefresh) {
                    // The new adapter goes into the same slot, so the banner, audio, Q&A and
                    // traveled sections keep their order.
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
            public void onFailure(Call<BaseArrayDataResponse<BrochureHomeQAEntity>> call, Throwable e) {
                // A failed refresh leaves the current Q&A adapter and list untouched; only a
                // failed first load needs to set its flag.
                if (!clickRefresh) {
                    mHaveLoadQA = true;
                    initAdapter();
                }
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, call.request().url().url().getPath());
            }
        });
    }

    /**
     * Only the last of the three flagged callbacks to run gets past this check, and that call
     * builds the list. Adapters are added in the fixed order banner, audio, Q&A, traveled, and
     * each is left out while its data is missing.
     */
    private void initAdapter() {
        if (!mHaveLoadVideo || !mHaveLoadQA || !mHaveLoadTraveled) {
            return;
        }
        mAdapters = new LinkedList<>();
        if (mBannerAdapter == null) {
            // The banner is added only when at least one video exists, so an empty video list
            // gives no banner cell.
            if (mDataInfo != null && mDataInfo.getVideo_list().size() > 0) {
                mBannerAdapter = initBannerAdapter();
                mAdapters.add(mBannerAdapter);
            }
        }
        if (mAudioAdapter == null) {
            if (mDataInfo != null) {
                mAudioAdapter = initAudioAdapter();
                mAdapters.add(mAudioAdapter);
            }
        }
        if (mQAAdapter == null) {
            if (mQAInfo != null) {
                mQAAdapter = initQAAdapter();
                mAdapters.add(mQAAdapter);
            }
        }
        if (mTraveledAdapter == null) {
            if (mTraveledInfo != null) {
                mTraveledAdapter = initTraveledAdapter();
                mAdapters.add(mTraveledAdapter);
            }
        }
        // A fresh layout manager and DelegateAdapter are attached on each full build, and
        // mDelegateAdapter keeps the one the Q&A refresh later updates.
        mLayoutManager = new VirtualLayoutManager(this);
        mDelegateAdapter = initRecyclerView(mLayoutManager, mRvList);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    /**
     * Gives the list its own view pool and caps each view type at the number of cells that type
     * can show.
     */
    private DelegateAdapter initRecyclerView(VirtualLayoutManager manager, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // 设置复用池
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(ViewType.typeBanner, 1);
        // Example: three audios plus one cartoon allows four cached radio views; with no main data
        // the cap is zero.
        viewPool.setMaxRecycledViews(ViewType.typeRadio, mDataInfo == null ? 0 : mDataInfo.getAudio_list().size() + (mDataInfo.getCartoon_list() == null ? 0 : mDataInfo.getCartoon_list().size()));
        viewPool.setMaxRecycledViews(ViewType.typeQA, mQAInfo == null ? 0 : mQAInfo.size());
        viewPool.setMaxRecycledViews(ViewType.typeLink, mTraveledInfo == null ? 0 : mTraveledInfo.getLink_list().size());
        // 设置适配器
        DelegateAdapter adapter = new DelegateAdapter(manager, false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * A single-cell section whose only cell hosts the video banner.
     */
    private BaseDelegateAdapter initBannerAdapter() {
        return new BaseDelegateAdapter(this, new SingleLayoutHelper(), R.layout.layout_toure_brochure_video_banner, 1, ViewType.typeBanner) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                LogUtil.d("banner holder.viewType = " + holder.getItemViewType());
                showBanner((VideoBannerView) holder.getView(R.id.video_banner));
                // Set after showBanner, so the first bind, when the flag is still false, starts
                // the banner, and later binds do not.
                mStartPlay = true;
            }
        };
    }

    // 列表项类型
    public interface ViewType {
        int typeBanner = 1;
        int typeRadio = 4;
        int typeQA = 5;
        int typeLink = 6;
    }

    /**
     * The bound banner view is kept in mVideoBannerView so onResume, onPause and onDestroy can
     * control its player.
     */
    private void showBanner(VideoBannerView videoBanner) {
        if (mDataInfo.getVideo_list().size() > 0) {
            mVideoBannerView = videoBanner;
            mVideoBannerView.setVideoUrls(mDataInfo.getVideo_list());
            mVideoBannerView.setClickItemListener(this);
            if (!mStartPlay) {
                mVideoBannerView.start();
            }
        }
    }

    /**
     * Opens the full video page with a copy of the video list and the tapped index.
     */
    @Override
    public void onClickBannerItem(int index) {
        Intent intent = new Intent(this, PlayVideoDetailActivity.class);
        intent.putParcelableArrayListExtra("data_info_list", new ArrayList<>(mDataInfo.getVideo_list()));
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Called by the banner to ask for a rebind of its cell, which runs showBanner again through
     * the banner adapter.
     */
    @Override
    public void onNeedNotify() {
        if (mBannerAdapter != null) {
            mBannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a two-column staggered grid of audio cards, with one extra card for the first cartoon
     * when there is one. Example: three audios plus a cartoon gives count 4, with grid positions 0
     * audio 0, 1 cartoon, 2 audio 1 and 3 audio 2.
     */
    private BaseDelegateAdapter initAudioAdapter() {
        // 准备helper
        CustomStaggeredHelper gridLayoutHelper = new CustomStaggeredHelper(2, 10);
        // 设置margin
        gridLayoutHelper.setMargin(5, 5, 5, 5);
        // 设置padding
        gridLayoutHelper.setPadding(5, 5, 5, 5);
        // 设置背景
        gridLayoutHelper.setBgColor(0xffffff);

        final boolean haveCartoon = mDataInfo.getCartoon_list() != null && mDataInfo.getCartoon_list().size() > 0;
        int count = mDataInfo.getAudio_list().size();
        if (haveCartoon) {
            count++;
        }
        // 设置个数
        return new BaseDelegateAdapter(this, gridLayoutHelper, R.layout.item_brochure_radio, count, ViewType.typeRadio) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                LogUtil.d("audio holder.viewType = " + holder.getItemViewType());
                // The fallback height, used when the image ratio scaled to the screen width does
                // not come out positive.
                int defaultHeight = 212;
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                Object object;
                int viewType = 1;
                // The cartoon is shown at position 1 whenever there is one, or at position 0 when
                // there are no audios, matching the extra cell that count includes for it.
                if (haveCartoon && position == Math.min(1, mDataInfo.getAudio_list().size())) {
                    object = mDataInfo.getCartoon_list().get(0);
                    BrochureCartoonEntity cartoonEntity = (BrochureCartoonEntity) object;
                    // The card height is the image's height-to-width ratio times the screen width,
                    // so tall images get tall cards.
                    int height = (int) (cartoonEntity.getImage_h() / cartoonEntity.getImage_w() * Utils.getScreenWidth(TourBrochureActivity.this));
                    layoutParams.height = height > 0 ? height : defaultHeight;
                    holder.getView(R.id.rl_item).setLayoutParams(layoutParams);
                    holder.setText(R.id.tv_name, cartoonEntity.getName());
                    GlideUtil.glideLoadImgDefRadiusFillType(TourBrochureActivity.this, cartoonEntity.getImage(), (ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.iv_recommend, cartoonEntity.isIs_recommend());
                    holder.setVisible(R.id.iv_play, false);
                } else {
                    // Positions after the cartoon are shifted down by one to get the audio index,
                    // so grid position 2 reads audio 1; positions 0 and 1 need no shift.
                    if (haveCartoon && position > 1) {
                        position--;
                    }
                    object = mDataInfo.getAudio_list().get(position);
                    BrochureAudioEntity audioEntity = (BrochureAudioEntity) object;
                    int height = (int) (audioEntity.getImage_h() / audioEntity.getImage_w() * Utils.getScreenWidth(TourBrochureActivity.this));
                    layoutParams.height = height > 0 ? height : defaultHeight;
                    holder.getView(R.id.rl_item).setLayoutParams(layoutParams);
                    // The lock state is worked out on every bind and stored on the entity, and
                    // onClick reads that stored state.
                    audioEntity.setLocked(getAudioLockStatus(position, mDataInfo.getFree_head()));
                    holder.setText(R.id.tv_name, audioEntity.getTitle());
                    GlideUtil.glideLoadImgDefRadiusFillType(TourBrochureActivity.this, audioEntity.getImage(), (ImageView) holder.getView(R.id.iv_img));
                    holder.setVisible(R.id.iv_recommend, audioEntity.isIs_recommend());
                    holder.setVisible(R.id.iv_play, true);
                    holder.setVisible(R.id.iv_lock, audioEntity.isLocked());
                    // The tag holds the audio index, not the grid position, which is what the
                    // player and lock lookup expect.
                    holder.getItemView().setTag(R.id.tag_index, position);
                    viewType = 2;
                }
                // onClick reads these tags: type 1 is the cartoon card, type 2 an audio card, and
                // tag_obj holds its entity.
                holder.getItemView().setTag(R.id.tag_type, viewType);
                holder.getItemView().setTag(R.id.tag_obj, object);
                holder.getItemView().setOnClickListener(TourBrochureActivity.this);
            }
        };
    }

    /**
     * With freeHead above zero, the first freeHead audios are free and the rest may be locked;
     * with zero or less, every audio may be locked. Utils then makes the final call from the
     * brochure and audio ids. Example: freeHead 2 leaves positions 0 and 1 free and passes true
     * for 2 and up.
     */
    private boolean getAudioLockStatus(int position, int freeHead) {
        boolean isShowLock = freeHead > 0 ? position >= freeHead : true;
        return Utils.isBrochureAudioLocked(isShowLock, mDataInfo.getId(), mDataInfo.getAudio_list().get(position).getId());
    }

    /**
     * One row per question. The first row also shows the section header with the refresh button,
     * and the last row shows the "more" link. With a single question, the first-row branch wins,
     * so no "more" link appears.
     */
    private BaseDelegateAdapter initQAAdapter() {
        // 准备helper
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // 设置个数
        return new BaseDelegateAdapter(this, layoutHelper, R.layout.layout_toure_brochure_qa, mQAInfo.size(), ViewType.typeQA) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                LogUtil.d("qa holder.viewType = " + holder.getItemViewType());
                if (position == 0) {
                    holder.setVisible(R.id.ll_title, true);
                    holder.setVisible(R.id.tv_qa_more, false);
                    // A refresh reloads random questions into mQAInfo and rebuilds this adapter
                    // with the new count.
                    holder.setOnClickListener(R.id.tv_qa_refresh, view -> loadQAData(true));
                } else if (position == mQAInfo.size() - 1) {
                    holder.setVisible(R.id.ll_title, false);
                    holder.setVisible(R.id.tv_qa_more, true);
                    holder.setOnClickListener(R.id.tv_qa_more, view -> {
                        // Opens the question list for the city when a city id exists, otherwise
                        // for the country; the boolean is true in the country case, and the empty
                        // id means no question is preselected.
                        QuestionAnswerListActivity.openQuestionList(TourBrochureActivity.this, TextUtils.isEmpty(mCityId) ? mCountryId : mCityId, TextUtils.isEmpty(mCityId), "");
                    });
                } else {
                    holder.setVisible(R.id.ll_title, false);
                    holder.setVisible(R.id.tv_qa_more, false);
                }
                holder.setText(R.id.tv_qa_info, mQAInfo.get(position).getQuestion());
                // Tapping a row opens the same list with that question's id.
                holder.setOnClickListener(R.id.ll_qa_info, view -> {
                    QuestionAnswerListActivity.openQuestionList(TourBrochureActivity.this, TextUtils.isEmpty(mCityId) ? mCountryId : mCityId, TextUtils.isEmpty(mCityId), mQAInfo.get(position).getId());
                });
            }
        };
    }

    /**
     * One row per traveled link, with the section header shown only on the first row.
     */
    private BaseDelegateAdapter initTraveledAdapter() {
        // 准备helper
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // 设置个数
        return new BaseDelegateAdapter(this, layoutHelper, R.layout.layout_toure_brochure_traveled, mTraveledInfo.getLink_list().size(), ViewType.typeLink) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                LogUtil.d("travel holder.viewType = " + holder.getItemViewType());
                if (position == 0) {
                    holder.setVisible(R.id.ll_title, true);
                } else {
                    holder.setVisible(R.id.ll_title, false);
                }
                TraveledInfoEntity info = mTraveledInfo.getLink_list().get(position);
                GlideUtil.glideLoadImgDefRadius(TourBrochureActivity.this, info.getImage(), (ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_name, info.getTitle());
                GlideUtil.glideLoadCircleImg(TourBrochureActivity.this, info.getAuthor().getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_user_name, info.getAuthor().getName());
                holder.setText(R.id.tv_like, String.valueOf(info.getLike_num()));
                // A link counts as liked when its id is in the like list; that list is also what
                // linkLike edits after the server confirms.
                if (mTraveledInfo.getLike_list().contains(info.getId())) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_pink, 0, 0, 0);
                } else {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_like, R.drawable.ic_like_grey, 0, 0, 0);
                }
                holder.setText(R.id.tv_see, String.valueOf(info.getPage_view()));

                // The liked state is read when the tap happens, not when the row was bound, so it
                // reflects any toggle made since.
                holder.setOnClickListener(R.id.tv_like, view -> {
                    linkLike(position, mTraveledInfo.getLike_list().contains(info.getId()));
                });
                holder.setOnClickListener(R.id.rl_detail, view -> {
                    // The view count is reported before the web page opens; the local count goes
                    // up only when that call succeeds.
                    uploadViewRecord(position);
                    Intent intent = new Intent(TourBrochureActivity.this, ShowWebPageActivity.class);
                    intent.putExtra("load_url", info.getLink());
                    startActivity(intent);
                });
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                LogUtil.d("travel holder.viewType = " + holder.getItemViewType());
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position);
                } else {
                    String flag = (String) payloads.get(0);
                    //Do Nothing
                }
            }
        };
    }

    /**
     * Sends users who are not logged in to login. Otherwise it asks the server to like the link,
     * or to cancel the like when it is already liked, and changes the local data only after the
     * server returns code 0.
     */
    private void linkLike(int position, boolean like) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", mTraveledInfo.getLink_list().get(position).getId());
        if (like) {
            params.put("cancel", 1);
        }
        // This request goes through the API instance built with the user's token.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).brochureLinkLike(params).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(TourBrochureActivity.this, response.body().getMsg());
                        int likeNum = mTraveledInfo.getLink_list().get(position).getLike_num();
                        // Example: a liked link with 5 likes is removed from the like list and
                        // drops to 4; an unliked one with 5 is added and rises to 6.
                        if (like) {
                            mTraveledInfo.getLike_list().remove(mTraveledInfo.getLink_list().get(position).getId());
                            mTraveledInfo.getLink_list().get(position).setLike_num(--likeNum);
                        } else {
                            mTraveledInfo.getLike_list().add(mTraveledInfo.getLink_list().get(position).getId());
                            mTraveledInfo.getLink_list().get(position).setLike_num(++likeNum);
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
            public void onFailure(Call<BaseStrDataResponse> call, Throwable e) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e);
            }
        });
    }

    /**
     * After the server confirms the view, the link's page count goes up by one locally, for
     * example from 10 to 11, and the section rebinds.
     */
    private void uploadViewRecord(int position) {
        APIUtil.getApi().brochureLinkRead(mTraveledInfo.getLink_list().get(position).getId()).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        int pageNum = mTraveledInfo.getLink_list().get(position).getPage_view();
                        mTraveledInfo.getLink_list().get(position).setPage_view(++pageNum);
                        mTraveledAdapter.notifyDataSetChanged();
                    } else {
                        Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody(), false);
                    }
                } else {
                    Utils.dealWithErrorInfo(TourBrochureActivity.this, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable e) {
                Utils.dealwithFailThrowable(TourBrochureActivity.this, e, false);
            }
        });
    }

    /**
     * Replaces both the layout manager and the adapter each time, so switching tabs rebuilds the
     * bottom list from the stored data.
     */
    private void showCommentInfo() {
        mRvBottomList.setLayoutManager(new LinearLayoutManager(this));
        TourBrochureCommentAdapter adapter = new TourBrochureCommentAdapter(this, mCommentInfo);
        mRvBottomList.setAdapter(adapter);
    }

    private void showRecommendInfo() {
        // Recommendations use a two-column grid, unlike the single-column comment list.
        mRvBottomList.setLayoutManager(new GridLayoutManager(this, 2));
        TourBrochureRecommendAdapter adapter = new TourBrochureRecommendAdapter(this, mRecommendInfo);
        mRvBottomList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back first collapses an expanded or anchored panel and finishes the activity
                // only when the panel is already collapsed.
                if (mSlideLayout != null && (mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    finish();
                }
                break;
            case R.id.tv_comment:
                // A tab tap while the panel is not fully expanded only expands it; the tab switch
                // needs another tap.
                if (mSlideLayout != null && mSlideLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    return;
                }
                // The write-comment icon's visibility marks the active tab: visible means comments
                // are already shown, so nothing is done.
                if (mIvWriteComment.getVisibility() == View.VISIBLE) {
                    return;
                }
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
                break;
            case R.id.iv_write_comment:
                // The fast-click guard stops a double tap from opening the login or publish page
                // twice.
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        ToastUtil.show(this, "请先登录");
                        Intent iLogin = new Intent(this, LoginActivity.class);
                        startActivity(iLogin);
                    } else {
                        Intent intent = new Intent(this, PublishCommentActivity.class);
                        intent.putExtra("entry_type", PublishCommentActivity.TYPE_TOUR_BROCHURE);
                        intent.putExtra("brochure_id", mBrochureId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_recommend:
                if (mSlideLayout != null && mSlideLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    return;
                }
                // A hidden write-comment icon means the recommend tab is already active.
                if (mIvWriteComment.getVisibility() == View.GONE) {
                    return;
                }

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
                break;
            case R.id.ll_play_status:
                if (BaseApplication.getInstance().getPlayList().size() > 0) {
                    // A playlist whose first track has music type 0 opens the player with an empty
                    // type; any other value opens it as "radio".
                    String musicType = BaseApplication.getInstance().getPlayList().get(0).getMusic_type() == 0 ? "" : "radio";
                    Intent intent = new Intent(this, PlayAudioActivity.class);
                    intent.putExtra("music_type", musicType);
                    startActivity(intent);
                }
                break;
            case R.id.rl_item:
                // These tags are set in the audio adapter's bind, which every card goes through
                // before it can be clicked.
                int type = (Integer) v.getTag(R.id.tag_type);
                Object object = v.getTag(R.id.tag_obj);
                if (type == 1) {
                    BrochureCartoonEntity cartoonEntity = (BrochureCartoonEntity) object;
                    Intent intent = new Intent(this, CartoonChapterListActivity.class);
                    intent.putExtra("id", cartoonEntity.getCartoon_id());
                    intent.putExtra("name", cartoonEntity.getName());
                    startActivity(intent);
                } else if (type == 2) {
                    int position = (Integer) v.getTag(R.id.tag_index);
                    BrochureAudioEntity audioEntity = (BrochureAudioEntity) object;
                    if (audioEntity.isLocked()) {// 付费锁直接弹框
                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                            Intent iLogin = new Intent(this, LoginActivity.class);
                            startActivity(iLogin);
                            return;
                        }
                        // A locked audio opens the unlock dialog with both the whole-brochure
                        // price and the single-item price; the outcome comes back through
                        // UnlockBrochureResultEvent.
                        new UnlockBrochureDialog(this, mPayTitle, mBrochureId, mDataInfo.getPrice(), audioEntity.getId(), mDataInfo.getSingle_price(), mDataInfo.getValid_day()).show();
                    } else {
                        // An unlocked audio plays the brochure's whole audio list, starting at the
                        // tapped index.
                        PlayAudioUtils.playBrochureAudio(this, mDataInfo.getAudio_list(), position);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mSlideLayout != null && (mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse resp) {
        if (resp != null) {
            showPlayStatus(isPlaying);
        }
    }

    @Override
    public void onPlayUpdate(MusicResponse resp) {

    }

    @Override
    public void onCantPlay(String msg) {

    }

    /**
     * Shows the animated indicator while playing and the static icon otherwise, pausing the
     * animation when it is hidden.
     */
    private void showPlayStatus(boolean isPlaying) {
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
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockBrochureResultEvent event) {
        if (!isFinishing()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mSuccess) {
                if (event.mNeedDialog) {
                    UnlockUtils.showSuccessNoticeDialog(this);
                }
                mAudioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBannerAdapter != null) {
            int index = mVideoBannerView.getCurrentItem();
            LogUtil.d("index = " + index);
            mVideoBannerView.setCurrentItem(index - 1);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoBannerView != null) {
            mVideoBannerView.getCurrentVideoPlayer().onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The video player is released and the EventBus and service subscriptions are dropped here,
        // so events do not reach a destroyed activity.
        super.onDestroy();
        if (mVideoBannerView != null) {
            mVideoBannerView.getCurrentVideoPlayer().release();
        }
        if (mGifView != null && mGifView.isPlaying()) {
            mGifView.pause();
        }
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Resets the main list to its first item each time the panel finishes collapsing.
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

}
