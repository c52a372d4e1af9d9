/*
 * Gives typed access to the view_filter_layout tree: a LinearLayout container and two radio
 * buttons. The inflate overloads create the tree and pass it to bind. bind resolves the three ids
 * in order and builds the holder only when all are found; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RadioButton tvFilterTitle;

  @NonNull
  public final RadioButton tvSortTitle;

  private ViewFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategory, @NonNull RadioButton tvFilterTitle,
      @NonNull RadioButton tvSortTitle) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent; the addView below then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      // findChildViewById is generic, so the cast to RadioButton happens at this assignment; a
      // view of another class under tv_filter_title throws ClassCastException rather than taking
      // the missing-id path.
      RadioButton tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      RadioButton tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      return new ViewFilterLayoutBinding((LinearLayout) rootView, llCategory, tvFilterTitle,
          tvSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
