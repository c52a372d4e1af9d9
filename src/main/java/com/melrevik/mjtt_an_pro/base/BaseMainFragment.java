/*
 * Handles back inside a tab: pops the child back stack while it holds more than one entry,
 * otherwise calls the host if it implements OnBackToFirstListener, else finishes the activity.
 */
package com.melrevik.mjtt_an_pro.base;

import android.content.Context;

/**
 * Root of a main-screen tab. Back on its first page asks the activity to go to the first tab.
 */
public class BaseMainFragment extends BaseFragment {

    protected OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            // Set only when the host implements the interface; onDetach clears it so a detached
            // fragment holds no reference.
            _mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _mBackToFirstListener = null;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
        } else if (_mBackToFirstListener != null) {
            _mBackToFirstListener.onBackToFirstFragment();
        } else {
            _mActivity.finish();
        }
        // Every branch returns true, so default back handling never runs.
        return true;
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
