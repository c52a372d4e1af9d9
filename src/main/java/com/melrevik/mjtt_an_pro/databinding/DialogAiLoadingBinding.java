/*
 * Gives typed access to two FrameLayouts and two TextViews in the tree inflated from
 * R.layout.dialog_ai_loading. The inflate overloads create the tree, optionally add it to a
 * parent, and delegate to bind. bind resolves loading1, loading2, loading_tv and loading_tv2 in
 * that order before casting the root to FrameLayout. The binding keeps no state beyond these final
 * references.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogAiLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loading1;

  @NonNull
  public final FrameLayout loading2;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView loadingTv2;

  private DialogAiLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loading1,
      @NonNull FrameLayout loading2, @NonNull TextView loadingTv, @NonNull TextView loadingTv2) {
    this.rootView = rootView;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loadingTv = loadingTv;
    this.loadingTv2 = loadingTv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent. addView then attaches the root only on request, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.loading1;
      FrameLayout loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      FrameLayout loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.loading_tv2;
      TextView loadingTv2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv2 == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the root must itself be a FrameLayout
      // or the cast throws ClassCastException.
      return new DialogAiLoadingBinding((FrameLayout) rootView, loading1, loading2, loadingTv,
          loadingTv2);
    }
    // If loading1 and loading2 resolve but loading_tv does not, id is left at loading_tv and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
