/*
 * Binds the fragment_privateletter_us layout's single ListView to a typed field and exposes the
 * root as a FrameLayout. inflate creates the tree and delegates to bind, which throws, naming
 * privateletter_listview, if that view is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentPrivateletterUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView privateletterListview;

  /**
   * Called only from bind, with the list view it found.
   */
  private FragmentPrivateletterUsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView privateletterListview) {
    this.rootView = rootView;
    this.privateletterListview = privateletterListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateletterUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateletterUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below when
    // requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_privateletter_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateletterUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privateletter_listview;
      // A view with this id that is not a ListView throws ClassCastException at assignment rather
      // than breaking out.
      ListView privateletterListview = ViewBindings.findChildViewById(rootView, id);
      if (privateletterListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPrivateletterUsBinding((FrameLayout) rootView, privateletterListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
