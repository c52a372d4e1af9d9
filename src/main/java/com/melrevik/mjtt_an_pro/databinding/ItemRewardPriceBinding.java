/*
 * Binds the item_reward_price layout, a LinearLayout root holding one TextView, through the same
 * inflate-then-bind path. bind throws NullPointerException naming tv_price when that child is
 * missing, and ClassCastException when the root is not a LinearLayout.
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

public final class ItemRewardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  private ItemRewardPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. The parent only provides
    // layout parameters, and addView on the next line needs it non-null.
    View root = inflater.inflate(R.layout.item_reward_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemRewardPriceBinding((LinearLayout) rootView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
