/*
 * Binds the activity_main_tab layout, whose RelativeLayout root holds thirteen children: four
 * BottomBarTab views, two TextViews, a FrameLayout, three ImageViews, a LinearLayout and two
 * RelativeLayouts. inflate builds the tree and passes it to bind. bind returns a binding only if
 * all thirteen are found; otherwise it throws with the first missing id's name. Fields are public,
 * final and set once by the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.BottomBarTab;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BottomBarTab is a view class from this app's own package. bind assigns the generic lookup
   * result straight to this type, so a bbt_download view of any other class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final BottomBarTab bbtDownload;

  @NonNull
  public final BottomBarTab bbtHome;

  @NonNull
  public final BottomBarTab bbtRadio;

  @NonNull
  public final BottomBarTab bbtUser;

  @NonNull
  public final TextView childDwCount;

  @NonNull
  public final TextView childScCount;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icPlayImg;

  @NonNull
  public final ImageView ivChangePlayStatus;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final RelativeLayout mainBottomLayout;

  @NonNull
  public final RelativeLayout rlPlayBar;

  /**
   * Reachable only from bind, so a binding never exists with a null field.
   */
  private ActivityMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBarTab bbtDownload, @NonNull BottomBarTab bbtHome,
      @NonNull BottomBarTab bbtRadio, @NonNull BottomBarTab bbtUser,
      @NonNull TextView childDwCount, @NonNull TextView childScCount,
      @NonNull FrameLayout flContainer, @NonNull ImageView icPlayImg,
      @NonNull ImageView ivChangePlayStatus, @NonNull ImageView ivLine,
      @NonNull LinearLayout llIndex, @NonNull RelativeLayout mainBottomLayout,
      @NonNull RelativeLayout rlPlayBar) {
    this.rootView = rootView;
    this.bbtDownload = bbtDownload;
    this.bbtHome = bbtHome;
    this.bbtRadio = bbtRadio;
    this.bbtUser = bbtUser;
    this.childDwCount = childDwCount;
    this.childScCount = childScCount;
    this.flContainer = flContainer;
    this.icPlayImg = icPlayImg;
    this.ivChangePlayStatus = ivChangePlayStatus;
    this.ivLine = ivLine;
    this.llIndex = llIndex;
    this.mainBottomLayout = mainBottomLayout;
    this.rlPlayBar = rlPlayBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; use the three-argument overload when layout params
   * should come from a container.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, with attaching turned off, and addView
   * runs afterwards when attachToParent is true; that path requires a non-null parent.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree of this layout. The lookups search beneath rootView, and the root
   * itself is checked only by the cast at the end.
   */
  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed null check jumps past the return to the throw. The steps run in declaration order,
    // so with bbt_radio and ll_index both absent, only bbt_radio is named, because the break
    // happens before ll_index is tried.
    missingId: {
      id = R.id.bbt_download;
      BottomBarTab bbtDownload = ViewBindings.findChildViewById(rootView, id);
      if (bbtDownload == null) {
        break missingId;
      }

      id = R.id.bbt_home;
      BottomBarTab bbtHome = ViewBindings.findChildViewById(rootView, id);
      if (bbtHome == null) {
        break missingId;
      }

      id = R.id.bbt_radio;
      BottomBarTab bbtRadio = ViewBindings.findChildViewById(rootView, id);
      if (bbtRadio == null) {
        break missingId;
      }

      id = R.id.bbt_user;
      BottomBarTab bbtUser = ViewBindings.findChildViewById(rootView, id);
      if (bbtUser == null) {
        break missingId;
      }

      id = R.id.child_dw_count;
      TextView childDwCount = ViewBindings.findChildViewById(rootView, id);
      if (childDwCount == null) {
        break missingId;
      }

      id = R.id.child_sc_count;
      TextView childScCount = ViewBindings.findChildViewById(rootView, id);
      if (childScCount == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ic_play_img;
      ImageView icPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (icPlayImg == null) {
        break missingId;
      }

      id = R.id.iv_change_play_status;
      ImageView ivChangePlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.main_bottom_layout;
      RelativeLayout mainBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_play_bar;
      RelativeLayout rlPlayBar = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMainTabBinding((RelativeLayout) rootView, bbtDownload, bbtHome, bbtRadio,
          bbtUser, childDwCount, childScCount, flContainer, icPlayImg, ivChangePlayStatus, ivLine,
          llIndex, mainBottomLayout, rlPlayBar);
    }
    // getResourceName converts the stored id into a readable name such as package:id/bbt_radio for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
