/*
 * Inflates the dialog_want_comm layout, or wraps a tree that is already inflated, and exposes its
 * LinearLayout root plus four child views as final fields. Both inflate overloads end in bind,
 * which looks up each child by id and throws if any is missing. Every instance that is returned
 * therefore holds all four views as non-null references, and none of the fields change after
 * construction.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogWantCommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText editDa;

  @NonNull
  public final TextView inputNum;

  @NonNull
  public final TextView tvOk;

  private DialogWantCommBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText editDa, @NonNull TextView inputNum, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editDa = editDa;
    this.inputNum = inputNum;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWantCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWantCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent still
    // supplies layout parameters to the root while the root is added by hand below; passing true
    // here would make inflate return the parent rather than the layout root, and the cast in bind
    // would then see the wrong view.
    View root = inflater.inflate(R.layout.dialog_want_comm, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWantCommBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_da;
      EditText editDa = ViewBindings.findChildViewById(rootView, id);
      if (editDa == null) {
        break missingId;
      }

      id = R.id.input_num;
      TextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new DialogWantCommBinding((LinearLayout) rootView, cancel, editDa, inputNum, tvOk);
    }
    // Only the first missing view is reported: if both cancel and tv_ok are absent, the loop
    // breaks at cancel, and the message names only that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
