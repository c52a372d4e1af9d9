/*
 * Builds and runs the detail screen for one album, whose id comes from the fragment arguments. The
 * presenter loads the album details first, and showAlbumDetails then assembles the list: a banner
 * header, a filter header, program rows with a "more" footer, and a recommended-albums section,
 * while also requesting the recommendations and the first program page. Later presenter callbacks
 * fill those pieces and update the program counts. Scroll events turn header positions into dp
 * values that decide when the floating filter bar appears and how the title bar fades or colours.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.second.child;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.melrevik.mjtt_an_pro.ui.adapter.AlbumProgAdapter;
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
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.AlbumFilterView;
import com.melrevik.mjtt_an_pro.wight.AlbumHeadView;
import com.melrevik.mjtt_an_pro.view.AlbumHeaderFilterView;
import com.melrevik.mjtt_an_pro.ui.Search.SearchView;
import com.melrevik.mjtt_an_pro.wight.RecomProgView;
import com.melrevik.mjtt_an_pro.wight.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 专辑详情页
 */
public class AlbumsDetailsFragment extends BaseFragment implements View.OnClickListener, SearchView {
    private View rootView;
    //titleBar
    RelativeLayout relativeLayout1;
    ImageView iv_back;
    LinearLayout tool_user_layout;
    ImageView tool_user_photo;
    TextView tool_user_name;
    AlbumFilterView realFilterView;
    SmoothListView smoothListView;

    //所需变量
    private AlbumHeadView headerBannerView;
    private AlbumHeaderFilterView headerFilterView;
    private View itemHeaderBannerView, itemHeaderFilterView;
    /**
     * Tops, in dp, of the banner and filter header rows relative to the list, recomputed on each
     * handled scroll event.
     */
    private int bannerViewTopMargin, filterViewTopMargin;
    /**
     * Banner height in dp; 180 is used only until onScroll measures the real row.
     */
    private int bannerViewHeight = 180;
    private boolean isScrollIdle = true, isStickyTop = false, isSmooth = false;
    /**
     * Adapter position of the filter header; showAlbumDetails resets it to the last header index
     * once all headers are added.
     */
    private int filterViewPosition = 4;
    /**
     * Title bar height in dp, used as the threshold at which the filter header counts as reaching
     * the top.
     */
    private int titleViewHeight = 65;
    private SearchPresenter searchPresenter;
    private String album_id, category_id;


    private AlbumProgAdapter anchorProgAdapter;
    private RecomProgView recomProgView;
    /**
     * Recommended albums; showAlbumList replaces the reference, and the recommendation click
     * handler indexes into it.
     */
    private List<AlbumCategoryResponse> list_albums = new ArrayList<>();
    private List<AlbumCategoryResponse> list_lin = new ArrayList<>();
    private List<ProgramsResponse> list_prog = new ArrayList<>();

    /**
     * Program total from the album details; it decides whether the "more" footer is shown.
     */
    private int total;
    private String name, desc, userName, userImage, image, playTime;
    private String mImgUrl;
    /**
     * Page argument for the first program request; each "more" click adds 5.
     */
    private int startPage = 5;
    /**
     * Count reported by the most recent program response, shown in both filter titles.
     */
    private int progCount = 0;
    private boolean isMore = false;
    TextView tv_more;
    private ImageView iv_h5_share;

