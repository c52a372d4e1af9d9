/*
 * Hosts the first tab, whose layout provides fl_first_container, and loads NearCityFragment into
 * it as the root child once the base class calls onLazyInitView.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;

/**
 * 第一个tab页面
 *
 */
public class FirstTabFragment extends BaseMainFragment{
    /**
     * An empty bundle is still set, so getArguments() returns a bundle rather than null.
     */
    public static FirstTabFragment newInstance() {
        Bundle bundle = new Bundle();
        FirstTabFragment mainFragment = new FirstTabFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_tab, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading here rather than in onCreateView means the child is only built when lazy
        // initialisation runs.
        loadRootFragment(R.id.fl_first_container, NearCityFragment.newInstance());
    }
}
