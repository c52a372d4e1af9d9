/*
 * Binds the item_home_visit_history layout to a RelativeLayout root, also exposed as rlHistory,
 * and one TextView with the ID tv_history_name. This is the same structure and ID used by the
 * search history item binding. Callers inflate through either overload, both of which return
 * bind's result, or bind an existing view.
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

public final class ItemHomeVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final TextView tvHistoryName;

  private ItemHomeVisitHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the item itself; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_visit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVisitHistoryBinding bind(@NonNull View rootView) {
    // The root serves as rlHistory. The cast runs before the lookup, so a root of another type
    // throws ClassCastException first.
    RelativeLayout rlHistory = (RelativeLayout) rootView;

    int id = R.id.tv_history_name;
    TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
    // Only one child is required, so the failure is thrown here, with the resource name of
    // tv_history_name in the message.
    if (tvHistoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHomeVisitHistoryBinding((RelativeLayout) rootView, rlHistory, tvHistoryName);
  }
}
