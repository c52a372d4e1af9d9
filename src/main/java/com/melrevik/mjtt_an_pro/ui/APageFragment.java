/*
 * Creates fragments whose page number travels in the argument Bundle under ARG_PAGE, which the
 * framework keeps when it re-creates a fragment, unlike constructor arguments.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class APageFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    public static APageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        APageFragment fragment = new APageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
