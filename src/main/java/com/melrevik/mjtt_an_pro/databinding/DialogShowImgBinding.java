/*
 * Binds the dialog_show_img layout, rooted in a LinearLayout, to its one required child, tvOk;
 * both inflate methods end in bind, which throws NullPointerException when that child is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShowImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DialogShowImgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating so the root, not the parent, is bound; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tv_ok was not found, and id holds that id
    // for the message.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogShowImgBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
