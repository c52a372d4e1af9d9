/*
 * Binds a layout whose FrameLayout root wraps one required TextView. Inflation goes through bind,
 * which finds that text view by ID. bind throws a NullPointerException with the ID's resource name
 * if it is absent, so every returned binding holds a usable view.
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

public final class ViewPlayZmTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvZmTag;

  private ViewPlayZmTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvZmTag) {
    this.rootView = rootView;
    this.tvZmTag = tvZmTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayZmTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayZmTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.view_play_zm_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayZmTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, this is the only ID that the error path can ever report.
      id = R.id.tv_zm_tag;
      TextView tvZmTag = ViewBindings.findChildViewById(rootView, id);
      if (tvZmTag == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root to match the field and getRoot types.
      return new ViewPlayZmTagBinding((FrameLayout) rootView, tvZmTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
