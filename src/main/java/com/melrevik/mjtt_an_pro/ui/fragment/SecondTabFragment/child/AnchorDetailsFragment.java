/*
 * Shows one anchor's profile: a list with a banner header and a two-tab filter header that
 * switches the list between the anchor's albums and programs. onCreate reads the anchor's name,
 * image, description and id from the arguments. initViews starts three presenter loads, and the
 * SearchView callbacks store the returned lists and anchor fields. While scrolling, the listener
 * measures the banner and filter header in dp and shows a floating copy of the filter
 * (realFilterView) once the in-list filter reaches the title bar. handleTitleBarColorEvaluate uses
 * the shared fields bannerViewTopMargin, bannerViewHeight and isStickyTop to fade the title bar.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child;

import android.os.Bundle;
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
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenter;
import com.melrevik.mjtt_an_pro.presenter.SearchPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.ui.Search.SearchView;
import com.melrevik.mjtt_an_pro.ui.adapter.AnchorAlbumAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.AnchorProgAdapter;
import com.melrevik.mjtt_an_pro.util.ColorUtil;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.FilterView;
import com.melrevik.mjtt_an_pro.wight.HeaderBannerView;
import com.melrevik.mjtt_an_pro.wight.HeaderFilterView;
import com.melrevik.mjtt_an_pro.wight.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class AnchorDetailsFragment extends BaseFragment implements View.OnClickListener, SearchView {

    /**
     * With null args no arguments are set, so onCreate leaves name, image, desc and anchor_id null
     * and the loads run with a null id.
     */
    public static AnchorDetailsFragment newInstance(Bundle args) {
        AnchorDetailsFragment fragment = new AnchorDetailsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private View rootView;

    ImageView iv_back,iv_h5_share;
    RelativeLayout relativeLayout1;
    ImageView tool_user_photo;
    TextView tool_user_name;
    LinearLayout tool_user_layout;

    SmoothListView smoothListView;
    FilterView realFilterView;
    private View itemHeaderBannerView;
    private HeaderBannerView headerBannerView;
    private View itemHeaderFilterView;
    private HeaderFilterView headerFilterView;
    /**
     * Banner top offset in dp, updated on scroll; negative once the banner has moved above the
     * list top.
     */
    private int bannerViewTopMargin;
    /**
     * Banner height in dp; 180 is used until the first scroll measures the real height.
     */
    private int bannerViewHeight=180;
    private int filterViewTopMargin;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    /**
     * Passed to realFilterView.show; nothing shown here changes it from -1.
     */
    private int filterPosition = -1;
    /**
     * Overwritten in initViews with the index of the last header row; 4 is only the starting
     * value.
     */
    private int filterViewPosition = 4;
    /**
     * Title bar height in dp; the threshold for sticking the filter and for the colour fade.
     */
    private int titleViewHeight = 65;

    private SearchPresenter searchPresenter;

    private AnchorAlbumAdapter mAdapter;
    private AnchorProgAdapter anchorProgAdapter;
    //返回的所有专辑
    private List<AlbumCategoryResponse> list_albums = new ArrayList<>();
    private List<ProgramsResponse> list_prog=new ArrayList<>();

    private String name;
    private String image;
    private String desc;
    private String anchor_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones the caller puts in the Bundle; a missing key leaves the
        // field null.
        Bundle args = getArguments();
        if (args != null) {
            image = args.getString("image");
            name=args.getString("name");
            desc=args.getString("desc");
            anchor_id=args.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_anchordetails, container, false);
        initViews();
        ButterKnife.bind(this, rootView);

        return rootView;
    }
    private void initViews() {
        // The loads start before the views and adapters below are assigned, and the callbacks use
        // headerFilterView, realFilterView and both adapters, so results must arrive after
        // initViews returns.
        searchPresenter=new SearchPresenterImpl(this);
        searchPresenter.loadAnchorAlbum(getActivity(),anchor_id);
        searchPresenter.loadAnchorProg(getActivity(),anchor_id);
        searchPresenter.loadAnchorDetails(getActivity(),anchor_id);

        smoothListView= (SmoothListView) rootView.findViewById(R.id.listView);
        realFilterView= (FilterView) rootView.findViewById(R.id.real_filterView);
        relativeLayout1=(RelativeLayout)rootView.findViewById(R.id.relativeLayout1);
        iv_back=(ImageView)rootView.findViewById(R.id.iv_back);
        tool_user_photo=(ImageView)rootView.findViewById(R.id.tool_user_photo);
        tool_user_name=(TextView)rootView.findViewById(R.id.tool_user_name);
        tool_user_layout=(LinearLayout)rootView.findViewById(R.id.tool_user_layout);
        iv_h5_share=(ImageView)rootView.findViewById(R.id.iv_h5_share);

        // Skips the Glide request when image is null or empty, leaving the layout's default photo.
        if (!TextUtils.isEmpty(image)){
            Glide.with(getActivity())
                    .load(image)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(tool_user_photo);
        }
        tool_user_name.setText(name);

        iv_back.setOnClickListener(this);

        iv_h5_share.setOnClickListener(this);
        iv_h5_share.setVisibility(View.GONE);

        headerBannerView = new HeaderBannerView(getActivity(), image, name,desc);
        // Both headers are attached before the adapter is set and before filterViewPosition is
        // read from getHeaderViewsCount.
        headerBannerView.fillView("string", smoothListView);
        headerFilterView = new HeaderFilterView(getActivity());
        headerFilterView.fillView(new Object(), smoothListView);
        realFilterView.setVisibility(View.GONE);

        // Albums are the first tab shown; the adapter starts with the empty list and is refilled
        // by showAlbumList.
        mAdapter=new AnchorAlbumAdapter(getActivity(),list_albums);
        smoothListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AnchorAlbumAdapter.OnItemClickListener() {
            @Override
            public void onclick(int position) {
                // Count and id values are turned into strings with "" + concatenation before being
                // passed to the album detail screen.
                Bundle bundle=new Bundle();
                bundle.putString("name",list_albums.get(position).getName());
                bundle.putString("desc",list_albums.get(position).getDescription());
                bundle.putString("image",list_albums.get(position).getImage());
                bundle.putString("userImage",list_albums.get(position).getAnchor().getAvatar());
                bundle.putString("userName",list_albums.get(position).getAnchor().getNickname());
                bundle.putString("id",""+list_albums.get(position).getId());
                bundle.putString("playTime",""+list_albums.get(position).getPlay_times());
                bundle.putString("total",""+list_albums.get(position).getProgram_total());
                bundle.putString("category_id",""+list_albums.get(position).getCategory().getId());
                start(NewAlbumDetailsFragment.newInstance(bundle));
            }
        });
        // Not attached to the list until a filter selects the program tab.
        anchorProgAdapter=new AnchorProgAdapter(getActivity(),list_prog);
        anchorProgAdapter.setOnItemClickListener(new AnchorProgAdapter.OnItemClickListener() {
            @Override
            public void onclick(int position) {
                PlayAudioUtils.playRadioProgram(getActivity(),list_prog.get(position),position);
            }
        });
        // The filter header is the last header, so with three headers its row index is 2.
        filterViewPosition = smoothListView.getHeaderViewsCount() - 1;
        headerFilterView.getFilterView().setOnFilterClickListener(new HeaderFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int index) {
                // Index 1 selects albums and any other index selects programs; setCheck on the
                // other filter uses 0 for albums and 1 for programs, which keeps both controls on
                // the same tab.
                if (index==1){
                    smoothListView.setAdapter(mAdapter);
                    realFilterView.setCheck(0);

                }else {
                    smoothListView.setAdapter(anchorProgAdapter);
                    realFilterView.setCheck(1);
                }
                realFilterView.setVisibility(View.GONE);
            }
        });
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int index) {
                if (index==1){
                    smoothListView.setAdapter(mAdapter);
                    headerFilterView.setCheck(0);
                }else {
                    smoothListView.setAdapter(anchorProgAdapter);
                    headerFilterView.setCheck(1);
                }
                realFilterView.setVisibility(View.GONE);
                // After a tab switch the list content changes, so the toolbar user row is hidden
                // and the title bar colour is recomputed from the stored offsets.
                tool_user_layout.setVisibility(View.GONE);
                handleTitleBarColorEvaluate();
            }
        });
        // 设置是否可以下拉刷新
        smoothListView.setRefreshEnable(false);
        // 设置是否可以上拉加载
        smoothListView.setLoadMoreEnable(true);
        // 设置滑动监听
        smoothListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {

            @Override
            public void onSmoothScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // While idle with the banner already scrolled off, onScroll calls do not change
                // the title bar or the sticky state.
                if (isScrollIdle && bannerViewTopMargin < 0) {
                    return;
                }
                // 动态设置状态栏与标题栏的背景渐变
                if (itemHeaderBannerView == null) {
                    // Cached the first time a child exists at visible index 1; later scrolls reuse
                    // that View and read its current top.
                    itemHeaderBannerView = smoothListView.getChildAt(1);
                }
                if (itemHeaderBannerView != null) {
                    // Pixels are converted to dp so they compare with titleViewHeight (65) and the
                    // 60 used in the fade.
                    bannerViewTopMargin = DensityUtil.px2dip(getContext(), itemHeaderBannerView.getTop());
                    bannerViewHeight=DensityUtil.px2dip(getContext(),itemHeaderBannerView.getHeight());
                }


                if (itemHeaderFilterView == null) {
                    // Child index is the row index minus the first visible row, e.g. 2 - 0 = 2 at
                    // the top of the list; cached once like the banner view.
                    itemHeaderFilterView = smoothListView.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    filterViewTopMargin = DensityUtil.px2dip(getContext(), itemHeaderFilterView.getTop());
                }

                // If the in-list filter sits more than 65 dp down and its row is still visible,
                // the floating copy is hidden; e.g. a top of 100 dp hides it and 40 dp shows it.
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
                handleTitleBarColorEvaluate();
            }
        });
    }

    private void handleTitleBarColorEvaluate() {
        // A positive margin fades the whole title bar with alpha; a zero or negative one changes
        // its background colour instead.
        int space = bannerViewTopMargin;
        float scale;
        // 动态标题栏的背景渐变处理
        if (space > 0) {
            // e.g. a margin of 30 dp gives alpha 0.5; 60 dp or more clamps to 0.
            scale = 1 - (space * 1.0f / 60);

            if (scale < 0) {
                scale = 0f;
            }

            relativeLayout1.setAlpha(scale);
            Log.v("**","就是这里");

        } else {
            space = Math.abs(space);
            // e.g. 180 - 65 = 115 dp of scroll takes the colour from transparent to primary; a
            // margin of -57 gives a scale of about 0.5.
            int maxSpace = bannerViewHeight - titleViewHeight;

            scale = space * 1.0f / maxSpace;

            if (scale < 0) {
                scale = 0f;
            }

            if (scale > 1f) {
                scale = 1f;
            }

            // isStickyTop is latched true here and only onScroll resets it, so once set the solid
            // background stays until the filter moves back down.
            if (scale >= 1f || isStickyTop) {
                isStickyTop = true;
                relativeLayout1.setBackgroundResource(R.drawable.bg_titlebar);
                tool_user_layout.setVisibility(View.VISIBLE);
            } else {
                tool_user_layout.setVisibility(View.GONE);
                relativeLayout1.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(getContext(),scale, R.color.transparent, R.color.colorPrimary));
            }
        }

    }
    @Override
    public void onClick(View v) {
        // Only the back button is handled; the share button is hidden and its clicks do nothing.
        if (v.getId() == R.id.iv_back) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * Album and program load failures change nothing on screen; onFail is the only callback here
     * that shows a message.
     */
    @Override
    public void loadAlbumListFail() {

    }


    @Override
    public void loadProgramListFail() {

    }

    /**
     * 在这里做数据处理
     * @param lists
     */
    @Override
    public void showAlbumList(List<AlbumCategoryResponse> lists) {
        // A null result becomes an empty list, so the titles read 专辑（0）; the click listener reads
        // the field, so positions index the newest list.
        if (lists==null){
            list_albums=new ArrayList<>();
        }else{
            list_albums=lists;
        }
        headerFilterView.setTitle("专辑（"+list_albums.size()+"）");
        realFilterView.setTitle("专辑（"+list_albums.size()+"）");
        mAdapter.setData(list_albums);
    }

    @Override
    public void showProgList(List<ProgramsResponse> lists) {
        if (lists==null){
            list_prog=new ArrayList<>();
        }else{
            list_prog=lists;
        }
        // The program count is not shown in either filter title, unlike the album count.
        anchorProgAdapter.setData(list_prog);
    }

    /**
     * This callback and the other empty SearchView callbacks below have no use on this screen.
     */
    @Override
    public void showSearchResult(NewSearchEntity newSearchEntity) {

    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void loadAlbumDetailFail() {

    }

    @Override
    public void showAlbumDetails(AlbumCategoryResponse albumCategoryResponse) {

    }

    @Override
    public void showAnchorDetails(AnchorResponse anchorResponse) {
        // Only the fields and the toolbar photo are refreshed; the toolbar name text and the
        // banner keep the values from the arguments.
        name=anchorResponse.getNickname();
        desc=anchorResponse.getDescription();
        image=anchorResponse.getAvatar();

        Glide.with(getActivity())
                .load(image)
                .transform(new GlideCircleTransform(getContext()))
                .into(tool_user_photo);
     }

    @Override
    public void showAlbumsProg(AlbumProgramEntity albumProgramEntity) {

    }
}
