/*
 * Binds the item_home_search_history layout: a RelativeLayout root, exposed both through getRoot
 * and as rlHistory, plus one TextView found by ID. inflate creates the view and passes it to bind.
 * bind needs only one lookup, so it throws directly instead of using a labelled block.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemHomeSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final TextView tvHistoryName;

  private ItemHomeSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHistory, @NonNull TextView tvHistoryName) {
    this.rootView = rootView;
    this.rlHistory = rlHistory;
    this.tvHistoryName = tvHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; addView does the attaching and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding bind(@NonNull View rootView) {
    // Cast first, so a root of the wrong type fails with ClassCastException before tv_history_name
    // is looked up.
    RelativeLayout rlHistory = (RelativeLayout) rootView;

    int id = R.id.tv_history_name;
    // Only rootView's children are searched; if none carries tv_history_name, the method throws a
    // NullPointerException naming that ID.
    TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
    if (tvHistoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHomeSearchHistoryBinding((RelativeLayout) rootView, rlHistory, tvHistoryName);
  }
}
