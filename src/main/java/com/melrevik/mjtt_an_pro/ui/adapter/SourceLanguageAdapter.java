/*
 * List adapter for a language picker. Each row shows a language name, plus a status mark that is
 * visible only on the row whose name matches the current choice. Rows reuse convertView with a
 * ViewHolder stored in its tag, so the findViewById lookups run once per inflated row.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SourceLanguageEntity;

import java.util.List;

/**
 * Description : app选择语言
 */
public class SourceLanguageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<SourceLanguageEntity> mList;
    /**
     * Matched by name rather than by identity; it must be non-null whenever getView runs.
     */
    private SourceLanguageEntity mCurrentChoose;

    public SourceLanguageAdapter(Context context, List<SourceLanguageEntity> list, SourceLanguageEntity currentChoose) {
        this.mList = list;
        this.mCurrentChoose = currentChoose;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SourceLanguageEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_source_language, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_choose_status);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder that setTag stored when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        SourceLanguageEntity entity = mList.get(i);
        holder.tvName.setText(entity.getName());
        // TextUtils.equals treats two null names as equal. INVISIBLE rather than GONE keeps the
        // mark's space, so marked and unmarked rows lay out alike.
        holder.tvStatus.setVisibility(TextUtils.equals(mCurrentChoose.getName(), entity.getName()) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvStatus;
    }
}
