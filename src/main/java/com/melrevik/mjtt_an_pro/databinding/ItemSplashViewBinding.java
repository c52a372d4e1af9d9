/*
 * Holds the two children of the item_splash_view layout, an image view and a start text view,
 * together with its FrameLayout root. bind finds both by id beneath the root and fails fast with
 * the missing id's name. The inflate overloads only inflate the layout and then call bind.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


/**
 * A view binding class for the layout {@code R.layout.item_splash_view}.
 */
public final class ItemSplashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.image_view. findChildViewById searches the root's descendants, not the root
   * itself.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView startView;

  private ItemSplashViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView startView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent must stay false, as this overload passes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashViewBinding bind(@NonNull View rootView) {
    int id;
    // If image_view is missing, start_view is never looked up and the message names image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.start_view;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ItemSplashViewBinding((FrameLayout) rootView, imageView, startView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
