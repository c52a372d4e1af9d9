/*
 * Builds the radio-station page for a view. Banner, recommended-program and main-page requests go
 * to a model the presenter creates itself, and each result or error message goes straight back to
 * the view. initRecyclerView installs the layout manager, a shared view pool and the
 * DelegateAdapter on the list. Each init method returns one vlayout section adapter with a fixed
 * layout and numeric view type. addCategoryAlbumAdapter appends a title-plus-albums pair per
 * category to a caller's list. Taps inside any section are reported to the view as callbacks
 * rather than handled here.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.RadioMainPageEntity;
import com.melrevik.mjtt_an_pro.model.IRadioStationModel;
import com.melrevik.mjtt_an_pro.model.IRadioStationModelImpl;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.view.IRadioStationView;
import com.youth.banner.Banner;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class IRadioStationPresenterImpl implements IRadioStationPresenter{

    /**
     * Receives every loaded result, error message and tap from this presenter's callbacks and
     * bound items.
     */
    private IRadioStationView mView;
    private IRadioStationModel mModel;
    /**
     * Used to build every section adapter and for Glide image loads while binding.
     */
    private Context mContext;

    public IRadioStationPresenterImpl(Context mContext, IRadioStationView mView){
        this.mContext = mContext;
        this.mView = mView;
        mModel = new IRadioStationModelImpl();
    }

    /**
     * Passes the banner list to the view on success, or the message on failure; nothing is kept
     * here.
     */
    @Override
    public void loadBanner(Activity activity) {
        mModel.loadBanner(activity, new IRadioStationModelImpl.onLoadBannerListener() {
            @Override
            public void onSuccess(List<RadioBannerResonse> list) {
                mView.setBanner(list);
            }

            @Override
            public void error(String msg) {
                mView.loadBannerFail(msg);
            }
        });
    }

    /**
     * isClickBtn is only carried through to setRecommendProgram with the list; the failure path
     * passes the message alone.
     */
    @Override
    public void loadRecommendProgram(Activity activity, boolean isClickBtn) {
        mModel.loadRecommendProgram(activity, new IRadioStationModelImpl.onLoadRecommendListener() {
            @Override
            public void onSuccess(List<ProgramsResponse> list) {
                mView.setRecommendProgram(list, isClickBtn);
            }

            @Override
            public void onError(String msg) {
                mView.loadRecommendProgramFail(msg);
            }
        });
    }

    /**
     * Sets rv's layout manager and a fresh view pool, caps how many detached holders of each view
     * type the pool keeps, and returns the DelegateAdapter now attached to rv.
     */
    @Override
    public DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView rv) {
        rv.setLayoutManager(layoutManager);
        // The pool's view-type keys are the same numbers passed as the last argument to the
        // BaseDelegateAdapter constructors in this class. For example, 3 is every title section
        // and 4 every category-album section, so one cap covers all sections of that kind.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);

        viewPool.setMaxRecycledViews(1, 1);     //banner
        viewPool.setMaxRecycledViews(2, 4);     //专辑分类
        viewPool.setMaxRecycledViews(3, 1);     //title
        viewPool.setMaxRecycledViews(10, 6);    //热门节目
        viewPool.setMaxRecycledViews(9, 1);     //锚点
        viewPool.setMaxRecycledViews(4, 6);     //分类专辑

        // true keeps the item types the sub-adapters report instead of remapping them per
        // sub-adapter. That lets the fixed type numbers capped above match and lets the several
        // title or album sections share holders.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        rv.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * Same pass-through as the other loads: the whole RadioMainPageEntity goes to setMainPageList,
     * or the message to loadMainPageListFail.
     */
    @Override
    public void loadMainPageData(Activity activity) {
        mModel.loadMainPageData(activity, new IRadioStationModelImpl.onLoadMainPageDataListener() {
            @Override
            public void onSuccess(RadioMainPageEntity entity) {
                mView.setMainPageList(entity);
            }

            @Override
            public void onError(String msg) {
                mView.loadMainPageListFail(msg);
            }
        });
    }

    /**
     * One-item section with view type 1; the Banner comes from the layout and the view configures
     * it on every bind.
     */
    @Override
    public BaseDelegateAdapter initBannerAdapter() {
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_radio_station_banner, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Banner banner = holder.getView(R.id.banner);
                mView.initBanner(banner);
            }
        };
        return mAdapter;
    }

    @Override
    public BaseDelegateAdapter initTypeAdapter(final List<TypeResponse> list) {
        // Four columns with one cell per type, or no cells when list is null; 8 types fill two
        // rows of four, 16 apart vertically with no horizontal gap.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setVGap(16);
        gridLayoutHelper.setHGap(0);
        gridLayoutHelper.setBgColor(Color.WHITE);

        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, gridLayoutHelper, R.layout.layout_radio_station_type, list != null ? list.size() : 0, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
                // position is local to this section, so it indexes list directly; a tap reports
                // that same index to setOnTypeClick.
                holder.setText(R.id.tv_type_name, list.get(position).getName());
                Glide.with(mContext).load(list.get(position).getImage())
                        .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                        .error(R.drawable.bg_default_top_map)
                        .placeholder(R.drawable.bg_default_top_map)
                        .into((ImageView) holder.getView(R.id.iv_show_type));

                holder.getView(R.id.ll_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.setOnTypeClick(position);
                    }
                });
            }
        };
        return mAdapter;
    }

    /**
     * One-item header with view type 3, where btnFlag picks the right-hand option. -1 hides it, 0
     * shows a reload button, and any other value shows a more button whose tap returns title and
     * btnFlag. addCategoryAlbumAdapter passes a category id here, so category 12 reports (name,
     * 12).
     */
    @Override
    public BaseDelegateAdapter initTitleAdapter(final String title, final int btnFlag) {
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_radio_station_title, 1, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title_name, title);
                if (btnFlag == -1){             //没有按钮
                    holder.setVisible(R.id.tv_option, false);
                }else if (btnFlag == 0){        //刷新
                    // Visibility is set again in both button branches because title holders are
                    // recycled, and one last bound with -1 would otherwise stay hidden.
                    holder.setVisible(R.id.tv_option, true);
                    holder.setText(R.id.tv_option, "换一批");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_change);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnReloadClick();
                        }
                    });
                }else {                         //更多
                    holder.setVisible(R.id.tv_option, true);
                    holder.setText(R.id.tv_option, "更多");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_into);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnShowMoreClick(title, btnFlag);
                        }
                    });
                }
            }
        };
        return mAdapter;
    }

    /**
     * Three-column grid of recommended programs, one cell each, with a left margin of 10 and no
     * gaps; a null list gives an empty section.
     */
    @Override
    public BaseDelegateAdapter initRecommendProgramAdapter(final List<ProgramsResponse> list) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setMargin(10,0,0,0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);

        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, gridLayoutHelper, R.layout.layout_radio_station_recommend, list != null ? list.size() : 0, 10) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ProgramsResponse response = list.get(position);
                holder.setText(R.id.tv_show_name, response.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf(response.getPlay_times()));
                GlideUtil.glideLoadImg(mContext, response.getImage(), -1, (ImageView) holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                // A tap reports the section-local position, which indexes the same list the caller
                // passed in.
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.setOnRecommendClick(position);
                    }
                });
            }
        };
        return mAdapter;
    }

    /**
     * Single-cell section with view type 9 holding a nested RecyclerView, which the view receives
     * and sets up on each bind.
     */
    @Override
    public BaseDelegateAdapter initAnchorAdapter(final List<NewAnchorResponse> anchorList) {
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_radio_station_anchor, 1, 9) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView rv = holder.getView(R.id.recyclerView_anchor);
                mView.initAnchorRecyclerView(rv);
            }
        };
        return mAdapter;
    }

    /**
     * Appends a title header, then its album list, for each category, keeping display order; does
     * nothing if either list is null or empty. Three categories add six adapters, and only the
     * third album list gets the bottom margin.
     */
    @Override
    public void addCategoryAlbumAdapter(List<DelegateAdapter.Adapter> adapterList, List<CategoryAlbumResponse> list) {
        if (adapterList == null || list == null || list.size() <= 0){
            return;
        }

        for (int i = 0; i<list.size(); i++){
            CategoryAlbumResponse response = list.get(i);
            adapterList.add(initTitleAdapter(response.getName(), response.getId()));
            adapterList.add(initCategoryAlbumAdapter(response.getAlbum(), i == list.size() - 1 ? true : false));
        }
    }

    /**
     * Vertical list of album rows with view type 4, none when list is null; only the last
     * category's list gets a bottom margin of 10.
     */
    @Override
    public BaseDelegateAdapter initCategoryAlbumAdapter(final List<AlbumCategoryResponse> list, boolean isLast) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        if (isLast){
            linearLayoutHelper.setMarginBottom(10);
        }


        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, linearLayoutHelper, R.layout.layout_radio_station_album, list != null ? list.size() : 0, 4) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Final so the click listener reports the name and id of the album bound in this
                // call.
                final AlbumCategoryResponse album = list.get(position);
                GlideUtil.glideLoadImg(mContext, album.getImage_url(), -1, (ImageView) holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                // The episode count gets the 集 suffix, so 24 shows as "24集".
                holder.setText(R.id.tv_show_count, String.valueOf(album.getProgram_total()) + "集");
                holder.setText(R.id.tv_name, album.getName());
                holder.setVisible(R.id.tv_type_name, false);
                holder.setText(R.id.tv_desc, album.getDescription());
                // getAnchor() is dereferenced twice here, so every album must carry an anchor.
                Glide.with(mContext).load(album.getAnchor().getAvatar())
                        .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_user_name, album.getAnchor().getNickname());
                holder.setText(R.id.tv_play_times, String.valueOf(album.getPlay_times()));

                holder.setOnClickListener(R.id.rl_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.setOnAlbumClick(album.getName(), album.getId());
                    }
                });
            }
        };
        return mAdapter;
    }
}
