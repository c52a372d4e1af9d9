/*
 * Gives typed access to the views of the activity_search_radio layout. inflate builds the view
 * tree and hands its root to bind, bind looks up each required child by id, and the private
 * constructor stores the results in final fields. Callers then use the fields instead of calling
 * findViewById again. If any of the eight ids is missing from the layout, bind throws rather than
 * returning a partial binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivitySearchRadioBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts it to FrameLayout, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView easy;

  @NonNull
  public final DeletableEditText etSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout radioresultNoresult;

  @NonNull
  public final RadioButton sceneAnchor;

  @NonNull
  public final RadioButton searchAlbums;

  @NonNull
  public final RadioButton searchPrograms;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchRadioBinding(@NonNull FrameLayout rootView, @NonNull EasyRecyclerView easy,
      @NonNull DeletableEditText etSearch, @NonNull ImageView iconSearch,
      @NonNull LinearLayout radioresultNoresult, @NonNull RadioButton sceneAnchor,
      @NonNull RadioButton searchAlbums, @NonNull RadioButton searchPrograms,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.easy = easy;
    this.etSearch = etSearch;
    this.iconSearch = iconSearch;
    this.radioresultNoresult = radioresultNoresult;
    this.sceneAnchor = sceneAnchor;
    this.searchAlbums = searchAlbums;
    this.searchPrograms = searchPrograms;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the result is
    // bound to the layout's own root and not to the parent. Passing a parent still lets its layout
    // parameters apply. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_search_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and control leaves the
    // block, id names exactly that view. If several views are missing, the first one in this order
    // is reported. For example, if easy is found but et_search is not, id stays R.id.et_search and
    // the exception names it.
    missingId: {
      id = R.id.easy;
      EasyRecyclerView easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
        break missingId;
      }

      id = R.id.et_search;
      DeletableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.radioresult_noresult;
      LinearLayout radioresultNoresult = ViewBindings.findChildViewById(rootView, id);
      if (radioresultNoresult == null) {
        break missingId;
      }

      id = R.id.scene_anchor;
      RadioButton sceneAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sceneAnchor == null) {
        break missingId;
      }

      id = R.id.search_albums;
      RadioButton searchAlbums = ViewBindings.findChildViewById(rootView, id);
      if (searchAlbums == null) {
        break missingId;
      }

      id = R.id.search_programs;
      RadioButton searchPrograms = ViewBindings.findChildViewById(rootView, id);
      if (searchPrograms == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySearchRadioBinding((FrameLayout) rootView, easy, etSearch, iconSearch,
          radioresultNoresult, sceneAnchor, searchAlbums, searchPrograms, tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
