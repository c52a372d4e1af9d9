/*
 * Builds a radio home page as one vertical list of stacked section adapters: banner, type icons, a
 * titled recommended-program section, a titled anchor section, then category album sections.
 * loadData starts three presenter requests at once. Each success or failure callback sets its own
 * flag and calls initRecyclerView, which builds the sections only after all three flags are true.
 * The click callbacks from the view interface mostly post a FragmentJumpEvent on the default
 * EventBus, carrying a bundle or intent and a numeric target. Reloading recommendations swaps only
 * that section's adapter in place.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.RadioMainPageEntity;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.presenter.IRadioStationPresenter;
import com.melrevik.mjtt_an_pro.presenter.IRadioStationPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.RadioGlideImageLoader;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.IRadioStationView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class NewRadioStationFragment extends BaseFragment implements IRadioStationView{

    /**
     * Created in onCreate with this fragment as its view. It runs the three loads and builds every
     * section adapter, and results come back through the IRadioStationView methods below.
     */
    private IRadioStationPresenter mPresenter;

    /**
     * Kept for the life of the fragment. onCreateView inflates it only when it is null, so a
     * recreated view reuses the same hierarchy.
     */
    private View mRootView;
    private RecyclerView mRecyclerView;
    private LinearLayout go_search;
    private DelegateAdapter mDelegateAdapter;
    private BaseDelegateAdapter mBannerAdapter;
    private BaseDelegateAdapter mTypeAdapter;
    private BaseDelegateAdapter mAnchorAdapter;
    private BaseDelegateAdapter mRecommendTitleAdapter;
    private BaseDelegateAdapter mRecommendAdapter;
    /**
     * Ordered section list handed to the DelegateAdapter, and its order is the on-screen order.
     * setRecommendProgram depends on this list matching the DelegateAdapter's own list, so it can
     * find the recommend section by index.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private VirtualLayoutManager mLayoutManager;

    private List<RadioBannerResonse> mBannerList;
    private List<TypeResponse> mTypeList;
    private List<NewAnchorResponse> mAnchorList;
    private List<ProgramsResponse> mRecommendProgramList;
    private List<CategoryAlbumResponse> mCategoryAlbumList;

    /**
     * One flag per request. loadData clears all three, and the success or failure callback for
     * each request sets its flag.
     */
    private boolean mBannerLoad;
    private boolean mRecommendLoad;
    private boolean mMainLoad;

    /**
     * Both views come from the presenter through initAnchorRecyclerView and initBanner once the
     * section adapters create them.
     */
    private RecyclerView mRecyclerViewShowAnchor;
    private Banner mBanner;

    private int mFirstVisiable;

    public static NewRadioStationFragment newInstance() {
        Bundle args = new Bundle();
        NewRadioStationFragment fragment = new NewRadioStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These live as long as the fragment instance rather than the view, so a rebuilt view
        // keeps the same presenter and layout manager.
        mPresenter = new IRadioStationPresenterImpl(getActivity(), this);
        mAdapters = new LinkedList<>();
        mLayoutManager = new VirtualLayoutManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_radio_station_new, container, false);
        }
        // Both steps run on every onCreateView, even when the cached root is reused, so coming
        // back to this page refetches all three sources and rebuilds the list.
        initViews();
        loadData();
        return mRootView;
    }

    @Override
    public void showSearchView() {

    }

    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview_show_radio_home);
        go_search = (LinearLayout) mRootView.findViewById(R.id.go_search);
        go_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search posts target 9 with neither a bundle nor an intent.
                EventBus.getDefault().post(new FragmentJumpEvent(null, null, 9));
            }
        });
    }

    // Builds the page only once banner, recommendations and main data have all arrived (or failed)
    private void initRecyclerView() {
        // This is called after every response, and only the last of the three passes the check.
        // loadData resets the flags, and mAdapters is cleared before each build so sections are
        // not appended twice.
        if(mBannerLoad && mRecommendLoad && mMainLoad) {
            // The presenter attaches mLayoutManager to the list and returns the DelegateAdapter
            // that setAdapters fills at the end of this method.
            mDelegateAdapter = mPresenter.initRecyclerView(mLayoutManager, mRecyclerView);
            mAdapters.clear();

            // No banner data is passed here; initBanner reads mBannerList when it is handed the
            // Banner view.
            mBannerAdapter = mPresenter.initBannerAdapter();
            mAdapters.add(mBannerAdapter);

            mTypeAdapter = mPresenter.initTypeAdapter(mTypeList);
            mAdapters.add(mTypeAdapter);

            // This field is overwritten by the next title adapter, so after the build it holds the
            // second title section. The differing second arguments (0 and -1) are interpreted by
            // the presenter.
            mRecommendTitleAdapter = mPresenter.initTitleAdapter("推荐课程", 0);
            mAdapters.add(mRecommendTitleAdapter);

            // This adapter sits at index 3 (banner 0, type 1, title 2, recommend 3), and a refresh
            // later puts its replacement back at that same index.
            mRecommendAdapter = mPresenter.initRecommendProgramAdapter(mRecommendProgramList);
            mAdapters.add(mRecommendAdapter);

            mRecommendTitleAdapter = mPresenter.initTitleAdapter("热门讲师", -1);
            mAdapters.add(mRecommendTitleAdapter);

            mAnchorAdapter = mPresenter.initAnchorAdapter(mAnchorList);
            mAdapters.add(mAnchorAdapter);

            // The presenter appends the category album sections straight into mAdapters, after the
            // anchors.
            mPresenter.addCategoryAlbumAdapter(mAdapters, mCategoryAlbumList);

            mDelegateAdapter.setAdapters(mAdapters);
        }
    }

    private void loadData() {
        // Clearing the flags before the requests go out makes the build wait for three new
        // responses instead of using flags left from a previous load.
        mBannerLoad = false;
        mRecommendLoad = false;
        mMainLoad = false;
        mPresenter.loadBanner(getActivity());
        // false marks the initial load, so setRecommendProgram takes the build path instead of the
        // in-place swap.
        mPresenter.loadRecommendProgram(getActivity(), false);
        mPresenter.loadMainPageData(getActivity());
    }

    @Override
    public void initBanner(Banner banner) {
        mBanner = banner;
        mBanner.setImageLoader(new RadioGlideImageLoader());
        // mBannerList still holds the last non-empty banner list, or null if none has arrived,
        // because setBanner ignores empty results.
        mBanner.setImages(mBannerList);
        mBanner.isAutoPlay(true);
        // Auto-play advances to the next slide every 4500 ms.
        mBanner.setDelayTime(4500);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // banner click positions start at 1
                RadioBannerResonse bannerResonse = mBannerList.get(position - 1);
                // Redirect type "1" opens the anchor page (target 4) using the same four keys as
                // setOnAnchorClick. Type "2" opens an album by id (target 5), like
                // setOnAlbumClick. Any other type does nothing.
                if (TextUtils.equals(bannerResonse.getRedirect_type(), "1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", bannerResonse.getAnchor().getNickname());
                    bundle.putString("desc", bannerResonse.getAnchor().getDescription());
                    bundle.putString("image", bannerResonse.getAnchor().getAvatar());
                    bundle.putString("id", bannerResonse.getAnchor().getId() + "");
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 4));
                } else if (TextUtils.equals(bannerResonse.getRedirect_type(), "2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bannerResonse.getAlbum().getId()+"");
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 5));
                }
            }
        });
    }

    @Override
    public void setBanner(List<RadioBannerResonse> bannerList) {
        // A null or empty result keeps the previous list but still marks the banner as loaded, so
        // the page build is not held up.
        if (bannerList != null && bannerList.size() > 0) {
            mBannerList = bannerList;
        }
        mBannerLoad = true;
        initRecyclerView();
    }

    @Override
    public void setRecommendProgram(List<ProgramsResponse> list, boolean refresh) {
        // A null list keeps the previous programs, so a refresh that returns nothing rebuilds the
        // section from the old data.
        if (list != null) {
            mRecommendProgramList = list;
        }
        // The refresh path comes from setOnReloadClick, after the page already exists. It leaves
        // the load flags untouched and triggers no full rebuild.
        if (refresh) {
            // For example, with index 3 the old adapter is removed from both lists and the new one
            // is inserted at 3 in both. This keeps mAdapters aligned with the DelegateAdapter so
            // later lookups stay correct.
            int indexOf = mAdapters.indexOf(mRecommendAdapter);
            mDelegateAdapter.removeAdapter(mRecommendAdapter);
            mAdapters.remove(mRecommendAdapter);
            mRecommendAdapter = mPresenter.initRecommendProgramAdapter(mRecommendProgramList);
            mDelegateAdapter.addAdapter(indexOf, mRecommendAdapter);
            mAdapters.add(indexOf, mRecommendAdapter);
            // After the swap, the loop scans every row in the whole list and calls
            // notifyItemChanged on each row whose DelegateAdapter view type is 10.
            int itemCount = mRecyclerView.getAdapter().getItemCount();
            for (int i = 0; i < itemCount; i++) {
                if (mDelegateAdapter.getItemViewType(i) == 10) {
                    mRecyclerView.getAdapter().notifyItemChanged(i);
                }
            }
        } else {
            // Initial load: mark the recommendations as arrived and try the build.
            mRecommendLoad = true;
            initRecyclerView();
        }
    }

    @Override
    public void setMainPageList(RadioMainPageEntity mainPageList) {
        // On a null entity the three lists keep their earlier values, which are null the first
        // time, and the sections are built from those.
        if (mainPageList != null) {
            mTypeList = mainPageList.getIcon();
            mAnchorList = mainPageList.getNew_anchor();
            mCategoryAlbumList = mainPageList.getCotegory_album();
        }
        mMainLoad = true;
        initRecyclerView();
    }

    @Override
    public void loadBannerFail(String msg) {
        // A failure still counts as arrived, so the page builds from whatever the other requests
        // returned, and this section is built from its current list.
        mBannerLoad = true;
        showErrorMsg(msg);
        initRecyclerView();
    }

    @Override
    public void loadRecommendProgramFail(String msg) {
        mRecommendLoad = true;
        showErrorMsg(msg);
        initRecyclerView();
    }

    @Override
    public void loadMainPageListFail(String msg) {
        mMainLoad = true;
        showErrorMsg(msg);
        initRecyclerView();
    }

    @Override
    public void setOnTypeClick(int mPosition) {
        // The position indexes mTypeList. Icon types 1 and 2 both open ShowWebPageActivity with
        // link_url as "load_url" through target 0. Type 3 posts to target 10 with type 0 and
        // show_tag. Types 4 and 5 post the name to targets 11 and 12. Any other type is ignored.
        if (mTypeList != null) {
            TypeResponse response = mTypeList.get(mPosition);
            switch (response.getIcon_type()) {
                case 1:
                    Intent intent1 = new Intent(getActivity(), ShowWebPageActivity.class);
                    intent1.putExtra("load_url", response.getLink_url());
                    EventBus.getDefault().post(new FragmentJumpEvent(null, intent1, 0));
                    break;
                case 2:
                    Intent intent2 = new Intent(getActivity(), ShowWebPageActivity.class);
                    intent2.putExtra("load_url", response.getLink_url());
                    EventBus.getDefault().post(new FragmentJumpEvent(null, intent2, 0));
                    break;
                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type", 0);
                    bundle3.putString("mTitleStr", response.getName());
                    bundle3.putBoolean("show_tag", true);
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle3, null, 10));
                    break;
                case 4:
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("mTitleStr", response.getName());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle4, null, 11));
                    break;
                case 5:
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("mTitleStr", response.getName());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle5, null, 12));
                    break;
            }
        }
    }

    @Override
    public void setOnAnchorClick(int mPosition) {
        if (mAnchorList != null) {
            NewAnchorResponse response = mAnchorList.get(mPosition);
            Bundle bundle = new Bundle();
            bundle.putString("name", response.getNickname());
            bundle.putString("desc", response.getDescription());
            bundle.putString("image", response.getAvatar());
            bundle.putString("id", response.getId() + "");
            EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 4));
        }
    }

    @Override
    public void initAnchorRecyclerView(RecyclerView rv) {
        // This is the RecyclerView created inside the anchor section, and it gets its own
        // horizontal adapter below.
        mRecyclerViewShowAnchor = rv;
        initAnchorRecyclerView();
    }

    private void initAnchorRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewShowAnchor.setLayoutManager(linearLayoutManager);
        mRecyclerViewShowAnchor.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_anchor, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // Each bind reads mAnchorList directly, and getItemCount returns 0 while the list
                // is null. A tap goes through setOnAnchorClick with the bound position.
                NewAnchorResponse response = mAnchorList.get(position);
                holder.setText(R.id.tv_name, response.getNickname());
                Glide.with(getActivity()).load(response.getAvatar()).centerCrop().bitmapTransform(new CropCircleTransformation(getActivity())).into((ImageView) holder.getView(R.id.iv_icon));
                holder.getView(R.id.ll_anchor).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOnAnchorClick(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return (mAnchorList == null? 0: mAnchorList.size());
            }
        });
    }

    @Override
    public void setOnReloadClick() {
        // Records the first visible row of the main list, then asks for fresh recommendations with
        // refresh true, which leads to the in-place swap in setRecommendProgram.
        mFirstVisiable = mLayoutManager.findFirstVisibleItemPosition();
        mPresenter.loadRecommendProgram(getActivity(), true);
    }

    @Override
    public void setOnRecommendClick(int mPosition) {
        // The position indexes mRecommendProgramList, the list the recommend section was built
        // from.
        ProgramsResponse response = mRecommendProgramList.get(mPosition);
        PlayAudioUtils.playRadioProgram(getActivity(), response);
    }

    @Override
    public void setOnAlbumClick(String albumName, int ablumId) {
        Bundle bueBundle = new Bundle();
        // The album id is sent as a string under "id", the same form the banner's album redirect
        // uses.
        bueBundle.putString("id", ablumId+"");
        EventBus.getDefault().post(new FragmentJumpEvent(bueBundle, null, 5));
    }

    @Override
    public void setOnShowMoreClick(String catgoryName, int categoryId) {
        // Same target 10 as type icon 3, but with type 1 plus the category id and no show_tag
        // flag.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("mTitleStr", catgoryName);
        bundle.putInt("id", categoryId);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 10));
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Light status bar while this page is visible, dark once it is hidden, so the change
        // applies only to this page.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }
}
