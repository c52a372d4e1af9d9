/*
 * Binds the search_hotlist layout, a LinearLayout root holding two text views and an inner
 * LinearLayout, to public fields. inflate creates the tree and hands it to bind. bind can also be
 * called on an existing tree; it looks up the three children in order and throws on the first
 * absent one, so every field of a returned object is filled.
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

public final class SearchHotlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView moreList;

  @NonNull
  public final LinearLayout scLlView;

  @NonNull
  public final LinearLayout scRoot;

  private SearchHotlistBinding(@NonNull LinearLayout rootView, @NonNull TextView hotTitle,
      @NonNull TextView moreList, @NonNull LinearLayout scLlView, @NonNull LinearLayout scRoot) {
    this.rootView = rootView;
    this.hotTitle = hotTitle;
    this.moreList = moreList;
    this.scLlView = scLlView;
    this.scRoot = scRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent is used for layout parameters only. The optional addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_hotlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotlistBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the missing view. For example,
    // with no more_list child the message names more_list, even though hot_title was found.
    missingId: {
      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.more_list;
      TextView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.sc_ll_view;
      LinearLayout scLlView = ViewBindings.findChildViewById(rootView, id);
      if (scLlView == null) {
        break missingId;
      }

      // scRoot and rootView are the same LinearLayout. A root of another type throws
      // ClassCastException here.
      LinearLayout scRoot = (LinearLayout) rootView;

      return new SearchHotlistBinding((LinearLayout) rootView, hotTitle, moreList, scLlView,
          scRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
