// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): the members this app calls; not the library.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/** Equal spacing between the items of a list or grid; headers and footers get none unless asked. */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int headerCount = 0;
        int footerCount = 0;
        int itemCount = state.getItemCount();
        if (parent.getAdapter() instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) parent.getAdapter();
            headerCount = adapter.getHeaderCount();
            footerCount = adapter.getFooterCount();
        }
        boolean isHeaderFooter = position < headerCount || position >= itemCount - footerCount;
        if (isHeaderFooter) {
            if (paddingHeaderFooter) {
                outRect.set(paddingEdgeSide ? space : 0, 0, paddingEdgeSide ? space : 0, space);
            }
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = glm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            spanCount = slm.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = slm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }
        int dataPosition = position - headerCount;
        int side1;
        int side2;
        if (paddingEdgeSide) {
            side1 = space - spanIndex * space / spanCount;
            side2 = (spanIndex + 1) * space / spanCount;
        } else {
            side1 = spanIndex * space / spanCount;
            side2 = space - (spanIndex + 1) * space / spanCount;
        }
        int start = dataPosition < spanCount && paddingStart ? space : 0;
        if (vertical) {
            outRect.set(side1, start, side2, space);
        } else {
            outRect.set(start, side1, space, side2);
        }
    }
}
