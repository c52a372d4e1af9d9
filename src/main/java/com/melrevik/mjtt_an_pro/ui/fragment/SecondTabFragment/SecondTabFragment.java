/*
 * Container fragment for the second main tab: it inflates fragment_second_tab and, once lazily
 * initialized, loads SecondRootFragment into fl_second_container, which then decides which
 * scenic-spot screen to open.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;

/**
 * 第二个主页面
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
        // Loading here rather than in onCreateView defers building the root fragment and its
        // scenic screen until this tab's lazy init runs.
        loadRootFragment(R.id.fl_second_container, SecondRootFragment.newInstance());
    }

}
