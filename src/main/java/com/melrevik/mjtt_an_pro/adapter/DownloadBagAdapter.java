/*
 * Shows cached city-bag records in a RecyclerView list, with an optional mode for selecting rows.
 * On each bind, the record's stored JSON is parsed into a CityBrochureEntryInfo, which supplies
 * the row's image and city name. The selection is a list of row positions kept as strings.
 * setSelects shows or hides the check icons, and setSelectsAll fills or empties the selection.
 * Every change to the selection is passed to OnClickItemListener.onClickCheck before the list
 * redraws, and plain row clicks reach onClick only while the check icon is hidden.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   下载管理的适配器
 *
 */
public class DownloadBagAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<CityBagCacheInfo> mDataList = new ArrayList<CityBagCacheInfo>();
    private Context mContext;
    private OnClickItemListener listener;
    public boolean showCheck;
    /**
     * Holds positions as decimal strings, such as "0" and "2", so contains and remove match by
     * string equality, and remove(pos) drops the string rather than an index.
     */
    private List<String> selects = new ArrayList<>();

    public DownloadBagAdapter(Context mContext, List<CityBagCacheInfo> mDataList, OnClickItemListener listener) {
        super();
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    /**
     * For three rows, checkAll true leaves selects as ["0","1","2"] and false leaves it empty.
     * Either way the listener gets the new list, and the redraw updates every icon.
     */
    public void setSelectsAll(boolean checkAll) {
        if (checkAll) {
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
     * Changes only whether check icons are shown; any selection already made stays in selects.
     */
    public void setSelects(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list reference. Selected positions are left as they are, so they now
     * point at rows of the new list.
     */
    public void addAll(List<CityBagCacheInfo> cityBagInfos) {
        mDataList = cityBagInfos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_bag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        final CityBagCacheInfo bean = mDataList.get(position);
        Gson gson = new Gson();
        // The JSON is parsed again on every bind; the result gives both the image string and the
        // city name used below.
        final CityBrochureEntryInfo entryInfo = gson.fromJson(bean.getCityBagInfo(), CityBrochureEntryInfo.class);
        //点击条目：勾选框可见时切换选中，否则回调点击
        holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The check view's visibility, set further down from showCheck, decides the
                    // action: hidden means a normal click, visible means the tap toggles
                    // selection.
                    if(holder.getView(R.id.ri_check).getVisibility()!=View.VISIBLE){
                        listener.onClick(position);
                    }else{
                        // If position 2 is not selected, "2" is added; if it is, "2" is removed.
                        // The listener then gets the whole list, and the redraw refreshes the
                        // icons.
                        String pos = String.valueOf(position);
                        if(selects.contains(pos)){
                            selects.remove(pos);
                        }else {
                            selects.add(pos);
                        }
                        listener.onClickCheck(selects);
                        notifyDataSetChanged();
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.ri_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String pos = String.valueOf(position);
                    if(selects.contains(pos)){
                        selects.remove(pos);
                    }else {
                        selects.add(pos);
                    }
                    listener.onClickCheck(selects);
                    notifyDataSetChanged();
                }
            }
        });

        // The icon is picked by whether this position's string is in selects.
        if(showCheck){
            holder.setVisible(R.id.ri_check,true);
            if(selects.contains(String.valueOf(position))){
                holder.setImageResource(R.id.ri_check,R.drawable.ic_down_select);
            }else{
                holder.setImageResource(R.id.ri_check,R.drawable.ic_down_select_un);
            }
        }else {
            holder.setVisible(R.id.ri_check,false);
        }
        ImageView imageView = holder.getView(R.id.image);
        //处理图片
        GlideUtil.glideLoadImgDefRadius(mContext, entryInfo.getIntro_image().replace("##", ""), imageView);
        holder.setText(R.id.content, entryInfo.getCity().getName());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnClickItemListener {
        void onClick(int position);
        void onClickCheck(List<String> positions);       //选中后的
    }
}
