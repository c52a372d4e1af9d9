/*
 * Wraps the activity_cartoon_list layout, a LinearLayout root holding one RecyclerView. inflate
 * delegates to bind, and bind either returns the binding or throws a NullPointerException when
 * recyclerView_list is absent.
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

public final class ActivityCartoonListBinding implements ViewBinding {
  /**
   * Returned through getRoot; typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  private ActivityCartoonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of parent; attaching follows only
    // when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cartoon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single required view, the only possible error names recyclerView_list.
      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout,
      // even when the child is found.
      return new ActivityCartoonListBinding((LinearLayout) rootView, recyclerViewList);
    }
    // Converts the id to its resource name so the exception text shows recyclerView_list rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
