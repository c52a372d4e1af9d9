/*
 * Wraps the item_tips layout, a LinearLayout whose single required child is the TextViewDrawable
 * tv_tip. Inflating and binding an existing view both end in bind, which either returns a binding
 * with tvTip set or throws an error that names tv_tip.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevel.toolslib.widget.TextViewDrawable;
import com.melrevik.mjtt_an_pro.R;


/**
 * A view binding class for the layout {@code R.layout.item_tips}.
 */
public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field, and it is never null in a built binding.
   */
  @NonNull
  public final TextViewDrawable tvTip;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull TextViewDrawable tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    // Attaching is left to this addView so the inflater uses the parent only for layout params.
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the id in the error message is always tv_tip.
    missingId: {
      id = R.id.tv_tip;
      TextViewDrawable tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ItemTipsBinding((LinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
