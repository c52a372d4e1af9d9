/*
 * Binds the item_about resource, a LinearLayout root with a single TextView tvName. A binding
 * comes either from inflating the layout or from wrapping an existing root through bind.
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

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind once tvName has been found.
   */
  private ItemAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. Attaching with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view, the block either returns or breaks with id equal to tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemAboutBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
