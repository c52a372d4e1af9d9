/*
 * Bottom navigation tab built from XML attributes. The label and icon come from the BottomBarTab
 * styleable, a superscript badge can be shown or hidden, and selection is forwarded to the icon
 * and label so they change together.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class BottomBarTab extends FrameLayout {
    private int mTabPosition = -1;
    private TextView mTvIconAndLabel;
    private int mIconId;
    private String mLabel;
    private Context mContext;
    private ImageView mIcon;
    private TextView mTvSuperScripte;
    private String mSuperScript;


    public void setmLabel(String label) {
        mLabel = label;
        mTvIconAndLabel.setText(label);
    }

    public String getmLabel() {
        return mLabel;
    }


    public BottomBarTab(Context context) {
        super(context);
        init(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // With no attributes, as from the one-argument constructor, nothing is inflated and the
        // child views stay null. setmLabel and setSuperScript therefore need a tab built with
        // attributes.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarTab);
        // Indexes follow styleable position: 0 is the label and 1 is the icon, with 0 as the
        // default icon resource.
        mIconId = ta.getResourceId(1, 0);
        mLabel = ta.getString(0);
        // Recycled right after reading, as TypedArray requires, before any other work.
        ta.recycle();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custon_tab, null, false);
        mTvIconAndLabel = (TextView) view.findViewById(R.id.tv_tab_name);
        mIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        mTvIconAndLabel.setText(mLabel);
        mIcon.setImageResource(mIconId);
        mTvSuperScripte = (TextView) view.findViewById(R.id.tv_superscript);
        // mSuperScript is never set before init runs, so the badge always starts hidden until
        // setSuperScript is called.
        if (TextUtils.isEmpty(mSuperScript)) {
            mTvSuperScripte.setVisibility(GONE);
        } else {
            mTvSuperScripte.setVisibility(VISIBLE);
            mTvSuperScripte.setText(mSuperScript);
        }
        addView(view);
    }

    public void setSuperScript(String superScript, boolean isVisibility) {
        mSuperScript = superScript;
        // When hidden, the stored text is kept but not shown.
        if (isVisibility) {
            mTvSuperScripte.setVisibility(VISIBLE);
            mTvSuperScripte.setText(mSuperScript);
        } else {
            mTvSuperScripte.setVisibility(GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The null checks cover the case where init returned early without inflating.
        if (mIcon != null) {
            mIcon.setSelected(selected);
        }
        if (mTvIconAndLabel != null) {
            mTvIconAndLabel.setSelected(selected);
        }
    }

    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;

        // Only position 0 selects itself; any other position leaves the selection as it is.
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }


}
