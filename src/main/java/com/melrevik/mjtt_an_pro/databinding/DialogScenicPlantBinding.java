/*
 * Gives typed access to an ImageView and a PhotoView from com.bm.library inside the tree inflated
 * from R.layout.dialog_scenic_plant. Both inflate overloads pass the new root to bind, which
 * resolves ic_close and then image_top. bind throws a NullPointerException naming the first one
 * absent, and otherwise casts the root to LinearLayout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;

public final class DialogScenicPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * The view under image_top must be a PhotoView or a subclass of it, otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView imageTop;

  private DialogScenicPlantBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull PhotoView imageTop) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imageTop = imageTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScenicPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScenicPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scenic_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScenicPlantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_top;
      PhotoView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogScenicPlantBinding((LinearLayout) rootView, icClose, imageTop);
    }
    // With ic_close present but image_top absent, id still holds image_top and its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
