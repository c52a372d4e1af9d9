/*
 * Wraps the dialog_huakuai layout, whose FrameLayout root holds a single Captcha view under the id
 * captCha. inflate creates the tree and passes it to bind, which finds that view and returns the
 * binding, or throws naming the id if it is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luozm.captcha.Captcha;
import com.melrevik.mjtt_an_pro.R;

public final class DialogHuakuaiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Captcha captCha;

  private DialogHuakuaiBinding(@NonNull FrameLayout rootView, @NonNull Captcha captCha) {
    this.rootView = rootView;
    this.captCha = captCha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuakuaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuakuaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_huakuai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHuakuaiBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With one lookup the labeled block has a single exit: a missing captCha breaks out, leaving
    // id as R.id.captCha for the message.
    missingId: {
      id = R.id.captCha;
      Captcha captCha = ViewBindings.findChildViewById(rootView, id);
      if (captCha == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, matching the type getRoot
      // returns.
      return new DialogHuakuaiBinding((FrameLayout) rootView, captCha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
