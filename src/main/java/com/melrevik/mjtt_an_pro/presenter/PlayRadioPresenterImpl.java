/*
 * Drives the radio-drama play screen. Three load methods ask a PlayRadioModelImp for album
 * details, the album's programs and recommended albums, and route each result or failure string to
 * the matching PlayRadioView callback. The init methods build the screen as a vlayout list:
 * initAdapter attaches one DelegateAdapter to the RecyclerView and caps a recycled-view pool per
 * view type, and each other init method returns a BaseDelegateAdapter section whose last
 * constructor number is one of those types. Section binders read the arguments captured when the
 * section was built, with row counts fixed at that time, and forward taps back to the view.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.melrevik.mjtt_an_pro.model.PlayRadioModel;
import com.melrevik.mjtt_an_pro.model.PlayRadioModelImp;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.PlayRadioView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PlayRadioPresenterImpl implements PlayRadioPresenter {
    /**
     * Receives every load result and every tap from the sections; set once in the constructor.
     */
    private PlayRadioView mView;
    private PlayRadioModel mModel;
    /**
     * Used to create each section adapter and as the Glide context for image loading.
     */
    private Context mContext;

    public PlayRadioPresenterImpl(Context context, PlayRadioView view) {
        this.mContext = context;
        this.mView = view;
        // Each presenter instance gets its own PlayRadioModelImp.
        mModel = new PlayRadioModelImp();
    }

    /**
     * 获取广播剧的详细信息
     * @param mActivity
     * @param albumID
     */
    @Override
    public void loadAlbumInfo(Activity mActivity, int albumID) {
        // Success hands the whole AlbumCategoryResponse to showAlbumInfo; failure passes only the
        // model's message string to loadAlbumInfoFail.
        mModel.loadInfo(mActivity, albumID, new PlayRadioModelImp.LoadInfoListener() {

            @Override
            public void onSuccess(AlbumCategoryResponse response) {
                mView.showAlbumInfo(response);
            }

            @Override
            public void onFail(String failStr) {
                mView.loadAlbumInfoFail (failStr);
            }
        });
    }

    /**
     * 获取广播剧节目列表
     * @param mActivity
     * @param albumID
     * @param page
     * @param sort
     */
    @Override
    public void loadProgramRecommendList(Activity mActivity, int albumID, int page, boolean sort) {
        // The page and sort flag both go to the model, and the same sort value is passed back to
        // showProgramRecommendList together with the entity; failures go to
        // loadProgramRecommendListFailOrEmpty.
        mModel.loadProgramData(mActivity, albumID, page, sort, new PlayRadioModelImp.LoadProgramDataListener(){

            @Override
            public void onSuccess(AlbumProgramEntity entity) {
                mView.showProgramRecommendList(entity, sort);
            }

            @Override
            public void onFail(String failStr) {
                mView.loadProgramRecommendListFailOrEmpty(failStr);
            }
        });
    }

    /**
     * 获取推荐的专辑列表
     * @param mActivity
     * @param page
     * @param change 是否为换一批
     */
    @Override
    public void loadAlbumRecommendList(Activity mActivity, int page, boolean change) {
        // Only the page reaches the model; the change flag stays in this presenter and is handed
        // back to showAlbumRecommendList beside the AlbumsEntity.
        mModel.loadAlbumData(mActivity, page, new PlayRadioModelImp.LoadAlbumDataListener(){

            @Override
            public void onSuccess(AlbumsEntity entity) {
                mView.showAlbumRecommendList(entity, change);
            }

            @Override
            public void onFail(String failStr) {
                mView.loadRecommendListFailOrEmpty(failStr);
            }
        });
    }

    @Override
    public DelegateAdapter initAdapter(RecyclerView mRecyclerView, VirtualLayoutManager mVLayoutManager) {
        // The same VirtualLayoutManager lays out the RecyclerView and is given to the
        // DelegateAdapter below, which ties each section to its layout helper.
        mRecyclerView.setLayoutManager(mVLayoutManager);
        // A fresh pool for each call; the caps below are keyed by view type, and each key equals
        // the last number one of this class's sections passes to BaseDelegateAdapter.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Type 4 is the program list, one row per program, so it keeps up to 50 spare views; the
        // one-row sections 9, 5, 7 and 6 keep 1, the album grid 2 keeps 6, and the sticky title 3
        // keeps the pool default.
        viewPool.setMaxRecycledViews(9, 1);
        viewPool.setMaxRecycledViews(5, 1);
        viewPool.setMaxRecycledViews(4, 50);
        viewPool.setMaxRecycledViews(2, 6);
        viewPool.setMaxRecycledViews(7, 1);
        viewPool.setMaxRecycledViews(6, 1);
        // Passing true keeps the sub-adapters' own view types, so rows of the same type share the
        // capped pool entries above.
        DelegateAdapter delegateAdapter = new DelegateAdapter(mVLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * 初始化播放器控制区域
     */
    @Override
    public BaseDelegateAdapter initPlayControlAdapter() {
        // One row holding the player controls.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.layout_play_radio_contral,
                1, 9) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                View controlView = holder.getView(R.id.rl_play_contral);
                // Only the container view is looked up; the view wires the controls itself, and
                // initControlView runs again whenever this row is rebound.
                mView.initControlView(controlView);

            }
        };
        return mAdapter;
    }

    /**
     * 初始化专辑信息区域
     *
     * @param mAlbumInfoResponse
     * @return
     */
    @Override
    public BaseDelegateAdapter initAlbumInfoAdapter(AlbumCategoryResponse mAlbumInfoResponse) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, linearLayoutHelper, R.layout.layout_radio_station_album,
                1, 5) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // With a null response nothing is bound and the row keeps whatever the layout or a
                // recycled view showed.
                if (mAlbumInfoResponse != null) {
                    GlideUtil.glideLoadImg(mContext, mAlbumInfoResponse.getImage_url(), -1, holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                    // The program count gets the suffix 集, e.g. a total of 12 shows as 12集.
                    holder.setText(R.id.tv_show_count, String.valueOf(mAlbumInfoResponse.getProgram_total()) + "集");
                    holder.setText(R.id.tv_name, mAlbumInfoResponse.getName());
                    holder.setText(R.id.tv_desc, mAlbumInfoResponse.getDescription());
                    // A null category hides tv_type_name; the else branch matters because a
                    // recycled view may have shown it.
                    if (mAlbumInfoResponse.getCategory() != null) {
                        holder.setVisible(R.id.tv_type_name, true);
                        holder.setText(R.id.tv_type_name, mAlbumInfoResponse.getCategory().getName());
                    } else {
                        holder.setVisible(R.id.tv_type_name, false);
                    }
                    Glide.with(mContext)
                            .load(mAlbumInfoResponse.getAnchor().getAvatar())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(mContext))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                    holder.setText(R.id.tv_user_name, mAlbumInfoResponse.getAnchor().getNickname());
                    // The raw play count goes through Utils.formatRadioPlayTimes here, while the
                    // recommend grid prints its number as is.
                    holder.setText(R.id.tv_play_times, Utils.formatRadioPlayTimes(mAlbumInfoResponse.getPlay_times()));
                    // The listener is set again on every bind; tapping the album block calls
                    // setOnAlbumClick.
                    holder.setOnClickListener(R.id.rl_album, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mView.setOnAlbumClick();
                        }
                    });

                }
            }
        };
        return mAdapter;
    }

    /**
     * 初始化顶部标题模块内容
     *
     * @param name       标题名称
     * @param option     类型标记：-1展示价格信息，0换一批
     * @param priceInfo
     * @param albumInfo
     * @return
     */
    @Override
    public BaseDelegateAdapter initTitleAdapter(String name, int option, AlbumCategoryResponse albumInfo,
                                                RadioAlbumPriceEntity priceInfo) {
        // StickyLayoutHelper keeps this single title row pinned while the list scrolls past it.
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new StickyLayoutHelper(), R.layout.layout_radio_station_title_play,
                1, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // An empty or null name leaves tv_title_name as it was rather than clearing it.
                if (!TextUtils.isEmpty(name)) {
                    holder.setText(R.id.tv_title_name, name);
                }
                // Option -1 is the price header and 0 the change-batch header; any other value
                // takes neither branch, leaving tv_option and rl_price_info as inflated or as last
                // bound.
                if (option == -1) {
                    holder.setVisible(R.id.tv_option, false);

                    // The lock check gets the album's flag, its id and 0 in the program slot.
                    if (Utils.isRadioAlbumLocked(albumInfo.isIs_locked(), albumInfo.getId(), 0)) { //加锁状态，展示价格信息
                        // The price block shows only when priceInfo was supplied, so a locked
                        // album without price data shows none.
                        holder.setVisible(R.id.rl_price_info, priceInfo != null);
                        if (priceInfo != null) {
                            TextView oldPriceView = holder.getView(R.id.tv_price_old);
                            // OR-ing in the strike-through flag keeps the TextView's other paint
                            // flags.
                            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

                            // Prices are shown as the entity gives them: ¥ followed by the price,
                            // and 原价¥ plus the origin price on the struck-out line.
                            holder.setText(R.id.tv_price, "¥" + priceInfo.getPrice());
                            holder.setText(R.id.tv_price_old, "原价¥" + priceInfo.getOrigin_price());
                            // Only the tags 热门 and 限时 set an icon; any other tag leaves
                            // iv_price_tag unchanged.
                            if (TextUtils.equals(priceInfo.getPrice_tag(), "热门")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_hot);
                            } else if (TextUtils.equals(priceInfo.getPrice_tag(), "限时")) {
                                holder.setImageResource(R.id.iv_price_tag, R.drawable.ic_radio_time_limit);
                            }
                            // The unlock listener is only set when price info exists; without it
                            // the price block stays hidden.
                            holder.setOnClickListener(R.id.tv_unlock, v -> mView.onClickUnlock());
                        }
                    } else { //未加锁，隐藏价格信息
                        holder.setVisible(R.id.rl_price_info, false);
                    }
                } else if (option == 0) {
                    // Hides the price block and turns tv_option into the 换一批 button with its icon;
                    // tapping it calls setOnReloadClick.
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
        return mAdapter;
    }

    /**
     * 初始化分割区域
     */
    @Override
    public BaseDelegateAdapter initDividingLineAdapter() {
        // One row of layout_enpty_view used as a spacer between sections; nothing is bound beyond
        // the base adapter.
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new LinearLayoutHelper(), R.layout.layout_enpty_view,
                1, 6) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        return mAdapter;
    }

    @Override
    public BaseDelegateAdapter initProgramRecommendAdapter(List<ProgramsResponse> list, AlbumCategoryResponse mAlbumInfoResponse) {
        // The row count is the list size, or 0 for a null list, so onBindViewHolder, which indexes
        // list directly, runs only for existing positions.
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new LinearLayoutHelper(), R.layout.item_program,
                list == null ? 0 : list.size(), 4) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ProgramsResponse response = list.get(position);
                holder.setText(R.id.tv_name, response.getName());
                // Tag, description and date are hidden and duration shown on every bind, so a
                // recycled row never keeps another row's visibility.
                holder.setVisible(R.id.tv_tag, false);
                holder.setVisible(R.id.tv_desc, false);
                holder.setVisible(R.id.tv_date, false);
                holder.setVisible(R.id.tv_duration, true);

                holder.setText(R.id.tv_play_times, String.valueOf(response.getPlay_times()));
                holder.setText(R.id.tv_date, response.getPublish_date());
                holder.setText(R.id.tv_duration, response.getDuration());
                // Covers are circle-cropped, with the same default drawable while loading and on
                // error.
                Glide.with(mContext)
                        .load(response.getImage())
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .placeholder(R.drawable.bg_default_top_map)
                        .error(R.drawable.bg_default_top_map)
                        .into((ImageView) holder.getView(R.id.iv_show_img));

                int isUnlockAlbum = 0; //当前节目是否已解锁 0 已加锁 -1为试听节目 1为未加锁
                // The trial test uses the row's position in this list, not the program id: for a
                // locked album with getFree_head() 2, positions 0 and 1 become trial rows (-1)
                // with iv_try, and position 2 onward locked rows (0) with iv_lock.
                if (Utils.isRadioAlbumLocked(mAlbumInfoResponse.isIs_locked(), mAlbumInfoResponse.getId(), response.getId())) {
                    if (mAlbumInfoResponse.getFree_head() > 0 && position < mAlbumInfoResponse.getFree_head()) {
                        //试听
                        isUnlockAlbum = -1;
                        holder.setVisible(R.id.iv_try, true);
                        holder.setVisible(R.id.iv_lock, false);
                    } else {
                        //加锁
                        isUnlockAlbum = 0;
                        holder.setVisible(R.id.iv_try, false);
                        holder.setVisible(R.id.iv_lock, true);
                    }
                } else {
                    isUnlockAlbum = 1;
                    holder.setVisible(R.id.iv_try, false);
                    holder.setVisible(R.id.iv_lock, false);
                }
                // A copy is needed because isUnlockAlbum is reassigned, and the anonymous listener
                // can capture only effectively final locals.
                int tempLockStatus = isUnlockAlbum;
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Locked rows (0) ask the view to unlock; trial (-1) and unlocked (1) rows
                        // both report their position as a program tap.
                        if (tempLockStatus == 0) {
                            mView.onClickUnlock();
                        } else {
                            mView.onClickProgramRecommend(position);
                        }
                    }
                });

            }
        };
        return mAdapter;
    }

    @Override
    public BaseDelegateAdapter initLoadMoreProgramAdapter() {
        // A single show-more row whose tap calls onClickLoadMoreProgram; this presenter keeps no
        // paging state itself.
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.layout_show_more,
                1, 7) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                holder.setOnClickListener(R.id.rl_show_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.onClickLoadMoreProgram();
                    }
                });

            }
        };
        return mAdapter;
    }

    @Override
    public BaseDelegateAdapter initAlbumRecommendAdapter(List<AlbumCategoryResponse> list) {
        // Three columns over list.size() items, e.g. 6 albums fill 2 rows; a null list gives an
        // empty grid.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3, list == null ? 0 : list.size());
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(0);
        // setMargin takes left, top, right and bottom, so the grid gets 10 on its left and bottom
        // edges only.
        gridLayoutHelper.setMargin(10, 0, 0, 10);

        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(mContext, gridLayoutHelper, R.layout.layout_radio_station_recommend,
                list == null ? 0 : list.size(), 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // position indexes the same list used for the item count, and it is also what
                // onClickAlbumRecommend receives.
                AlbumCategoryResponse albumBean = list.get(position);
                holder.setText(R.id.tv_show_name, albumBean.getName());
                holder.setText(R.id.tv_show_play_times, String.valueOf(albumBean.getPlay_times()));
                GlideUtil.glideLoadImg(mContext, albumBean.getImage(), -1, holder.getView(R.id.iv_show_img), RoundedCornersTransformation.CornerType.ALL);
                holder.setOnClickListener(R.id.rl_programs_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.onClickAlbumRecommend(position);
                    }
                });

            }
        };
        return mAdapter;
    }
}
