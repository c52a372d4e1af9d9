/*
 * Inflates or wraps the layout_home_visit_history view tree and exposes its LinearLayout root and
 * one required RecyclerView. The two inflate overloads produce the views and call bind. bind
 * checks for the child and builds the holder, whose fields never change afterwards.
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

public final class LayoutHomeVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Private; only bind reaches it, after the RecyclerView lookup has succeeded, so both fields are
   * non-null.
   */
  private LayoutHomeVisitHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached, with layout params not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_visit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeVisitHistoryBinding bind(@NonNull View rootView) {
    RecyclerView recyclerViewHistory =
        ViewBindings.findChildViewById(rootView, R.id.recyclerView_history);
    // Missing the RecyclerView throws a NullPointerException naming the resource instead of
    // producing a partial binding. rootView must be a LinearLayout for the cast below.
    if (recyclerViewHistory == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView_history);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHomeVisitHistoryBinding((LinearLayout) rootView, recyclerViewHistory);
  }
}
