/*
 * Wraps the dialog_chuti_tipi layout, a RelativeLayout root, in an object with typed fields for
 * four children: center, ivClose, ivTopImg and tvOkNow. These are the same IDs dialog_chuti_dub
 * binds, minus cancel. inflate builds the tree and delegates to bind. bind checks the four
 * children in order and either returns the finished object or throws naming the first one that is
 * absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogChutiTipiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvOkNow;

  private DialogChutiTipiBinding(@NonNull RelativeLayout rootView, @NonNull TextView center,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull TextView tvOkNow) {
    this.rootView = rootView;
    this.center = center;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.tvOkNow = tvOkNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChutiTipiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container is involved, so the root's layout_* attributes
    // go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChutiTipiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind; attaching to
    // parent, if asked, is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_chuti_tipi, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChutiTipiBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If center and tv_ok_now are both
      // absent, only center is named.
      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout, or ClassCastException is
      // thrown here.
      return new DialogChutiTipiBinding((RelativeLayout) rootView, center, ivClose, ivTopImg,
          tvOkNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
