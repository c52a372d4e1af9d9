/*
 * Shows a list of strings as clickable text rows and passes the tapped position and string to a
 * listener. The list starts empty rather than null. setData may replace it with null, and
 * getItemCount then reports zero rows.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChildNumSearchLayerAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public ChildNumSearchLayerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Holds the caller's list by reference and redraws all rows.
     */
    public void setData(List<String> responseList) {
        this.mList = responseList;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_num_layer_search, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final String data = mList.get(position);

        TextView tv_layer = (TextView) holder.getView(R.id.tv_layer);

        // The click is attached to the text view and reports the position and string captured at
        // this bind.
        tv_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) mOnItemClickListener.onItemClick(position, data);
            }
        });
        tv_layer.setText(data);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * This field is null until set, and clicks are ignored while it is.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position, String data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
