/*
 * Builds the radio home page as one RecyclerView of stacked section adapters and sends its clicks
 * on to other screens. Each time the view is created, three loads start together: banner,
 * recommended programs and main-page data. Every reply, success or failure, sets its own flag and
 * calls initRecyclerView, which builds the sections only once all three flags are true. Most
 * navigation is done by posting a FragmentJumpEvent on EventBus with a Bundle or Intent and an
 * integer code; the status bar switches light or dark as the fragment shows or hides.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.HisListActivity.HisListActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.RadioGlideImageLoader;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class NewRadioStationFragment extends BaseFragment implements IRadioStationView {


    /**
     * Inflated once and kept, so a later onCreateView reuses the same view tree.
     */
    private View mRootView;
    private RecyclerView mRecyclerView , mRecyclerViewShowAnchor;
    private Banner mBanner;
    private List<RadioBannerResonse> mBannerList = new ArrayList<>();

    private IRadioStationPresenter mPresenter;

    /**
     * Section adapters in display order; a section's index here is where it is put back on
     * refresh.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mLayoutManager;

    private BaseDelegateAdapter mRecommendAdapter;
    /**
     * Holds the recommend title at first, then is reassigned to the hot-lecturer title in the same
     * build.
     */
    private BaseDelegateAdapter mRecommendTitleAdapter;
    private BaseDelegateAdapter mTypeAdapter;
    private BaseDelegateAdapter mBannerAdapter;
    private BaseDelegateAdapter mAnchorAdapter;

    /**
     * Each flag turns true on success or failure of its load; the page is built only when all
     * three are true.
     */
    private boolean mBannerLoad , mRecommendLoad , mMainLoad;
    private int mFirstVisiable;
    private List<ProgramsResponse> mRecommendProgramList;
    private List<TypeResponse> mTypeList;
    private List<NewAnchorResponse> mAnchorList;
    private List<CategoryAlbumResponse> mCategoryAlbumList;
    private LinearLayout go_search;


    public NewRadioStationFragment() {
    }

    public static NewRadioStationFragment newInstance() {
        Bundle args = new Bundle();
        NewRadioStationFragment fragment = new NewRadioStationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view and calls back into the IRadioStationView
        // methods.
        mPresenter = new IRadioStationPresenterImpl(getActivity() , this);
        mAdapters = new LinkedList<>();
        mLayoutManager = new VirtualLayoutManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_radio_station_new, container , false);
        }
        // Runs on every onCreateView, even with a cached root, so each view creation rebinds the
        // views and reloads all three sources.
        initViews();
        loadData();
        return mRootView;
    }




    private void initViews(){
        mRecyclerView = mRootView.findViewById(R.id.recyclerview_show_radio_home);
        go_search = mRootView.findViewById(R.id.go_search);


        mRootView.findViewById(R.id.h_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from shared preferences; a user who is not logged in is sent
                // straight to LoginActivity.
                boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
                if(!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent i = new Intent(getActivity(), HisListActivity.class);
                    // The history list is asked to open at index 2 and is launched through the
                    // event with code 0, not started here.
                    i.putExtra("index", 2);
                    EventBus.getDefault().post(new FragmentJumpEvent(null,i,0));
                }
            }
        });
        go_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is reached by code 9 alone, with neither Bundle nor Intent.
                EventBus.getDefault().post(new FragmentJumpEvent(null,null , 9));

            }
        });

    }
    private void initRecyclerView(){

        // Replies arrive in any order; only the last of the three passes this gate.
        if(mBannerLoad && mRecommendLoad && mMainLoad){
            // Cleared first so a second build after another loadData does not add duplicate
            // sections.
            mAdapters.clear();
            mDelegateAdapter = mPresenter.initRecyclerView(mLayoutManager,mRecyclerView);
            // Fixed section order: banner, type icons, recommend title, recommend programs,
            // lecturer title, anchors, then category albums. The recommend programs thus sit at
            // index 3.
            mBannerAdapter = mPresenter.initBannerAdapter();
            mAdapters.add(mBannerAdapter);
            mTypeAdapter = mPresenter.initTypeAdapter(mTypeList);
            mAdapters.add(mTypeAdapter);

            mRecommendTitleAdapter = mPresenter.initTitleAdapter("推荐课程" , 0);
            mAdapters.add(mRecommendTitleAdapter);
            mRecommendAdapter = mPresenter.initRecommendProgramAdapter(mRecommendProgramList);
            mAdapters.add(mRecommendAdapter);

            mRecommendTitleAdapter = mPresenter.initTitleAdapter("热门讲师" , -1);
            mAdapters.add(mRecommendTitleAdapter);
            mAnchorAdapter = mPresenter.initAnchorAdapter(mAnchorList);
            mAdapters.add(mAnchorAdapter);

            // The presenter appends the category album sections to mAdapters after the anchor
            // section.
            mPresenter.addCategoryAlbumAdapter(mAdapters , mCategoryAlbumList);

            // Hands the whole ordered list to the delegate adapter at once.
            mDelegateAdapter.setAdapters(mAdapters);
        }
    }


    private void loadData(){
        // Flags are reset before the loads start so the build waits for this round's three
        // replies.
        mBannerLoad = false;
        mRecommendLoad = false;
        mMainLoad = false;
        //加载banner
        mPresenter.loadBanner(getActivity());
        //加载推荐课程
        mPresenter.loadRecommendProgram(getActivity() , false);
        //加载首页数据
        mPresenter.loadMainPageData(getActivity());
    }


    @Override
    public void initBanner(final Banner banner) {
        this.mBanner = banner;
        // Images come from mBannerList as it stands at this call.
        mBanner.setImageLoader(new RadioGlideImageLoader());
        //设置图片集合
        mBanner.setImages(mBannerList);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        // Slides change every 4500 ms.
        mBanner.setDelayTime(4500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes mBannerList. A redirect_type of "1" opens the anchor
                // page (code 4), "2" opens the album page (code 5), and any other value does
                // nothing.
                RadioBannerResonse response = mBannerList.get(position);
                if(TextUtils.equals(response.getRedirect_type() , "1")){
                    Bundle bundle = new Bundle();
                    bundle.putString("name" , response.getAnchor().getNickname());
                    bundle.putString("desc" , response.getAnchor().getDescription());
                    bundle.putString("image" , response.getAnchor().getAvatar());
                    // The id is passed as a string, built by joining it to an empty string.
                    bundle.putString("id" , "" + response.getAnchor().getId());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle , null ,4));
                }else if(TextUtils.equals(response.getRedirect_type() , "2")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id" , "" + response.getAlbum().getId());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle , null ,5));
                }
            }
        });
    }

    @Override
    public void setBanner(List<RadioBannerResonse> bannerList) {
        // A null or empty reply keeps the earlier list, which starts as an empty ArrayList.
        if(bannerList != null && bannerList.size() > 0){
            this.mBannerList = bannerList;

        }
        // Marked loaded even with no banners, so the page still builds.
        mBannerLoad = true;
        initRecyclerView();
    }

    @Override
    public void setRecommendProgram(List<ProgramsResponse> list, boolean isRefresh) {
        // A null list keeps the earlier programs.
        if(list != null){
            this.mRecommendProgramList = list;
        }
        // Needs a finished first build so mRecommendAdapter is already in mAdapters. The old
        // adapter is taken out of both the delegate adapter and the list, and the new one goes
        // back at the same index, for example 3, so section order holds.
        if(isRefresh){
            int position = mAdapters.indexOf(mRecommendAdapter);
            mDelegateAdapter.removeAdapter(mRecommendAdapter);
            mAdapters.remove(mRecommendAdapter);

            mRecommendAdapter = mPresenter.initRecommendProgramAdapter(mRecommendProgramList);
            mDelegateAdapter.addAdapter(position , mRecommendAdapter);
            mAdapters.add(position , mRecommendAdapter);

            // Walks every item of the whole page and rebinds each one whose view type is 10.
            int size = mRecyclerView.getAdapter().getItemCount();
            for(int i=0 ; i < size ; i++){
                if(mDelegateAdapter.getItemViewType(i) == 10){
                    mRecyclerView.getAdapter().notifyItemChanged(i);
                }
            }
        }else{
            // A non-refresh reply counts as the first load of recommendations.
            mRecommendLoad = true;
            initRecyclerView();
        }
    }

    @Override
    public void setMainPageList(RadioMainPageEntity resonse) {
        // A null entity leaves the type, anchor and category lists as before, which is null on
        // first load.
        if(resonse != null){
            mTypeList = resonse.getIcon();
            mAnchorList = resonse.getNew_anchor();
            mCategoryAlbumList = resonse.getCotegory_album();
        }
        // Marked loaded whether or not data came back.
        mMainLoad = true;
        initRecyclerView();
    }

    @Override
    public void loadBannerFail(String msg) {
        // A failed load still counts as done so the other sections can show; the message appears
        // as a toast.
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
    public void setOnTypeClick(int position) {
        // Icon types 1 and 2 both open link_url in ShowWebPageActivity with code 0. Type 3 posts
        // code 10 with type 0, the name and show_tag true. Type 4 posts code 11 and type 5 posts
        // code 12, each with the name. Any other type is ignored.
        if(mTypeList != null){
            TypeResponse response = mTypeList.get(position);
            int type = response.getIcon_type();
            Intent web;
            switch (type){
                case 1:
                    web = new Intent(getActivity(),ShowWebPageActivity.class);
                    web.putExtra("load_url",response.getLink_url());
                    EventBus.getDefault().post(new FragmentJumpEvent(null,web , 0));
                    break;
                case 2:
                    //网页跳转
                    web = new Intent(getActivity(),ShowWebPageActivity.class);
                    web.putExtra("load_url",response.getLink_url());
                    EventBus.getDefault().post(new FragmentJumpEvent(null,web , 0));
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type" ,0);
                    bundle.putString("mTitleStr",response.getName());
                    bundle.putBoolean("show_tag", true);
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle , null , 10));
                    break;
                case 4:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("mTitleStr",response.getName());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle2, null, 11));
                    break;
                case 5:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("mTitleStr" , response.getName());
                    EventBus.getDefault().post(new FragmentJumpEvent(bundle3 , null , 12));
                    break;
            }
        }
    }

    @Override
    public void setOnAnchorClick(int position) {
        // Sends the same bundle keys and code 4 as a banner redirect of type "1".
        if(mAnchorList != null){
            NewAnchorResponse response = mAnchorList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("name" , response.getNickname());
            bundle.putString("desc" , response.getDescription());
            bundle.putString("image" , response.getAvatar());
            bundle.putString("id" , "" + response.getId());
            EventBus.getDefault().post(new FragmentJumpEvent(bundle , null ,4));
        }
    }

    @Override
    public void initAnchorRecyclerView(RecyclerView mRecyclerViewShowAnchor) {
        // The given list is stored and then set up as a horizontal list.
        this.mRecyclerViewShowAnchor = mRecyclerViewShowAnchor;
        initAnchorRecyclerView();
    }

    private void initAnchorRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        mRecyclerViewShowAnchor.setLayoutManager(linearLayoutManager);
        mRecyclerViewShowAnchor.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_anchor, viewGroup , false);
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
                // Binds from mAnchorList by position; getItemCount returns 0 while that list is
                // null.
                final NewAnchorResponse response = mAnchorList.get(position);
                viewHolder.setText(R.id.tv_name , response.getNickname());

                // The avatar is center-cropped, then cut into a circle.
                Glide.with(getActivity())
                        .load(response.getAvatar())
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into((ImageView)viewHolder.getView(R.id.iv_icon));

                // A new listener is set on each bind, holding that bind's position.
                viewHolder.getView(R.id.ll_anchor).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setOnAnchorClick(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mAnchorList == null ? 0 : mAnchorList.size();
            }
        });
    }

    @Override
    public void setOnReloadClick() {
        // Records the first visible item, then asks for a refresh; the result comes back through
        // setRecommendProgram with isRefresh true.
        mFirstVisiable = mLayoutManager.findFirstVisibleItemPosition();
        mPresenter.loadRecommendProgram(getActivity() ,true);
    }

    @Override
    public void setOnRecommendClick(int position) {
        // The position indexes mRecommendProgramList, and both the item and its position go to the
        // player.
        ProgramsResponse response = mRecommendProgramList.get(position);
        PlayAudioUtils.playRadioProgram(getActivity() ,response ,position);
    }

    @Override
    public void setOnAlbumClick(String name, int id)
    {
        Bundle bundle = new Bundle();
        // Posts the album id as a string under code 5, the same target as a banner redirect of
        // type "2".
        bundle.putString("id" , id + "");
        EventBus.getDefault().post(new FragmentJumpEvent(bundle , null , 5));
    }

    @Override
    public void setOnShowMoreClick(String title, int id) {
        Bundle bundle = new Bundle();
        // Same code 10 as type-3 icons, but with type 1 and an integer id added.
        bundle.putInt("type",1);
        bundle.putString("mTitleStr",title);
        bundle.putInt("id", id);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle , null , 10));
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(getActivity() , msg);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Light status bar while visible; onSupportInvisible switches it back to dark.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void showSearchView() {

    }
}
