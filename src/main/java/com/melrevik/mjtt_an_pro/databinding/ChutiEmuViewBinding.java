/*
 * Binds the chuti_emu_view layout, a LinearLayout root with four TextViews named seA, seB, seC and
 * seD. inflate creates the tree and passes it to bind. bind finds the four views in that order,
 * returns a binding once all exist, and otherwise throws with the first missing id.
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

public final class ChutiEmuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seA;

  @NonNull
  public final TextView seB;

  @NonNull
  public final TextView seC;

  @NonNull
  public final TextView seD;

  private ChutiEmuViewBinding(@NonNull LinearLayout rootView, @NonNull TextView seA,
      @NonNull TextView seB, @NonNull TextView seC, @NonNull TextView seD) {
    this.rootView = rootView;
    this.seA = seA;
    this.seB = seB;
    this.seC = seC;
    this.seD = seD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChutiEmuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChutiEmuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the optional addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.chuti_emu_view, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChutiEmuViewBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // With se_a present but se_b missing, the second break fires, id still holds R.id.se_b, and
      // that is the name reported.
      id = R.id.se_a;
      TextView seA = ViewBindings.findChildViewById(rootView, id);
      if (seA == null) {
        break missingId;
      }

      id = R.id.se_b;
      TextView seB = ViewBindings.findChildViewById(rootView, id);
      if (seB == null) {
        break missingId;
      }

      id = R.id.se_c;
      TextView seC = ViewBindings.findChildViewById(rootView, id);
      if (seC == null) {
        break missingId;
      }

      id = R.id.se_d;
      TextView seD = ViewBindings.findChildViewById(rootView, id);
      if (seD == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ChutiEmuViewBinding((LinearLayout) rootView, seA, seB, seC, seD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
