/*
 * Lists Q&A audio entries in a RecyclerView with the same multi-select scheme as the city bag
 * list. Positions are held as strings. A row tap opens the item unless the check icons are
 * showing, and any toggle sends the whole selection to onClickCheck and redraws the list. Each row
 * shows the name, a subtitle built from that name, and the duration as minutes and seconds.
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
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadQAAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<QAAudioEntity> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * Selected row positions as strings, tied to the current mDataList order.
     */
    private List<String> selects = new ArrayList<>();
    private OnClickItemListener listener;
    public boolean showCheck;

    public DownloadQAAdapter(Context mContext, List<QAAudioEntity> mDataList, OnClickItemListener listener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    /**
     * Fills the selection with "0" up to size minus one, or empties it, then reports it. The
     * listener must be non-null because it is called here without a check.
     */
    public void setSelectsAll(boolean selectAll) {
        if (selectAll) {
            selects.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                selects.add(String.valueOf(i));
            }
        } else {
            selects.clear();
        }
        listener.onClickCheck(selects);
        notifyDataSetChanged();
    }

    /**
     * Only changes whether the icons are visible; the stored selection is kept.
     */
    public void setSelects(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * Swaps the data and clears the selected position strings, which applied to the old rows.
     */
    public void addAll(List<QAAudioEntity> mDataList) {
        this.mDataList = mDataList;
        selects.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        QAAudioEntity vInfo = mDataList.get(position);
        holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // While the check icon is hidden the tap opens the row. Once select mode shows
                    // the icon, the same tap toggles selection.
                    if (holder.getView(R.id.ri_check).getVisibility() != View.VISIBLE) {
                        listener.onClick(position);
                        return;
                    }
                    String index = String.valueOf(position);
                    if (selects.contains(index)) {
                        // The String argument makes this remove the matching value, not the
                        // element at that index.
                        selects.remove(index);
                    } else {
                        selects.add(index);
                    }
                    listener.onClickCheck(selects);
                    notifyDataSetChanged();
                }

            }
        });

        // A tap on the icon always toggles, whatever mode the row is in.
        holder.setOnClickListener(R.id.ri_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String index = String.valueOf(position);
                    if (selects.contains(index)) {
                        selects.remove(index);
                    } else {
                        selects.add(index);
                    }
                    listener.onClickCheck(selects);
                    notifyDataSetChanged();
                }
            }

        });

        // A negative duration holds the number of questions
        int duration = vInfo.getDuration();
        if (duration < 0) {
            holder.setText(R.id.tv_name, vInfo.getName() + "·好奇" + (-duration) + "问");
        } else {
            holder.setText(R.id.tv_name, vInfo.getName());
        }
        // The subtitle is the name followed by a fixed phrase, so "Lisbon" gives
        // "Lisbon所有[好奇问答]的详细解析".
        holder.setText(R.id.tv_sub, vInfo.getName() + "所有[好奇问答]的详细解析");
        if (showCheck) {
            holder.setVisible(R.id.ri_check, true);
            if (selects.contains(String.valueOf(position))) {
                holder.setImageResource(R.id.ri_check, R.drawable.ic_down_select);
            } else {
                holder.setImageResource(R.id.ri_check, R.drawable.ic_down_select_un);
            }
        } else {
            holder.setVisible(R.id.ri_check, false);
        }
        // Splits the duration in seconds. 125 gives 2 minutes and 5 seconds, shown as "2'5''". 45
        // gives 0 minutes, so the minutes part is left out and only "45''" shows.
        int minutes = vInfo.getDuration() / 60;
        int seconds = vInfo.getDuration() % 60;

        StringBuilder builder = new StringBuilder();
        if (minutes > 0) builder.append(minutes).append("'");
        builder.append(seconds).append("''");
        TextView tv = ((TextView) holder.getView(R.id.tv_duration));
        tv.setText(builder);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnClickItemListener {
        public void onClick(int pos);

        public void onClickCheck(List<String> selects);
    }

}
