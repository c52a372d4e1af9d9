/*
 * Inflates a layout holding a container and, when lazy init runs, puts UserCenterFragment into
 * that container as its root. Nothing is loaded into it in onCreateView.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.UserCenterFragment;

/**
 * 第四个tab页面: loads UserCenterFragment as the root of fl_fourth_container on lazy init.
 */
public class FourthTabFragment extends BaseMainFragment {

    public static FourthTabFragment newInstance() {
        // The bundle carries no values.
        Bundle args = new Bundle();
        FourthTabFragment fragment = new FourthTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain fl_fourth_container, which the root fragment is loaded into
        // later.
        return inflater.inflate(R.layout.fragment_fourth_tab, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The superclass's lazy setup runs before the child fragment is loaded.
        super.onLazyInitView(savedInstanceState);
        loadRootFragment(R.id.fl_fourth_container, UserCenterFragment.newInstance());
    }
}
