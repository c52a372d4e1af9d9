/*
 * Draws a divider drawable, read from the theme's android.R.attr.listDivider, after each visible
 * child of a RecyclerView, and reserves room for it around every item. The orientation picks both
 * the drawing path in onDraw and the offset in getItemOffsets, so the two stay in step. Vertical
 * lists get a strip of the drawable's intrinsic height below each child. Horizontal lists get a
 * strip of its intrinsic width to the right of each child.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * A one-entry attribute array, so obtainStyledAttributes returns the theme's list divider at
     * index 0.
     */
    private static final int [] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL_LIST = 0;
    public static  final int VERTICAL_LIST = 1;

    protected  Drawable mDivider;

    /**
     * Holds only HORIZONTAL_LIST or VERTICAL_LIST, because setOrientation rejects any other value.
     */
    private  int mOrientation;

    public DividerItemDecoration(Context ctx,int oritentation){
        // The TypedArray must be recycled once the drawable has been taken from it.
        final TypedArray a = ctx.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // Validation goes through setOrientation, so a bad value makes the constructor throw
        // IllegalArgumentException.
        setOrientation(oritentation);
    }

    public void setOrientation(int oritentation){
        if (oritentation != HORIZONTAL_LIST && oritentation !=VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = oritentation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Any value other than VERTICAL_LIST takes the horizontal path, which in practice means
        // HORIZONTAL_LIST.
        if (mOrientation==VERTICAL_LIST){
            drawVertical(c,parent);
        }else{
            drawHorizontal(c,parent);
        }
    }


    public void drawVertical(Canvas c, RecyclerView parent){
        // The divider spans the parent's width inside its padding, not the child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth()-parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams param =(RecyclerView.LayoutParams)child.getLayoutParams();
            // The strip starts below the child's bottom margin, inside the gap that getItemOffsets
            // reserved. For example, a child bottom of 200, a margin of 8 and an intrinsic height
            // of 2 give a strip from 208 to 210.
            int top = child.getBottom() + param.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);
        }
    }


    public void drawHorizontal(Canvas c, RecyclerView parent){
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // This mirrors the vertical case: the strip begins after the child's right margin and
            // spans the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            // The width comes from the intrinsic width, matching the space reserved by
            // getItemOffsets.
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the bottom or right edge gets an offset, matching where the draw methods place the
        // divider.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());//下、右
        }else{
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
