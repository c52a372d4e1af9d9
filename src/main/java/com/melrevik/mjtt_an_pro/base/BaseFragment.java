package com.melrevik.mjtt_an_pro.base;

import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments, with the title bar (layout tool_bar) they share.
 */
public class BaseFragment extends SupportFragment {

    /** Shows the title; with showBack the back arrow pops this fragment. */
    public void initTitleBar(View rootView, String title, boolean showBack) {
        initTitleBar(rootView, title, showBack ? v -> pop() : null);
    }

    /** Shows the title and hands back-arrow clicks to the listener; no listener hides the arrow. */
    public void initTitleBar(View rootView, String title, View.OnClickListener backListener) {
        TextView titleView = rootView.findViewById(R.id.tv_title_content);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(backListener == null ? View.GONE : View.VISIBLE);
            back.setOnClickListener(backListener);
        }
    }
}
