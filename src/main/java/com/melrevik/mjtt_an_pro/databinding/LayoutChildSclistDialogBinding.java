/*
 * Binds the layout_child_sclist_dialog view tree, whose required children are a back image, a
 * RecyclerView, a tip container, a tip line and a title. bind checks them in that order, then
 * builds the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildSclistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Kept as a plain View, so the tip_line id may sit on any view class.
   */
  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView title;

  private LayoutChildSclistDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout tipLayout,
      @NonNull View tipLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.tipLayout = tipLayout;
    this.tipLine = tipLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildSclistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildSclistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_child_sclist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildSclistDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view for
    // the message.
    missingId: {
      id= R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id= R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutChildSclistDialogBinding((LinearLayout) rootView, back, recyclerView,
          tipLayout, tipLine, title);
    }
    // getResourceName converts the saved numeric id into a readable name, such as the name of
    // recyclerView when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

  }

}
