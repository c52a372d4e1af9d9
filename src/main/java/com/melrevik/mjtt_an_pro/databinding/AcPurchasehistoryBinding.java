/*
 * Binds the ac_purchasehistory layout, a LinearLayout root with a single RecyclerView, to typed
 * fields. inflate builds the view tree and calls bind. bind resolves recycler_history beneath the
 * root and throws with that id's resource name if it is absent.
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


public final class AcPurchasehistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHistory;

  private AcPurchasehistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPurchasehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPurchasehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; a true
    // attachToParent then adds the root to parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.ac_purchasehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPurchasehistoryBinding bind(@NonNull View rootView) {
    // id holds the view that was missing when the block is left early.
    int id;
    missingId: {
      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast.
      return new AcPurchasehistoryBinding((LinearLayout) rootView, recyclerHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
