/*
 * Inflates the activity_ai_search layout and binds its root LinearLayout plus eighteen required
 * children, among them a CameraView, a VerticalSeekBar, a FrameLayout, a nested LinearLayout,
 * image views and text views. inflate creates the tree without attaching it, adds it to a parent
 * if asked, and then passes the root to bind. bind resolves every child by id in a fixed order and
 * calls the private constructor only after that. The first missing id stops the lookups and
 * becomes the message of a thrown NullPointerException, so a returned binding has every field
 * non-null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;

public final class ActivityAiSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Camera view from com.google.android.cameraview; bind requires the cameraview id to resolve to
   * this type.
   */
  public final CameraView cameraview;

  public final ImageView icTitle;

  /**
   * Held as a TextView, so callers get TextView methods and the layout's iv_album element must be
   * a TextView.
   */
  public final TextView ivAlbum;

  public final ImageView ivBack;

  public final ImageView ivBig;

  /**
   * Also a TextView, not an ImageView, so iv_flashlight must be a TextView in the layout.
   */
  public final TextView ivFlashlight;

  public final ImageView ivHelp;

  public final ImageView ivImgBg;

  public final ImageView ivNameplateBg;

  public final ImageView ivShowPic;

  public final ImageView ivSmall;

  public final ImageView ivTakePic;

  /**
   * Held as a FrameLayout, so the rl_bg element must be a FrameLayout or a subclass.
   */
  public final FrameLayout rlBg;

  /**
   * Custom VerticalSeekBar type; the seekbar_zoom element must be that class for the assignment in
   * bind to succeed.
   */
  public final VerticalSeekBar seekbarZoom;

  /**
   * Nested LinearLayout found by title_layout, separate from the root LinearLayout that getRoot
   * returns.
   */
  public final LinearLayout titleLayout;

  public final TextView tvAiType;

  public final TextView tvNameplateHelp;

  public final TextView tvTitleContent;

  /**
   * Private and called only by bind once all eighteen views exist, which keeps every public field
   * non-null.
   */
  private ActivityAiSearchBinding(LinearLayout rootView, CameraView cameraview,
      ImageView icTitle, TextView ivAlbum, ImageView ivBack,
      ImageView ivBig, TextView ivFlashlight, ImageView ivHelp,
      ImageView ivImgBg, ImageView ivNameplateBg, ImageView ivShowPic,
      ImageView ivSmall, ImageView ivTakePic, FrameLayout rlBg,
      VerticalSeekBar seekbarZoom, LinearLayout titleLayout,
      TextView tvAiType, TextView tvNameplateHelp,
      TextView tvTitleContent) {
    this.rootView = rootView;
    this.cameraview = cameraview;
    this.icTitle = icTitle;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivBig = ivBig;
    this.ivFlashlight = ivFlashlight;
    this.ivHelp = ivHelp;
    this.ivImgBg = ivImgBg;
    this.ivNameplateBg = ivNameplateBg;
    this.ivShowPic = ivShowPic;
    this.ivSmall = ivSmall;
    this.ivTakePic = ivTakePic;
    this.rlBg = rlBg;
    this.seekbarZoom = seekbarZoom;
    this.titleLayout = titleLayout;
    this.tvAiType = tvAiType;
    this.tvNameplateHelp = tvNameplateHelp;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAiSearchBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityAiSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiSearchBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Eighteen lookups run in field order. A missing seekbar_zoom, for example, breaks after
    // thirteen successful ones, leaving id set to the seekbar_zoom id.
    missingId: {
      id = R.id.cameraview;
      CameraView cameraview = ViewBindings.findChildViewById(rootView, id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.ic_title;
      ImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.iv_album;
      TextView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      TextView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.iv_nameplate_bg;
      ImageView ivNameplateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplateBg == null) {
        break missingId;
      }

      id = R.id.iv_show_pic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_take_pic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      FrameLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom;
      VerticalSeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_type;
      TextView tvAiType = ViewBindings.findChildViewById(rootView, id);
      if (tvAiType == null) {
        break missingId;
      }

      id = R.id.tv_nameplate_help;
      TextView tvNameplateHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameplateHelp == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Several neighbouring parameters
      // share the ImageView or TextView type, so a swap would still compile.
      return new ActivityAiSearchBinding((LinearLayout) rootView, cameraview, icTitle, ivAlbum,
          ivBack, ivBig, ivFlashlight, ivHelp, ivImgBg, ivNameplateBg, ivShowPic, ivSmall,
          ivTakePic, rlBg, seekbarZoom, titleLayout, tvAiType, tvNameplateHelp, tvTitleContent);
    }
    // Reached only through break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
