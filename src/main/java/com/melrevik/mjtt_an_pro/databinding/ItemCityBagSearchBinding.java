/*
 * Holds the four child views of the item_city_bag_search layout under a LinearLayout root. inflate
 * creates the tree, and bind resolves and checks each child, throwing with the id name if one is
 * absent.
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

import com.melrevik.mjtt_an_pro.R;

public final class ItemCityBagSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView image;

  /**
   * lineS is typed as a plain View, so a widget of any class with id line_s passes the lookup;
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineS;

  private ItemCityBagSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView download, @NonNull ImageView image, @NonNull View lineS) {
    this.rootView = rootView;
    this.content = content;
    this.download = download;
    this.image = image;
    this.lineS = lineS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false this returns the inflated root, not parent; parent is still
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_bag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBagSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the throw below names whichever of content, download, image
    // or line_s was absent first, in that order.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.line_s;
      View lineS = ViewBindings.findChildViewById(rootView, id);
      if (lineS == null) {
        break missingId;
      }
      // Even after every child was found, construction fails here with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCityBagSearchBinding((LinearLayout) rootView, content, download, image, lineS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
