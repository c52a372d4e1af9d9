/*
 * Shows a fixed layout and holds no state or arguments.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.databinding.FragmentWantresultBinding;

/**
 * The page shown after a wish post has been sent.
 */
public class WantResultFragment extends BaseFragment {

    public static WantResultFragment newInstance() {
        return new WantResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. The binding is not kept, so nothing in the layout is set
        // from code.
        return FragmentWantresultBinding.inflate(inflater, container, false).getRoot();
    }
}
