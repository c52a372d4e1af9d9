/*
 * Binds the item_more layout, a LinearLayout root with one child TextView, tv_more, to typed
 * fields. inflate creates the view and passes it to bind. bind throws a NullPointerException
 * naming tv_more when that child is absent.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  private ItemMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root reaches bind; addView attaches it on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id = R.id.tv_more;
    // Searched among rootView's children only. With a single required view, the failure is thrown
    // inline rather than through a labelled block.
    TextView tvMore = ViewBindings.findChildViewById(rootView, id);
    if (tvMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ItemMoreBinding((LinearLayout) rootView, tvMore);
  }
}
