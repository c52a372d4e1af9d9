/*
 * Connects the radio station view to IRadioStationModelImpl and builds the pieces of its vlayout
 * list. The load methods pass a listener to the model and relay each success or error straight to
 * the view, so one request can produce both calls. The init methods each return a
 * BaseDelegateAdapter bound to a layout helper, a row layout, an item count and a view type, and
 * route clicks back to the view. initRecyclerView sets up the DelegateAdapter and a recycled view
 * pool sized per view type, and addCategoryAlbumAdapter appends a title and album section for
 * every category to a caller-supplied adapter list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.CategoryAlbumResponse;
import com.melrevik.mjtt_an_pro.response.NewAnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.melrevik.mjtt_an_pro.response.TypeResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.youth.banner.Banner;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class IRadioStationPresenterImpl implements IRadioStationPresenter {

    /**
     * Created in the constructor; each presenter owns its own model.
     */
    private IRadioStationModel mModel;
    /**
     * Used for row inflation and Glide loads in every adapter; the Activity arguments of the load
     * methods go to the model instead.
     */
    private Context mContext;
    /**
     * Receives all load results and click events; the anonymous adapters below call into it at
     * bind and click time.
     */
    private IRadioStationView mView;

    public IRadioStationPresenterImpl(Context mContext, IRadioStationView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mModel = new IRadioStationModelImpl();
    }


    @Override
    public void loadBanner(Activity mContext) {
        // Both callbacks may fire for one request; for example, a server error with a cached
        // banner produces setBanner followed by loadBannerFail.
        mModel.loadBanner(mContext, new IRadioStationModelImpl.onLoadBannerListener() {
            @Override
            public void onSuccess(List<RadioBannerResonse> list) {
                mView.setBanner(list);
            }

            @Override
            public void error(String error) {
                mView.loadBannerFail(error);
            }
        });
    }

    @Override
    public void loadRecommendProgram(Activity mContext, final boolean isChange) {
        // isChange is captured here and returned with the list; it plays no part in the request
        // itself.
        mModel.loadRecommendProgram(mContext, new IRadioStationModelImpl.onLoadRecommendListener() {
            @Override
            public void onSuccess(List<ProgramsResponse> list) {
                mView.setRecommendProgram(list, isChange);
            }

            @Override
            public void onError(String error) {
                mView.loadRecommendProgramFail(error);
            }
        });

    }

    @Override
    public DelegateAdapter initRecyclerView(VirtualLayoutManager layoutManager, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(layoutManager);
        // A new pool is created on each call. The keys 1, 2, 3, 10, 9 and 4 match the view-type
        // arguments passed to BaseDelegateAdapter by the banner, type, title, recommend, anchor
        // and album adapters below, so, for example, the single banner keeps one spare view and
        // album rows keep six.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 1);
        recycledViewPool.setMaxRecycledViews(2, 4);
        recycledViewPool.setMaxRecycledViews(3, 1);
        recycledViewPool.setMaxRecycledViews(10, 6);
        recycledViewPool.setMaxRecycledViews(9, 1);
        recycledViewPool.setMaxRecycledViews(4, 6);
        // The returned adapter starts with no sub-adapters; callers fill it with the ones built by
        // the other methods.
        DelegateAdapter mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
        return mDelegateAdapter;
    }

    @Override
    public void loadMainPageData(Activity mContext) {
        mModel.loadMainPageData(mContext, new IRadioStationModelImpl.onLoadMainPageDataListener() {
            @Override
            public void onSuccess(RadioMainPageEntity list) {
                mView.setMainPageList(list);
            }

            @Override
            public void onError(String error) {
                mView.loadMainPageListFail(error);
            }
        });
    }

    @Override
    public BaseDelegateAdapter initBannerAdapter() {
        // A one-item section whose bind hands the Banner widget to the view to configure.
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext,
                new SingleLayoutHelper(), R.layout.layout_radio_station_banner, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Banner banner = (Banner) holder.getView(R.id.banner);
                mView.initBanner(banner);
            }
        };
        return adapter;
    }

    @Override
    public BaseDelegateAdapter initTypeAdapter(List<TypeResponse> list) {
        // The column count is four whether or not list is null.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(list == null ? 4 : 4);
        layoutHelper.setPadding(0, 0, 0, 0);
        layoutHelper.setVGap(16);
        layoutHelper.setHGap(0);
        layoutHelper.setBgColor(Color.WHITE);
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext,
                layoutHelper, R.layout.layout_radio_station_type, list == null ? 0 : list.size(), 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // Position indexes list directly, so the item count and the list must stay the
                // same size.
                holder.setText(R.id.tv_type_name, list.get(position).getName());
                // Icons are cropped to a circle, with the default map background used as both
                // placeholder and error image.
                Glide.with(mContext)
                        .load(list.get(position).getImage())
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .error(R.drawable.bg_default_top_map)
                        .placeholder(R.drawable.bg_default_top_map)
                        .into((ImageView) holder.getView(R.id.iv_show_type));
                holder.getView(R.id.ll_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the index is reported, not the TypeResponse.
                        mView.setOnTypeClick(position);
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public BaseDelegateAdapter initTitleAdapter(final String name, final int option) {
        BaseDelegateAdapter titleAdapter = new BaseDelegateAdapter(mContext,
                new SingleLayoutHelper(), R.layout.layout_radio_station_title, 1, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title_name, name);
                // Example: addCategoryAlbumAdapter passes the category id as option, so a category
                // with id 0 gets the reload action and one with id -1 gets no action.
                if (option == -1) {
                    holder.setVisible(R.id.tv_option, false);
                } else if (option == 0) {
                    holder.setVisible(R.id.tv_option, true);
                    holder.setText(R.id.tv_option, "换一批");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_change);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnReloadClick();
                        }
                    });
                } else {
                    holder.setVisible(R.id.tv_option, true);
                    holder.setText(R.id.tv_option, "更多");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_into);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the title text and the option value reach the view, so a
                            // category title reports its id.
                            mView.setOnShowMoreClick(name, option);
                        }
                    });
                }
            }
        };

        return titleAdapter;
    }

    @Override
    public BaseDelegateAdapter initRecommendProgramAdapter(final List<ProgramsResponse> list) {
        // Three columns regardless of list; a left margin of 10 offsets the grid.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(list == null ? 3 : 3);
        layoutHelper.setPadding(0, 0, 0, 0);

        layoutHelper.setMargin(10, 0, 0, 0);
        layoutHelper.setVGap(0);
        layoutHelper.setHGap(0);

        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext,
                layoutHelper, R.layout.layout_radio_station_recommend, list == null ? 0 : list.size(), 10) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                // Item fields are read on every bind, and play times are converted to a string
                // before setText.
                ProgramsResponse item = list.get(position);
                holder.setText(R.id.tv_show_name, item.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf(item.getPlay_times()));
                // Covers load through GlideUtil with all corners rounded.
                GlideUtil.glideLoadImg(mContext, item.getImage(), -1, (ImageView) holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.setOnRecommendClick(position);
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public BaseDelegateAdapter initAnchorAdapter(List<NewAnchorResponse> newAnchorList) {
        // Anchors are shown in a nested RecyclerView that the view sets up at bind time, so this
        // section has one item.
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext,
                new SingleLayoutHelper(), R.layout.layout_radio_station_anchor, 1, 9) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_anchor);
                mView.initAnchorRecyclerView(recyclerView);
            }
        };
        return adapter;
    }

    @Override
    public void addCategoryAlbumAdapter(List<DelegateAdapter.Adapter> mDelegateAdapter, List<CategoryAlbumResponse> list) {
        // Does nothing when either list is null or there are no categories.
        if (mDelegateAdapter == null || list == null || list.size() <= 0) {
            return;
        }

        // Example: three categories add six adapters in the order title, albums, title, albums,
        // title, albums, and only the third album section gets isLast true.
        for (int i = 0; i < list.size(); i++) {
            CategoryAlbumResponse item = list.get(i);
            mDelegateAdapter.add(initTitleAdapter(item.getName(), item.getId()));
            List<AlbumCategoryResponse> albums = item.getAlbum();
            mDelegateAdapter.add(initCategoryAlbumAdapter(albums, i == list.size() - 1 ? true : false));
        }
    }

    @Override
    public BaseDelegateAdapter initCategoryAlbumAdapter(List<AlbumCategoryResponse> list, boolean isLast) {
        // One album per row; only the last category's section gets a bottom margin of 10.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setPadding(0, 0, 0, 0);
        if (isLast) {
            layoutHelper.setMarginBottom(10);
        }
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext,
                layoutHelper, R.layout.layout_radio_station_album, list == null ? 0 : list.size(), 4) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Final so the click listener can read the album's name and id.
                final AlbumCategoryResponse album = list.get(position);
                GlideUtil.glideLoadImg(mContext, album.getImage_url(), -1, (ImageView) holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                holder.setText(R.id.tv_show_count, String.valueOf(album.getProgram_total()) + "集");
                holder.setText(R.id.tv_name, album.getName());
                holder.setVisible(R.id.tv_type_name, false);
                holder.setText(R.id.tv_desc, album.getDescription());
                // getAnchor() is read for both the avatar and the nickname of every album row.
                Glide.with(mContext)
                        .load(album.getAnchor().getAvatar())
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_user_name, album.getAnchor().getNickname());
                holder.setText(R.id.tv_play_times, String.valueOf(album.getPlay_times()));
                holder.setOnClickListener(R.id.rl_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks report the album's name and id instead of its position.
                        mView.setOnAlbumClick(album.getName(), album.getId());
                    }
                });
            }
        };
        return adapter;
    }
}
