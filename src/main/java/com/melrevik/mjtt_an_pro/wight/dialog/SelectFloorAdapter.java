/*
 * Backs the floor list. Each row is a floor group that, when it has sub-floors, expands in place
 * to show one SelectFloorItemView per sub-floor. Only one group is open at a time, tracked by
 * openIndex, and the highlighted sub-floor is the pair selectedParent/selectedChild. Taps on a group
 * with no children, and on any sub-floor, are reported to the listener as a (parent, child) pair.
 * The adapter never changes the selection itself; the owner sets it back through setInitIndex.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;

import java.util.List;

public class SelectFloorAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> mList;
    /**
     * Position of the expanded group, or -1 when every group is collapsed.
     */
    private int openIndex = -1;
    /**
     * Parent position and child index of the highlighted sub-floor. Both default to 0, so the
     * first child of row 0 starts highlighted.
     */
    private int selectedParent = 0;
    private int selectedChild = 0;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public SelectFloorAdapter(Context mContext, List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_floot_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChildScenicSpotEntityV2.LayerBean.LayerListBean bean = mList.get(position);
        // This is computed at bind time and captured by the click listener below. That holds
        // because every toggle rebinds all rows.
        boolean isOpen = position == openIndex;

        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        LinearLayout llChildItem = (LinearLayout) holder.getView(R.id.child_items);
        View more_bef = holder.getView(R.id.more_bef);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group with children toggles open or closed, and opening it closes any other
                // open group because openIndex holds only one value. A leaf group reports child 0
                // instead. For example, with openIndex 2, tapping row 2 gives -1 and tapping row 4
                // gives 4.
                if (bean.getLayer_list() != null && bean.getLayer_list().size() > 0) {
                    if (isOpen) {
                        openIndex = -1;
                    } else {
                        openIndex = position;
                    }
                    notifyDataSetChanged();
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, 0);
                    }
                }
            }
        });

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        ImageView more_img = (ImageView) holder.getView(R.id.more_img);

        tv_title.setText(bean.getName());
        more_img.setImageResource(isOpen ? R.drawable.ic_shouqi : R.drawable.ic_zhankai);
        more_bef.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
        llChildItem.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // Recycled holders still carry the child views of the row they showed before, so those are
        // cleared before the list is rebuilt.
        llChildItem.removeAllViews();

        List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> child = bean.getLayer_list();

        if (child != null && child.size() > 0) {
            more_img.setVisibility(View.VISIBLE);
            for (int i = 0; i < child.size(); i++) {
                final int finalI = i;
                // A child is highlighted only when both its parent position and its index match
                // the stored selection. The last child of the group is built without its divider
                // line.
                SelectFloorItemView selectFloorItemView = new SelectFloorItemView(mContext,
                        selectedParent == position && selectedChild == i,
                        i == child.size() - 1, child.get(i), new SelectFloorItemView.CallBack() {
                    @Override
                    public void onTap() {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, finalI);
                        }
                    }
                });
                llChildItem.addView(selectFloorItemView);
            }
        } else {
            more_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Sets the open group and the selected sub-floor together, then redraws every row.
     */
    public void setInitIndex(int openIndex, int selectedParent, int selectedChild) {
        this.openIndex = openIndex;
        this.selectedParent = selectedParent;
        this.selectedChild = selectedChild;
        this.notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int parentPosition, int childPosition);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }
}
