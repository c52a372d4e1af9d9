/*
 * Binds layout_home_continent_show_more, a RelativeLayout root with one ImageView and three
 * TextViews. inflate builds the tree from the resource and hands it to bind. bind looks up
 * iv_continent_icon, tv_continent_en_name, tv_continent_name and tv_more in that order, and
 * returns a holder only when all four exist.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeContinentShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContinentIcon;

  @NonNull
  public final TextView tvContinentEnName;

  @NonNull
  public final TextView tvContinentName;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so holders come only from bind, which passes non-null views for every argument.
   */
  private LayoutHomeContinentShowMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContinentIcon, @NonNull TextView tvContinentEnName,
      @NonNull TextView tvContinentName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivContinentIcon = ivContinentIcon;
    this.tvContinentEnName = tvContinentEnName;
    this.tvContinentName = tvContinentName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContinentShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContinentShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_continent_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContinentShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so a break out of the block leaves id naming the
      // view that was not found. For example, if only tv_continent_name is missing, the first two
      // lookups succeed, the third breaks out, and the exception names tv_continent_name; tv_more
      // is not checked.
      id = R.id.iv_continent_icon;
      ImageView ivContinentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContinentIcon == null) {
        break missingId;
      }

      id = R.id.tv_continent_en_name;
      TextView tvContinentEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvContinentEnName == null) {
        break missingId;
      }

      id = R.id.tv_continent_name;
      TextView tvContinentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContinentName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a RelativeLayout; any other type throws
      // ClassCastException here even though all children were found.
      return new LayoutHomeContinentShowMoreBinding((RelativeLayout) rootView, ivContinentIcon,
          tvContinentEnName, tvContinentName, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
