/*
 * Binds R.layout.fragment_scenic_bottom, whose root must be a LinearLayout, to eight required
 * children: one ImageView, five LinearLayouts and two TextViews. Both inflate overloads build the
 * view tree and always finish in bind, and bind also works on a tree inflated by other code. bind
 * resolves the children in a fixed order, stops at the first id it cannot find and throws with
 * that id's resource name; otherwise it returns a binding whose fields are set once and never
 * reassigned. Callers attach getRoot() where the screen needs it and use the public fields in
 * place of repeated lookups.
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

/**
 * A ViewBinding implementation for {@code FragmentScenicBottomBinding}.
 *
 * <p>Layout: {@code R.layout.fragment_scenic_bottom}
 */
public final class FragmentScenicBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDmapIcon;

  /**
   * Typed LinearLayout; bind casts the lookup result to this class, so the layout element with
   * this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout ivGoHis;

  @NonNull
  public final LinearLayout layoutRouteLine;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final LinearLayout llCartoon;

  @NonNull
  public final LinearLayout llDownloadMap;

  @NonNull
  public final TextView tvDmapContent;

  @NonNull
  public final TextView tvDmapPro;

  /**
   * Private so the only way in is bind, which passes a view for every parameter; no field of a
   * returned binding is null.
   */
  private FragmentScenicBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDmapIcon, @NonNull LinearLayout ivGoHis,
      @NonNull LinearLayout layoutRouteLine, @NonNull LinearLayout linearLayoutSearch,
      @NonNull LinearLayout llCartoon, @NonNull LinearLayout llDownloadMap,
      @NonNull TextView tvDmapContent, @NonNull TextView tvDmapPro) {
    this.rootView = rootView;
    this.ivDmapIcon = ivDmapIcon;
    this.ivGoHis = ivGoHis;
    this.layoutRouteLine = layoutRouteLine;
    this.linearLayoutSearch = linearLayoutSearch;
    this.llCartoon = llCartoon;
    this.llDownloadMap = llDownloadMap;
    this.tvDmapContent = tvDmapContent;
    this.tvDmapPro = tvDmapPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own top element, which bind casts to
    // LinearLayout; adding to parent happens below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_scenic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenicBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the id
    // that was not found.
    missingId: {
      id = R.id.iv_dmap_icon;
      ImageView ivDmapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDmapIcon == null) {
        break missingId;
      }

      id = R.id.iv_go_his;
      LinearLayout ivGoHis = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHis == null) {
        break missingId;
      }

      id = R.id.layout_route_line;
      LinearLayout layoutRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteLine == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name, linearLayout_search, while the field uses
      // linearLayoutSearch; the two must stay matched if either is renamed.
      id = R.id.linearLayout_search;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_cartoon;
      LinearLayout llCartoon = ViewBindings.findChildViewById(rootView, id);
      if (llCartoon == null) {
        break missingId;
      }

      id = R.id.ll_download_map;
      LinearLayout llDownloadMap = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadMap == null) {
        break missingId;
      }

      id = R.id.tv_dmap_content;
      TextView tvDmapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDmapContent == null) {
        break missingId;
      }

      id = R.id.tv_dmap_pro;
      TextView tvDmapPro = ViewBindings.findChildViewById(rootView, id);
      if (tvDmapPro == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentScenicBottomBinding((LinearLayout) rootView, ivDmapIcon, ivGoHis,
          layoutRouteLine, linearLayoutSearch, llCartoon, llDownloadMap, tvDmapContent, tvDmapPro);
    }
    // For example, if ll_cartoon is absent, four lookups succeed, the fifth breaks out, and the
    // message ends with the ll_cartoon name; ll_download_map and the two TextViews are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
