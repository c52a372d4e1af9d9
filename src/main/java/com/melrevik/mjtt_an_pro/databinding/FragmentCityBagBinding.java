/*
 * Binds the fragment_city_bag layout, rooted at a FrameLayout, to twelve ImageViews, a
 * LinearLayout and an androidx RecyclerView. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. Otherwise a caller passes an existing root to
 * bind. bind resolves the fourteen views one at a time in a fixed order and builds the binding
 * only if none is missing. The first missing view aborts the rest and becomes the error message.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentCityBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivGoGroup;

  @NonNull
  public final ImageView ivGoLine;

  @NonNull
  public final ImageView ivGoLine2;

  @NonNull
  public final ImageView ivGoMenu;

  @NonNull
  public final ImageView ivGoRet;

  @NonNull
  public final ImageView ivGoRoute;

  @NonNull
  public final ImageView ivGoSc;

  @NonNull
  public final ImageView ivGoTop;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final RecyclerView recyclerviewShowHome;

  /**
   * Only bind calls this, and only with all fourteen views already found, so every public field is
   * set and non-null for the binding's lifetime.
   */
  private FragmentCityBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDownload, @NonNull ImageView ivGoBack, @NonNull ImageView ivGoGroup,
      @NonNull ImageView ivGoLine, @NonNull ImageView ivGoLine2, @NonNull ImageView ivGoMenu,
      @NonNull ImageView ivGoRet, @NonNull ImageView ivGoRoute, @NonNull ImageView ivGoSc,
      @NonNull ImageView ivGoTop, @NonNull ImageView ivPrint, @NonNull LinearLayout llGo,
      @NonNull RecyclerView recyclerviewShowHome) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDownload = ivDownload;
    this.ivGoBack = ivGoBack;
    this.ivGoGroup = ivGoGroup;
    this.ivGoLine = ivGoLine;
    this.ivGoLine2 = ivGoLine2;
    this.ivGoMenu = ivGoMenu;
    this.ivGoRet = ivGoRet;
    this.ivGoRoute = ivGoRoute;
    this.ivGoSc = ivGoSc;
    this.ivGoTop = ivGoTop;
    this.ivPrint = ivPrint;
    this.llGo = llGo;
    this.recyclerviewShowHome = recyclerviewShowHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach and
    // bind sees the same root in both paths. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_city_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported. For example, if
      // both iv_go_line2 and iv_print are missing, the break after iv_go_line2 fires first. The
      // message then names iv_go_line2, and iv_print is never checked.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_go_group;
      ImageView ivGoGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGoGroup == null) {
        break missingId;
      }

      id = R.id.iv_go_line;
      ImageView ivGoLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLine == null) {
        break missingId;
      }

      id = R.id.iv_go_line2;
      ImageView ivGoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLine2 == null) {
        break missingId;
      }

      id = R.id.iv_go_menu;
      ImageView ivGoMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivGoMenu == null) {
        break missingId;
      }

      id = R.id.iv_go_ret;
      ImageView ivGoRet = ViewBindings.findChildViewById(rootView, id);
      if (ivGoRet == null) {
        break missingId;
      }

      id = R.id.iv_go_route;
      ImageView ivGoRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivGoRoute == null) {
        break missingId;
      }

      id = R.id.iv_go_sc;
      ImageView ivGoSc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSc == null) {
        break missingId;
      }

      id = R.id.iv_go_top;
      ImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ll_go;
      // llGo is found by id like the image views. Any of its own children stay reachable only
      // through this LinearLayout, not through separate fields.
      LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.recyclerview_show_home;
      // The result is cast to RecyclerView at this assignment. A view with this id of another
      // class throws ClassCastException instead of taking the null branch.
      RecyclerView recyclerviewShowHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShowHome == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, whatever its children.
      return new FragmentCityBagBinding((FrameLayout) rootView, ivCheck, ivDownload, ivGoBack,
          ivGoGroup, ivGoLine, ivGoLine2, ivGoMenu, ivGoRet, ivGoRoute, ivGoSc, ivGoTop, ivPrint,
          llGo, recyclerviewShowHome);
    }
    // id still holds the value set just before the failed lookup. getResourceName resolves it to a
    // package:id/name string, for example one ending in id/iv_go_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
