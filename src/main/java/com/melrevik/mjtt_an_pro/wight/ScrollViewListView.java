/*
 * A ListView whose measured height covers every row, for use inside a ScrollView.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollViewListView extends ListView {

	public ScrollViewListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewListView(Context context) {
		super(context);
	}

	public ScrollViewListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	// Measure with an unbounded height so all rows are shown (see MyGridView)
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}


}
