/*
 * Supplies country rows to an EasyRecyclerView list with alternating layouts. Even positions build
 * a CountryViewHolder (image left) and odd positions build a CountryViewRightImgHolder (image
 * right). The data list is kept by the RecyclerArrayAdapter base class.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.CountryResponse;

public class CountryAdapter extends RecyclerArrayAdapter<CountryResponse> {

    private Context mContext;
    public final static int ITEM_TYPE_LEFT_IMG = 0x11;
    public final static int ITEM_TYPE_RIGHT_IMG = 0x12;

    public CountryAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // Position 0 gives ITEM_TYPE_LEFT_IMG, 1 gives ITEM_TYPE_RIGHT_IMG and 2 gives left again,
        // so rows alternate sides.
        return position % 2 == 0 ? ITEM_TYPE_LEFT_IMG : ITEM_TYPE_RIGHT_IMG;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types produced by getViewType reach this method.
        if (viewType == ITEM_TYPE_LEFT_IMG) {
            return new CountryViewHolder(mContext, parent);
        } else if (viewType == ITEM_TYPE_RIGHT_IMG) {
            return new CountryViewRightImgHolder(mContext, parent);
        }
        return null;
    }
}
