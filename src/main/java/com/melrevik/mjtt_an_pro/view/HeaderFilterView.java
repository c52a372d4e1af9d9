/*
 * Sort and filter radio tabs built as a ListView header for the anchor listening ranking page. A
 * tap reports FilterView's POSITION_SORT or POSITION_FILTER to the optional listener, then checks
 * the tapped tab and unchecks the other. setCheck and setTitle change the tabs from outside once
 * the header exists.
 */
package com.melrevik.mjtt_an_pro.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;

/**
 * 主播收听榜页面的筛选标题
 */
public class HeaderFilterView extends AbsHeaderView<Object> implements View.OnClickListener {
    RadioButton tv_sort_title;
    RadioButton tv_filter_title;
    private OnFilterClickListener onFilterClickListener;
    FilterView fakeFilterView;
    public HeaderFilterView(Activity activity) {
        super(activity);

    }

    @Override
    protected void getView(Object entity, ListView listView) {
        View headerView = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, headerView);
        // The tabs exist only after fillView has run getView, so setCheck and setTitle called
        // earlier meet null fields.
        tv_sort_title =  headerView.findViewById(R.id.tv_sort_title);
       tv_filter_title =  headerView.findViewById(R.id.tv_filter_title);
        // This object handles clicks for both tabs, so onClick below tells them apart by view id.
        tv_sort_title.setOnClickListener(this);
        tv_filter_title.setOnClickListener(this);


        listView.addHeaderView(headerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_sort_title:
            if (onFilterClickListener != null) {
                // The code reuses FilterView's numbering: 1 for sort, 2 for filter.
                onFilterClickListener.onFilterClick(FilterView.POSITION_SORT);
            }
            tv_filter_title.setChecked(false);
            tv_sort_title.setChecked(true);
            break;
        case R.id.tv_filter_title:
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(FilterView.POSITION_FILTER);
            }
            tv_filter_title.setChecked(true);
            tv_sort_title.setChecked(false);
            break;
        }

    }

    public void setCheck(int position) {
        // 0 checks the sort tab and any other value the filter tab, unlike the 1 and 2 codes sent
        // by onClick.
        if (position == 0) {
            tv_sort_title.setChecked(true);
            tv_filter_title.setChecked(false);
        } else {
            tv_sort_title.setChecked(false);
            tv_filter_title.setChecked(true);
        }
    }

    /**
     * 设置点击回调
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setTitle(String title) {
        // Only the sort tab's text changes.
        tv_sort_title.setText(title);
    }

    /**
     * 返回 headerView
     */
    public HeaderFilterView getFilterView() {
        return this;
    }

    public interface OnFilterClickListener {
        /**
         * 点击回调
         * 
         * @param position value of {@link FilterView#POSITION_CATEGORY}
         *                 value of {@link FilterView#POSITION_SORT}
         *                 value of {@link FilterView#POSITION_FILTER}
         */
        void onFilterClick(int position);
    }

}
