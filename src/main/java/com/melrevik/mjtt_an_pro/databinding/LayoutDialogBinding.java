/*
 * Holds the views of layout_dialog: inflate builds the tree from the layout resource and passes
 * its root to bind. bind finds the gv_loding GifView and pairs it with the RelativeLayout root,
 * and it can also be called on a tree inflated elsewhere.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifView gvLoding;

  private LayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull GifView gvLoding) {
    this.rootView = rootView;
    this.gvLoding = gvLoding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_loding;
      GifView gvLoding = ViewBindings.findChildViewById(rootView, id);
      if (gvLoding == null) {
        break missingId;
      }

      return new LayoutDialogBinding((RelativeLayout) rootView, gvLoding);
    }
    // Turns the numeric id of the missing view into its resource name for the message, one ending
    // in id/gv_loding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
