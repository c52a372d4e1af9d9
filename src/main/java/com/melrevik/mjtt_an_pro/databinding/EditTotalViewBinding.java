/*
 * Wraps the edit_total_view layout: a LinearLayout root with an EditText (editView) and a TextView
 * (totalView). Calls to inflate produce the view tree and pass it to bind. bind checks both ids in
 * order and builds the holder only when both are found. It has the same shape as
 * EditTotalView2Binding but loads a different layout, so each class only accepts trees whose
 * children and root type match its own fields.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class EditTotalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView totalView;

  private EditTotalViewBinding(@NonNull LinearLayout rootView, @NonNull EditText editView,
      @NonNull TextView totalView) {
    this.rootView = rootView;
    this.editView = editView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment is done by the inflater, so this returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.edit_total_view, parent, false);
    if (attachToParent) {
      // Adding to a null parent throws NullPointerException, so attachToParent true requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTotalViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The lookups run edit_view first, then total_view, and the first one that is absent ends the
    // block.
    missingId: {
      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root of the view passed to bind is not a
      // LinearLayout.
      return new EditTotalViewBinding((LinearLayout) rootView, editView, totalView);
    }
    // Only reached after a break; getResourceName throws Resources.NotFoundException for an id it
    // does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
