/*
 * Gives typed access to the two text views of the item_want layout. The inflate overloads build
 * the layout and pass its root to bind. bind resolves both children by id and throws, naming the
 * missing id, if either is absent.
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

public final class ItemWantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWantcontent;

  @NonNull
  public final TextView itemWanttitle;

  private ItemWantBinding(@NonNull LinearLayout rootView, @NonNull TextView itemWantcontent,
      @NonNull TextView itemWanttitle) {
    this.rootView = rootView;
    this.itemWantcontent = itemWantcontent;
    this.itemWanttitle = itemWanttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Content is looked up before title, so when both are missing only item_wantcontent is named
    // in the exception.
    missingId: {
      id = R.id.item_wantcontent;
      TextView itemWantcontent = ViewBindings.findChildViewById(rootView, id);
      if (itemWantcontent == null) {
        break missingId;
      }

      id = R.id.item_wanttitle;
      TextView itemWanttitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWanttitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ItemWantBinding((LinearLayout) rootView, itemWantcontent, itemWanttitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
