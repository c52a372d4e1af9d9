package com.melrevik.mjtt_an_pro.pay;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** What a list's adapter shows in a row. */
final class PayUser {

    private PayUser() {
    }

    /** The text of a view in the row the adapter makes for the position. */
    static String text(ViewGroup parent, RecyclerView.Adapter adapter, int position, int id) {
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}
