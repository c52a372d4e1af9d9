/*
 * Inflates or wraps the layout_home_recommend view tree and holds typed references to its
 * RelativeLayout root and its single RecyclerView. Both inflate overloads build the views and pass
 * them to bind. bind checks for the required child and builds the holder, whose fields never
 * change afterwards.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHomeRecom;

  /**
   * Private, so every instance comes from bind, which has already checked that both references are
   * non-null.
   */
  private LayoutHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewHomeRecom) {
    this.rootView = rootView;
    this.recyclerViewHomeRecom = recyclerViewHomeRecom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBinding bind(@NonNull View rootView) {
    RecyclerView recyclerViewHomeRecom =
        ViewBindings.findChildViewById(rootView, R.id.recyclerView_home_recom);
    // A missing RecyclerView is reported by its resource name instead of yielding a partial
    // binding. rootView must also be a RelativeLayout, or the cast below throws
    // ClassCastException.
    if (recyclerViewHomeRecom == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView_home_recom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHomeRecommendBinding((RelativeLayout) rootView, recyclerViewHomeRecom);
  }
}
