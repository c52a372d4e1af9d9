/*
 * Holds typed references to the views of a LinearLayout-rooted row: two image views, three text
 * views, and the root itself under the name rootLayout. Construction runs inflate, then bind. bind
 * resolves riCheck, riImg, tvDuration, tvName and tvSub in that order, leaving the labelled block
 * on the first null lookup so the thrown message can report that id. All fields are final and set
 * once, so a binding stays tied to the tree it was built from.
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


public final class ItemDownloadQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView riCheck;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  private ItemDownloadQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView riCheck,
      @NonNull ImageView riImg, @NonNull LinearLayout rootLayout, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.riCheck = riCheck;
    this.riImg = riImg;
    this.rootLayout = rootLayout;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_qa, parent, false);
    // attachToParent with a null parent makes addView throw NullPointerException, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ri_check;
      ImageView riCheck = ViewBindings.findChildViewById(rootView, id);
      if (riCheck == null) {
        break missingId;
      }

      id = R.id.ri_img;
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      // No lookup here: rootLayout is the root cast to LinearLayout. id is left at ri_img, and
      // there is no missing case for this view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last required child. Reaching the return below means all five lookups succeeded.
      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new ItemDownloadQaBinding((LinearLayout) rootView, riCheck, riImg, rootLayout,
          tvDuration, tvName, tvSub);
    }
    // Example: a layout lacking only tv_name leaves id at R.id.tv_name, so the message ends in
    // :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
