/*
 * Extends ListView with a collapsed refresh header and a load-more footer, each wrapped in a
 * vertical LinearLayout, and routes scroll events through itself. The constructor builds both
 * views, adds the header and registers the list as its own framework scroll listener, and
 * setAdapter adds the footer on its first call. A caller's listener is only stored, and the two
 * scroll callbacks forward to it, adding onSmoothScrolling when it implements
 * OnSmoothScrollListener.
 */
package com.melrevik.mjtt_an_pro.wight.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melrevik.mjtt_an_pro.R;

/**
 * ListView with a refresh header (always its first header view, always collapsed)
 * and a load-more footer. Its scroll listener may be an OnSmoothScrollListener, which is also
 * told on every scroll step.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    private final View mHeaderView;
    private final View mHeaderContent;
    private final View mFooterView;
    private final View mFooterContent;
    private boolean mFooterAdded = false;
    private OnScrollListener mScrollListener;

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = inflater.inflate(R.layout.smoothlistview_header, this, false);
        mHeaderContent = mHeaderView.findViewById(R.id.smoothlistview_header_content);
        mFooterView = inflater.inflate(R.layout.smoothlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.smoothlistview_footer_content);
        // Each sits in a wrapper, so a GONE header or footer takes no height in the list;
        // the header stays collapsed
        mHeaderView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
        // Added here, before any caller can add headers, so the refresh header is the list's first
        // header view.
        addHeaderView(wrap(context, mHeaderView));
        // Only this call reaches the base class, because the override below stores callers'
        // listeners instead, and the list then forwards each event.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, after every header
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(wrap(getContext(), mFooterView));
        }
        super.setAdapter(adapter);
    }

    private static View wrap(Context context, View view) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return wrapper;
    }

    /**
     * Switches only the content between VISIBLE and INVISIBLE, while mHeaderView itself stays
     * GONE, so the header takes no height either way.
     */
    public void setRefreshEnable(boolean enable) {
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both the footer view and its content are toggled, so disabling load-more collapses the row
     * inside its wrapper.
     */
    public void setLoadMoreEnable(boolean enable) {
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Null stops forwarding, and the base class keeps this list as its listener.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if (mScrollListener instanceof OnSmoothScrollListener) {
                ((OnSmoothScrollListener) mScrollListener).onSmoothScrolling(this);
            }
        }
    }

    public interface OnSmoothScrollListener extends AbsListView.OnScrollListener {
        void onSmoothScrolling(View view);
    }
}
