/*
 * ListView header holding the same sort and filter radio tabs as FilterView, and it reuses
 * FilterView's POSITION_ constants. getView inflates the tabs, wires them to this class's onClick
 * and adds the header to the list. A tap tells the OnFilterClickListener and then moves the
 * checked mark.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;

/**
 * List header with sort and filter tabs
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
    protected void getView(Object item, ListView listView) {
        View v = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, v);
        tv_sort_title = (RadioButton) v.findViewById(R.id.tv_sort_title);
        tv_filter_title = (RadioButton) v.findViewById(R.id.tv_filter_title);

        // Both tabs share one listener, and onClick tells them apart by view id.
        tv_sort_title.setOnClickListener(this);
        tv_filter_title.setOnClickListener(this);



        listView.addHeaderView(v);
    }

    @Override
    public void onClick(View v) {

        // Unlike FilterView, a tap here records no position, so the caller learns which tab was
        // tapped only through the listener.
        switch (v.getId()){
            case R.id.tv_sort_title:
                if (onFilterClickListener != null) {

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
            default:
                break;

        }
    }
    /**
     * Same mapping as FilterView.setCheck: 0 checks sort and any other value checks filter.
     * getView must have run first, or the tab fields are null.
     */
    public void setCheck(int checkedTab){
        if (checkedTab==0){
            tv_sort_title.setChecked(true);
            tv_filter_title.setChecked(false);
        }else {
            tv_sort_title.setChecked(false);
            tv_filter_title.setChecked(true);
        };
    }
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {

        this.onFilterClickListener = onFilterClickListener;
    }
    /**
     * Like setCheck, this needs getView to have run first.
     */
    public void setTitle(String title) {

        tv_sort_title.setText(title);
    }
    /**
     * Returns this same header instance.
     */
    public HeaderFilterView getFilterView() {


        return HeaderFilterView.this;
    }

    public interface OnFilterClickListener {

        void onFilterClick(int position);
    }
}
