/*
 * Draws a pinned copy of the current section's title over the top of the list after the children
 * are drawn. Each frame it walks the visible children from the first, takes the header of the
 * first one that yields a header view, and draws it once. Header views come from the adapter's
 * getHeaderView; they are measured and laid out here by hand because they are never attached, and
 * are cached by header adapter position.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.util.DensityUtil;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by header adapter position; no entry is removed in this class, so a cached header
     * stays as it was first built for that position.
     */
    private final SparseArray<View> headerCache = new SparseArray<>();
    private final SectionedChildScenicAdapter mAdapter;

    public StickyHeaderItemDecoration(SectionedChildScenicAdapter adapter) {
        super();
        mAdapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int count = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        View prevHeader = null;

        // Starts at the first visible child. Stops after drawing one
        // header.
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);

            final int adapterPos = parent.getChildAdapterPosition(child);
            // Position 0 is never treated as a header here; the first child is still handled
            // because prevHeader starts null.
            final boolean isHeader = adapterPos == 0 ? false : mAdapter.isHeader(adapterPos);

            if (isHeader || prevHeader == null) {
                prevHeader = getHeaderViewForItem(adapterPos, parent);
                if (prevHeader != null) {
                    final int headerHeight = prevHeader.getHeight();
                    // While a section header is the first child, the label is placed by the child
                    // after it, so it rests on that header's own group bar until the bar reaches
                    // the top.
                    final View below = mAdapter.isHeader(adapterPos) && layoutPos + 1 < count
                            ? parent.getChildAt(layoutPos + 1) : child;
                    // Places the label its own height plus 13dp above the reference child, clamped
                    // at 0 so it stops at the top. Example: height 120px and 13dp = 39px at
                    // density 3; a reference top of 300 gives 141, while a top of 100 gives max(0,
                    // -59) = 0.
                    int top = Math.max(0, below.getTop() - headerHeight - DensityUtil.dip2px(parent
                            .getContext(), 13.0F));

                    c.save();
                    c.translate(left, top);
                    prevHeader.draw(c);
                    c.restore();
                    // Only one header is drawn per frame.
                    break;
                }

            }
        }
    }

    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        final int headerPosition = mAdapter.getHeaderPositionForItem(itemPosition);
        final int section = mAdapter.getSectionByPosition(headerPosition);
        View header = headerCache.get(headerPosition);

        // A negative section yields null, so the caller moves on to the next child.
        if (header == null && section >= 0) {
            header = mAdapter.getHeaderView(parent, section);

            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                    View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
                    View.MeasureSpec.UNSPECIFIED);

            header.measure(widthSpec, heightSpec);
            // Width is forced to the list's width and height is left free; an explicit layout at
            // the origin is needed before draw, since the view has no parent.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerCache.put(headerPosition, header);
        }

        return header;
    }
}
