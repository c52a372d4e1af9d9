/*
 * Binds the item_wang_list layout, giving typed access to its LinearLayout root and twenty-nine
 * child views. Among them are nine ImageViews, wangtImg1 to wangtImg9, and three FrameLayouts,
 * wangtImgla1 to wangtImgla3. Both inflate methods end in bind, and bind can also be given a view
 * tree inflated elsewhere. bind performs twenty-nine ID lookups in a fixed order and builds the
 * object only if none returns null. Otherwise it throws a NullPointerException naming the first ID
 * that was missing. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemWangListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class with the guan_ge ID; wangtImgbg below
   * works the same way.
   */
  @NonNull
  public final View guanGe;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final FrameLayout wangtBtmen;

  @NonNull
  public final TextView wangtCoin;

  @NonNull
  public final TextView wangtDet;

  @NonNull
  public final LinearLayout wangtGuanfang;

  @NonNull
  public final TextView wangtGuantext;

  /**
   * wangtImg1 to wangtImg9 come from nine separate lookups of the IDs wangt_img1 to wangt_img9;
   * none is derived from another.
   */
  @NonNull
  public final ImageView wangtImg1;

  @NonNull
  public final ImageView wangtImg2;

  @NonNull
  public final ImageView wangtImg3;

  @NonNull
  public final ImageView wangtImg4;

  @NonNull
  public final ImageView wangtImg5;

  @NonNull
  public final ImageView wangtImg6;

  @NonNull
  public final ImageView wangtImg7;

  @NonNull
  public final ImageView wangtImg8;

  @NonNull
  public final ImageView wangtImg9;

  @NonNull
  public final View wangtImgbg;

  /**
   * wangtImgla1 to wangtImgla3 are three FrameLayouts, each found by its own ID in bind, apart
   * from the nine image fields.
   */
  @NonNull
  public final FrameLayout wangtImgla1;

  @NonNull
  public final FrameLayout wangtImgla2;

  @NonNull
  public final FrameLayout wangtImgla3;

  @NonNull
  public final TextView wangtImgsize;

  @NonNull
  public final ImageView wangtLike;

  @NonNull
  public final TextView wangtLinum;

  @NonNull
  public final TextView wangtSc;

  @NonNull
  public final TextView wangtTag;

  @NonNull
  public final ImageView wangtTak;

  @NonNull
  public final TextView wangtTnum;

  @NonNull
  public final TextView wangtType;

  /**
   * Private and called only from bind. Its thirty parameters are matched by position, and many
   * share a type, for example twelve ImageViews. A reordering in the call would still compile and
   * would bind views to the wrong fields.
   */
  private ItemWangListBinding(@NonNull LinearLayout rootView, @NonNull View guanGe,
      @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull FrameLayout wangtBtmen,
      @NonNull TextView wangtCoin, @NonNull TextView wangtDet, @NonNull LinearLayout wangtGuanfang,
      @NonNull TextView wangtGuantext, @NonNull ImageView wangtImg1, @NonNull ImageView wangtImg2,
      @NonNull ImageView wangtImg3, @NonNull ImageView wangtImg4, @NonNull ImageView wangtImg5,
      @NonNull ImageView wangtImg6, @NonNull ImageView wangtImg7, @NonNull ImageView wangtImg8,
      @NonNull ImageView wangtImg9, @NonNull View wangtImgbg, @NonNull FrameLayout wangtImgla1,
      @NonNull FrameLayout wangtImgla2, @NonNull FrameLayout wangtImgla3,
      @NonNull TextView wangtImgsize, @NonNull ImageView wangtLike, @NonNull TextView wangtLinum,
      @NonNull TextView wangtSc, @NonNull TextView wangtTag, @NonNull ImageView wangtTak,
      @NonNull TextView wangtTnum, @NonNull TextView wangtType) {
    this.rootView = rootView;
    this.guanGe = guanGe;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wangtBtmen = wangtBtmen;
    this.wangtCoin = wangtCoin;
    this.wangtDet = wangtDet;
    this.wangtGuanfang = wangtGuanfang;
    this.wangtGuantext = wangtGuantext;
    this.wangtImg1 = wangtImg1;
    this.wangtImg2 = wangtImg2;
    this.wangtImg3 = wangtImg3;
    this.wangtImg4 = wangtImg4;
    this.wangtImg5 = wangtImg5;
    this.wangtImg6 = wangtImg6;
    this.wangtImg7 = wangtImg7;
    this.wangtImg8 = wangtImg8;
    this.wangtImg9 = wangtImg9;
    this.wangtImgbg = wangtImgbg;
    this.wangtImgla1 = wangtImgla1;
    this.wangtImgla2 = wangtImgla2;
    this.wangtImgla3 = wangtImgla3;
    this.wangtImgsize = wangtImgsize;
    this.wangtLike = wangtLike;
    this.wangtLinum = wangtLinum;
    this.wangtSc = wangtSc;
    this.wangtTag = wangtTag;
    this.wangtTak = wangtTak;
    this.wangtTnum = wangtTnum;
    this.wangtType = wangtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWangListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself rather than parent. The
    // parent still shapes the root's layout parameters before it is optionally added below.
    View root = inflater.inflate(R.layout.item_wang_list, parent, false);
    // parent.addView is called directly, so a true attachToParent with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWangListBinding bind(@NonNull View rootView) {
    // Updated before each lookup and read only after a break, where it identifies the lookup that
    // failed.
    int id;
    // A labelled block stands in for nested ifs: the first null result jumps past the constructor
    // to the error path, and later IDs are never searched. For example, if wangt_img5 and
    // wangt_tak are both absent, the message names wangt_img5, since it is tried earlier.
    missingId: {
      id = R.id.guan_ge;
      View guanGe = ViewBindings.findChildViewById(rootView, id);
      if (guanGe == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wangt_btmen;
      FrameLayout wangtBtmen = ViewBindings.findChildViewById(rootView, id);
      if (wangtBtmen == null) {
        break missingId;
      }

      id = R.id.wangt_coin;
      TextView wangtCoin = ViewBindings.findChildViewById(rootView, id);
      if (wangtCoin == null) {
        break missingId;
      }

      id = R.id.wangt_det;
      TextView wangtDet = ViewBindings.findChildViewById(rootView, id);
      if (wangtDet == null) {
        break missingId;
      }

      id = R.id.wangt_guanfang;
      LinearLayout wangtGuanfang = ViewBindings.findChildViewById(rootView, id);
      if (wangtGuanfang == null) {
        break missingId;
      }

      id = R.id.wangt_guantext;
      TextView wangtGuantext = ViewBindings.findChildViewById(rootView, id);
      if (wangtGuantext == null) {
        break missingId;
      }

      id = R.id.wangt_img1;
      ImageView wangtImg1 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg1 == null) {
        break missingId;
      }

      id = R.id.wangt_img2;
      ImageView wangtImg2 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg2 == null) {
        break missingId;
      }

      id = R.id.wangt_img3;
      ImageView wangtImg3 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg3 == null) {
        break missingId;
      }

      id = R.id.wangt_img4;
      ImageView wangtImg4 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg4 == null) {
        break missingId;
      }

      id = R.id.wangt_img5;
      ImageView wangtImg5 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg5 == null) {
        break missingId;
      }

      id = R.id.wangt_img6;
      ImageView wangtImg6 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg6 == null) {
        break missingId;
      }

      id = R.id.wangt_img7;
      ImageView wangtImg7 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg7 == null) {
        break missingId;
      }

      id = R.id.wangt_img8;
      ImageView wangtImg8 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg8 == null) {
        break missingId;
      }

      id = R.id.wangt_img9;
      ImageView wangtImg9 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImg9 == null) {
        break missingId;
      }

      id = R.id.wangt_imgbg;
      View wangtImgbg = ViewBindings.findChildViewById(rootView, id);
      if (wangtImgbg == null) {
        break missingId;
      }

      id = R.id.wangt_imgla1;
      FrameLayout wangtImgla1 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImgla1 == null) {
        break missingId;
      }

      id = R.id.wangt_imgla2;
      FrameLayout wangtImgla2 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImgla2 == null) {
        break missingId;
      }

      id = R.id.wangt_imgla3;
      FrameLayout wangtImgla3 = ViewBindings.findChildViewById(rootView, id);
      if (wangtImgla3 == null) {
        break missingId;
      }

      id = R.id.wangt_imgsize;
      TextView wangtImgsize = ViewBindings.findChildViewById(rootView, id);
      if (wangtImgsize == null) {
        break missingId;
      }

      id = R.id.wangt_like;
      ImageView wangtLike = ViewBindings.findChildViewById(rootView, id);
      if (wangtLike == null) {
        break missingId;
      }

      id = R.id.wangt_linum;
      TextView wangtLinum = ViewBindings.findChildViewById(rootView, id);
      if (wangtLinum == null) {
        break missingId;
      }

      id = R.id.wangt_sc;
      TextView wangtSc = ViewBindings.findChildViewById(rootView, id);
      if (wangtSc == null) {
        break missingId;
      }

      id = R.id.wangt_tag;
      TextView wangtTag = ViewBindings.findChildViewById(rootView, id);
      if (wangtTag == null) {
        break missingId;
      }

      id = R.id.wangt_tak;
      ImageView wangtTak = ViewBindings.findChildViewById(rootView, id);
      if (wangtTak == null) {
        break missingId;
      }

      id = R.id.wangt_tnum;
      TextView wangtTnum = ViewBindings.findChildViewById(rootView, id);
      if (wangtTnum == null) {
        break missingId;
      }

      id = R.id.wangt_type;
      TextView wangtType = ViewBindings.findChildViewById(rootView, id);
      if (wangtType == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemWangListBinding((LinearLayout) rootView, guanGe, userIcon, userName,
          wangtBtmen, wangtCoin, wangtDet, wangtGuanfang, wangtGuantext, wangtImg1, wangtImg2,
          wangtImg3, wangtImg4, wangtImg5, wangtImg6, wangtImg7, wangtImg8, wangtImg9, wangtImgbg,
          wangtImgla1, wangtImgla2, wangtImgla3, wangtImgsize, wangtLike, wangtLinum, wangtSc,
          wangtTag, wangtTak, wangtTnum, wangtType);
    }
    // The numeric ID is turned into its resource name in package:type/entry form, so the message
    // points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
