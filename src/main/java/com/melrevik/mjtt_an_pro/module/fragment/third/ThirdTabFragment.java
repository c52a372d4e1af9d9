/*
 * Acts as the container for the third tab: it inflates a holder layout and, on lazy
 * initialisation, loads ThirdMainFragment as the root of fl_third_container.
 */
package com.melrevik.mjtt_an_pro.module.fragment.third;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;

/**
 * @Description 第三tab
 */

public class ThirdTabFragment extends BaseMainFragment {


    public static ThirdTabFragment newInstance() {
        Bundle args = new Bundle();
        ThirdTabFragment fragment = new ThirdTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_tab, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The inner screen is loaded in onLazyInitView rather than onCreateView, so it is built on
        // the tab's lazy initialisation rather than each time the view is inflated.
        loadRootFragment(R.id.fl_third_container, ThirdMainFragment.newInstance());
    }
}
