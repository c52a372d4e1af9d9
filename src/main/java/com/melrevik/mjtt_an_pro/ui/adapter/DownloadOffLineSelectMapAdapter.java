/*
 * Backs a ListView of offline maps that the user picks for download. Each row shows a name, a size
 * in megabytes, and a checked or unchecked icon. The selection lives in each
 * OfflineMapSelectEntity's select flag, so the same entity objects the caller passed in carry
 * every tap. A tap flips that flag, calls resultMapCount on the listener when one is set, and
 * redraws the list. The listener is registered afterwards through setOnSelectIndexListener.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.OfflineMapSelectEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class DownloadOffLineSelectMapAdapter extends BaseAdapter {

    private List<OfflineMapSelectEntity> result;
    private Context mContext;

    public DownloadOffLineSelectMapAdapter(Context context, List<OfflineMapSelectEntity> result) {
        mContext = context;
        this.result = result;
        if (mOnSelectIndexListener != null)
            mOnSelectIndexListener.resultMapCount();
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DownViewHolder downViewHolder = null;
        final OfflineMapSelectEntity offlineMapSelectEntity = result.get(position);
        // A recycled row keeps its view holder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (null == convertView) {
            downViewHolder = new DownViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_download_select_offlinemap, null);
            downViewHolder.rootLayout = convertView.findViewById(R.id.dmap_root);
            downViewHolder.tvName = convertView.findViewById(R.id.tv_name);
            downViewHolder.tvDuration = convertView.findViewById(R.id.tv_duration);
            downViewHolder.ivMapChecked = convertView.findViewById(R.id.iv_map_checked);
            downViewHolder.ivMapUnCheck = convertView.findViewById(R.id.iv_map_uncheck);
            convertView.setTag(downViewHolder);
        } else {
            downViewHolder = (DownViewHolder) convertView.getTag();
        }
        LogUtil.d("downViewHolder = " + offlineMapSelectEntity.isSelect());
        // Both icons are set on every call because a recycled row may still show the previous
        // entity's state, and exactly one of them stays visible.
        if (offlineMapSelectEntity.isSelect()) {
            downViewHolder.ivMapChecked.setVisibility(View.VISIBLE);
            downViewHolder.ivMapUnCheck.setVisibility(View.GONE);
        } else {
            downViewHolder.ivMapChecked.setVisibility(View.GONE);
            downViewHolder.ivMapUnCheck.setVisibility(View.VISIBLE);
        }
        downViewHolder.tvName.setText(offlineMapSelectEntity.getName());
        // "#.0" keeps one decimal: 12.34 gives "12.3M" and 0.5 gives ".5M".
        DecimalFormat df = new DecimalFormat("#.0");
        downViewHolder.tvDuration.setText(df.format(offlineMapSelectEntity.getSize()) + "M");
        // The click listener is attached again on each getView so that a recycled row acts on the
        // entity it now shows.
        downViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offlineMapSelectEntity.isSelect()) {
                    offlineMapSelectEntity.setSelect(false);
                } else {
                    offlineMapSelectEntity.setSelect(true);
                    if (mOnSelectIndexListener != null)
                        mOnSelectIndexListener.resultMapCount();
                    notifyDataSetChanged();
                }
                // Runs for both selecting and deselecting, so the listener hears of every change.
                if (mOnSelectIndexListener != null)
                    mOnSelectIndexListener.resultMapCount();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views and is stored as that row's tag.
     */
    class DownViewHolder {
        private FrameLayout rootLayout;
        private TextView tvName;
        private TextView tvDuration;
        private ImageView ivMapChecked;
        private ImageView ivMapUnCheck;
    }

    public interface OnSelectIndexListener {
        void resultMapCount();
    }

    /**
     * Public, so it can be set directly as well as through the setter. Each call site checks for
     * null, so leaving it unset just skips the callbacks.
     */
    public OnSelectIndexListener mOnSelectIndexListener;

    public void setOnSelectIndexListener(OnSelectIndexListener listener) {
        mOnSelectIndexListener = listener;
    }
}
