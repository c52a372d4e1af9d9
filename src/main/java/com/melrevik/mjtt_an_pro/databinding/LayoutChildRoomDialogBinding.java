/*
 * Binds the layout_child_room_dialog view tree. inflate creates the tree, and bind resolves seven
 * required children, two WheelView pickers among them, into final fields. If a child is absent,
 * bind throws an exception naming the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildRoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Held as a plain View, so any view class under tip_line passes the typed assignment in bind.
   */
  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOkNow;

  @NonNull
  public final WheelView wheelview;

  @NonNull
  public final WheelView wheelview2;

  private LayoutChildRoomDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView index2,
      @NonNull LinearLayout tipLayout, @NonNull View tipLine, @NonNull TextView title,
      @NonNull TextView tvOkNow, @NonNull WheelView wheelview, @NonNull WheelView wheelview2) {
    this.rootView = rootView;
    this.index2 = index2;
    this.tipLayout = tipLayout;
    this.tipLine = tipLine;
    this.title = title;
    this.tvOkNow = tvOkNow;
    this.wheelview = wheelview;
    this.wheelview2 = wheelview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The if below adds it by hand, and it throws a
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_child_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first lookup that found nothing, and the exception after the
    // block reports that id.
    missingId: {
      id= R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id= R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id= R.id.tip_line;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id= R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id= R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      id= R.id.wheelview;
      // The WheelView local casts the found view, so the layout must put this id on a WheelView or
      // bind throws ClassCastException.
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      id= R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children were found.
      return new LayoutChildRoomDialogBinding((LinearLayout) rootView, index2, tipLayout, tipLine,
          title, tvOkNow, wheelview, wheelview2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

  }

}
