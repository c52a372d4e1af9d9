/*
 * Two-tab filter bar for the search page: a sort tab and a filter tab, both radio buttons,
 * inflated into this LinearLayout. A tap sets filterPosition, reports it to the optional
 * OnFilterClickListener, then checks the tapped tab and unchecks the other. show and
 * resetViewStatus track the open panel through isShowing and lastFilterPosition and tint the
 * matching title, while two static helpers turn an arrow image up or down.
 */
package com.melrevik.mjtt_an_pro.view;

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
 * 搜索页面的筛选标题
 */
public class FilterView extends LinearLayout implements View.OnClickListener {
    /**
     * Position codes passed to OnFilterClickListener and to show; HeaderFilterView also reuses the
     * sort and filter codes.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;
    RadioButton tvSortTitle;
    RadioButton tvFilterTitle;
    private Context mContext;
    private Activity mActivity;
    /**
     * Starts at -1, meaning no tab tapped yet; getFilterPosition returns -1 until the first click.
     */
    private int filterPosition = -1;
    /**
     * Position last passed to show; together with isShowing it lets a repeated show of the same
     * position return early.
     */
    private int lastFilterPosition = -1;
    private boolean isShowing = false;
    private int panelHeight;
    private OnFilterClickListener onFilterClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout directly, so the two tabs are looked up in
     * initView before initListener sets their listeners.
     */
    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        tvSortTitle = view.findViewById(R.id.tv_sort_title);
        tvFilterTitle = view.findViewById(R.id.tv_filter_title);
    }

    private void initListener() {
        tvSortTitle.setOnClickListener(this);
        tvFilterTitle.setOnClickListener(this);
    }

    public void setTitle(String title) {
        this.tvSortTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_sort_title:
            // filterPosition is updated before the callback, so a listener calling
            // getFilterPosition sees the new value.
            filterPosition = POSITION_SORT;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
            tvSortTitle.setChecked(true);
            tvFilterTitle.setChecked(false);
            break;
        case R.id.tv_filter_title:
            filterPosition = POSITION_FILTER;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
            tvSortTitle.setChecked(false);
            tvFilterTitle.setChecked(true);
            break;
        case R.id.ll_category:
            filterPosition = POSITION_CATEGORY;
            if (onFilterClickListener != null) {
                onFilterClickListener.onFilterClick(filterPosition);
            }
            break;
        }


    }

    /**
     * 重置 UI
     */
    public void resetViewStatus() {

        // Both titles go back to the normal text color; checked states and isShowing are left as
        // they are.
        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
    }

    /**
     * 重置 全部状态
     */
    public void resetAllStatus() {
        resetViewStatus();
        isShowing = false;
    }


    /**
     * Example: show(1) while closed tints the sort title and sets isShowing; a second show(1)
     * returns early; show(2) then resets both colors and tints the filter title. Any other
     * position, such as 0, only resets the colors.
     */
    public void show(int position) {
        if (isShowing && lastFilterPosition == position) {
            return;
        }
        boolean b = isShowing;
        isShowing = true;
        resetViewStatus();
        lastFilterPosition = position;
        switch (position) {
        case POSITION_SORT:
            tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            break;
        case POSITION_FILTER:
            tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            break;
        }
    }

    public void setCheck(int position) {
        // Here 0 selects the sort tab and every other value the filter tab, a different scheme
        // from POSITION_SORT being 1.
        if (position == 0) {
            tvSortTitle.setChecked(true);
            tvFilterTitle.setChecked(false);
        } else {
            tvSortTitle.setChecked(false);
            tvFilterTitle.setChecked(true);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * 设置筛选面板切换标题的箭头动画
     *
     * @param iv_arrow 标题对应的箭头ImageView
     */
    public static void rotateArrowUpAnimation(ImageView iv_arrow) {
        // A null image makes the call do nothing.
        if (iv_arrow == null) {
            return;
        }
        // Turns 0 to 180 degrees about the image centre, with pivots at half its own width and
        // height, over 200 ms.
        Animation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);  // 动画结束后保持结束时的状态
        iv_arrow.startAnimation(animation);
    }

    /**
     * 设置筛选面板切换标题的箭头动画
     *
     * @param iv_arrow 标题对应的箭头ImageView
     */
    public static void rotateArrowDownAnimation(ImageView iv_arrow) {
        if (iv_arrow == null) {
            return;
        }

        // The reverse turn, 180 back to 0 degrees; fillAfter leaves the arrow resting in its
        // original direction.
        Animation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv_arrow.startAnimation(animation);
    }


    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    /**
     * Receives the position code of the tapped tab.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick();
    }
}
