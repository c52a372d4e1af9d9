/*
 * Chooses one of three city row holders by position. The first 30 positions alternate between
 * left-image and right-image layouts, and every later position uses the text-only layout.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.CityOnlyTextHolder;
import com.melrevik.mjtt_an_pro.response.CityResponse;

public class CityItemSingleAdapter extends RecyclerArrayAdapter<CityResponse> {


    /**
     * item_type 17 左图 + 文字
     */
    public static final int ITEM_TYPE_LEFT_IMG = 17;
    /**
     * item_type 18 右图 + 文字
     */
    public static final int ITEM_TYPE_RIGHT_IMG = 18;
    /**
     * item_type 19 仅有文字
     */
    public static final int ITEM_TYPE_ONLY_TEXT = 19;

    private Context mContext;

    public CityItemSingleAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Each type constant maps to its own holder class.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LEFT_IMG) {
            return new CityViewLeftImgHolder(mContext, parent);
        } else if (viewType == ITEM_TYPE_RIGHT_IMG) {
            return new CityViewRightImgHolder(mContext, parent);
        } else if (viewType == ITEM_TYPE_ONLY_TEXT) {
            return new CityOnlyTextHolder(mContext, parent);
        }
        // Returns null for any type other than the three constants, which getViewType never
        // produces.
        return null;
    }

    /**
     * 前30个有图，左图和右图交替；剩下的只有文字。
     */
    @Override
    public int getViewType(int position) {
        // For example, 0 gives 17 (left image), 1 gives 18, 28 gives 17, 29 gives 18, and 30 or
        // any later position gives 19 (text only).
        if (position < 30) {
            if (position % 2 == 0) {
                return ITEM_TYPE_LEFT_IMG;
            } else {
                return ITEM_TYPE_RIGHT_IMG;
            }
        } else {
            return ITEM_TYPE_ONLY_TEXT;
        }
    }
}
