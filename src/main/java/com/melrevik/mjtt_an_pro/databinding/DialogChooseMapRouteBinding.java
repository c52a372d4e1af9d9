/*
 * Wraps the dialog_choose_map_route layout, a RelativeLayout root around one ListView, in an
 * object with a typed field for that list. inflate creates the tree and hands it to bind. bind
 * finds the list among the root's children and throws at once if it is absent. bind can also be
 * used on a root that is already inflated.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogChooseMapRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvRouteLine;

  private DialogChooseMapRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvRouteLine) {
    this.rootView = rootView;
    this.lvRouteLine = lvRouteLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapRouteBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lv_route_line;
      ListView lvRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (lvRouteLine == null) {
        break missingId;
      }

      return new DialogChooseMapRouteBinding((RelativeLayout) rootView, lvRouteLine);
    }
    // Reached only by breaking out of the labeled block, so id still holds R.id.lv_route_line, the
    // only view looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