    /**
     * Arguments are attached only when non-null; onCreate reads the album id from the "id" key.
     */
    public static AlbumsDetailsFragment newInstance(Bundle args) {

        AlbumsDetailsFragment fragment = new AlbumsDetailsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            album_id = bundle.getString("id");
        }
        // This adapter is replaced by one bound to list_prog in showAlbumDetails.
        anchorProgAdapter = new AlbumProgAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_albumdetails, container, false);
        // initViews finds every view itself, so it does not depend on the ButterKnife binding that
        // follows.
        initViews();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initViews() {
        searchPresenter = new SearchPresenterImpl(this);
        // The request is sent before the views are looked up; its result arrives in
        // showAlbumDetails, which needs those views.
        searchPresenter.loadAlbumDetails(getActivity(), album_id);
        smoothListView = (SmoothListView) rootView.findViewById(R.id.listView);
        realFilterView = (AlbumFilterView) rootView.findViewById(R.id.real_filterView);
        relativeLayout1 = (RelativeLayout) rootView.findViewById(R.id.relativeLayout1);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_h5_share = (ImageView) rootView.findViewById(R.id.iv_h5_share);
        iv_h5_share.setVisibility(View.GONE);
        tool_user_layout = (LinearLayout) rootView.findViewById(R.id.tool_user_layout);
        tool_user_photo = (ImageView) rootView.findViewById(R.id.tool_user_photo);
        tool_user_name = (TextView) rootView.findViewById(R.id.tool_user_name);
        // image and name are not yet set by showAlbumDetails at this point, and they are loaded
        // again there.
        Glide.with(this).load(image).transform(new GlideRoundTransform(getContext())).into(tool_user_photo);
        tool_user_name.setText(name);
        iv_back.setOnClickListener(this);
        iv_h5_share.setOnClickListener(this);

    }


    /**
     * 通过滑动的topMargin 处理标题栏颜色渐变
     */
    private void handleTitleBarColorEvaluate() {
        // A positive margin means the banner sits below the list top; opacity falls by 1/60 per
        // dp, so a 30 dp margin gives 0.5, and 60 dp or more gives 0.
        if (bannerViewTopMargin > 0) {
            float alpha = 1 - bannerViewTopMargin * 1f / 60;
            if (alpha < 0) {
                alpha = 0;
            }
            relativeLayout1.setAlpha(alpha);
        } else {
            // Scrolled distance over the scrollable banner part: with the default sizes, -57.5 dp
            // gives 57.5 / (180 - 65) = 0.5, a half-blended colour between transparent and
            // primary.
            float fraction = Math.abs(bannerViewTopMargin) * 1f / (bannerViewHeight - titleViewHeight);
            if (fraction < 0) {
                fraction = 0;
            }
            if (fraction > 1) {
                fraction = 1;
            }
            // At full scroll, or while the filter is already stuck, the title bar gets its solid
            // background and shows the album avatar and name.
            if (fraction >= 1 || isStickyTop) {
                isStickyTop = true;
                relativeLayout1.setBackgroundResource(R.drawable.bg_titlebar);
                tool_user_layout.setVisibility(View.VISIBLE);
            } else {
                tool_user_layout.setVisibility(View.GONE);
                relativeLayout1.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(
                        getContext(), fraction, R.color.transparent, R.color.colorPrimary));
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; other clicked ids do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                _mActivity.onBackPressed();
                break;

        }
    }


    @Override
    public void showAlbumDetails(AlbumCategoryResponse albumCategoryResponse) {

        // Any exception while building the screen is logged, and the remaining setup steps are
        // skipped.
        try {

            name = albumCategoryResponse.getName();
            image = albumCategoryResponse.getImage();
            userName = albumCategoryResponse.getAnchor().getNickname();
            userImage = albumCategoryResponse.getAnchor().getAvatar();
            desc = albumCategoryResponse.getDescription();
            playTime = albumCategoryResponse.getPlay_times() + "";
            total = albumCategoryResponse.getProgram_total();
            // The category id selects the recommended albums, and album_id with startPage selects
            // the first program page.
            category_id = albumCategoryResponse.getCategory().getId() + "";//分类id
            searchPresenter.loadAlbum(getActivity(), category_id);
            searchPresenter.loadAlbumProg(getActivity(), album_id, startPage);

            mImgUrl = image;
            Glide.with(this).load(image).transform(new GlideRoundTransform(getContext())).into(tool_user_photo);
            tool_user_name.setText(name);
            headerBannerView = new AlbumHeadView(getActivity(), image, name, desc, userName,
                    userImage, playTime, String.valueOf(total));
            // Each fillView call adds its view to the list as a header, so the order of these
            // calls fixes the header order.
            headerBannerView.fillView("string", smoothListView);

            headerFilterView = new AlbumHeaderFilterView(getActivity());
            headerFilterView.fillView(new Object(), smoothListView);
            realFilterView.setVisibility(View.GONE);


            // Program rows come from list_prog; showAlbumsProg swaps in new data through setData.
            anchorProgAdapter = new AlbumProgAdapter(getActivity(), list_prog);
            smoothListView.setAdapter(anchorProgAdapter);
            anchorProgAdapter.setOnItemClickListener(new AlbumProgAdapter.OnItemClickListener() {
                @Override
                public void onclick(int position) {
                    // The tapped position indexes the current list_prog, which showAlbumsProg may
                    // replace.
                    PlayAudioUtils.playRadioProgram(getActivity(), list_prog.get(position), position);

                }
            });

            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_more, null);
            smoothListView.addFooterView(footerView);
            tv_more = (TextView) footerView.findViewById(R.id.tv_more);
            // With a total of 5 or fewer programs the footer starts hidden; showAlbumsProg later
            // compares the loaded count with total.
            tv_more.setVisibility(total > 5 ? View.VISIBLE : View.GONE);
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isMore = true;
                    // Each click moves startPage forward by 5, for example from 5 to 10, while the
                    // request itself passes progCount.
                    startPage = startPage + 5;// 每页5条数据
                    searchPresenter.loadAlbumProg(getActivity(), album_id, progCount);
                }
            });


            list_albums = new ArrayList<>();
            recomProgView = new RecomProgView(getActivity());
            AlbumCategoryResponse albumResponse = new AlbumCategoryResponse();
            albumResponse.setPlay_times(20);
            list_lin.add(albumResponse);
            recomProgView.fillView(list_lin, smoothListView);
            recomProgView.setOnMoreClickListener(new RecomProgView.OnMoreClickListener() {
                @Override
                public void onMoveClick() {
                    searchPresenter.loadAlbum(getActivity(), category_id);
                }
            });
            recomProgView.setOnItemClickListener(new RecomProgView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // The position indexes list_albums, so it relies on the list most recently
                    // passed to showAlbumList.
                    bundle.putString("name", list_albums.get(position).getName());
                    bundle.putString("desc", list_albums.get(position).getDescription());
                    bundle.putString("image", list_albums.get(position).getImage());
                    bundle.putString("userImage", list_albums.get(position).getAnchor().getAvatar());
                    bundle.putString("userName", list_albums.get(position).getAnchor().getNickname());
                    bundle.putString("id", list_albums.get(position).getId() + "");
                    bundle.putString("category_id", list_albums.get(position).getCategory().getId() + "");
                    // Pushes a new instance of this fragment for the chosen album, which reads the
                    // "id" key on creation.
                    AlbumsDetailsFragment albumsDetailsFragment = AlbumsDetailsFragment.newInstance(bundle);
                    start(albumsDetailsFragment);
                }
            });
            // All headers are in place at this point, so the last header index is the filter
            // header.
            filterViewPosition = smoothListView.getHeaderViewsCount() - 1;

            //关闭下拉刷新
            smoothListView.setRefreshEnable(false);
            //开启加载更多功能
            smoothListView.setLoadMoreEnable(true);

            smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // When the list is at rest with the banner scrolled above the top, nothing is
                    // recomputed and the title bar keeps its state.
                    if (isScrollIdle && bannerViewTopMargin < 0) {
                        return;
                    }

                    if (itemHeaderBannerView == null) {
                        // Child 1 is taken as the banner row and cached on the first event where
                        // it exists.
                        itemHeaderBannerView = smoothListView.getChildAt(1);
                    }

                    if (itemHeaderBannerView != null) {
                        bannerViewTopMargin = DensityUtil.px2dip(getContext(), itemHeaderBannerView.getTop());
                        bannerViewHeight = DensityUtil.px2dip(getContext(), itemHeaderBannerView.getHeight());
                    }

                    if (itemHeaderFilterView == null) {
                        // Subtracting firstVisibleItem turns the filter's adapter position into a
                        // visible child index; the row is cached once found.
                        itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                    }

                    if (itemHeaderFilterView != null) {
                        filterViewTopMargin = DensityUtil.px2dip(getContext(), itemHeaderFilterView.getTop());
                    }

                    // The real filter stays hidden only while the header filter sits more than 65
                    // dp below the top and is still at or below the first visible row, for example
                    // at 120 dp with firstVisibleItem 2 and filterViewPosition 3.
                    if (filterViewTopMargin > titleViewHeight && (firstVisibleItem <= filterViewPosition)) {
                        isStickyTop = false;
                        realFilterView.setVisibility(View.GONE);
                    } else {
                        isStickyTop = true;
                        realFilterView.setVisibility(View.VISIBLE);
                    }

                    // isSmooth is cleared as soon as the filter becomes sticky.
                    if (isSmooth) {
                        if (isStickyTop) {
                            isSmooth = false;
                        }
                    }

                    // Runs after isStickyTop is updated, so the title bar style follows the filter
                    // state from this same event.
                    handleTitleBarColorEvaluate();
                }

                @Override
                public void onSmoothScrolling(View view) {

                }
            });
        } catch (Exception e) {
            LogUtil.d("", e);
        }

    }

    /**
     * Anchor details and search results are not used on this screen.
     */
    @Override
    public void showAnchorDetails(AnchorResponse anchorResponse) {

    }

    @Override
    public void showSearchResult(NewSearchEntity newSearchEntity) {

    }

    @Override
    public void showAlbumList(List<AlbumCategoryResponse> list) {

        // The old list is emptied, then the field takes the presenter's list, which the
        // recommendation view and click handler read from then on.
        list_albums.clear();
        this.list_albums = list;
        if (recomProgView != null) {
            recomProgView.setData(list_albums);
        }

    }

    @Override
    public void onFail(String str) {
        // Every presenter failure that passes through this callback is shown to the user as a
        // toast.
        ToastUtil.show(getContext(), str);
    }

    /**
     * Generic program lists and these failure callbacks are left without effect here.
     */
    @Override
    public void showProgList(List<ProgramsResponse> list) {

    }

    @Override
    public void loadAlbumListFail() {

    }

    @Override
    public void showAlbumsProg(AlbumProgramEntity albumProgramEntity) {
        // The count is stored before the results check, so the titles update even when no results
        // come back.
        progCount = albumProgramEntity.getCount();
        // When the results are null, the adapter and list_prog keep their previous data.
        List<ProgramsResponse> results = albumProgramEntity.getResults();
        if (results != null) {
            list_prog = results;
            anchorProgAdapter.setData(list_prog);
        }
        if (tv_more != null) {
            // The footer stays while fewer programs are loaded than the album total, for example 5
            // of 12.
            tv_more.setVisibility(list_prog.size() < total ? View.VISIBLE : View.GONE);
        }
        if (headerFilterView != null) {
            // The header filter may not exist yet if this response arrives before showAlbumDetails
            // has built the headers.
            headerFilterView.setTitle("节目列表（" + this.progCount + "）");
        }
        // The floating filter found in initViews gets the same title, so both filter bars show the
        // same count.
        realFilterView.setTitle("节目列表（" + this.progCount + "）");
    }

    @Override
    public void loadProgramListFail() {
    }

    @Override
    public void loadAlbumDetailFail() {

    }
}
