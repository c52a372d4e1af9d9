/*
 * Inflates or wraps the layout_child_option view tree and exposes twenty-three of its views, the
 * root included, as final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up twenty-two ids in a fixed order and stops at the first one that is absent,
 * throwing an exception with its resource name. If every view is found, bind passes them all to
 * the private constructor. The binding only keeps references to views of one tree, and all visible
 * state lives in those views.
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

public final class LayoutChildOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAutoGuide;

  @NonNull
  public final ImageView imgDaoda;

  @NonNull
  public final ImageView ivAutoPlay;

  @NonNull
  public final LinearLayout llAllTab;

  @NonNull
  public final LinearLayout llAutoPlay;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Same object as rootView: bind fills it by casting the root, not by finding an id.
   */
  @NonNull
  public final LinearLayout llOptions1;

  @NonNull
  public final LinearLayout llRecTab;

  /**
   * Declared as a FrameLayout, so the view under rl_comment must be a FrameLayout or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlComment;

  @NonNull
  public final TextView textNum;

  /**
   * Seven fields with tv names (tvAiSearch, tvAutoGuide, tvChildTopComment, tvDaoda, tvNum,
   * tvSceneInfo, tvSearch) are LinearLayout containers, not TextViews. They have no setText, and
   * casting them to TextView fails.
   */
  @NonNull
  public final LinearLayout tvAiSearch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final LinearLayout tvAutoGuide;

  @NonNull
  public final LinearLayout tvChildTopComment;

  @NonNull
  public final TextView tvCommentSizes;

  @NonNull
  public final LinearLayout tvDaoda;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final LinearLayout tvNum;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final LinearLayout tvSceneInfo;

  @NonNull
  public final LinearLayout tvSearch;

  @NonNull
  public final TextView vTagAll;

  @NonNull
  public final TextView vTagRec;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once one
   * exists.
   */
  private LayoutChildOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAutoGuide,
      @NonNull ImageView imgDaoda, @NonNull ImageView ivAutoPlay, @NonNull LinearLayout llAllTab,
      @NonNull LinearLayout llAutoPlay, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llOptions1, @NonNull LinearLayout llRecTab,
      @NonNull FrameLayout rlComment, @NonNull TextView textNum,
      @NonNull LinearLayout tvAiSearch, @NonNull TextView tvAll,
      @NonNull LinearLayout tvAutoGuide, @NonNull LinearLayout tvChildTopComment,
      @NonNull TextView tvCommentSizes, @NonNull LinearLayout tvDaoda, @NonNull TextView tvMenu,
      @NonNull LinearLayout tvNum, @NonNull TextView tvRecommend,
      @NonNull LinearLayout tvSceneInfo, @NonNull LinearLayout tvSearch, @NonNull TextView vTagAll,
      @NonNull TextView vTagRec) {
    this.rootView = rootView;
    this.imgAutoGuide = imgAutoGuide;
    this.imgDaoda = imgDaoda;
    this.ivAutoPlay = ivAutoPlay;
    this.llAllTab = llAllTab;
    this.llAutoPlay = llAutoPlay;
    this.llMenu = llMenu;
    this.llOptions1 = llOptions1;
    this.llRecTab = llRecTab;
    this.rlComment = rlComment;
    this.textNum = textNum;
    this.tvAiSearch = tvAiSearch;
    this.tvAll = tvAll;
    this.tvAutoGuide = tvAutoGuide;
    this.tvChildTopComment = tvChildTopComment;
    this.tvCommentSizes = tvCommentSizes;
    this.tvDaoda = tvDaoda;
    this.tvMenu = tvMenu;
    this.tvNum = tvNum;
    this.tvRecommend = tvRecommend;
    this.tvSceneInfo = tvSceneInfo;
    this.tvSearch = tvSearch;
    this.vTagAll = vTagAll;
    this.vTagRec = vTagRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching happens in the if
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_child_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildOptionBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup came back null, because each assignment comes
    // just before its lookup.
    int id;
    missingId: {
      id= R.id.img_auto_guide;
      // findChildViewById searches the root's descendants. The typed local adds a cast, so an id
      // placed on a view of the wrong class throws ClassCastException instead of returning null.
      ImageView imgAutoGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoGuide == null) {
        break missingId;
      }

      id= R.id.img_daoda;
      ImageView imgDaoda = ViewBindings.findChildViewById(rootView, id);
      if (imgDaoda == null) {
        break missingId;
      }

      id= R.id.iv_auto_play;
      ImageView ivAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlay == null) {
        break missingId;
      }

      id= R.id.ll_all_tab;
      LinearLayout llAllTab = ViewBindings.findChildViewById(rootView, id);
      if (llAllTab == null) {
        break missingId;
      }

      id= R.id.ll_auto_play;
      LinearLayout llAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPlay == null) {
        break missingId;
      }

      id= R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // This cast comes after the first six lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only if those six views exist; if one of them is missing, the
      // missing-view NullPointerException comes first.
      LinearLayout llOptions1 = (LinearLayout) rootView;

      id= R.id.ll_rec_tab;
      LinearLayout llRecTab = ViewBindings.findChildViewById(rootView, id);
      if (llRecTab == null) {
        break missingId;
      }

      id= R.id.rl_comment;
      FrameLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id= R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id= R.id.tv_ai_search;
      LinearLayout tvAiSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSearch == null) {
        break missingId;
      }

      id= R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id= R.id.tv_auto_guide;
      LinearLayout tvAutoGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoGuide == null) {
        break missingId;
      }

      id= R.id.tv_child_top_comment;
      LinearLayout tvChildTopComment = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTopComment == null) {
        break missingId;
      }

      id= R.id.tv_comment_sizes;
      TextView tvCommentSizes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSizes == null) {
        break missingId;
      }

      id= R.id.tv_daoda;
      LinearLayout tvDaoda = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoda == null) {
        break missingId;
      }

      id= R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id= R.id.tv_num;
      LinearLayout tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id= R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id= R.id.tv_scene_info;
      LinearLayout tvSceneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneInfo == null) {
        break missingId;
      }

      id= R.id.tv_search;
      LinearLayout tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id= R.id.v_tag_all;
      TextView vTagAll = ViewBindings.findChildViewById(rootView, id);
      if (vTagAll == null) {
        break missingId;
      }

      id= R.id.v_tag_rec;
      TextView vTagRec = ViewBindings.findChildViewById(rootView, id);
      if (vTagRec == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many neighbours share the type
      // LinearLayout or TextView, so a swap would still compile but bind the wrong views.
      return new LayoutChildOptionBinding((LinearLayout) rootView, imgAutoGuide, imgDaoda,
          ivAutoPlay, llAllTab, llAutoPlay, llMenu, llOptions1, llRecTab, rlComment, textNum,
          tvAiSearch, tvAll, tvAutoGuide, tvChildTopComment, tvCommentSizes, tvDaoda, tvMenu, tvNum,
          tvRecommend, tvSceneInfo, tvSearch, vTagAll, vTagRec);
    }
    // Entered only through a break. getResourceName turns the saved numeric id into its resource
    // name, for example the name of tv_menu if that was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
