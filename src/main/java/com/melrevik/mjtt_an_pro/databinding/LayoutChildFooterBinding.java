/*
 * Gives typed access to the layout_child_footer layout's image view and its plain view. The
 * inflate overloads create the layout and pass its root to bind. bind finds both children by id
 * and throws, naming the id, if either is missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final View viewEmpty;

  private LayoutChildFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowMore,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivShowMore = ivShowMore;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root is returned; it is added to the
    // parent only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_child_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // This view is typed as a plain View, so any widget carrying the view_empty id satisfies the
      // lookup.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when both children are
      // present.
      return new LayoutChildFooterBinding((LinearLayout) rootView, ivShowMore, viewEmpty);
    }
    // getResourceName converts the last id tried into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
