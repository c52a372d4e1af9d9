/*
 * Binds one of two row kinds into the shared item_his_chapter layout, chosen once by the isQA
 * flag: HisEntity history rows in the sc_layout section, or PageQaDetailInfo.DataBean question
 * rows in the qa_layout section. The constructor or notify method used decides which list backs
 * the rows, and getItemCount reads only the list matching the flag, so a list for the other mode
 * is never shown. Rows alternate between two backgrounds by even and odd position. Taps go, with
 * the position and the row's entity, to the one OnClickHisItemListener set through
 * setOnClickItemListener; while none is set, taps do nothing.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.HisEntity;
import com.melrevik.mjtt_an_pro.entity.PageQaDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeHisAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<HisEntity> mList = new ArrayList<>();

    /**
     * Fixed at construction; it selects the backing list, the visible section and the click
     * callback for every row.
     */
    private boolean isQA = false;
    private List<PageQaDetailInfo.DataBean> mqaList = new ArrayList<>();

    public HomeHisAdapter(Context context, List<HisEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The list is stored only when isQA is true; with false the adapter keeps its empty history
     * list and shows no rows until notifyHisAdapter supplies one.
     */
    public HomeHisAdapter(Context context, List<PageQaDetailInfo.DataBean> list, boolean isQA) {
        this.mContext = context;
        this.isQA = isQA;
        if (isQA) {
            this.mqaList = list;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_his_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Exactly one of the two sections is visible, matching the flag.
        holder.setVisible(R.id.sc_layout, !isQA);
        holder.setVisible(R.id.qa_layout, isQA);
        if (isQA) {
            final PageQaDetailInfo.DataBean qaInfo = mqaList.get(position);
            holder.setText(R.id.qa_title, qaInfo.getQuestion());

            // The location reads city and scene name joined by "-", e.g. city "X" and scene "Y"
            // give "X-Y". It is hidden when there is no scene, and it is set both ways because a
            // reused holder may have hidden it for an earlier row.
            if (qaInfo.getScene() != null) {
                holder.setVisible(R.id.qa_loc, true);
                holder.setText(R.id.qa_loc, qaInfo.getScene().getCity_name()
                        + "-" + qaInfo.getScene().getName());
            } else {
                holder.setVisible(R.id.qa_loc, false);
            }

            // 设置奇偶
            if (position % 2 == 0) {
                holder.setBackgroundRes(R.id.qa_layout, R.drawable.bg_his_listitem);
            } else {
                holder.setBackgroundRes(R.id.qa_layout, R.drawable.bg_his_listitem2);
            }

            // The callback captures the bound position and item, while mListener is read at tap
            // time, so a listener set after binding still receives the tap.
            holder.setOnClickListener(R.id.qa_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) mListener.onQaClickItem(position, qaInfo);
                }
            });
        } else {
            // 设置奇偶
            if (position % 2 == 0) {
                holder.setBackgroundRes(R.id.sc_layout, R.drawable.bg_his_listitem);
            } else {
                holder.setBackgroundRes(R.id.sc_layout, R.drawable.bg_his_listitem2);
            }
            final HisEntity info = mList.get(position);
            // 最近播放
            if (position == 0 && info.getType() < 2) {
                holder.setVisible(R.id.tv_last, true);
            } else {
                holder.setVisible(R.id.tv_last, false);
            }

            // 展示 上下文本
            if (info.getType() == 0 || info.getType() == 2) {
                holder.setText(R.id.tips, "景点：");
            } else {
                holder.setText(R.id.tips, "所属专辑：");
            }
            holder.setVisible(R.id.index_2, info.getType() == 1 || info.getType() == 3);
            holder.setVisible(R.id.index_1, info.getType() == 0 || info.getType() == 2);
            // click_more is shown only for playable entries. The bottom tap handler checks the
            // same flag, so bottom taps on non-playable rows are ignored.
            holder.setVisible(R.id.click_more, info.isCanPlay());

            holder.setText(R.id.tv_name, info.getName());
            holder.setText(R.id.tv_title, info.getTitle());

            holder.setOnClickListener(R.id.item_top, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) mListener.onTopClickItem(position, info);
                }
            });

            holder.setOnClickListener(R.id.item_bottom, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener && info.isCanPlay())
                        mListener.onBottomClickItem(position, info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows in either mode.
        int size = 0;
        if (isQA) {
            size = mqaList == null ? 0 : mqaList.size();
        } else {
            size = mList == null ? 0 : mList.size();
        }
        return size;
    }

    /**
     * Top and bottom callbacks serve history rows, and the bottom one fires only for playable
     * entries; onQaClickItem serves question rows.
     */
    public interface OnClickHisItemListener {
        void onTopClickItem(int position, HisEntity entity);

        void onBottomClickItem(int position, HisEntity entity);

        void onQaClickItem(int position, PageQaDetailInfo.DataBean info);
    }

    private OnClickHisItemListener mListener;

    public void setOnClickItemListener(OnClickHisItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the given list reference and redraws every row. The new list is shown only when the
     * adapter was built in history mode.
     */
    public void notifyHisAdapter(List<HisEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference and redraws every row. The new list is shown only when the
     * adapter was built in question mode.
     */
    public void notifyQaAdapter(List<PageQaDetailInfo.DataBean> list) {
        this.mqaList = list;
        notifyDataSetChanged();
    }
}
