/*
 * Binds one offline map entry to a row of item_download_offlinemap, showing its name and its size
 * in megabytes.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.OfflineMapEntity;

import java.text.DecimalFormat;

class DownloadOffLineMapViewHolder extends BaseViewHolder<OfflineMapEntity> {
    private TextView tvName;
    private TextView tvDuration;

    private Context mContext;

    public DownloadOffLineMapViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_download_offlinemap);
        mContext = context;
        // $ looks up views inside the row layout that the super constructor inflated.
        tvName = $(R.id.tv_name);
        tvDuration = $(R.id.tv_duration);
    }

    @Override
    public void setData(OfflineMapEntity data) {
        super.setData(data);
        tvName.setText(data.getName());
        // Keeps one decimal place. A size of 8.26 gives "8.3M", and a size below 1 such as 0.4 has
        // no leading zero, giving ".4M".
        DecimalFormat df = new DecimalFormat("#.0");
        tvDuration.setText(df.format(data.getSize()) + "M");
    }
}
