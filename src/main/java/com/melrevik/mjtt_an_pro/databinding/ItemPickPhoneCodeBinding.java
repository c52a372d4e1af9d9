/*
 * Wraps the item_pick_phone_code layout, whose root RelativeLayout also serves as rlContent.
 * inflate creates the view tree, and bind collects the two text views by id before building the
 * instance. A missing text view makes bind throw an exception that names its id.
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

public final class ItemPickPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ItemPickPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the add below does that, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pick_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The content field is the root view itself, so there is no id check for it. A root of
      // another type throws ClassCastException before any lookup.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPickPhoneCodeBinding((RelativeLayout) rootView, rlContent, tvCode, tvName);
    }
    // The lookup that broke out of the block set id, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
