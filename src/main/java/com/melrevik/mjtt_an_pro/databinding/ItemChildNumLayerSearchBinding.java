/*
 * Binds the item_child_num_layer_search row, a LinearLayout root holding one text view, to typed
 * fields. inflate creates the tree and calls bind, which finds tvLayer and throws if it is absent.
 * rlItemChild is the root itself, so getRoot and that field return the same view.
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

public final class ItemChildNumLayerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlItemChild;

  @NonNull
  public final TextView tvLayer;

  private ItemChildNumLayerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlItemChild, @NonNull TextView tvLayer) {
    this.rootView = rootView;
    this.rlItemChild = rlItemChild;
    this.tvLayer = tvLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNumLayerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNumLayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_child_num_layer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNumLayerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is still unassigned here, which the compiler allows because no break comes before the
      // tv_layer assignment. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlItemChild = (LinearLayout) rootView;

      id = R.id.tv_layer;
      TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      return new ItemChildNumLayerSearchBinding((LinearLayout) rootView, rlItemChild, tvLayer);
    }
    // tv_layer is the only looked-up view, so this message can only name that id, as
    // package:id/tv_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
