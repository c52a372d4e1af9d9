/*
 * Shows one radio album's details, with a collapsing header, an intro block, a program list with
 * lock and trial markers, and a grid of related albums. onCreate reads the album id, and
 * onCreateView starts the detail and first-page program requests through the SearchPresenter. The
 * presenter answers through the SearchView callbacks. The detail callback may also start the
 * category album request and a price request. Each answer sets one of four loaded flags, and
 * initAdapter builds the vlayout DelegateAdapter only once all four are set. After that, "load
 * more", "change batch" and unlock events replace or refresh single sub-adapters in place instead
 * of rebuilding the whole list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.UnlockRadioAlbumResultEvent;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter reports back to this fragment through the SearchView methods, and it also handles
 * taps on the two header back buttons.
 */
public class NewAlbumDetailsFragment extends BaseFragment implements SearchView, View.OnClickListener {

    private View rootView;
    private AppBarLayout mAppBarLayout;
    private ImageView mIvAlbum;
    private ImageView mIvAvator;
    private TextView mTvUserName;
    private TextView mTvType;
    private TextView mTvBigSize;
    private TextView mTvBigName;
    private TextView mTvBigPlayTimes;
    private RelativeLayout mRlBigTitle;
    private ImageView mIvSmallAlbum;
    private TextView mTvSmallName;
    private RelativeLayout mRlSmallTitle;
    private String mAlbumId;
    private RecyclerView mRvData;
    private SearchPresenter searchPresenter;
    private VirtualLayoutManager mLayoutmanager;
    private List<DelegateAdapter.Adapter> mAdapterList;
    /**
     * Page size for the first program request. If the album's program_total is larger than this,
     * initAdapter adds a "show more" row under the list.
     */
    public static final int PAGE_SIZE = 5;
    private DelegateAdapter mDelegateAdapter;
    private List<ProgramsResponse> mProgramList;
    private BaseDelegateAdapter mProgramIntroAdapter;
    private BaseDelegateAdapter mProgramListAdapter;
    private BaseDelegateAdapter mProgramListTitleAdapter;
    private AlbumCategoryResponse mAlbumDetailInfo;
    /**
     * These four flags, together with mLoadPriceInfo, gate initAdapter. Each is set to true by the
     * success or failure callback of its request, so a failed request still lets the list be built
     * with whatever data did arrive.
     */
    private boolean mLoadDetail;
    private boolean mLoadProgramList;
    private boolean mLoadAlbumList;
    private BaseDelegateAdapter mShowMoreAdapter;
    /**
     * Set by the "show more" tap, so that the next showAlbumsProg swaps the program list adapter
     * instead of building the whole list.
     */
    private boolean mLoadMoreProgram;
    private List<AlbumCategoryResponse> mAlbumList;
    private BaseDelegateAdapter mRecommedTitleAdapter;
    private BaseDelegateAdapter mRecommedListAdapter;
    private String mCategoryId;
    /**
     * Set by the "change batch" tap, so that the next showAlbumList replaces only the recommended
     * grid adapter.
     */
    private boolean mRefreshAlbum;
    private boolean mLoadPriceInfo;
    private RadioAlbumPriceEntity mPriceInfo;
    private int mImgH;
    /**
     * Height in dp of one slice of the collapsed intro image; getDefH converts it to pixels.
     */
    private static final int defH = 130;
    /**
     * Whether the intro image is shown at full height. It is toggled by both the status text and
     * the expand label, and read again on each rebind.
     */
    private boolean mIntroImgExpand;

