/*
 * Shows cached city bag entries in a RecyclerView list with an optional multi-select mode. Each
 * row parses the entry's stored JSON into a brochure object to get its thumbnail URL and city
 * name. The selection is kept as a list of row positions written as strings. setSelects turns the
 * check icons on or off. A tap on a row or icon either passes the position to the listener or
 * toggles that position, and after a toggle the whole selection goes to onClickCheck and the list
 * is redrawn.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadBagAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<CityBagCacheInfo> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Row positions as decimal strings, such as "0" or "3"; they only have meaning against the
     * current mDataList order.
     */
    private List<String> selects = new ArrayList<>();

    private OnClickItemListener listener;
    /**
     * When true, every bound row shows its check icon, which also makes a row tap toggle selection
     * instead of opening the item.
     */
    public boolean showCheck;

    public DownloadBagAdapter(Context mContext, List<CityBagCacheInfo> mDataList, OnClickItemListener listener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    /**
     * Selecting all rebuilds the list as "0" up to size minus one, so 3 rows give "0", "1", "2".
     * The listener is called here without a null check, so one must have been passed to the
     * constructor.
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

    public void setSelects(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and clears the selected positions, since they referred to rows of the old
     * list.
     */
    public void addAll(List<CityBagCacheInfo> mDataList) {
        this.mDataList = mDataList;
        selects.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_bag, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        CityBagCacheInfo cityBagCacheInfo = mDataList.get(position);
        // The cache entry keeps its brochure as a JSON string, which is parsed again on each bind.
        CityBrochureEntryInfo cityBagInfo = new Gson().fromJson(cityBagCacheInfo.getCityBagInfo(), CityBrochureEntryInfo.class);
        holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The check icon is visible only in select mode, so its visibility decides
                    // between opening the item and toggling its selection.
                    if (holder.getView(R.id.ri_check).getVisibility() != View.VISIBLE) {
                        listener.onClick(position);
                        return;
                    }
                    String index = String.valueOf(position);
                    if (selects.contains(index)) {
                        // Because index is a String, this calls List.remove(Object) and removes
                        // the matching value, not the element at that position.
                        selects.remove(index);
                    } else {
                        selects.add(index);
                    }
                    listener.onClickCheck(selects);
                    // Redraws all rows so each check icon matches the new selection.
                    notifyDataSetChanged();
                }

            }
        });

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

        ImageView vThumb = (ImageView) holder.getView(R.id.image);
        // Every "##" in the intro image URL is stripped before the image is loaded.
        GlideUtil.glideLoadImgDefRadius(mContext, cityBagInfo.getIntro_image().replace("##", ""), vThumb);
        holder.setText(R.id.content, cityBagInfo.getCity().getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnClickItemListener {
        public void onClick(int pos);

        public void onClickCheck(List<String> selects);
    }

}
