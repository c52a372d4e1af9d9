// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): the members this app calls; not the library.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** The item's position among the adapter's data, headers not counted. */
    protected int getDataPosition() {
        // The library asks the holder's owning RecyclerView; this stub uses the view's parent, so
        // detached views count no headers.
        RecyclerView.Adapter adapter = itemView.getParent() instanceof RecyclerView ? ((RecyclerView) itemView.getParent()).getAdapter() : null;
        int headers = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getHeaderCount() : 0;
        return getAdapterPosition() - headers;
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
