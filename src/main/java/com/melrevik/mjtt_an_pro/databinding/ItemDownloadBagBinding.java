/*
 * Wraps one inflated row whose LinearLayout root holds two text views, two image views, a plain
 * view and riCheck, and exposes each view as a final field so callers skip repeated lookups.
 * Callers get an instance only through inflate or bind. inflate builds the view tree and hands it
 * to bind, which looks up each required child in a fixed order and fails on the first one absent.
 * The root is held privately and returned by getRoot.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ItemDownloadBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineS;

  @NonNull
  public final ImageView riCheck;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private ItemDownloadBagBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView download, @NonNull ImageView image, @NonNull View lineS,
      @NonNull ImageView riCheck, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.content = content;
    this.download = download;
    this.image = image;
    this.lineS = lineS;
    this.riCheck = riCheck;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done below by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBagBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the block, id still names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_s;
      View lineS = ViewBindings.findChildViewById(rootView, id);
      if (lineS == null) {
        break missingId;
      }

      id = R.id.ri_check;
      ImageView riCheck = ViewBindings.findChildViewById(rootView, id);
      if (riCheck == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than searched for, so it and getRoot() are
      // one object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemDownloadBagBinding((LinearLayout) rootView, content, download, image, lineS,
          riCheck, rootLayout);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends in :id/ri_check when only riCheck is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
