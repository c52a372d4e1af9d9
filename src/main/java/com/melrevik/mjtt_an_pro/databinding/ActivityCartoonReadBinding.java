/*
 * Provides typed access to the activity_cartoon_read layout: a RelativeLayout root holding a
 * RecyclerView and an included toolbar. inflate produces the tree and calls bind. bind checks
 * recyclerView_detail and then title, wraps the title view in a ToolBarBinding, and throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityCartoonReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  /**
   * A nested binding for the included toolbar rather than a plain view.
   */
  @NonNull
  public final ToolBarBinding title;

  private ActivityCartoonReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDetail, @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.recyclerViewDetail = recyclerViewDetail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs; parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_cartoon_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names recyclerView_detail.
      id = R.id.recyclerView_detail;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included view's root is found as a plain View and then wrapped, so callers reach its
      // children through the title field.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      // Requires rootView to be a RelativeLayout; any other root type throws ClassCastException
      // here after both lookups have passed.
      return new ActivityCartoonReadBinding((RelativeLayout) rootView, recyclerViewDetail,
          binding_title);
    }
    // id holds whichever of the two ids failed, so the message points at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
