/*
 * Flattens sections into one adapter list. setupIndices walks every section and fills four
 * parallel arrays with one slot per adapter position, recording its section, its index within the
 * section and whether it is a header or a footer. A registered data observer reruns it on every
 * notification, and the getters build it lazily on first use. getItemViewType reads the arrays to
 * choose among three view types, and onCreateViewHolder and onBindViewHolder dispatch to the
 * matching abstract methods. Subclasses must call a notify method after changing their data, or
 * the arrays go stale.
 */
package com.melrevik.mjtt_an_pro.wight.sectionedrecylerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter made of sections, each a header, its items and an optional footer.
 * Subclasses give the counts and the three kinds of holders; positions are mapped to sections
 * again whenever the data changes.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types are negative; onCreateViewHolder sends any value other than the header and
     * footer types to onCreateItemViewHolder.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    // for every adapter position: its section, its index within the section, and its kind
    private int[] sectionForPosition = null;
    private int[] positionWithinSection = null;
    private boolean[] isHeader = null;
    private boolean[] isFooter = null;
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        super();
        // The adapter observes itself, so every notify call, whatever its range, rebuilds the
        // whole index; the range arguments are ignored.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setupIndices();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Builds the index lazily the first time the count is asked for.
        if (sectionForPosition == null) {
            setupIndices();
        }
        return count;
    }

    private void setupIndices() {
        // The arrays are reallocated at the new total each time, so no stale entries remain.
        count = countItems();
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];
        int index = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Every section gets a header slot, even a section with no items, and header and
            // footer slots store 0 as their index. Example: sections with 2 and 0 items and a
            // footer only in the first give the positions H0, I0.0, I0.1, F0, H1, a count of 5.
            setPrecomputedItem(index++, true, false, s, 0);
            for (int i = 0; i < getItemCountForSection(s); i++) {
                setPrecomputedItem(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index++, false, true, s, 0);
            }
        }
    }

    private int countItems() {
        int total = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // This must give the same total as the loop in setupIndices, or the arrays overflow or
            // keep unfilled slots.
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return total;
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts are unchecked, so a subclass's holder types must match what its create methods
     * return for each view type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionForPosition[position];
        int index = positionWithinSection[position];
        if (isSectionHeaderPosition(position)) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isSectionFooterPosition(position)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            // index is the item's position within its section, starting at 0.
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionForPosition == null) {
            setupIndices();
        }
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        } else if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isSectionHeaderPosition(int position) {
        if (isHeader == null) {
            setupIndices();
        }
        // Out-of-range positions, including -1, return false instead of throwing.
        return position >= 0 && position < count && isHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        if (isFooter == null) {
            setupIndices();
        }
        return position >= 0 && position < count && isFooter[position];
    }

    public boolean isHeader(int position) {
        return isSectionHeaderPosition(position);
    }

    // Adapter position of the header of the section that holds this position, or -1
    public int getHeaderPositionForItem(int itemPosition) {
        // Scans backwards from the item, clamped to the last position, to the nearest header, so
        // an item or footer maps to its own section's header and a header maps to itself. Example:
        // in H0, I, I, F, H1, position 3 gives 0.
        for (int p = Math.min(itemPosition, count - 1); p >= 0; p--) {
            if (isSectionHeaderPosition(p)) {
                return p;
            }
        }
        // -1 when the list is empty or the position is negative.
        return -1;
    }

    // Section of an adapter position, or -1 for a position outside the list
    public int getSectionByPosition(int position) {
        if (sectionForPosition == null) {
            setupIndices();
        }
        return position >= 0 && position < count ? sectionForPosition[position] : -1;
    }

    /**
     * Sections and their item counts are read again on every rebuild, so they must reflect the
     * current data when a notify call is made.
     */
    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * position is the index within the section, not the adapter position.
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
