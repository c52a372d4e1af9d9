/*
 * Binds a layout whose root is a FrameLayout holding two required TextViews. The inflate overloads
 * create the view tree and hand it to bind, which finds both text views by ID. If either is
 * missing, bind throws instead of returning a partly filled binding.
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

public final class ViewPlayAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAiChat;

  @NonNull
  public final TextView tvAiChat2;

  private ViewPlayAiBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAiChat,
      @NonNull TextView tvAiChat2) {
    this.rootView = rootView;
    this.tvAiChat = tvAiChat;
    this.tvAiChat2 = tvAiChat2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no parent to resolve against, so the
    // caller sets the layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_ai_chat is checked first, so if both text views are missing, the exception names
      // tv_ai_chat.
      id = R.id.tv_ai_chat;
      TextView tvAiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChat == null) {
        break missingId;
      }

      id = R.id.tv_ai_chat2;
      TextView tvAiChat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChat2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, which matches the type that
      // getRoot declares.
      return new ViewPlayAiBinding((FrameLayout) rootView, tvAiChat, tvAiChat2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
