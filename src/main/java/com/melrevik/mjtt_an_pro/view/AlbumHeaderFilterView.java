/*
 * Adds the album filter layout as a ListView header through AbsHeaderView.fillView and keeps its
 * title TextView so setTitle can change the text afterwards. getFilterView returns this same
 * object.
 */
package com.melrevik.mjtt_an_pro.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.RecommAlbumAdapter;

/**
 * 节目列表的按时间，按人气筛选标题
 */
public class AlbumHeaderFilterView extends AbsHeaderView<Object> implements View.OnClickListener{

    private TextView tv_album_header_title;
    private Activity mActivty;
    private RecommAlbumAdapter anchorProgAdapter;


    public AlbumHeaderFilterView(Activity activity) {
        super(activity);
        mActivty = activity;

    }

    @Override
    protected void getView(Object entity, ListView listView) {
        View headerView = mInflate.inflate(R.layout.album_header_filter_layout, listView, false);
        ButterKnife.bind(this, headerView);
        // Assigned only inside getView, so setTitle works only after fillView has accepted a
        // non-null entity and built the header.
        tv_album_header_title = headerView.findViewById(R.id.tv_album_header_title);

        listView.addHeaderView(headerView);
    }

    public void setTitle(String title) {
        tv_album_header_title.setText(title);
    }

    /**
     * 返回 headerView
     */
    public AlbumHeaderFilterView getFilterView() {
        return this;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
