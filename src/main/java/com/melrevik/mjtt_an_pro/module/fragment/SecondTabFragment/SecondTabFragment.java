/*
 * Hosts the second tab: it inflates the shared second-tab layout and, on lazy init, loads
 * SecondRootFragment into fl_second_container.
 */
package com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;

/**
 * 景区页面的顶级Fragment
 */
public class SecondTabFragment extends BaseMainFragment {

    public static SecondTabFragment newInstance() {
        Bundle args = new Bundle();
        SecondTabFragment fragment = new SecondTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second_tab, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading happens on lazy init rather than in onCreateView. As a result, the root and the
        // scenic-spot page it starts are created only when lazy init runs.
        loadRootFragment(R.id.fl_second_container, SecondRootFragment.newInstance());
    }

}
