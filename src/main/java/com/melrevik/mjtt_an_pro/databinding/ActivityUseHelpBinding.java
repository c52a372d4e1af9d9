/*
 * Binds the activity_use_help layout: a LinearLayout root holding a RecyclerView under rv_list and
 * a toolbar view under title. bind finds rv_list first, then the title view, and wraps the latter
 * in a ToolBarBinding. The toolbar's own children are therefore reached through that nested
 * binding, not through fields of this class.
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

public final class ActivityUseHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Nested binding whose contents come from ToolBarBinding.bind applied to the view with id title.
   */
  @NonNull
  public final ToolBarBinding title;

  private ActivityUseHelpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it serves only as the root handed to ToolBarBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view was found. Any check on the toolbar's own children happens
      // inside ToolBarBinding.bind, outside this method's labelled block.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      return new ActivityUseHelpBinding((LinearLayout) rootView, rvList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
