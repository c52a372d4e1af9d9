// Stand-in for Fragmentation (me.yokeyword.fragmentation): the members this app calls; not the library.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    /** Adds the root fragment to containerId, as the first entry of the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        String tag = f.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, f, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds all fragments to containerId (not on the back stack); only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** The active fragment (and then its parents) gets the back press first. */
    @Override
    public void onBackPressed() {
        Fragment f = SupportFragment.getActiveFragment(getSupportFragmentManager());
        while (f != null) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) {
                return;
            }
            f = f.getParentFragment();
        }
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
