/*
 * Binds R.layout.fragment_scenic_menu, whose root must be a LinearLayout, to seventeen fields: a
 * GifView, four ImageViews, seven LinearLayouts, one RelativeLayout and four TextViews. Both
 * inflate overloads build the tree and end in bind, which looks up sixteen of these by id in a
 * fixed order and takes llScIndex directly from the root instead. The first id that cannot be
 * found stops bind with an exception naming it; otherwise the returned binding holds every view in
 * final fields. Because llScIndex is the root, it and getRoot() return the same object, so changes
 * made through either one apply to both.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;

/**
 * A ViewBinding implementation for {@code FragmentScenicMenuBinding}.
 *
 * <p>Layout: {@code R.layout.fragment_scenic_menu}
 */
public final class FragmentScenicMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * GifView is a class from the app's wight package; bind casts the lookup result to it, so the
   * layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final GifView gvWifi;

  @NonNull
  public final ImageView ivDmapIcon2;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final LinearLayout ivGoHis2;

  @NonNull
  public final ImageView ivNear;

  @NonNull
  public final ImageView ivShowAnimation;

  @NonNull
  public final LinearLayout layoutRouteLine2;

  @NonNull
  public final LinearLayout llCartoon2;

  @NonNull
  public final LinearLayout llDownloadAll;

  @NonNull
  public final LinearLayout llDownloadMap2;

  @NonNull
  public final LinearLayout llNear;

  /**
   * Not a separate child: bind fills this field with the root view itself.
   */
  @NonNull
  public final LinearLayout llScIndex;

  @NonNull
  public final RelativeLayout rlDownloadAll;

  @NonNull
  public final TextView tvDmapContent2;

  @NonNull
  public final TextView tvDmapPro2;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvShowState;

  /**
   * Private so instances come only from bind; the rootView and llScIndex parameters receive the
   * same object.
   */
  private FragmentScenicMenuBinding(@NonNull LinearLayout rootView, @NonNull GifView gvWifi,
      @NonNull ImageView ivDmapIcon2, @NonNull ImageView ivDownArrow,
      @NonNull LinearLayout ivGoHis2, @NonNull ImageView ivNear, @NonNull ImageView ivShowAnimation,
      @NonNull LinearLayout layoutRouteLine2, @NonNull LinearLayout llCartoon2,
      @NonNull LinearLayout llDownloadAll, @NonNull LinearLayout llDownloadMap2,
      @NonNull LinearLayout llNear, @NonNull LinearLayout llScIndex,
      @NonNull RelativeLayout rlDownloadAll, @NonNull TextView tvDmapContent2,
      @NonNull TextView tvDmapPro2, @NonNull TextView tvNear, @NonNull TextView tvShowState) {
    this.rootView = rootView;
    this.gvWifi = gvWifi;
    this.ivDmapIcon2 = ivDmapIcon2;
    this.ivDownArrow = ivDownArrow;
    this.ivGoHis2 = ivGoHis2;
    this.ivNear = ivNear;
    this.ivShowAnimation = ivShowAnimation;
    this.layoutRouteLine2 = layoutRouteLine2;
    this.llCartoon2 = llCartoon2;
    this.llDownloadAll = llDownloadAll;
    this.llDownloadMap2 = llDownloadMap2;
    this.llNear = llNear;
    this.llScIndex = llScIndex;
    this.rlDownloadAll = rlDownloadAll;
    this.tvDmapContent2 = tvDmapContent2;
    this.tvDmapPro2 = tvDmapPro2;
    this.tvNear = tvNear;
    this.tvShowState = tvShowState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own top element, which bind casts
    // twice; adding to parent below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scenic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenicMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // On leaving this block by break, id holds the id of the first view that was not found; the
    // llScIndex step sets no id, so it can never be the reported one.
    missingId: {
      id = R.id.gv_wifi;
      // findChildViewById is generic, so the assignment casts the result to GifView; a view of
      // another class with this id throws ClassCastException instead of taking the null path.
      GifView gvWifi = ViewBindings.findChildViewById(rootView, id);
      if (gvWifi == null) {
        break missingId;
      }

      id = R.id.iv_dmap_icon2;
      ImageView ivDmapIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDmapIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_go_his2;
      LinearLayout ivGoHis2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHis2 == null) {
        break missingId;
      }

      id = R.id.iv_near;
      ImageView ivNear = ViewBindings.findChildViewById(rootView, id);
      if (ivNear == null) {
        break missingId;
      }

      id = R.id.iv_show_animation;
      ImageView ivShowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAnimation == null) {
        break missingId;
      }

      id = R.id.layout_route_line2;
      LinearLayout layoutRouteLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteLine2 == null) {
        break missingId;
      }

      id = R.id.ll_cartoon2;
      LinearLayout llCartoon2 = ViewBindings.findChildViewById(rootView, id);
      if (llCartoon2 == null) {
        break missingId;
      }

      id = R.id.ll_download_all;
      LinearLayout llDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadAll == null) {
        break missingId;
      }

      id = R.id.ll_download_map2;
      LinearLayout llDownloadMap2 = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadMap2 == null) {
        break missingId;
      }

      id = R.id.ll_near;
      LinearLayout llNear = ViewBindings.findChildViewById(rootView, id);
      if (llNear == null) {
        break missingId;
      }

      // No lookup here: llScIndex is the root itself, so it can never be missing and id is left
      // unchanged; a root of another type fails this cast with ClassCastException before the later
      // lookups run.
      LinearLayout llScIndex = (LinearLayout) rootView;

      // The first lookup after the root step; its failure reports rl_download_all, since id was
      // reassigned just here.
      id = R.id.rl_download_all;
      RelativeLayout rlDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadAll == null) {
        break missingId;
      }

      id = R.id.tv_dmap_content2;
      TextView tvDmapContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDmapContent2 == null) {
        break missingId;
      }

      id = R.id.tv_dmap_pro2;
      TextView tvDmapPro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDmapPro2 == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_show_state;
      TextView tvShowState = ViewBindings.findChildViewById(rootView, id);
      if (tvShowState == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llScIndex, so this binding holds the same
      // LinearLayout in two fields.
      return new FragmentScenicMenuBinding((LinearLayout) rootView, gvWifi, ivDmapIcon2, ivDownArrow,
          ivGoHis2, ivNear, ivShowAnimation, layoutRouteLine2, llCartoon2, llDownloadAll,
          llDownloadMap2, llNear, llScIndex, rlDownloadAll, tvDmapContent2, tvDmapPro2, tvNear,
          tvShowState);
    }
    // For example, if tv_show_state is absent, fifteen lookups succeed, the sixteenth breaks out,
    // and the message ends with the tv_show_state resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views later in the order are never looked up once one
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
