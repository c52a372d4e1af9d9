/*
 * Lists cities with a layout chosen by position. The first 30 rows alternate between image-left
 * and image-right, and the rest are text only. getViewType picks the type and OnCreateViewHolder
 * maps it to a holder.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.CityOnlyTextHolder;
import com.melrevik.mjtt_an_pro.response.CityResponse;

public class CityItemSingleAdapter extends RecyclerArrayAdapter<CityResponse> {
    /**
     * These type constants are only compared between getViewType and OnCreateViewHolder, so both
     * methods must use the same set.
     */
    public static final int ITEM_TYPE_LEFT_IMG = 0x11;
    public static final int ITEM_TYPE_RIGHT_IMG = 0x12;
    public static final int ITEM_TYPE_ONLY_TEXT = 0x13;

    private Context mContext;

    public CityItemSingleAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LEFT_IMG) return new CityViewLeftImgHolder(mContext, parent);
        if (viewType == ITEM_TYPE_RIGHT_IMG) return new CityViewRightImgHolder(mContext, parent);
        if(viewType == ITEM_TYPE_ONLY_TEXT) return new CityOnlyTextHolder(mContext, parent);

        return null;
    }

    @Override
    public int getViewType(int position) {

        // For example, position 0 is image-left, 1 and 29 are image-right, and 30 onward are text
        // only, whatever the item holds.
        if (position < 30) {
            return position % 2 == 0 ? ITEM_TYPE_LEFT_IMG : ITEM_TYPE_RIGHT_IMG;
        } else {
            return ITEM_TYPE_ONLY_TEXT;
        }
    }


}
