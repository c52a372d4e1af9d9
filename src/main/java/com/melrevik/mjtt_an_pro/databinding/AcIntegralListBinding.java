/*
 * Binds the ac_integral_list layout, whose root is a LinearLayout holding one RecyclerView, to
 * typed fields. Both inflate overloads end in bind. bind looks up recycler_history under the root
 * and either builds the binding or throws with the missing id's name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class AcIntegralListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHistory;

  private AcIntegralListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_integral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcIntegralListBinding bind(@NonNull View rootView) {
    // id holds the view that was missing when the block is left early.
    int id;
    missingId: {
      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AcIntegralListBinding((LinearLayout) rootView, recyclerHistory);
    }
    // getResourceName gives a package:id/name string, here ending in id/recycler_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
