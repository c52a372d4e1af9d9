/*
 * Binds the item_recoder_edit layout: a FrameLayout root with a LinearLayout, a RecyclerView and
 * two TextViews, looked up by id and kept in public final fields. Inflation goes through bind,
 * which resolves the children in a fixed order and fails on the first one that is absent, so a
 * returned binding has no null field.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemRecoderEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDataEdit;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvDataAll;

  @NonNull
  public final TextView tvDataDel;

  private ItemRecoderEditBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDataEdit,
      @NonNull RecyclerView rvDataList, @NonNull TextView tvDataAll, @NonNull TextView tvDataDel) {
    this.rootView = rootView;
    this.llDataEdit = llDataEdit;
    this.rvDataList = rvDataList;
    this.tvDataAll = tvDataAll;
    this.tvDataDel = tvDataDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root rather than the parent. The
    // parent only lends its layout parameters, and addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recoder_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoderEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_data_edit;
      LinearLayout llDataEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDataEdit == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_data_all;
      TextView tvDataAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAll == null) {
        break missingId;
      }

      id = R.id.tv_data_del;
      TextView tvDataDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDel == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found a view. The cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ItemRecoderEditBinding((FrameLayout) rootView, llDataEdit, rvDataList, tvDataAll,
          tvDataDel);
    }
    // Example: if tv_data_all is absent, id was last set to R.id.tv_data_all, so the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
