/*
 * Wraps the edit_total_view2 layout, exposing its LinearLayout root, an EditText (editView) and a
 * TextView (totalView). The inflate overloads inflate the layout and delegate to bind. bind
 * resolves edit_view and then total_view, and throws naming the first id that is missing. The ids
 * and types are the same as in EditTotalViewBinding; only the layout resource that inflate loads
 * differs.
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

public final class EditTotalView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView totalView;

  private EditTotalView2Binding(@NonNull LinearLayout rootView, @NonNull EditText editView,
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
  public static EditTotalView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTotalView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root; attachment,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.edit_total_view2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTotalView2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // If both views are missing, only edit_view is reported, because it is looked up first and the
    // break skips the rest.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditTotalView2Binding((LinearLayout) rootView, editView, totalView);
    }
    // The message carries the full resource name, such as the package followed by id/total_view,
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
