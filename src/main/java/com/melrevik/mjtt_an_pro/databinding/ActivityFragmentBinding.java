/*
 * Binds R.layout.activity_fragment, a LinearLayout root with one required FrameLayout child.
 * inflate builds the tree and calls bind. bind finds fl_fragment_ac and wraps both views, or
 * throws a NullPointerException naming that id when it is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentAc;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentAc) {
    this.rootView = rootView;
    this.flFragmentAc = flFragmentAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root for bind. A true attachToParent is
    // handled by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_fragment_ac;
      FrameLayout flFragmentAc = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentAc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityFragmentBinding((LinearLayout) rootView, flFragmentAc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
