/*
 * Binds the dialog_permissions layout, exposing its LinearLayout root and three text views as
 * typed fields. inflate creates the tree and calls bind. bind resolves btn_no, btn_ok and
 * snacl_bar_title in that order and throws if one is missing.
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

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView snaclBarTitle;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnOk, @NonNull TextView snaclBarTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.snaclBarTitle = snaclBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. With attachToParent
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // If btn_ok is missing, btn_no is found, the second lookup breaks, and id still holds btn_ok
    // for the message.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.snacl_bar_title;
      TextView snaclBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snaclBarTitle == null) {
        break missingId;
      }

      // Reached only after all three views are found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new DialogPermissionsBinding((LinearLayout) rootView, btnNo, btnOk, snaclBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw number, of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
