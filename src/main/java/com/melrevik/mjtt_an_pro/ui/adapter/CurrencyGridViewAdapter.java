/*
 * Shows purchasable coin options in a grid, with one selected cell and an optional promotion tag.
 * Each cell shows the option's name. If an activity was passed in and its tt_coin id equals the
 * option's id, that cell loads the activity's tag image. setSelectedPosition stores the chosen
 * cell and redraws; getView then marks that cell's name view as selected so its selected-state
 * styling applies.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class CurrencyGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<CurrencyResponse> mList;
    /**
     * Starts at 0, so the first option shows as selected until setSelectedPosition is called.
     */
    private int mSelectedPositon;//当前选中的position
    /**
     * May be null, and then no cell gets a tag.
     */
    private PayActivityEntity mActivityInfo;


    public CurrencyGridViewAdapter(Context context, List<CurrencyResponse> list, PayActivityEntity mActivityInfo) {
        this.mContext = context;
        this.mList = list;
        this.mActivityInfo = mActivityInfo;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CurrencyResponse getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CurrencyViewHolder mHolder;
        if (convertView == null) {
            mHolder = new CurrencyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_currency_gridview, null);
            mHolder.tvSaleName = (TextView) convertView.findViewById(R.id.tv_name_sale);
            mHolder.ivSaleTag = (ImageView) convertView.findViewById(R.id.iv_tag_sale);
            convertView.setTag(mHolder);
        } else {
            mHolder = (CurrencyViewHolder) convertView.getTag();
        }
        CurrencyResponse data = getItem(position);
        mHolder.tvSaleName.setText(data.getName());
        // Matched by id, not position: only the option whose id equals tt_coin's id shows the tag.
        if (mActivityInfo != null && mActivityInfo.tt_coin.getId() == data.getId()) {
            mHolder.ivSaleTag.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImg(mContext, mActivityInfo.tag_image, 0, mHolder.ivSaleTag);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cells with and without a tag
            // keep the same layout.
            mHolder.ivSaleTag.setVisibility(View.INVISIBLE);
        }
        // Every cell is set one way or the other, so a recycled view never keeps an old selected
        // state; only the stored position is marked.
        mHolder.tvSaleName.setSelected(mSelectedPositon == position ? true : false);
        return convertView;
    }

    /**
     * Redraws every cell so the old selection clears and the new one is marked; a position outside
     * the list selects nothing.
     */
    public void setSelectedPosition(int pos) {
        this.mSelectedPositon = pos;
        notifyDataSetChanged();
    }

    class CurrencyViewHolder {
        TextView tvSaleName;
        ImageView ivSaleTag;
    }


}
