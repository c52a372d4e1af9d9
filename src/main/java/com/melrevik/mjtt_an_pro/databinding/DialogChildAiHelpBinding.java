/*
 * Gives typed access to a CheckBox, an ImageView, a Button and a LinearLayout in the tree inflated
 * from R.layout.dialog_child_ai_help. The inflate overloads build the tree and delegate to bind,
 * which checks the four children in field order. bind reports the first absent child with a
 * NullPointerException, and otherwise casts the root to FrameLayout and fills the final fields.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogChildAiHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field is typed as Button despite the tv prefix, so Button members are available without a
   * cast.
   */
  @NonNull
  public final Button tvGo;

  @NonNull
  public final LinearLayout voiceLayout;

  private DialogChildAiHelpBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDontShow,
      @NonNull ImageView ivClose, @NonNull Button tvGo, @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.ivClose = ivClose;
    this.tvGo = tvGo;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildAiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and attachToParent false
    // keeps the addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildAiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_child_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildAiHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_dont_show;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // A view under tv_go that is not a Button fails with ClassCastException at this assignment
      // instead of breaking out.
      Button tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      return new DialogChildAiHelpBinding((FrameLayout) rootView, cbDontShow, ivClose, tvGo,
          voiceLayout);
    }
    // Because id is overwritten before each lookup, it names exactly the child that failed; with
    // tv_go missing, the message carries tv_go's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
