/*
 * Builds the stacked sections of a radio album playback screen and passes album, program and
 * recommendation loads between a model and a view. Each load method hands a listener to
 * PlayRadioModelImp and sends success or failure to the matching PlayRadioView callback.
 * initAdapter attaches the VirtualLayoutManager, a recycled-view pool and a DelegateAdapter to the
 * RecyclerView. Each init...Adapter method then returns one BaseDelegateAdapter section on a
 * vlayout helper. That section's bind code fills a layout from the arguments captured when it was
 * created and routes taps back to the view.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseDelegateAdapter;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 电台播放Presenter实现
 */
public class PlayRadioPresenterImpl implements PlayRadioPresenter {

    /**
     * The view receives every load result and every click from the sections built here.
     */
    private PlayRadioView mView;
    private PlayRadioModel mModel;
    private Context mContext;

    public PlayRadioPresenterImpl(Context context, PlayRadioView mView) {
        this.mContext = context;
        this.mView = mView;
        // The model is created here rather than injected, so every presenter instance has its own
        // PlayRadioModelImp.
        this.mModel = new PlayRadioModelImp();
    }

    @Override
    public void loadAlbumInfo(Activity activity, int albumId) {
        // Success and failure each reach exactly one view method, so the view can leave a loading
        // state in both cases.
        mModel.loadInfo(activity, albumId, new PlayRadioModelImp.LoadInfoListener() {
            @Override
            public void onSuccess(AlbumCategoryResponse albumInfo) {
                mView.showAlbumInfo(albumInfo);
            }

            @Override
            public void onFail(String failMsg) {
                mView.loadAlbumInfoFail(failMsg);
            }
        });
    }

    @Override
    public void loadProgramRecommendList(Activity activity, int albumId, int pageSize, boolean loadMore) {
        mModel.loadProgramData(activity, albumId, pageSize, loadMore, new PlayRadioModelImp.LoadProgramDataListener() {
            @Override
            public void onSuccess(AlbumProgramEntity programsList) {
                // loadMore is not read here. It is handed back unchanged, so the view decides
                // whether the returned page is appended or replaces the list.
                mView.showProgramRecommendList(programsList, loadMore);
            }

            @Override
            public void onFail(String failMsg) {
                mView.loadProgramRecommendListFailOrEmpty(failMsg);
            }
        });
    }

    @Override
    public void loadAlbumRecommendList(Activity activity, int categoryId, boolean reload) {
        // reload is not sent to the model. It only travels back to the view, which uses it to tell
        // a "换一批" refresh from a first load.
        mModel.loadAlbumData(activity, categoryId, new PlayRadioModelImp.LoadAlbumDataListener() {
            @Override
            public void onSuccess(AlbumsEntity recommendList) {
                mView.showAlbumRecommendList(recommendList, reload);
            }

            @Override
            public void onFail(String failMsg) {
                mView.loadRecommendListFailOrEmpty(failMsg);
            }
        });
    }

