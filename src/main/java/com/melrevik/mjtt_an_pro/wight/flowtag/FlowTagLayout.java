/*
 * A flow layout fed by a ListAdapter. setAdapter registers an observer, so every data change
 * rebuilds all child views through reloadData. onMeasure adds up child widths, margins included,
 * and starts a new row when the next child would overflow the padded width; onLayout applies the
 * same wrap rule to place the children. Selection lives in mCheckedTagArray, keyed by adapter
 * position: reloadData resets it, onTagClick updates it, and both copy it into each view's
 * selected flag. Set the check mode before the adapter, because reloadData reads the mode to pick
 * the initial selection.
 */
package com.melrevik.mjtt_an_pro.wight.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter left to right, wrapping to a new line when a row is full.
 * In the default mode a tap is reported to the OnTagClickListener; in single or multi check mode
 * a tap toggles the tag's selection and the selected positions go to the OnTagSelectListener.
 * Adapters implementing OnInitSelectedPosition choose the tags selected from the start.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * Kept so the old adapter's observer can be unregistered when the adapter is replaced.
     */
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Maps each adapter position to its selected flag; it is rebuilt on every reload, so
     * selections do not survive a data change.
     */
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no wrapping, so every child sits on one row; otherwise the
        // row limit is the given width minus the horizontal padding.
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : sizeWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int resultWidth = 0;
        int resultHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check keeps a child wider than the row on a row of its own, rather
            // than leaving an empty row before it. Example: with maxLineWidth 300 and three
            // children 120 wide, the third makes 360 > 300 and starts row two; the width becomes
            // 240 and the height is the sum of both row heights.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                resultWidth = Math.max(resultWidth, lineWidth);
                resultHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here,
        // together with the padding.
        resultWidth = Math.max(resultWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        resultHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is used as given; otherwise resolveSize caps the content width at any
        // AT_MOST limit.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : resolveSize(resultWidth, widthMeasureSpec),
                resolveSize(resultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, applied to the width actually assigned; childLeft >
            // paddingLeft keeps an oversized child alone on its row instead of wrapping before it.
            if (childLeft + childWidth > maxRight && childLeft > getPaddingLeft()) {
                childLeft = getPaddingLeft();
                childTop += lineHeight;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot; the slot includes both margins, so the next
            // child starts after this child's right margin.
            int left = childLeft + lp.leftMargin;
            int top = childTop + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            childLeft += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Measuring and layout cast every child's params to MarginLayoutParams; returning false here
     * for other types makes addView convert them through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The previous adapter's observer is removed first so that adapter can no longer trigger
        // reloads of this view.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Views are cleared even when the new adapter is null, which leaves the layout empty.
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    // FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE or FLOW_TAG_CHECKED_MULTI
    public void setTagCheckedMode(int tagMode) {
        // The new mode affects the next reload and the next tap; existing selection flags are not
        // recomputed.
        mTagCheckMode = tagMode;
    }

    private void reloadData() {
        // Every change rebuilds all views from scratch; getView receives a null convertView, so no
        // view is reused.
        removeAllViews();
        mCheckedTagArray.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View childView = mAdapter.getView(i, null, this);
            // A tag starts selected only in a check mode, and only if the adapter implements
            // OnInitSelectedPosition and reports that position as selected. In single mode the
            // indexOfValue check lets only the first such position win. Example: in single mode
            // with positions 1 and 3 reported, 1 is selected and 3 is not, because a true value
            // already exists.
            boolean selected = mTagCheckMode != FLOW_TAG_CHECKED_NONE
                    && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && (mTagCheckMode == FLOW_TAG_CHECKED_MULTI || mCheckedTagArray.indexOfValue(true) < 0);
            mCheckedTagArray.put(i, selected);
            childView.setSelected(selected);
            addView(childView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // position and childView are final per-iteration copies, so each listener reports its
            // own tag.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(childView, position);
                }
            });
        }
    }

    private void onTagClick(View childView, int position) {
        // Without a check mode, a tap only notifies the click listener and leaves the selection
        // state untouched.
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, childView, position);
            }
            return;
        }
        // A tap toggles: tapping a selected tag deselects it, even in single mode, which can leave
        // nothing selected.
        boolean nowSelected = !mCheckedTagArray.get(position);
        // Selecting in single mode first clears every tag; deselecting skips this step because no
        // other tag is selected.
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && nowSelected) {
            for (int i = 0; i < getChildCount(); i++) {
                mCheckedTagArray.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mCheckedTagArray.put(position, nowSelected);
        childView.setSelected(nowSelected);
        if (mOnTagSelectListener != null) {
            // The listener always gets the full list of selected positions in ascending order,
            // possibly empty, rather than just the change.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (mCheckedTagArray.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}
