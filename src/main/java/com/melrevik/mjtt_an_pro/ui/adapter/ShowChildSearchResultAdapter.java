/*
 * Holds ChildScenicSpotResponse results for a RecyclerView and creates
 * ShowChildSearchResultViewHolder rows in one of two forms. The constructor used decides which
 * form.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

public class ShowChildSearchResultAdapter extends RecyclerArrayAdapter<ChildScenicSpotResponse> {

    private Context mContext;
    private boolean mFromNameplateSearch;
    private int mImageId;

    public ShowChildSearchResultAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * This constructor sets mFromNameplateSearch, so every holder this adapter creates also
     * receives mImageId.
     */
    public ShowChildSearchResultAdapter(Context context, int imageId) {
        super(context);
        mContext = context;
        mFromNameplateSearch = true;
        mImageId = imageId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is set only at construction, so all rows of one adapter use the same holder
        // form, whatever the viewType.
        if (mFromNameplateSearch) {
            return new ShowChildSearchResultViewHolder(mContext, parent, mImageId);
        } else {
            return new ShowChildSearchResultViewHolder(mContext, parent);
        }
    }

}