    /**
     * 初始化DelegateAdapter
     */
    @Override
    public DelegateAdapter initAdapter(RecyclerView rv, VirtualLayoutManager layoutManager) {
        // The layout manager must be set before the adapter, because the DelegateAdapter is bound
        // to this same layout manager instance.
        rv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        // Each cap pairs with the last constructor argument that one section below passes to
        // BaseDelegateAdapter. Program rows (4) keep up to 50 spare views and recommendation cells
        // (2) keep 6, while single-item sections keep 1.
        viewPool.setMaxRecycledViews(9, 1);
        viewPool.setMaxRecycledViews(5, 1);
        viewPool.setMaxRecycledViews(4, 50);
        viewPool.setMaxRecycledViews(2, 6);
        viewPool.setMaxRecycledViews(7, 1);
        viewPool.setMaxRecycledViews(6, 1);

        // The true flag makes vlayout treat item types as shared across sub-adapters, which lets
        // the pool caps above apply by type.
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * 电台播放器控制视图
     */
    @Override
    public BaseDelegateAdapter initPlayControlAdapter() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // A single fixed control row. The view sets up its own controls on the bound layout, so
        // playback UI logic stays outside the presenter.
        return new BaseDelegateAdapter(mContext, helper, R.layout.layout_play_radio_contral, 1, 9) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                View controlView = holder.getView(R.id.rl_play_contral);
                // Runs on every bind, so initControlView must tolerate being called again for a
                // rebound or recycled view.
                mView.initControlView(controlView);
            }
        };
    }

    /**
     * 初始化当前专辑信息
     */
    @Override
    public BaseDelegateAdapter initAlbumInfoAdapter(AlbumCategoryResponse albumInfo) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setPadding(0, 0, 0, 0);
        // One item is shown even when albumInfo is null. In that case the layout keeps its default
        // content.
        return new BaseDelegateAdapter(mContext, helper, R.layout.layout_radio_station_album, 1, 5) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                if (albumInfo != null) {
                    GlideUtil.glideLoadImg(mContext, albumInfo.getImage_url(), -1,
                            (ImageView) holder.getView(R.id.iv_show_img),
                            RoundedCornersTransformation.CornerType.ALL);
                    // The episode count gets the 集 suffix; for example, a program_total of 12
                    // shows "12集".
                    holder.setText(R.id.tv_show_count, String.valueOf(albumInfo.getProgram_total())
                            + "集");
                    holder.setText(R.id.tv_name, albumInfo.getName());
                    holder.setText(R.id.tv_desc, albumInfo.getDescription());
                    // The category label is hidden rather than left with stale text when the album
                    // has no category.
                    if (albumInfo.getCategory() != null){
                        holder.setVisible(R.id.tv_type_name,true);
                        holder.setText(R.id.tv_type_name, albumInfo.getCategory().getName());

                    }else {
                        holder.setVisible(R.id.tv_type_name,false);
                    }
                    // The anchor avatar is center-cropped and then cut into a circle.
                    Glide.with(mContext)
                            .load(albumInfo.getAnchor().getAvatar())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                    holder.setText(R.id.tv_user_name,
                            albumInfo.getAnchor().getNickname());
                    holder.setText(R.id.tv_play_times,
                            Utils.formatRadioPlayTimes(albumInfo.getPlay_times()));

                    holder.setOnClickListener(R.id.rl_album, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnAlbumClick();
                        }
                    });
                }
            }
        };
    }

    /**
     * 标题视图，tag为-1时显示价格信息，为0时显示换一批
     */
    @Override
    public BaseDelegateAdapter initTitleAdapter(String title, int tag, AlbumCategoryResponse albumInfo,
                                                RadioAlbumPriceEntity albumPrice) {
        // A sticky helper keeps the title pinned at the top while the sections below it scroll.
        return new BaseDelegateAdapter(mContext, new StickyLayoutHelper(), R.layout.layout_radio_station_title_play, 1, 3) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                // An empty title leaves whatever text the layout already holds.
                if (!TextUtils.isEmpty(title)) {
                    holder.setText(R.id.tv_title_name, title);
                }

                // tag -1 is the price header and tag 0 is the recommendation header with a refresh
                // action. Any other tag changes only the title text.
                if (tag == -1){
                    holder.setVisible(R.id.tv_option, false);
                    // A program id of 0 is passed here, so the check is made for the album as a
                    // whole.
                    if (Utils.isRadioAlbumLocked(albumInfo.isIs_locked(),albumInfo.getId(),0)){
                        holder.setVisible(R.id.rl_price_info, albumPrice != null);

                        // If the album is locked but no price has arrived, the price block stays
                        // hidden, as it would have no price text and no unlock listener.
                        if (albumPrice != null) {
                            TextView tv = (TextView) holder.getView(R.id.tv_price_old);
                            //中划线
                            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            holder.setText(R.id.tv_price, "¥" + albumPrice.getPrice());
                            holder.setText(R.id.tv_price_old, "原价¥" + albumPrice.getOrigin_price());
                            // Only the two known tags set an icon. Any other tag leaves the image
                            // the view already had.
                            if (TextUtils.equals(albumPrice.getPrice_tag(), "热门")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_hot);
                            } else if (TextUtils.equals(albumPrice.getPrice_tag(), "限时")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_time_limit);
                            }

                            // The unlock button is wired only when a price exists, so a locked
                            // album without price data offers no unlock tap from this header.
                            holder.setOnClickListener(R.id.tv_unlock, v -> mView.onClickUnlock());
                        }
                    }else {
                        holder.setVisible(R.id.rl_price_info, false);
                    }


                }else if (tag == 0){
                    // The price block is hidden explicitly so that a title view first bound with
                    // tag -1 does not keep showing prices.
                    holder.setVisible(R.id.rl_price_info, false);
                    holder.setVisible(R.id.tv_option, true);
                    holder.setText(R.id.tv_option, "换一批");
                    holder.setTextViewRightDrawable(R.id.tv_option, R.drawable.ic_home_change);
                    holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnReloadClick();
                        }
                    });
                }
            }
        };
    }

    /**
     * 视图之间的分割线
     */
    @Override
    public BaseDelegateAdapter initDividingLineAdapter() {
        // An item with no bind logic that only draws the empty layout as spacing between sections.
        return new BaseDelegateAdapter(mContext, new LinearLayoutHelper(), R.layout.layout_enpty_view, 1, 6) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
    }

    /**
     * 节目推荐列表
     */
    @Override
    public BaseDelegateAdapter initProgramRecommendAdapter(List<ProgramsResponse> list,
                                                           AlbumCategoryResponse album) {
        // A null list gives zero items, so onBindViewHolder is never called and list.get is never
        // reached.
        return new BaseDelegateAdapter(mContext, new LinearLayoutHelper(), R.layout.item_program, list == null ? 0 : list.size(), 4) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ProgramsResponse programs = list.get(position);

                holder.setText(R.id.tv_name, programs.getName());
                // Tag, description and date are hidden; the date text is still set below but stays
                // invisible.
                holder.setVisible(R.id.tv_tag, false);
                holder.setVisible(R.id.tv_desc, false);
                holder.setVisible(R.id.tv_date, false);
                holder.setVisible(R.id.tv_duration, true);

                holder.setText(R.id.tv_play_times, String.valueOf(programs.getPlay_times()));
                holder.setText(R.id.tv_date, programs.getPublish_date());
                holder.setText(R.id.tv_duration, programs.getDuration());

                Glide.with(mContext)
                        .load(programs.getImage())
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .placeholder(R.drawable.bg_default_top_map)
                        .error(R.drawable.bg_default_top_map)
                        .into((ImageView) holder.getView(R.id.iv_img));

                // -1: 可试听，0: 已锁定，1: 已解锁
                int tempLockStatus;

                // For a locked album, the first free_head positions can be previewed. For example,
                // with free_head 3, rows 0–2 show the try icon and status -1, and row 3 onward
                // shows the lock with status 0.
                if (Utils.isRadioAlbumLocked(album.isIs_locked(),album.getId(),programs.getId())){
                    if (album.getFree_head() > 0 && position < album.getFree_head()) {
                        holder.setVisible(R.id.iv_try, true);
                        holder.setVisible(R.id.iv_lock, false);
                        tempLockStatus = -1;
                    } else {
                        holder.setVisible(R.id.iv_try, false);
                        holder.setVisible(R.id.iv_lock, true);
                        tempLockStatus = 0;
                    }
                }else {
                    holder.setVisible(R.id.iv_try, false);
                    holder.setVisible(R.id.iv_lock, false);
                    tempLockStatus = 1;
                }

                // tempLockStatus is assigned exactly once on each branch, so the listener can
                // capture it. It fixes the tap behaviour at bind time.
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locked rows ask the view to start an unlock. Preview and unlocked rows
                        // report their position so the view can play that program.
                        if (tempLockStatus == 0) {
                            mView.onClickUnlock();
                        } else {
                            mView.onClickProgramRecommend(position);
                        }
                    }
                });

            }
        };
    }

    @Override
    public BaseDelegateAdapter initLoadMoreProgramAdapter() {
        // A single footer whose only job is to ask the view for the next page of programs.
        return new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_show_more, 1, 7) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setOnClickListener(R.id.rl_show_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.onClickLoadMoreProgram();
                    }
                });
            }
        };
    }

    /**
     * 专辑推荐列表
     */
    @Override
    public BaseDelegateAdapter initAlbumRecommendAdapter(List<AlbumCategoryResponse> list) {

        int count;
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        // Three columns with count cells; for example, 7 albums fill two full rows and one cell of
        // a third.
        GridLayoutHelper helper = new GridLayoutHelper(3, count);
        helper.setPadding(0, 0, 0, 0);
        helper.setVGap(0);
        helper.setHGap(0);
        // The grid gets 10 px of margin on its left and bottom edges.
        helper.setMargin(10, 0, 0, 10);
        return new BaseDelegateAdapter(mContext, helper, R.layout.layout_radio_station_recommend, count, 2) {
            @Override
            public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // position indexes straight into the list that was passed when the adapter was
                // built, so that list must keep the same size as count.
                AlbumCategoryResponse albumCategoryResponse = list.get(position);

                holder.setText(R.id.tv_show_name, albumCategoryResponse.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf((albumCategoryResponse.getPlay_times())));

                GlideUtil.glideLoadImg(mContext, albumCategoryResponse.getImage(), -1, (ImageView) holder.getView(R.id.iv_show_img),
                        RoundedCornersTransformation.CornerType.ALL);

                // Only the position is reported, so the view must look up the album in its own
                // copy of the list.
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.onClickAlbumRecommend(position);
                    }
                });
            }
        };
    }
}
