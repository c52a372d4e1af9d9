/*
 * Binds the network layout, whose LinearLayout root contains a required retry Button. bind finds
 * the button, throwing with its resource name if it is absent, and builds the binding. inflate
 * creates the tree unattached, optionally adds it to the parent, then calls bind.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class NetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNetworkRetry;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout networkLayout;

  private NetworkBinding(@NonNull LinearLayout rootView, @NonNull Button btnNetworkRetry,
      @NonNull LinearLayout networkLayout) {
    this.rootView = rootView;
    this.btnNetworkRetry = btnNetworkRetry;
    this.networkLayout = networkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_network_retry;
      Button btnNetworkRetry = ViewBindings.findChildViewById(rootView, R.id.btn_network_retry);
      if (btnNetworkRetry == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, since findChildViewById searches only
      // below the root and would not match the root itself.
      LinearLayout networkLayout = (LinearLayout) rootView;

      // Both the root argument and networkLayout refer to the same LinearLayout.
      return new NetworkBinding((LinearLayout) rootView, btnNetworkRetry, networkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
