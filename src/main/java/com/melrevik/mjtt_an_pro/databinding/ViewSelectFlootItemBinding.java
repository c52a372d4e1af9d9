/*
 * Binds a LinearLayout-rooted list item that has two text views, an inner container and a
 * separator view. The root is also exposed as rlItemChild. The inflate overloads and direct
 * callers of bind share one path: bind finds four children by ID in a fixed order and reuses the
 * root for the fifth field. It returns a binding only when every lookup succeeds, and otherwise
 * throws with the name of the first missing ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewSelectFlootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout rlItemChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEn;

  @NonNull
  public final View vDashedLine;

  private ViewSelectFlootItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout rlItemChild, @NonNull TextView tvName, @NonNull TextView tvNameEn,
      @NonNull View vDashedLine) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rlItemChild = rlItemChild;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
    this.vDashedLine = vDashedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectFlootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectFlootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. The view is attached only
    // afterwards, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_floot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectFlootItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_item is searched for by ID, so it must be a descendant view with that ID; it is a
      // different field from the root-backed rlItemChild.
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // rlItemChild is the root itself, so it has no lookup that can fail, and it refers to the
      // same view as getRoot.
      LinearLayout rlItemChild = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      // The separator is typed only as View, so any view class with this ID passes; only its
      // absence causes a failure.
      id = R.id.v_dashed_line;
      View vDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDashedLine == null) {
        break missingId;
      }

      return new ViewSelectFlootItemBinding((LinearLayout) rootView, llItem, rlItemChild, tvName,
          tvNameEn, vDashedLine);
    }
    // Because id was set just before the failed lookup, the message names that child, for example
    // v_dashed_line when the separator alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
