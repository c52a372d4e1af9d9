/*
 * Shows one anchor's profile page: a list with a banner header (built from the image, name and
 * description passed in the arguments) and a two-tab filter header, where albums and programs are
 * two adapters swapped into the same list. initViews starts three presenter requests, and the
 * SearchView callbacks below receive the answers, replace the backing lists and push them into the
 * adapters. A scroll listener measures the banner and filter headers in dp, then decides when the
 * floating copy of the filter bar (realFilterView) appears and how the title bar fades or turns
 * opaque. The header filter bar and the floating one mirror each other's selection through
 * setCheck, so either one can switch the list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.AnchorAlbumAdapter;
import com.melrevik.mjtt_an_pro.adapter.AnchorProgAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.util.ColorUtil;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.view.FilterView;
import com.melrevik.mjtt_an_pro.view.HeaderBannerView;
import com.melrevik.mjtt_an_pro.view.HeaderFilterView;
import com.melrevik.mjtt_an_pro.view.SearchView;
import com.melrevik.mjtt_an_pro.wight.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class AnchorDetailsFragment extends BaseFragment implements SearchView, View.OnClickListener {
    private View rootView;
    ImageView iv_back;
    SmoothListView smoothListView;
    FilterView realFilterView;
    RelativeLayout relativeLayout1;
    LinearLayout tool_user_layout;
    ImageView tool_user_photo;
    TextView tool_user_name;
    ImageView iv_h5_share;


    private SearchPresenter searchPresenter;

    private AnchorAlbumAdapter mAdapter;
    private AnchorProgAdapter anchorProgAdapter;

    private HeaderBannerView headerBannerView;
    private HeaderFilterView headerFilterView;

    private View itemHeaderBannerView;
    private View itemHeaderFilterView;
    /**
     * These are set from the arguments in onCreate; showAnchorDetails later overwrites image, name
     * and desc, but after that only the toolbar photo is reloaded from them.
     */
    private String image;
    private String name;
    private String desc;
    private String anchor_id;
    // 当前banner的高度
    private int bannerViewHeight = 180;
    // 过滤器栏距离顶部的高度
    private int filterViewTopMargin;
    // banner栏距离顶部的高度
    private int bannerViewTopMargin;

    // 是否滑动停止
    private boolean isScrollIdle = true;

    // 筛选器置顶状态
    private boolean isStickyTop = false;
    // 顶部黏性栏是否需要进行动画显示
    private boolean isSmooth = false;
    // 当前筛选器位置
    private int filterPosition = -1;
    // 筛选器的header位置
    private int filterViewPosition = 4;

    /**
     * Title bar height in dp, compared with dp values measured in onScroll; it is also subtracted
     * from the banner height to get the scroll distance over which the title bar colour changes.
     */
    private int titleViewHeight = 65;

    // 专辑数据源
    private List<AlbumCategoryResponse> list_albums = new ArrayList<>();
    // 广播数据源
    private List<ProgramsResponse> list_prog = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * arrives through newInstance arguments instead.
     */
    public AnchorDetailsFragment() {

    }

    /**
     * With null args, getArguments stays null, so every field read in onCreate stays null,
     * including the anchor id sent to the presenter.
     */
    public static AnchorDetailsFragment newInstance(Bundle args) {
        AnchorDetailsFragment fragment = new AnchorDetailsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {

            // These keys must match the ones AnchorListFragment.onItemClick puts into the bundle.
            image = arguments.getString("image");
            name = arguments.getString("name");
            desc = arguments.getString("desc");
            anchor_id = arguments.getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_anchordetails, container, false);
        initViews();
        // initViews finds every view itself with findViewById, so it does not depend on this bind
        // call that runs after it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initViews() {
        // The presenter gets this fragment as its view; the three loads below report back through
        // the SearchView methods implemented further down.
        searchPresenter = new SearchPresenterImpl(this);

        //获取主播专辑
        searchPresenter.loadAnchorAlbum(getActivity(), anchor_id);
        //获取主播广播
        searchPresenter.loadAnchorProg(getActivity(), anchor_id);
        //获取主播详情
        searchPresenter.loadAnchorDetails(getActivity(), anchor_id);
        smoothListView =(SmoothListView) rootView.findViewById(R.id.listView);
        realFilterView =(FilterView) rootView.findViewById(R.id.real_filterView);
        relativeLayout1 =(RelativeLayout) rootView.findViewById(R.id.relativeLayout1);
        iv_back =(ImageView) rootView.findViewById(R.id.iv_back);
        tool_user_photo =(ImageView) rootView.findViewById(R.id.tool_user_photo);
        tool_user_name =(TextView) rootView.findViewById(R.id.tool_user_name);
        tool_user_layout =(LinearLayout) rootView.findViewById(R.id.tool_user_layout);
        iv_h5_share =(ImageView) rootView.findViewById(R.id.iv_h5_share);

        if (!TextUtils.isEmpty(image)) {
            Glide.with(getActivity())
                    .load(image)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(tool_user_photo);
        }
        tool_user_name.setText(name);

        iv_back.setOnClickListener(this);
        iv_h5_share.setOnClickListener(this);
        // The share button gets a click listener but is hidden, and onClick has no case for it.
        iv_h5_share.setVisibility(View.GONE);

        // The banner header is added before the filter header, which keeps the filter as the last
        // header; filterViewPosition relies on this order.
        headerBannerView = new HeaderBannerView(getActivity(), image, name, desc);

        headerBannerView.fillView("string", smoothListView);

        headerFilterView = new HeaderFilterView(getActivity());

        headerFilterView.fillView(new Object(), smoothListView);
        // The floating filter bar stays hidden until onScroll finds the header filter bar has
        // reached the title bar.
        realFilterView.setVisibility(View.GONE);

        // The album adapter is attached first, so albums are the initial content; the program
        // adapter is only attached when a filter bar selects it.
        mAdapter = new AnchorAlbumAdapter(getActivity(), list_albums);
        smoothListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AnchorAlbumAdapter.OnItemClickListener() {
            @Override
            public void onclick(int position) {
                // Each album must have a non-null anchor and category, since both are
                // dereferenced; numeric values are turned into strings with "" + value so the next
                // fragment reads them all as strings.
                Bundle bundle = new Bundle();
                bundle.putString("name", list_albums.get(position).getName());
                bundle.putString("desc", list_albums.get(position).getDescription());
                bundle.putString("image", list_albums.get(position).getImage());
                bundle.putString("userImage", list_albums.get(position).getAnchor().getAvatar());
                bundle.putString("userName", list_albums.get(position).getAnchor().getNickname());
                bundle.putString("id", "" + list_albums.get(position).getId());
                bundle.putString("playTime", "" + list_albums.get(position).getPlay_times());
                bundle.putString("total", "" + list_albums.get(position).getProgram_total());
                bundle.putString("category_id", "" + list_albums.get(position).getCategory().getId());
                start(NewAlbumDetailsFragment.newInstance(bundle));
            }
        });
        anchorProgAdapter = new AnchorProgAdapter(getActivity(), list_prog);

        anchorProgAdapter.setOnItemClickListener(new AnchorProgAdapter.OnItemClickListener() {
            @Override
            public void onclick(int position) {
                PlayAudioUtils.playRadioProgram(getActivity(), list_prog.get(position));
            }
        });
        // 获取过滤器栏位置
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;

        // 为筛选器设置监听
        headerFilterView.getFilterView().setOnFilterClickListener(new HeaderFilterView.OnFilterClickListener() {

            @Override
            public void onFilterClick(int index) {
                // Listener index 1 means albums and any other index means programs, while setCheck
                // uses 0 for albums and 1 for programs, so the other bar shows the same tab.
                if (index == 1) {
                    smoothListView.setAdapter(mAdapter);

                    realFilterView.setCheck(0);
                } else {
                    smoothListView.setAdapter(anchorProgAdapter);

                    realFilterView.setCheck(1);
                }
                realFilterView.setVisibility(View.GONE);
            }
        });

        // 为顶部筛选器黏性栏设置监听
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {

            @Override
            public void onFilterClick(int index) {
                if (index == 1) {
                    smoothListView.setAdapter(mAdapter);

                    headerFilterView.setCheck(0);
                } else {
                    smoothListView.setAdapter(anchorProgAdapter);

                    headerFilterView.setCheck(1);
                }
                // After a switch from the floating bar, that bar and the toolbar user block are
                // hidden, and the title bar is redrawn from the last measured banner position.
                realFilterView.setVisibility(View.GONE);
                tool_user_layout.setVisibility(View.GONE);
                handleTitleBarColorEvaluate();
            }
        });


        // 设置上拉、下拉
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(true);

        // 设置滚动监听
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {

            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle flag is kept; onScroll uses it to skip work.
                if (scrollState == SCROLL_STATE_IDLE) {
                    isScrollIdle = true;
                } else {
                    isScrollIdle = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑动已停止且banner已滑出顶部时无需处理
                if (isScrollIdle && bannerViewTopMargin < 0) {
                    return;
                }
                // 获取banner和过滤器栏实例
                if (itemHeaderBannerView == null) {
                    // banner栏当前显示的view实例
                    itemHeaderBannerView = smoothListView.getChildAt(1);
                }
                if (itemHeaderBannerView != null) {
                    // 获取bannerTop位置
                    bannerViewTopMargin = DensityUtil.px2dip(getContext(), (float) itemHeaderBannerView.getTop());
                    // 获取banner高度
                    bannerViewHeight = DensityUtil.px2dip(getContext(), (float) itemHeaderBannerView.getHeight());
                }
                if (itemHeaderFilterView == null) {
                    // 当前过滤器栏在scroll之后显示的view实例
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // 获取filterTop位置
                    filterViewTopMargin = DensityUtil.px2dip(getContext(), (float) itemHeaderFilterView.getTop());
                }


                // The floating bar stays hidden while the filter header's top is more than 65 dp
                // down and the header is not above the first visible row; e.g. a top of 120 dp at
                // first item 0 hides it, while a top of 40 dp shows it.
                if (filterViewTopMargin > titleViewHeight && firstVisibleItem <= filterViewPosition) {
                    isStickyTop = false;
                    realFilterView.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    realFilterView.setVisibility(View.VISIBLE);
                }
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    realFilterView.show(filterPosition);
                }

                // 处理标题栏颜色渐变
                handleTitleBarColorEvaluate();
            }
        });
    }

    /**
     * 处理title栏颜色渐变
     */
    private void handleTitleBarColorEvaluate() {

        // A positive banner top means the banner sits below the list top; alpha falls linearly
        // over 60 dp, e.g. 30 dp gives 0.5, and 60 dp or more gives 0.
        if (bannerViewTopMargin > 0) {
            float d = 1.0f - 1.0f * bannerViewTopMargin / 60;
            if (d < 0) {
                d = 0f;
            }

            relativeLayout1.setAlpha(d);
            Log.v("**","就是这里");
        } else {
            // The fraction measures how far the banner has scrolled up out of its scrollable
            // range; with a 180 dp banner and a top of -57, it is 57 / (180 - 65) ≈ 0.5. It is
            // clamped to 0..1, and it is negative only when the banner is shorter than the title
            // bar.
            float fraction = 1.0f * Math.abs(bannerViewTopMargin) / (bannerViewHeight - titleViewHeight);
            if (fraction < 0) {
                fraction = 0f;
            }
            if (fraction > 1) {
                fraction = 1f;
            }
            // A full scroll, or an already sticky filter, switches to the drawable background and
            // shows the user block; isStickyTop is set here too and is cleared only in onScroll.
            // Otherwise the colour is blended from transparent to colorPrimary by fraction.
            if (fraction >= 1f || isStickyTop) {
                isStickyTop = true;
                relativeLayout1.setBackgroundResource(R.drawable.bg_titlebar);
                tool_user_layout.setVisibility(View.VISIBLE);
            } else {
                tool_user_layout.setVisibility(View.GONE);
                int res = ColorUtil.getNewColorByStartEndColor(getContext(), fraction, R.color.transparent, R.color.colorPrimary);
                relativeLayout1.setBackgroundColor(res);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // _mActivity comes from BaseFragment; back goes to the activity's own back
                // handling.
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * This callback and the next five SearchView callbacks do nothing on this screen.
     */
    @Override
    public void showSearchResult(NewSearchEntity newSearchEntity) {

    }

    @Override
    public void loadAlbumListFail() {

    }

    @Override
    public void loadProgramListFail() {

    }

    @Override
    public void showAlbumDetails(AlbumCategoryResponse response) {

    }

    @Override
    public void loadAlbumDetailFail() {

    }

    @Override
    public void showAlbumsProg(AlbumProgramEntity entity) {

    }

    @Override
    public void showAlbumList(List<AlbumCategoryResponse> albumList) {
        // A null result becomes an empty list, so size() and the adapter still work; the field is
        // replaced, and the album click listener reads it at click time, so it indexes the new
        // list.
        if (albumList == null) {
            list_albums = new ArrayList<AlbumCategoryResponse>();
        } else {
            list_albums = albumList;
        }


        // Both filter bars show the album count in their titles; programs have no count shown.
        headerFilterView.setTitle("专辑（" + list_albums.size() + "）");

        realFilterView.setTitle("专辑（" + list_albums.size() + "）");
        mAdapter.setData(list_albums);
    }

    @Override
    public void showProgList(List<ProgramsResponse> this_prog) {
        if (this_prog == null) {
            list_prog = new ArrayList<ProgramsResponse>();
        } else {
            list_prog = this_prog;
        }
        // Same null handling as albums, for the program adapter.
        anchorProgAdapter.setData(list_prog);
    }

    @Override
    public void onFail(String error) {
        ToastUtil.show(getContext(), error);
    }

    @Override
    public void showAnchorDetails(AnchorResponse response) {
        // The response must be non-null; unlike initViews, the avatar is loaded without an empty
        // check.
        name = response.getNickname();
        desc = response.getDescription();
        image = response.getAvatar();
        Glide.with(getActivity())
                .load(image)
                .transform(new GlideCircleTransform(getContext()))
                .into(tool_user_photo);
    }
}
