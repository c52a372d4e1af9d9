/*
 * Binds the view_actionsheet layout, whose root is a LinearLayout holding a ScrollView, an inner
 * LinearLayout and two TextViews, all required. The inflate methods create the tree and pass the
 * root to bind. bind checks the four IDs in order and returns a binding only if all are found,
 * otherwise it throws a NullPointerException with the missing resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ViewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutContent;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  private ViewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutContent, @NonNull ScrollView sLayoutContent,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutContent = lLayoutContent;
    this.sLayoutContent = sLayoutContent;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here provides layout parameters only, and attachment happens solely through
    // addView when attachToParent is true. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.view_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsheetBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so a failed lookup leaves it set for the error
    // message.
    int id;
    missingId: {
      id = R.id.lLayout_content;
      LinearLayout lLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutContent == null) {
        break missingId;
      }

      id = R.id.sLayout_content;
      ScrollView sLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws a ClassCastException
      // after the lookups succeed.
      return new ViewActionsheetBinding((LinearLayout) rootView, lLayoutContent, sLayoutContent,
          txtCancel, txtTitle);
    }
    // The first absent ID in lookup order is reported. If lLayout_content is missing, the later
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