    /**
     * A null bundle leaves the arguments unset, so onCreate finds no "id" and mAlbumId stays null.
     */
    public static NewAlbumDetailsFragment newInstance(Bundle bundle) {
        NewAlbumDetailsFragment fragment = new NewAlbumDetailsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here is paired with unregistering in onDestroy, so unlock events reach this
        // fragment for its whole lifetime and not only while its view exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "id" key is the same one onClickAlbumRecommend uses when it opens another album
            // in a new instance of this fragment.
            mAlbumId = bundle.getString("id");
        }
        searchPresenter = new SearchPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_radio_album_details, container, false);
        // Views must be bound before loadData, because the presenter callbacks write into these
        // fields.
        initViews();
        loadData();
        return rootView;
    }

    private void initViews() {
        mAppBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        mRlBigTitle = (RelativeLayout) rootView.findViewById(R.id.rl_big_img);
        mRlSmallTitle = (RelativeLayout) rootView.findViewById(R.id.rl_small_img);
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // For example, an offset of -100 keeps the big header, while -300 switches to the compact
        // one.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i > -270) {
                //展开状态
                mRlBigTitle.setVisibility(View.VISIBLE);
                mRlSmallTitle.setVisibility(View.GONE);
            } else {
                //折叠状态
                mRlBigTitle.setVisibility(View.GONE);
                mRlSmallTitle.setVisibility(View.VISIBLE);
            }
        });
        rootView.findViewById(R.id.iv_big_back).setOnClickListener(this);
        rootView.findViewById(R.id.iv_small_back).setOnClickListener(this);
        mIvAlbum = rootView.findViewById(R.id.iv_album_photo);
        mTvBigSize = rootView.findViewById(R.id.tv_count);
        mTvBigPlayTimes = rootView.findViewById(R.id.tv_play_time);
        mTvBigName = rootView.findViewById(R.id.iv_album_name);
        mIvAvator = rootView.findViewById(R.id.iv_album_user_photo);
        mTvUserName = rootView.findViewById(R.id.tv_album_user_name);
        mTvType = rootView.findViewById(R.id.tv_album_type);
        mIvSmallAlbum = rootView.findViewById(R.id.iv_small_img);
        mTvSmallName = rootView.findViewById(R.id.tv_small_title);
        mRvData = rootView.findViewById(R.id.rv_data_info);
    }

    private void loadData() {
        // Two requests start in parallel, and their callbacks may arrive in either order.
        // initAdapter therefore waits on the flags rather than on callback order.
        searchPresenter.loadAlbumDetails(getActivity(), mAlbumId);
        searchPresenter.loadAlbumProg(getActivity(), mAlbumId, PAGE_SIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_big_back:
            case R.id.iv_small_back:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Fills both the big and the compact header from the album. It also decides whether two more
     * requests are needed before the list can be built.
     */
    @Override
    public void showAlbumDetails(AlbumCategoryResponse albumInfo) {
        // Without a category there is nothing to recommend, so the album-list flag is set straight
        // away instead of waiting for a request that is never sent.
        if (albumInfo.getCategory() != null) {
            mCategoryId = String.valueOf(albumInfo.getCategory().getId());
            searchPresenter.loadAlbum(getActivity(), mCategoryId);
        } else {
            mLoadAlbumList = true;
        }
        GlideUtil.glideLoadImgCenterCrop(this, albumInfo.getImage(), 0, mIvAlbum);
        mTvBigSize.setText(albumInfo.getProgram_total() + "集");
        mTvBigPlayTimes.setText(Utils.formatRadioPlayTimes(albumInfo.getPlay_times()));
        mTvBigName.setText(albumInfo.getName());
        if (albumInfo.getAnchor() != null) {
            GlideUtil.glideLoadCircleImg(getActivity(), albumInfo.getAnchor().getAvatar(), mIvAvator);
            mTvUserName.setText(albumInfo.getAnchor().getNickname());
        }
        if (albumInfo.getCategory() != null)
            mTvType.setText(albumInfo.getCategory().getName());
        mTvSmallName.setText(albumInfo.getName());
        GlideUtil.glideLoadImg(this, albumInfo.getImage(), mIvSmallAlbum);
        mAlbumDetailInfo = albumInfo;
        mLoadDetail = true;
        // Only a locked album needs its price. For an unlocked one, the price flag is set at once
        // and mPriceInfo stays null.
        if (Utils.isRadioAlbumLocked(mAlbumDetailInfo.isIs_locked(), mAlbumDetailInfo.getId(), 0)) {
            loadPriceInfo();
        } else {
            mLoadPriceInfo = true;
            initAdapter();
        }
    }

    /**
     * Fetches the price used by the program title row and by the unlock dialog. Every outcome sets
     * mLoadPriceInfo and calls initAdapter, so an error still lets the list appear, only without
     * price data.
     */
    private void loadPriceInfo() {
        APIUtil.getApi().getRadioAlbumPriceInfo(Integer.valueOf(mAlbumId)).enqueue(new Callback<BaseObjResponse<RadioAlbumPriceEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Response<BaseObjResponse<RadioAlbumPriceEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mPriceInfo = response.body().getData();
                    } else {
                        ToastUtil.show(getActivity(), response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                }
                mLoadPriceInfo = true;
                initAdapter();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(getActivity(), t);
                mLoadPriceInfo = true;
                initAdapter();
            }
        });
    }

    /**
     * After a detail failure, no category or price request is ever sent, so both flags are set
     * here. mAlbumDetailInfo is still null at this point.
     */
    @Override
    public void loadAlbumDetailFail() {
        mLoadDetail = true;
        mLoadPriceInfo = true;
        initAdapter();
    }

    /**
     * Handles both the first page and the full list requested by "show more". mProgramList is
     * replaced before either branch runs.
     */
    @Override
    public void showAlbumsProg(AlbumProgramEntity albumsProg) {
        mProgramList = albumsProg.getResults();
        // Load more path: the "show more" row is removed, and the list adapter is rebuilt at the
        // same index. The rebuild is needed because its item count is fixed when the adapter is
        // created. The same index keeps it above the recommendation adapters.
        if (mLoadMoreProgram) {
            mLoadMoreProgram = false;
            mAdapterList.remove(mShowMoreAdapter);
            mDelegateAdapter.removeAdapter(mShowMoreAdapter);
            mProgramListAdapter.notifyDataSetChanged();
            int index = mAdapterList.indexOf(mProgramListAdapter);
            mAdapterList.remove(mProgramListAdapter);
            mDelegateAdapter.removeAdapter(mProgramListAdapter);
            initListAdapter();
            mAdapterList.add(index, mProgramListAdapter);
            mDelegateAdapter.addAdapter(index, mProgramListAdapter);
            mDelegateAdapter.notifyDataSetChanged();
        } else {
            mLoadProgramList = true;
            initAdapter();
        }
    }

    @Override
    public void loadProgramListFail() {
        mLoadMoreProgram = false;
        mLoadProgramList = true;
        initAdapter();
    }

    @Override
    public void showProgList(List<ProgramsResponse> programList) {

    }

    /**
     * Like showAlbumsProg, this either fills the first batch or, after "change batch", swaps in a
     * new grid adapter with the new item count at the old position.
     */
    @Override
    public void showAlbumList(List<AlbumCategoryResponse> albumList) {
        mAlbumList = albumList;
        if (mRefreshAlbum) {
            mRefreshAlbum = false;
            int index = mAdapterList.indexOf(mRecommedListAdapter);
            mAdapterList.remove(mRecommedListAdapter);
            mDelegateAdapter.removeAdapter(mRecommedListAdapter);
            // initAlbumAdapters also creates a new title adapter that never gets added to the
            // list. Restoring the old reference keeps the field pointing at the title row that is
            // actually shown.
            BaseDelegateAdapter titleAdapter = mRecommedTitleAdapter;
            initAlbumAdapters();
            mRecommedTitleAdapter = titleAdapter;
            mAdapterList.add(index, mRecommedListAdapter);
            mDelegateAdapter.addAdapter(index, mRecommedListAdapter);
            mDelegateAdapter.notifyDataSetChanged();
        } else {
            mLoadAlbumList = true;
            initAdapter();
        }
    }

    @Override
    public void loadAlbumListFail() {
        mLoadAlbumList = true;
        mRefreshAlbum = false;
        initAdapter();
    }

    @Override
    public void showSearchResult(NewSearchEntity newSearchEntity) {

    }

    @Override
    public void showAnchorDetails(AnchorResponse anchorInfo) {
    }

    /**
     * Builds the list only once details, programs, related albums and price have all finished,
     * whether they succeeded or failed. The order of sub-adapters fixes the order on screen:
     * intro, program title, programs, "show more", recommendation title, then recommendation grid.
     * Each call creates a new layout manager and DelegateAdapter, replacing any earlier ones.
     */
    private void initAdapter() {
        if (mLoadDetail && mLoadProgramList && mLoadAlbumList && mLoadPriceInfo) {
            mAdapterList = new ArrayList<>();
            mLayoutmanager = new VirtualLayoutManager(getActivity());

            initIntroAdapters();
            if (mProgramIntroAdapter != null) {
                mAdapterList.add(mProgramIntroAdapter);
            }

            initProgramAdapters();
            if (mProgramListTitleAdapter != null)
                mAdapterList.add(mProgramListTitleAdapter);
            if (mProgramListAdapter != null) {
                mAdapterList.add(mProgramListAdapter);
            }
            // mAlbumDetailInfo is dereferenced here and in the init methods, so this step relies
            // on a detail response having arrived. For example, a program_total of 12 with
            // PAGE_SIZE 5 adds the "show more" row.
            if (mAlbumDetailInfo.getProgram_total() > PAGE_SIZE) {
                initLoadMoreProgramAdapter();
                mAdapterList.add(mShowMoreAdapter);
            }
            initAlbumAdapters();
            if (mRecommedTitleAdapter != null) {
                mAdapterList.add(mRecommedTitleAdapter);
            }
            if (mRecommedListAdapter != null) {
                mAdapterList.add(mRecommedListAdapter);
            }

            mDelegateAdapter = initMainAdapter(mRvData, mLayoutmanager);
            mDelegateAdapter.setAdapters(mAdapterList);
        }
    }

    /**
     * A fresh view pool is sized per view type. There is room for up to 50 recycled program rows
     * and 6 grid cells, and one for each single-row type. The literals 1 to 3 match intro_title,
     * intro and program_title in ViewType.
     */
    private DelegateAdapter initMainAdapter(RecyclerView recyclerView, VirtualLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 1);
        viewPool.setMaxRecycledViews(3, 1);
        viewPool.setMaxRecycledViews(ViewType.program_list, 50);
        viewPool.setMaxRecycledViews(ViewType.program_more, 1);
        viewPool.setMaxRecycledViews(ViewType.album_title, 1);
        viewPool.setMaxRecycledViews(ViewType.album_list, 6);
        // With the second argument true, vlayout keeps each sub-adapter's own view type, so the
        // pool limits keyed by ViewType apply directly.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * View type ids passed to each BaseDelegateAdapter. They are also the keys for the recycled
     * view pool limits.
     */
    interface ViewType {
        int intro_title = 1;
        int intro = 2;
        int program_title = 3;
        int program_list = 4;
        int program_more = 5;
        int album_title = 6;
        int album_list = 7;
    }

    private void initIntroAdapters() {
        // The intro row is added only if there is a description or an intro image. If there is
        // neither, mProgramIntroAdapter stays null and is skipped.
        boolean introAdapter = !TextUtils.isEmpty(mAlbumDetailInfo.getDescription()) || !TextUtils.isEmpty(mAlbumDetailInfo.getIntro_image());
        if (introAdapter) {
            mProgramIntroAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_album_intro, 1, ViewType.intro) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // An intro image takes priority over the text description; the description is
                    // shown only when there is no image.
                    boolean shownImg = !TextUtils.isEmpty(mAlbumDetailInfo.getIntro_image());
                    if (shownImg) {
                        holder.setVisible(R.id.tv_intro, false);
                        holder.setVisible(R.id.iv_intro_img, true);
                        holder.setVisible(R.id.tv_change_status, true);
                        // The expand label shows only while collapsed, and the status text
                        // switches between collapse and expand wording and icon. Both toggle the
                        // same flag and rebind this row, and the rebind reloads the image at its
                        // new height.
                        holder.setVisible(R.id.tv_expand_img, !mIntroImgExpand);
                        holder.setText(R.id.tv_change_status, mIntroImgExpand ? "收起" : "展开");
                        ((TextView) holder.getView(R.id.tv_change_status)).setCompoundDrawablesWithIntrinsicBounds(0, 0, mIntroImgExpand ? R.drawable.ic_shouqi : R.drawable.ic_zhankai, 0);
                        ImageView ivImg = (ImageView) holder.getView(R.id.iv_intro_img);
                        showImg(mAlbumDetailInfo.getIntro_image(), ivImg);
                        holder.setOnClickListener(R.id.tv_change_status, view -> {
                            mIntroImgExpand = !mIntroImgExpand;
                            mProgramIntroAdapter.notifyDataSetChanged();
                        });
                        holder.setOnClickListener(R.id.tv_expand_img, view -> {
                            mIntroImgExpand = !mIntroImgExpand;
                            mProgramIntroAdapter.notifyDataSetChanged();
                        });
                    } else {
                        holder.setVisible(R.id.tv_intro, true);
                        holder.setVisible(R.id.iv_intro_img, false);
                        holder.setVisible(R.id.tv_expand_img, false);
                        holder.setVisible(R.id.tv_change_status, false);
                        holder.setText(R.id.tv_intro, mAlbumDetailInfo.getDescription());
                    }
                }


            };
        }
    }

    /**
     * Loads the image as a bitmap and sizes the view to the screen width minus 5dp, keeping the
     * aspect ratio. When collapsed, it shows only the top 1/def of the bitmap at 1/def of that
     * height. For example: screen 1080px at density 3 gives vw = 1065. A 710x2000 bitmap gives sc
     * = 1.5 and vh = 3000. defH is 390px, so def = round(7.69) = 8, the view is 375px tall, and
     * the bitmap is cut to its top 250 rows.
     */
    private void showImg(String imgUrl, ImageView ivImg) {
        Glide.with(this).load(imgUrl).asBitmap().crossFade().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                mImgH = bitmap.getHeight();
                int sw = Utils.getScreenWidth(getActivity());
                int vw = sw - (int) Utils.convertDpToPixel(5, getActivity());
                LogUtil.d("sw = " + sw + " vW = " + vw + " bW = " + bitmap.getWidth() + " bH = " + bitmap.getHeight());
                // FIT_XY stretches the cropped bitmap to exactly the computed view size, so the
                // width scale and the height fraction line up.
                if (ivImg.getScaleType() != ImageView.ScaleType.FIT_XY)
                    ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                Bitmap newBit = bitmap;
                float sc = (float) vw / bitmap.getWidth();
                int vh = Math.round(sc * bitmap.getHeight());
                LogUtil.d("vH = " + vh);
                if (!mIntroImgExpand) {
                    int def = getDefH(vh);
                    LogUtil.d(" def = " + def);
                    // Both the view height and the crop use integer division. This is why def must
                    // never be zero, and getDefH guarantees that.
                    ivImg.getLayoutParams().height = vh / def;
                    newBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / def);
                } else
                    ivImg.getLayoutParams().height = vh;
                ivImg.requestLayout();
                ivImg.setImageBitmap(newBit);
                LogUtil.d("vh = " + ivImg.getLayoutParams().height + " bh = " + newBit.getHeight());
            }
        });
    }

    private int getDefH(int vH) {
        // The ratio of the scaled image height to defH in pixels, rounded to the nearest whole
        // number of defH-tall slices, and never less than one.
        return Math.max(1, Math.round(vH / Utils.convertDpToPixel(defH, getActivity())));
    }

    /**
     * The program title uses the sticky layout helper in initTitleAdapters, and it receives the
     * album and price so it can show the unlock bar.
     */
    private void initProgramAdapters() {
        mProgramListTitleAdapter = initTitleAdapters("节目列表（" + mAlbumDetailInfo.getProgram_total() + "）", mAlbumDetailInfo, mPriceInfo, ViewType.program_title);
        initListAdapter();
    }

    /**
     * The item count is taken from mProgramList when the adapter is built. A later change to the
     * list length needs a new adapter, which is what the load-more path in showAlbumsProg does.
     */
    private void initListAdapter() {
        mProgramListAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_program,
                mProgramList == null ? 0 : mProgramList.size(), ViewType.program_list) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ProgramsResponse program = mProgramList.get(position);
                holder.setText(R.id.tv_name, program.getName());
                holder.setVisible(R.id.tv_tag, false);
                holder.setVisible(R.id.tv_desc, false);
                holder.setVisible(R.id.tv_date, false);
                holder.setVisible(R.id.tv_duration, true);
                holder.setText(R.id.tv_play_times, String.valueOf(program.getPlay_times()));
                holder.setText(R.id.tv_date, program.getPublish_date());
                holder.setText(R.id.tv_duration, program.getDuration());

                Glide.with(getActivity()).load(program.getImage()).bitmapTransform(new CropCircleTransformation(getActivity()))
                        .placeholder(R.drawable.bg_default_top_map)
                        .error(R.drawable.bg_default_top_map).into((ImageView) holder.getView(R.id.iv_icon));
                int tempLockStatus;
                // For a locked program, rows whose position is below free_head are free trials,
                // and the rest are locked. For example, with free_head 3, rows 0 to 2 show the
                // trial mark and play, while row 3 onward shows the lock and opens the unlock
                // flow.
                boolean freeTry = Utils.isRadioAlbumLocked(mAlbumDetailInfo.isIs_locked(), mAlbumDetailInfo.getId(), program.getId());
                if (freeTry) {
                    if (mAlbumDetailInfo.getFree_head() > 0 && position < mAlbumDetailInfo.getFree_head()) {
                        tempLockStatus = -1;
                        holder.setVisible(R.id.iv_try, true);
                        holder.setVisible(R.id.iv_lock, false);
                    } else {
                        holder.setVisible(R.id.iv_try, false);
                        holder.setVisible(R.id.iv_lock, true);
                        tempLockStatus = 0;
                    }
                } else {
                    holder.setVisible(R.id.iv_try, false);
                    holder.setVisible(R.id.iv_lock, false);
                    tempLockStatus = 1;
                }
                // Only status 0 (locked) routes to unlock. Trial (-1) and unlocked (1) rows both
                // play the program.
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tempLockStatus == 0) {
                            onClickUnlock();
                        } else {
                            onClickProgramRecommend(position);
                        }
                    }
                });
            }

        };
    }

    /**
     * The position is the row index in mProgramList, the same index the row was bound with.
     */
    public void onClickProgramRecommend(int position) {
        ProgramsResponse program = mProgramList.get(position);
        PlayAudioUtils.playRadioProgram(getActivity(), program);
    }

    /**
     * A single full-width row whose tap starts the full program request.
     */
    public void initLoadMoreProgramAdapter() {
        mShowMoreAdapter = new BaseDelegateAdapter(getActivity(), new SingleLayoutHelper(), R.layout.layout_show_more, 1, ViewType.program_more) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setOnClickListener(R.id.rl_show_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLoadMoreProgram();
                    }
                });
            }
        };
    }

    /**
     * The larger page size asks for the album's programs beyond the first PAGE_SIZE. The flag
     * makes showAlbumsProg swap the list adapter instead of calling initAdapter.
     */
    private void onClickLoadMoreProgram() {
        mLoadMoreProgram = true;
        searchPresenter.loadAlbumProg(getActivity(), mAlbumId, 999);
    }

    /**
     * Creates both the recommendation title and the three-column grid. The grid row count comes
     * from mAlbumList at this moment, so a new batch needs new adapters.
     */
    private void initAlbumAdapters() {
        mRecommedTitleAdapter = initTitleAdapters("相关专辑推荐", null, null, ViewType.album_title);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, mAlbumList == null ? 0 : mAlbumList.size());
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);
        gridLayoutHelper.setMargin(10, 0, 0, 10);
        mRecommedListAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper, R.layout.layout_radio_station_recommend, mAlbumList == null ? 0 : mAlbumList.size(), ViewType.album_list) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AlbumCategoryResponse album = mAlbumList.get(position);
                holder.setText(R.id.tv_show_name, album.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf(album.getPlay_times()));
                GlideUtil.glideLoadImg(getActivity(), album.getImage(), -1, (ImageView) holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickAlbumRecommend(position);
                    }
                });
            }
        };
    }

    /**
     * Opens the chosen album in a new instance of this fragment, using the same "id" argument key
     * that onCreate reads.
     */
    private void onClickAlbumRecommend(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(mAlbumList.get(position).getId()));
        start(newInstance(bundle));
    }

    /**
     * Builds one title row shared by the program list and the recommendations. The program title
     * sticks to the top and may show the price and unlock bar. The recommendation title shows the
     * "change batch" option. albumInfo and priceInfo are passed as null for the recommendation
     * title and are only read in the program title branch.
     */
    private BaseDelegateAdapter initTitleAdapters(String titleName, AlbumCategoryResponse albumInfo, RadioAlbumPriceEntity priceInfo, int type) {
        BaseLayoutHelper layoutHelper = type == ViewType.program_title ? new StickyLayoutHelper() : new LinearLayoutHelper();
        return new BaseDelegateAdapter(getActivity(), layoutHelper, R.layout.layout_radio_station_title_play, 1, type) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (!TextUtils.isEmpty(titleName))
                    holder.setText(R.id.tv_title_name, titleName);
                if (type == ViewType.program_title) {
                    holder.setVisible(R.id.tv_option, false);
                    holder.setVisible(R.id.view_line, false);
                    if (Utils.isRadioAlbumLocked(albumInfo.isIs_locked(), albumInfo.getId(), 0)) {
                        holder.setVisible(R.id.rl_price_info, true);
                        // A locked album whose price request failed still shows the price
                        // container, but without prices or an unlock listener.
                        if (priceInfo != null) {
                            TextView tvOldPrice = (TextView) holder.getView(R.id.tv_price_old);
                            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.setText(R.id.tv_price, "¥" + priceInfo.getPrice());
                            holder.setText(R.id.tv_price_old, "原价¥" + priceInfo.getOrigin_price());
                            // Only these two tag strings choose an icon. Any other tag leaves the
                            // image view's existing resource unchanged.
                            if (TextUtils.equals(priceInfo.getPrice_tag(), "热门")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_hot);
                            } else if (TextUtils.equals(priceInfo.getPrice_tag(), "限时")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_time_limit);
                            }
                            holder.setOnClickListener(R.id.tv_unlock, v -> {
                                onClickUnlock();
                            });
                        }
                    } else {
                        holder.setVisible(R.id.rl_price_info, false);
                    }
                } else if (type == ViewType.album_title) {
                    holder.setVisible(R.id.rl_price_info, false);
                    holder.setVisible(R.id.tv_option, true);
                    holder.setVisible(R.id.view_line, true);
                    holder.setText(R.id.tv_option, "换一批");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_change);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setOnReloadClick();
                        }
                    });
                }
            }
        };
    }

    /**
     * Sends a logged-out user to LoginActivity. A logged-in user gets an unlock-entry marker
     * stored on the application and the pay dialog built from mPriceInfo. onMessageEvent checks
     * the same marker later to decide whether to show the success dialog.
     */
    public void onClickUnlock() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            BaseApplication.getInstance().setUnlockEntry(12336);
            PriceInfo priceInfo = new PriceInfo();
            priceInfo.price = mPriceInfo.getPrice();
            priceInfo.title = mPriceInfo.getIntro();
            UnlockPayInfoDialogUtil.showPayToUnlockDialog(getActivity(), 9010, priceInfo, String.valueOf(mAlbumDetailInfo.getId()), null);
        }
    }

    /**
     * Requests a new batch for the same category. The flag makes showAlbumList swap only the grid
     * adapter.
     */
    public void setOnReloadClick() {
        mRefreshAlbum = true;
        searchPresenter.loadAlbum(getActivity(), mCategoryId);
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Handles unlock results on the main thread, and only while the fragment is attached. A
     * success rebinds the program rows so that the lock checks in initListAdapter run again and
     * lift the locks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockRadioAlbumResultEvent event) {
        if (isAdded()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mSuccess) {
                // The success dialog is shown only when an event asks for it and the unlock
                // started from this screen, as recorded by the entry marker set in onClickUnlock.
                if (event.mNeedDialog && BaseApplication.getInstance().getUnlockEntry() == 12336) {
                    UnlockUtils.showSuccessNoticeDialog(getActivity());
                }
                mProgramListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass call, which pairs with the register in onCreate so the
        // bus stops delivering events to this fragment.
        EventBus.getDefault().unregister(this);

    }
}
