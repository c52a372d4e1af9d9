// Stand-in for Fragmentation (me.yokeyword.fragmentation): the members this app calls; not the library.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            updateSupportVisible();
        }
    }

    /** Visible = resumed, not hidden, visible to the user, and the parent fragment (if any) visible. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * Adds toFragment in this fragment's container, hiding the container's top fragment, on the
     * back stack. SINGLETOP: nothing is added when the top is already of toFragment's class.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        try {
            // a pop asked for just before must be done before the top is looked for
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // fm is in the middle of its own transactions: the top is as it stands
        }
        Fragment top = this;
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.getId() == getId() && f.isAdded() && !f.isHidden()) {
                top = f;
                break;
            }
        }
        Fragment to = (Fragment) toFragment;
        if (launchMode == SINGLETOP && top.getClass() == to.getClass()) {
            return;
        }
        String tag = to.getClass().getName();
        fm.beginTransaction()
                .add(getId(), to, tag)
                .hide(top)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void pop() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        if (getFragmentManager() != null) {
            popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
        }
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    private static void popTo(FragmentManager fm, Class<?> target, boolean include) {
        fm.popBackStack(target.getName(), include ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Adds the root fragment into this fragment's child fragment manager. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        String tag = f.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, f, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** The last added fragment of fm that is shown, descending into its children. */
    static Fragment getActiveFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                Fragment child = getActiveFragment(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
