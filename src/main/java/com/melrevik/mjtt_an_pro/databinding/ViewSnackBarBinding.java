/*
 * Binds the view_snack_bar layout, whose root is a LinearLayout, to a single TextView field looked
 * up by the snacl_bar_title id. inflate builds the tree and passes its root to bind. bind returns
 * the binding when that child is found and otherwise throws a NullPointerException naming the id.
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

public final class ViewSnackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snaclBarTitle;

  private ViewSnackBarBinding(@NonNull LinearLayout rootView, @NonNull TextView snaclBarTitle) {
    this.rootView = rootView;
    this.snaclBarTitle = snaclBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackBarBinding bind(@NonNull View rootView) {
    // With a single lookup, the break path can only ever report snacl_bar_title.
    int id;
    missingId: {
      id = R.id.snacl_bar_title;
      TextView snaclBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snaclBarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another class
      // fails here with ClassCastException.
      return new ViewSnackBarBinding((LinearLayout) rootView, snaclBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
