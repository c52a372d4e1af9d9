/*
 * Shows one radio album's detail page: a collapsing header with the album's cover, name, episode
 * count, play count, anchor and category, over a list built from vlayout sub-adapters. It sends
 * requests for the album details and the first page of programs, then for the price and for
 * related albums in the same category. Each answer arrives through a presenter callback or a
 * Retrofit callback, and each sets a readiness flag on success or failure. initAdapter builds the
 * list only once all four flags are set. Later "show all", "换一批" refresh and unlock-result events
 * swap or rebind single sub-adapters in place instead of rebuilding the whole list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.appbar.AppBarLayout;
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
import com.melrevik.mjtt_an_pro.ui.Search.SearchView;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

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

public class NewAlbumDetailsFragment extends BaseFragment implements SearchView, View.OnClickListener {

    /**
     * Height step in dp for the collapsed intro image; getDefH converts it to pixels.
     */
    private static final int defH = 130;

    private RelativeLayout mRlBigTitle;
    private RelativeLayout mRlSmallTitle;

    /**
     * Toggled by the intro image's two buttons; showImg reads it to choose between a cropped
     * preview and the full image height.
     */
    private boolean mIntroImgExpand;

    private AlbumCategoryResponse mAlbumDetailInfo;

    private RadioAlbumPriceEntity mPriceInfo;

    /**
     * Readiness gates for initAdapter: details, program list, related albums and price info must
     * all be true before the list is built, and every path sets them on success and on failure.
     */
    private boolean mLoadPriceInfo;
    private boolean mLoadDetail;
    private boolean mLoadProgramList;
    private boolean mLoadAlbumList;
    /**
     * Marks the next program response as the answer to "show more", not the first load;
     * showAlbumsProg and loadProgramListFail clear it.
     */
    private boolean mLoadMoreProgram;
    /**
     * Marks the next related-album response as a refresh of an existing grid; showAlbumList and
     * loadAlbumListFail clear it.
     */
    private boolean mRefreshAlbum;

    /**
     * Mirrors the DelegateAdapter's sub-adapter order, so indexOf gives the slot where a rebuilt
     * adapter must be reinserted.
     */
    private List<DelegateAdapter.Adapter> mAdapterList;

    private BaseDelegateAdapter mProgramIntroAdapter;

    private List<ProgramsResponse> mProgramList;

    private BaseDelegateAdapter mProgramListTitleAdapter;
    private BaseDelegateAdapter mProgramListAdapter;

    private BaseDelegateAdapter mShowMoreAdapter;

    private BaseDelegateAdapter mRecommedTitleAdapter;
    private BaseDelegateAdapter mRecommedListAdapter;

    private DelegateAdapter mDelegateAdapter;
    private RecyclerView mRvData;
    private VirtualLayoutManager mLayoutmanager;
    private String mAlbumId;
    private List<AlbumCategoryResponse> mAlbumList;
    private String mCategoryId;
    private SearchPresenter searchPresenter;
    private TextView mTvBigSize;
    private TextView mTvBigPlayTimes;
    private TextView mTvBigName;
    private ImageView mIvAvator;
    private TextView mTvUserName;
    private TextView mTvType;
    private ImageView mIvSmallAlbum;


    /**
     * These ids double as RecyclerView view types; initMainAdapter sizes the recycled-view pool
     * per id.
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

    /**
     * Size of the first program request, and the program_total threshold above which the "show
     * more" row is added.
     */
    public static final int PAGE_SIZE = 5;

    /**
     * A null bundle sets no arguments, so onCreate leaves mAlbumId null.
     */
    public static NewAlbumDetailsFragment newInstance(Bundle bundle) {
        NewAlbumDetailsFragment fragment = new NewAlbumDetailsFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    private TextView mTvSmallName;
    private ImageView mIvAlbum;
    private AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so unlock-result events reach onMessageEvent
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAlbumId = bundle.getString("id");
        }
        searchPresenter = new SearchPresenterImpl(this);
    }

    private View rootView;

    /**
     * 返回显示的界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_radio_album_details, container, false);
        // Views must be looked up before loadData, because the callbacks it triggers write
        // straight into them.
        initViews();
        loadData();
        return rootView;
    }

    private void initViews() {
        mAppBarLayout = rootView.findViewById(R.id.app_bar);
        mRlBigTitle = rootView.findViewById(R.id.rl_big_img);
        mRlSmallTitle = rootView.findViewById(R.id.rl_small_img);
        // AppBarLayout offsets run from 0 down to negative values as the header collapses. At -100
        // the big header shows; at -300, past the fixed -270 pixel threshold, the compact title
        // bar shows instead.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset > -270) {
                mRlBigTitle.setVisibility(View.VISIBLE);
                mRlSmallTitle.setVisibility(View.GONE);
            } else {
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
        // Two requests go out in parallel: album details and the first PAGE_SIZE programs. Their
        // answers arrive in any order, which is why the readiness flags exist.
        searchPresenter.loadAlbumDetails(getActivity(), mAlbumId);
        searchPresenter.loadAlbumProg(getActivity(), mAlbumId, PAGE_SIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_big_back:
            case R.id.iv_small_back:
                // Both back buttons, big and small header, just pop back through the host
                // activity.
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void showAlbumDetails(AlbumCategoryResponse info) {
        // Related albums are fetched only when the album has a category. Without one there is
        // nothing to load, so that flag is set at once and the grid is built empty.
        if (info.getCategory() != null) {
            mCategoryId = String.valueOf(info.getCategory().getId());
            searchPresenter.loadAlbum(getActivity(), mCategoryId);
        } else {
            mLoadAlbumList = true;
        }

        GlideUtil.glideLoadImgCenterCrop(this, info.getImage(), 0, mIvAlbum);
        // Episode count with the "集" suffix, for example 12 becomes "12集".
        mTvBigSize.setText(info.getProgram_total() + "集");
        mTvBigPlayTimes.setText(Utils.formatRadioPlayTimes(info.getPlay_times()));
        mTvBigName.setText(info.getName());
        if (info.getAnchor() != null) {
            GlideUtil.glideLoadCircleImg(getActivity(), info.getAnchor().getAvatar(), mIvAvator);
            mTvUserName.setText(info.getAnchor().getNickname());
        }
        if (info.getCategory() != null)
            mTvType.setText(info.getCategory().getName());
        mTvSmallName.setText(info.getName());
        GlideUtil.glideLoadImg(this, info.getImage(), mIvSmallAlbum);

        mAlbumDetailInfo = info;

        mLoadDetail = true;
        // The lock check here passes 0 as the program id, while list rows pass each program's own
        // id. Only a locked album needs its price, so an unlocked one is marked price-ready and
        // may build the list right away.
        if (Utils.isRadioAlbumLocked(mAlbumDetailInfo.isIs_locked(), mAlbumDetailInfo.getId(), 0)) {
            loadPriceInfo();
        } else {
            mLoadPriceInfo = true;
            initAdapter();
        }
    }

    private void loadPriceInfo() {

        // Integer.valueOf throws NumberFormatException if the album id string is not a plain
        // integer.
        APIUtil.getApi().getRadioAlbumPriceInfo(Integer.valueOf(mAlbumId))
                .enqueue(new Callback<BaseObjResponse<RadioAlbumPriceEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<RadioAlbumPriceEntity>> call, Response<BaseObjResponse<RadioAlbumPriceEntity>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // mPriceInfo stays null on every other outcome; the title row then
                                // hides its price details, and onClickUnlock returns early.
                                mPriceInfo = response.body().getData();
                            } else {
                                ToastUtil.show(getActivity(), response.body().getMsg());
                            }
                        } else {
                            Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                        }
                        // Set on every outcome, error or not, so a failed price lookup never keeps
                        // the page from rendering.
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
     * Marks details and price done so the gate does not wait on them. The album-list flag is left
     * to its own path.
     */
    @Override
    public void loadAlbumDetailFail() {
        mLoadDetail = true;
        mLoadPriceInfo = true;
        initAdapter();
    }

    @Override
    public void showAlbumsProg(AlbumProgramEntity info) {
        mProgramList = info.getResults();
        // This reads the first program; a response without results adds nothing.
        addHisLookTj();
        // In the show-more case the "show more" row goes away and the program list adapter is
        // replaced at its old index. The item count is fixed when the adapter is built, so the
        // longer list needs a new adapter.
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
            // First load: mark programs ready and try to build the whole list.
            mLoadProgramList = true;
            initAdapter();
        }
    }

    @Override
    public void loadProgramListFail() {
        // Clearing this keeps a later successful response from being handled as a show-more
        // result.
        mLoadMoreProgram = false;

        mLoadProgramList = true;
        initAdapter();
    }

    @Override
    public void showProgList(List<ProgramsResponse> info) {

    }

    @Override
    public void showAnchorDetails(AnchorResponse info) {

    }

    @Override
    public void showSearchResult(NewSearchEntity info) {

    }

    @Override
    public void showAlbumList(List<AlbumCategoryResponse> info) {
        mAlbumList = info;
        // A "换一批" refresh rebuilds the grid adapter at the same index, because its count was
        // fixed when the adapter was built.
        if (mRefreshAlbum) {
            mRefreshAlbum = false;
            int index = mAdapterList.indexOf(mRecommedListAdapter);
            mAdapterList.remove(mRecommedListAdapter);
            mDelegateAdapter.removeAdapter(mRecommedListAdapter);
            BaseDelegateAdapter titleAdapter = mRecommedTitleAdapter;
            initAlbumAdapters();
            // initAlbumAdapters also creates a new title adapter. The saved one is put back so the
            // field still points at the instance that is actually in the list.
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
        // Clears the refresh marker so the next album response is again handled as a first load.
        mRefreshAlbum = false;
        initAdapter();
    }

    private void initAdapter() {
        // Returns until every readiness flag is set. Each pass that gets through creates a new
        // layout manager, adapter list and DelegateAdapter.
        if (!mLoadDetail || !mLoadProgramList || !mLoadAlbumList || !mLoadPriceInfo)
            return;

        mAdapterList = new ArrayList<>();

        mLayoutmanager = new VirtualLayoutManager(getActivity());

        // Sub-adapter order fixes the screen order: intro, program title, program rows, optional
        // "show more", related-album title, related-album grid.
        initIntroAdapters();
        // Null when the album has neither a description nor an intro image.
        if (mProgramIntroAdapter != null)
            mAdapterList.add(mProgramIntroAdapter);

        initProgramAdapters();
        if (mProgramListTitleAdapter != null)
            mAdapterList.add(mProgramListTitleAdapter);
        if (mProgramListAdapter != null)
            mAdapterList.add(mProgramListAdapter);
        // Example: with program_total 12 only 5 rows were requested, so the "show more" row is
        // added; with 5 or fewer it is not.
        if (mAlbumDetailInfo.getProgram_total() > PAGE_SIZE) {
            initLoadMoreProgramAdapter();
            mAdapterList.add(mShowMoreAdapter);
        }

        initAlbumAdapters();
        if (mRecommedTitleAdapter != null)
            mAdapterList.add(mRecommedTitleAdapter);
        if (mRecommedListAdapter != null)
            mAdapterList.add(mRecommedListAdapter);

        mDelegateAdapter = initMainAdapter(mRvData, mLayoutmanager);
        mDelegateAdapter.setAdapters(mAdapterList);
    }

    /**
     * Installs a shared view pool so each view type keeps its own recycle limit: 50 for program
     * rows, 6 for grid cells, 1 for each single-row type.
     */
    private DelegateAdapter initMainAdapter(RecyclerView rv, VirtualLayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 1);
        viewPool.setMaxRecycledViews(3, 1);
        viewPool.setMaxRecycledViews(4, 50);
        viewPool.setMaxRecycledViews(5, 1);
        viewPool.setMaxRecycledViews(6, 1);
        viewPool.setMaxRecycledViews(7, 6);
        // The second argument tells vlayout's DelegateAdapter that sub-adapters may share view
        // types.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        rv.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    private void initIntroAdapters() {
        // The intro block appears when either a description or an intro image is present.
        boolean hasIntro = (!TextUtils.isEmpty(mAlbumDetailInfo.getDescription()) || !TextUtils.isEmpty(mAlbumDetailInfo.getIntro_image()));
        if (!hasIntro)
            return;

        mProgramIntroAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.item_album_intro, 1, ViewType.intro) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // Without an intro image only the description text is shown, and the expand
                // controls stay hidden.
                if (TextUtils.isEmpty(mAlbumDetailInfo.getIntro_image())) {
                    holder.setVisible(R.id.tv_intro, true);
                    holder.setVisible(R.id.iv_intro_img, false);
                    holder.setVisible(R.id.tv_expand_img, false);
                    holder.setVisible(R.id.tv_change_status, false);
                    holder.setText(R.id.tv_intro, mAlbumDetailInfo.getDescription());
                } else {
                    holder.setVisible(R.id.tv_intro, false);
                    holder.setVisible(R.id.iv_intro_img, true);
                    holder.setVisible(R.id.tv_change_status, true);
                    // The lower expand button shows only while collapsed; the status text flips
                    // between "收起" and "展开" with a matching icon.
                    holder.setVisible(R.id.tv_expand_img, !mIntroImgExpand);

                    holder.setText(R.id.tv_change_status, mIntroImgExpand ? "收起" : "展开");
                    ((TextView) holder.getView(R.id.tv_change_status))
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, mIntroImgExpand ? R.drawable.ic_shouqi : R.drawable.ic_zhankai, 0);

                    ImageView ivImg = (ImageView) holder.getView(R.id.iv_intro_img);
                    showImg(mAlbumDetailInfo.getIntro_image(), ivImg);
                    // Both buttons toggle the same flag and rebind the intro row, which calls
                    // showImg again with the new height.
                    holder.setOnClickListener(R.id.tv_change_status, view -> {
                        mIntroImgExpand = !mIntroImgExpand;
                        mProgramIntroAdapter.notifyDataSetChanged();
                    });
                    holder.setOnClickListener(R.id.tv_expand_img, view -> {
                        mIntroImgExpand = !mIntroImgExpand;
                        mProgramIntroAdapter.notifyDataSetChanged();
                    });
                }
            }
        };
    }

    private int mImgH;

    /**
     * Loads the bitmap itself, not into the view, so the height can be set from the image's aspect
     * ratio before display.
     */
    private void showImg(String url, ImageView ivImg) {
        Glide.with(this).load(url).asBitmap().crossFade().
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        mImgH = bitmap.getHeight();
                        int sw = Utils.getScreenWidth(getActivity());
                        // Target width is the screen width minus 5dp.
                        int vW = sw - (int) Utils.convertDpToPixel(5, getActivity());
                        LogUtil.d("sw = " + sw + " vW = " + vW + " bW = " + bitmap.getWidth() + " bH = " + bitmap.getHeight());
                        if (ivImg.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            // FIT_XY stretches the bitmap to whatever height is set below, so the
                            // cropped preview fills the view with no letterboxing.
                            ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Example: screen 1080px at density 3 gives vW = 1065; a 710x2000 bitmap
                        // scales by 1.5, so vH = 3000.
                        float scale = (float) vW / (float) bitmap.getWidth();
                        int vH = Math.round(bitmap.getHeight() * scale);
                        LogUtil.d("vH = " + vH);
                        if (!mIntroImgExpand) {
                            // Continuing the example, 130dp is 390px and 3000/390 rounds to def 8,
                            // so the view becomes 375px high and the bitmap keeps its top 250
                            // rows. That is the same top eighth shown at the same scale.
                            int def = Math.max(1, getDefH(vH));
                            LogUtil.d(" def = " + def);
                            ivImg.getLayoutParams().height = vH / def;
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / def);
                        } else {
                            // Expanded: full scaled height with the whole bitmap.
                            ivImg.getLayoutParams().height = vH;
                        }
                        ivImg.requestLayout();
                        ivImg.setImageBitmap(bitmap);

                        LogUtil.d("vh = " + ivImg.getLayoutParams().height + " bh = " + bitmap.getHeight());
                    }
                });
    }

    /**
     * This is the view height divided by defH (130dp in pixels), rounded. It is 0 when the image
     * is shorter than about half of 130dp, so the caller divides by at least 1.
     */
    private int getDefH(int height) {
        return Math.round(height / Utils.convertDpToPixel(defH, getActivity()));
    }

    /**
     * The title row shows the total program count and gets the price info, which is already loaded
     * because initAdapter waits for it.
     */
    private void initProgramAdapters() {
        mProgramListTitleAdapter = initTitleAdapters("节目列表（" + mAlbumDetailInfo.getProgram_total() + "）", mAlbumDetailInfo, mPriceInfo, ViewType.program_title);
        initListAdapter();
    }

    private void initListAdapter() {
        mProgramListAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.item_program, mProgramList == null ? 0 : mProgramList.size(), ViewType.program_list) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                // The position is used directly as an index into mProgramList.
                ProgramsResponse info = mProgramList.get(position);
                holder.setText(R.id.tv_name, info.getName());
                holder.setVisible(R.id.tv_tag, false);
                holder.setVisible(R.id.tv_desc, false);
                holder.setVisible(R.id.tv_date, false);
                holder.setVisible(R.id.tv_duration, true);
                holder.setText(R.id.tv_play_times, String.valueOf(info.getPlay_times()));
                holder.setText(R.id.tv_date, info.getPublish_date());
                holder.setText(R.id.tv_duration, info.getDuration());

                Glide.with(getActivity()).load(info.getImage()).bitmapTransform(new CropCircleTransformation(getActivity())).
                        placeholder(R.drawable.bg_default_top_map).error(R.drawable.bg_default_top_map).into(((ImageView) holder.getView(R.id.iv_img)));

                // Lock flag: 0 means locked and tapping opens unlock, -1 means a free trial row, 1
                // means unlocked; both non-zero values play the program.
                int lockFlag = 0;
                if (Utils.isRadioAlbumLocked(mAlbumDetailInfo.isIs_locked(), mAlbumDetailInfo.getId(), info.getId())) {
                    // Example: with free_head 2 in a locked album, rows 0 and 1 show the try icon
                    // and play; row 2 onward shows the lock.
                    if (mAlbumDetailInfo.getFree_head() > 0 && position < mAlbumDetailInfo.getFree_head()) {
                        holder.setVisible(R.id.iv_try, true);
                        holder.setVisible(R.id.iv_lock, false);
                        lockFlag = -1;
                    } else {
                        holder.setVisible(R.id.iv_try, false);
                        holder.setVisible(R.id.iv_lock, true);
                    }
                } else {
                    holder.setVisible(R.id.iv_try, false);
                    holder.setVisible(R.id.iv_lock, false);
                    lockFlag = 1;
                }
                // A final copy, so the anonymous click listener can capture the flag.
                final int tempLockStatus = lockFlag;
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    public void onClickProgramRecommend(int position) {
        ProgramsResponse info = mProgramList.get(position);
        // The position is passed along with the program, matching its index in mProgramList.
        PlayAudioUtils.playRadioProgram(getActivity(), info, position);
    }

    public void addHisLookTj() {
        // Does nothing when there are no programs; otherwise records the first program.
        if (mProgramList == null || mProgramList.isEmpty())
            return;
        ProgramsResponse info = mProgramList.get(0);
        PlayAudioUtils.addHisLookRadioProgram(getActivity(), info);
    }

    public void initLoadMoreProgramAdapter() {
        // One fixed row; tapping it asks for the full program list.
        mShowMoreAdapter = new BaseDelegateAdapter(getActivity(), new SingleLayoutHelper(),
                R.layout.layout_show_more, 1, ViewType.program_more) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                holder.setOnClickListener(R.id.rl_show_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLoadMoreProgram();
                    }
                });
            }
        };
    }

    private void onClickLoadMoreProgram() {
        // Set before the request so showAlbumsProg knows to replace the list, not rebuild the
        // page.
        mLoadMoreProgram = true;
        // Requests up to 999 programs in one page, in place of the first PAGE_SIZE.
        searchPresenter.loadAlbumProg(getActivity(), mAlbumId, 999);
    }

    private void initAlbumAdapters() {
        // Creates a fresh title adapter on every call; the refresh path in showAlbumList restores
        // the old one.
        mRecommedTitleAdapter = initTitleAdapters("相关专辑推荐", null, null, ViewType.album_title);

        int size = mAlbumList == null ? 0 : mAlbumList.size();
        // Three columns, sized to the current related-album count; a null list gives an empty
        // grid.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, size);
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);
        gridLayoutHelper.setMargin(10, 0, 0, 10);
        mRecommedListAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper,
                R.layout.layout_radio_station_recommend, size, ViewType.album_list) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                AlbumCategoryResponse response = mAlbumList.get(position);
                holder.setText(R.id.tv_show_name, response.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf(response.getPlay_times()));
                GlideUtil.glideLoadImg(getActivity(), response.getImage(), -1, ((ImageView) holder.getView(R.id.iv_show_img)), RoundedCornersTransformation.CornerType.ALL);
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickAlbumRecommend(position);
                    }
                });
            }
        };
    }

    private void onClickAlbumRecommend(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(mAlbumList.get(position).getId()));
        // Opens another instance of this same fragment for the tapped album, passing its id under
        // the "id" key that onCreate reads.
        start(newInstance(bundle));
    }

    /**
     * Builds the single-row section title used by both the program list and the related-album
     * grid. albumInfo and priceInfo are captured when the adapter is built, and only the program
     * title reads them, which is why the album title passes nulls.
     */
    private BaseDelegateAdapter initTitleAdapters(final String name, final AlbumCategoryResponse albumInfo, final RadioAlbumPriceEntity priceInfo, final int viewType) {

        BaseLayoutHelper layoutHelper;
        if (viewType == ViewType.program_title) {
            // The program title is sticky, so it stays pinned with its price and unlock controls
            // while the rows scroll under it.
            layoutHelper = new StickyLayoutHelper();
        } else {
            layoutHelper = new LinearLayoutHelper();
        }
        return new BaseDelegateAdapter(getActivity(), layoutHelper,
                R.layout.layout_radio_station_title_play, 1, viewType) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                if (!TextUtils.isEmpty(name))
                    holder.setText(R.id.tv_title_name, name);

                if (viewType == ViewType.program_title) {
                    holder.setVisible(R.id.tv_option, false);
                    holder.setVisible(R.id.view_line, false);
                    // The price panel is shown for a locked album. Its contents and the unlock
                    // button are filled only when priceInfo arrived; otherwise the panel shows
                    // without them.
                    if (Utils.isRadioAlbumLocked(albumInfo.isIs_locked(), albumInfo.getId(), 0)) {
                        holder.setVisible(R.id.rl_price_info, true);
                        if (priceInfo != null) {
                            TextView tvPriceOld = (TextView) holder.getView(R.id.tv_price_old);
                            // OR-ing in the strike-through flag keeps the paint's other flags
                            // while crossing out the original price.
                            tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.setText(R.id.tv_price, "¥" + priceInfo.getPrice());
                            holder.setText(R.id.tv_price_old, "原价¥" + priceInfo.getOrigin_price());
                            // The tag text picks the badge: "热门" and "限时" each map to an icon; any
                            // other tag leaves the layout's default image.
                            if (TextUtils.equals(priceInfo.getPrice_tag(), "热门")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_hot);
                            } else if (TextUtils.equals(priceInfo.getPrice_tag(), "限时")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_time_limit);
                            }
                            holder.setOnClickListener(R.id.tv_unlock, view -> onClickUnlock());
                        }
                    } else {
                        holder.setVisible(R.id.rl_price_info, false);
                    }
                } else if (viewType == ViewType.album_title) {
                    holder.setVisible(R.id.rl_price_info, false);
                    holder.setVisible(R.id.tv_option, true);
                    holder.setVisible(R.id.view_line, true);
                    // Only the related-album title offers the "换一批" option, which asks for a new
                    // batch of albums in the same category.
                    holder.setText(R.id.tv_option, "换一批");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_change);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOnReloadClick();
                        }
                    });
                }
            }
        };
    }

    public void onClickUnlock() {
        // A login is needed first; without it the login screen opens and no payment dialog is
        // shown.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // price info may be missing when its request failed
            if (mPriceInfo == null) {
                return;
            }
            // Stores this entry value in the application, so onMessageEvent can later tell that
            // the unlock started here.
            BaseApplication.getInstance().setUnlockEntry(12336);
            PriceInfo info = new PriceInfo();
            info.price = mPriceInfo.getPrice();
            // The dialog shows the price and the price entry's intro text, and gets the album id
            // as a string.
            info.title = mPriceInfo.getIntro();
            UnlockPayInfoDialogUtil.showPayToUnlockDialog(getActivity(), 9010, info, String.valueOf(mAlbumDetailInfo.getId()), null);
        }
    }

    public void setOnReloadClick() {
        // Reuses the stored category id. The response comes back through showAlbumList, which sees
        // this flag and swaps only the grid.
        mRefreshAlbum = true;
        searchPresenter.loadAlbum(getActivity(), mCategoryId);
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Delivered on the main thread, because the handler touches views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockRadioAlbumResultEvent event) {
        // Ignores events that arrive while the fragment is not attached to an activity.
        if (isAdded()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mSuccess) {
                if (event.mNeedDialog) {
                    // The success notice shows only when the unlock came from this screen's
                    // onClickUnlock, which stored the same entry value.
                    if (BaseApplication.getInstance().getUnlockEntry() == 12336) {
                        UnlockUtils.showSuccessNoticeDialog(getActivity());
                    }
                }
                // Rebinding the program rows recomputes each row's lock state, so newly unlocked
                // programs lose the lock icon.
                mProgramListAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
