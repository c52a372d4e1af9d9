/*
 * Inflates the album filter header layout into this LinearLayout and sets its title to a fixed
 * label, adding the bracketed title when one was passed to the four-argument constructor. setTitle
 * later replaces the whole text.
 */
package com.melrevik.mjtt_an_pro.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.RecommAlbumAdapter;

/**
 * 节目列表-筛选标题
 */
public class AlbumFilterView extends LinearLayout implements View.OnClickListener {
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;
    private TextView tv_album_header_title;
    private Activity mActivity;
    private Context mContext;
    private int filterPosition = -1;
    private int lastFilterPosition = -1;
    private boolean isShowing = false;
    private int panelHeight;
    private RecommAlbumAdapter anchorProgAdapter;
    private String mTitle;
    /**
     * mTitle stays null on this path, so the header text built in init leaves out the bracketed
     * title.
     */
    public AlbumFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The title is stored before init runs because init reads mTitle to build the header text; a
     * title X gives the fixed label followed by （X）.
     */
    public AlbumFilterView(Context context, AttributeSet attrs, int defStyleAttr,String title) {
        super(context, attrs, defStyleAttr);
        mTitle = title;
        init(context);
    }
    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.album_header_filter_layout, this);
        ButterKnife.bind(this, view);
        // Looked up right after the layout is inflated into this view, so the TextView exists
        // before the setText below and before any setTitle call.
        tv_album_header_title = view.findViewById(R.id.tv_album_header_title);
         tv_album_header_title.setText(mTitle == null ? "节目列表" : "节目列表"+"（"+mTitle+"）" );
    }

    public void setTitle(String title){
          // Replaces the full text, so the fixed label prefix set in init is not kept.
          tv_album_header_title.setText(title );
    }

    @Override
    public void onClick(View v) {
    }
}
