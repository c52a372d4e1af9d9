package com.melrevik.mjtt_an_pro.wight.sectionedrecylerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid span lookup for a SectionedRecyclerViewAdapter: headers and footers take the whole row,
 * items one cell.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    protected GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
