/*
 * Ties R.layout.fragment_radio_station_new, whose root must be a RelativeLayout, to four required
 * children: a LinearLayout, an ImageView, a RecyclerView and a FrameLayout. Both inflate overloads
 * create the tree and pass its root to bind, which resolves the children in a fixed order and
 * either returns the binding or throws on the first id it cannot find. The binding keeps the root
 * and children in final fields for the lifetime of that view tree.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * A ViewBinding implementation for {@code FragmentRadioStationNewBinding}.
 *
 * <p>Layout: {@code R.layout.fragment_radio_station_new}
 */
public final class FragmentRadioStationNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goSearch;

  @NonNull
  public final ImageView hList;

  @NonNull
  public final RecyclerView recyclerviewShowRadioHome;

  /**
   * Typed FrameLayout; the lookup in bind casts to this class, so the layout element with this id
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rlSearchRadio;

  private FragmentRadioStationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout goSearch, @NonNull ImageView hList,
      @NonNull RecyclerView recyclerviewShowRadioHome, @NonNull FrameLayout rlSearchRadio) {
    this.rootView = rootView;
    this.goSearch = goSearch;
    this.hList = hList;
    this.recyclerviewShowRadioHome = recyclerviewShowRadioHome;
    this.rlSearchRadio = rlSearchRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioStationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioStationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root keeps its own element and can be cast in bind; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_radio_station_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioStationNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.go_search;
      // The lookup searches within rootView; a null result means no view with this id exists in
      // the inflated tree.
      LinearLayout goSearch = ViewBindings.findChildViewById(rootView, id);
      if (goSearch == null) {
        break missingId;
      }

      id = R.id.h_list;
      ImageView hList = ViewBindings.findChildViewById(rootView, id);
      if (hList == null) {
        break missingId;
      }

      id = R.id.recyclerview_show_radio_home;
      RecyclerView recyclerviewShowRadioHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShowRadioHome == null) {
        break missingId;
      }

      id = R.id.rl_search_radio;
      FrameLayout rlSearchRadio = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRadio == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentRadioStationNewBinding((RelativeLayout) rootView, goSearch, hList,
          recyclerviewShowRadioHome, rlSearchRadio);
    }
    // For example, if recyclerview_show_radio_home is absent, two lookups succeed, the third
    // breaks out, and the message names that id while rl_search_radio is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
