// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): the members this app calls; not the library.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A RecyclerView inside a SwipeRefreshLayout. */
public class EasyRecyclerView extends FrameLayout {
    protected RecyclerView mRecycler;
    protected SwipeRefreshLayout mPtrLayout;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Here the adapter only goes to the inner RecyclerView, because this stub has none of the
     * library's empty, progress and error views that follow the adapter's data.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecycler.addItemDecoration(itemDecoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public void setRefreshingColorResources(int... colRes) {
        mPtrLayout.setColorSchemeResources(colRes);
    }
}
