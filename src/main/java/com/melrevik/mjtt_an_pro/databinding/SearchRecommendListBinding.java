/*
 * Gives field access to the search_recommend_list layout, a LinearLayout root with one text view
 * and an inner LinearLayout. Callers either use inflate, which builds the tree and calls bind, or
 * call bind directly on an existing tree. bind requires both children and throws, naming the first
 * one it cannot find.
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

public final class SearchRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final LinearLayout scLlView;

  @NonNull
  public final LinearLayout scRoot;

  private SearchRecommendListBinding(@NonNull LinearLayout rootView, @NonNull TextView hotTitle,
      @NonNull LinearLayout scLlView, @NonNull LinearLayout scRoot) {
    this.rootView = rootView;
    this.hotTitle = hotTitle;
    this.scLlView = scLlView;
    this.scRoot = scRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.search_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the shared error path, with id still holding that
    // lookup's ID.
    missingId: {
      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.sc_ll_view;
      LinearLayout scLlView = ViewBindings.findChildViewById(rootView, id);
      if (scLlView == null) {
        break missingId;
      }

      // scRoot is the root cast once more, so it cannot be missing and needs no ID.
      LinearLayout scRoot = (LinearLayout) rootView;

      return new SearchRecommendListBinding((LinearLayout) rootView, hotTitle, scLlView, scRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
