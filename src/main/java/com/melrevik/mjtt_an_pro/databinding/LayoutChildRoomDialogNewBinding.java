/*
 * Binds the views of a dialog layout with a LinearLayout root into final fields, so callers can
 * reach them without repeated ID lookups. Callers either inflate the layout with one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which finds
 * five required children by ID and builds the instance only when all of them exist. A missing
 * child stops construction with a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildRoomDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView title;

  private LayoutChildRoomDialogNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView index2,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tipLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.index2 = index2;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tipLayout = tipLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildRoomDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildRoomDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater apply the parent's layout
    // parameters to the root, and leaves attaching to the next step; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_child_room_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildRoomDialogNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before it searches, so breaking out of this labeled block
    // leaves id naming the first child, in the order below, that the layout lacks.
    missingId: {
      id = R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-ID error.
      return new LayoutChildRoomDialogNewBinding((LinearLayout) rootView, index2, ivSearch,
          recyclerView, tipLayout, title);
    }
    // The error names the ID by its full resource name instead of its integer, so a missing
    // index_2, for example, is readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
