/*
 * Filter bar with two radio tabs, sort and filter, inflated from XML and wired to its own onClick.
 * A tap records the tab in filterPosition, tells the OnFilterClickListener if one is set, and
 * moves the checked mark. Separately, show paints one tab's text in the primary colour and
 * remembers it through isShowing and lastFilterPosition; resetAllStatus clears isShowing. Two
 * static helpers turn an arrow image half a turn up or down.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.melrevik.mjtt_an_pro.R;

/**
 * Filter bar with sort and filter tabs
 */
public class FilterView extends LinearLayout implements View.OnClickListener {



    /**
     * Tab ids passed to onFilterClick and accepted by show.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;
    RadioButton tvSortTitle;
    RadioButton tvFilterTitle;

    private Context mContext;

    //selected tab position
    private int filterPosition = -1;
    /**
     * The tab last highlighted by show. Unlike filterPosition, it is set only through show and
     * never by taps.
     */
    private int lastFilterPosition = -1;

    private boolean isShowing = false;

    private int panelHeight;


    private OnFilterClickListener onFilterClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private Activity mActivity;

    public FilterView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        initLayout(mContext);
    }

    private void initLayout(Context context) {
        // Inflation must come first, because initView looks up the two tabs in the inflated layout
        // and initListener needs them to be non-null.
        View v = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, v);
        initView(v);
        initListener();
    }

    private void initView(View v) {
        tvSortTitle = (RadioButton) v.findViewById(R.id.tv_sort_title);
        tvFilterTitle = (RadioButton) v.findViewById(R.id.tv_filter_title);
    }
    private void initListener() {

        tvSortTitle.setOnClickListener(this);
        tvFilterTitle .setOnClickListener(this);
    }

    public void setTitle(String title) {

        // Replaces the sort tab's own label; there is no separate title view.
        tvSortTitle.setText(title);
    }

    @Override
    public void onClick(View v) {

        // The listener is told before the checked state changes, so a callback that reads the tabs
        // still sees the old selection.
        switch (v.getId()){
            case R.id.ll_category:
                filterPosition = FilterView.POSITION_CATEGORY;
                if(onFilterClickListener != null){

                    onFilterClickListener.onFilterClick(FilterView.POSITION_CATEGORY);
                }
                break;
            case R.id.tv_sort_title:
                filterPosition = FilterView.POSITION_SORT;
                if(onFilterClickListener != null){

                    onFilterClickListener.onFilterClick(FilterView.POSITION_SORT);
                }
                tvSortTitle.setChecked(true);
                tvFilterTitle.setChecked(false);
                break;
            case R.id.tv_filter_title:
                filterPosition = FilterView.POSITION_FILTER;
                if(onFilterClickListener != null){

                    onFilterClickListener.onFilterClick(FilterView.POSITION_FILTER);
                }
                tvSortTitle.setChecked(false);
                tvFilterTitle.setChecked(true);
                break;
            default:
                break;

        }
    }
    public void resetViewStatus(){

        // Returns both tab labels to the default text colour and leaves their checked state alone.
        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
    }

    public void resetAllStatus(){

        resetViewStatus();
        isShowing = false;
    }



    /**
     * show
     * @param position tab position to highlight
     */
    public void show(int position){

        // Calling again for the tab already showing does nothing. resetAllStatus sets isShowing
        // back to false, so the next call highlights the tab again.
        if(isShowing && this.lastFilterPosition == position){
            return;
        }
        isShowing = true;
        // Both labels are reset first, so only the requested tab ends up in the primary colour.
        // Any other position, such as POSITION_CATEGORY, leaves both in the default colour.
        resetViewStatus();

        this.lastFilterPosition = position;
        switch (position){
            case POSITION_SORT:
                tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case POSITION_FILTER:
                tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;

        }

    }

    /**
     * 0 checks the sort tab. Any other value, for example 2 or -1, checks the filter tab.
     */
    public void setCheck(int checkedTab){
        if (checkedTab==0){
            tvSortTitle.setChecked(true);
            tvFilterTitle.setChecked(false);
        }else {
            tvSortTitle.setChecked(false);
            tvFilterTitle.setChecked(true);
        };
    }


    public boolean isShowing() {

        return isShowing;
    }


    /**
     * Returns -1 until a tab has been tapped.
     */
    public int getFilterPosition() {

        return filterPosition;
    }

    /**
     * rotate
     *
     * @param iv image
     */
    public static void rotateArrowUpAnimation(ImageView iv) {
        if (iv == null) {
            return;
        }
        // Turns from 0 to 180 degrees about the image centre over 200 ms. setFillAfter keeps the
        // image at 180 degrees after the animation ends.
        final RotateAnimation animation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }
    /**
     * rotate
     *
     * @param iv image
     */
    public static void rotateArrowDownAnimation(ImageView iv) {
        if (iv == null) {
            return;
        }
        // Mirror of the up animation: it turns from 180 back to 0, so an arrow left flipped by the
        // up animation returns to rest.
        final RotateAnimation animation = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {

        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * position is one of the POSITION_ constants above.
     */
    public interface OnFilterClickListener {

        void onFilterClick(int position);
    }

    public interface OnItemFilterClickListener {

        void onItemFilterClick();
    }

}
