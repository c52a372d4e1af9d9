/*
 * Binds the pick_phone_code_item_header layout: a LinearLayout root wrapping one required
 * RecyclerView, rvCity. inflate builds the tree unattached, optionally adds it to the parent, and
 * calls bind. bind returns the binding or throws, naming the missing RecyclerView ID.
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

public final class PickPhoneCodeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCity;

  private PickPhoneCodeItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCity) {
    this.rootView = rootView;
    this.rvCity = rvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickPhoneCodeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickPhoneCodeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_phone_code_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickPhoneCodeItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCity;
      // Searches only the root's descendants; a null here means no view with ID rvCity exists
      // below the root, and the exception path runs.
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, R.id.rvCity);
      if (rvCity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new PickPhoneCodeItemHeaderBinding((LinearLayout) rootView, rvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
