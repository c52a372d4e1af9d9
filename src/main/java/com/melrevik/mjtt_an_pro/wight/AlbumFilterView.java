/*
 * Header bar for a program list that inflates its layout into itself and shows a title line built
 * from a fixed label and an optional title.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.RecommAlbumAdapter;

/**
 * 专辑列表筛选VIew
 */
public class AlbumFilterView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;

    private int panelHeight;
    private Activity mActivity;
    private RecommAlbumAdapter anchorProgAdapter;
    private TextView tv_album_header_title;

    private int filterPosition = -1;

    private int lastFilterPosition = -1;

    private boolean isShowing = false;
    private String mTitle;

    public AlbumFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Sets mTitle before init, since init reads it to build the header text. The two-argument
     * constructor leaves it null, so the label shows with empty brackets.
     */
    public AlbumFilterView(Context context, AttributeSet attrs, int defStyleAttr, String title) {
        super(context, attrs, defStyleAttr);
        mTitle = title;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout directly, so the returned view is this
        // layout itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.album_header_filter_layout, this);
        ButterKnife.bind(this, view);

        tv_album_header_title = (TextView) view.findViewById(R.id.tv_album_header_title);
        tv_album_header_title.setText("节目列表（" + (mTitle == null ? "" : mTitle) + "）");
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Replaces the whole header text, so the fixed label and brackets built in init are not kept.
     */
    public void setTitle(String s) {
        tv_album_header_title.setText(s);
    }
}
