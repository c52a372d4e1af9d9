/*
 * Builds or wraps the dialog_want_comm_ex layout and exposes its LinearLayout root and three
 * TextViews: cancel, goext and gonext. The inflate overloads create the tree and hand it to bind.
 * bind resolves the three ids in order and either constructs the holder or throws naming the first
 * absent id. That makes bind the single place where the layout's structure is checked, so the
 * fields are only ever set once that check has passed.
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

public final class DialogWantCommExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView goext;

  @NonNull
  public final TextView gonext;

  private DialogWantCommExBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView goext, @NonNull TextView gonext) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.goext = goext;
    this.gonext = gonext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWantCommExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWantCommExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below instead of by the inflater, so the value returned here is
    // always the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_want_comm_ex, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWantCommExBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.goext;
      TextView goext = ViewBindings.findChildViewById(rootView, id);
      if (goext == null) {
        break missingId;
      }

      id = R.id.gonext;
      TextView gonext = ViewBindings.findChildViewById(rootView, id);
      if (gonext == null) {
        break missingId;
      }

      // This holder's cancel is a TextView, whereas DialogWantCommBinding's cancel is an
      // ImageView, so each layout's view type is kept separately per binding.
      return new DialogWantCommExBinding((LinearLayout) rootView, cancel, goext, gonext);
    }
    // getResourceName yields the full package:type/entry name of the failing id; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
