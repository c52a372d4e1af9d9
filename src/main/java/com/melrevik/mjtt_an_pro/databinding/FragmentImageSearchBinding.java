/*
 * Binds the views of the fragment_image_search layout to typed final fields: a camera preview, a
 * zoom seek bar, image views, text views and layout containers. Callers can then reach these views
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind, or a caller can run bind on a tree that is already inflated. bind looks up every required
 * id in a fixed order and either builds the object through the private constructor or throws at
 * the first missing id. The object holds only these references, each set once at construction.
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

import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;

public final class FragmentImageSearchBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraview;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivDiaoxiang;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivQita;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final ImageView ivSmall;

  /**
   * Declared as a TextView, and bind stores the lookup in a TextView local, so the element with id
   * iv_tack_pic_diaoxiang must be a TextView or a subclass or bind fails with a
   * ClassCastException; the same holds for ivTackPicQita and ivTackPicYouhua.
   */
  @NonNull
  public final TextView ivTackPicDiaoxiang;

  @NonNull
  public final TextView ivTackPicQita;

  @NonNull
  public final TextView ivTackPicYouhua;

  @NonNull
  public final ImageView ivYouhua;

  @NonNull
  public final LinearLayout llDiaoxiang;

  @NonNull
  public final LinearLayout llQita;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llYouhua;

  @NonNull
  public final RelativeLayout rlDiaoxiang;

  @NonNull
  public final RelativeLayout rlOther;

  /**
   * bind requires the element with id seekbar_zoom to be this app's VerticalSeekBar or a subclass,
   * for the same reason.
   */
  @NonNull
  public final VerticalSeekBar seekbarZoom;

  @NonNull
  public final TextView tvDiaoxiang;

  @NonNull
  public final TextView tvShowNotice;

  @NonNull
  public final TextView tvWenwu;

  @NonNull
  public final TextView tvYouhua;

  /**
   * Typed as a plain View, so any view class with id view_line satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  private FragmentImageSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraview, @NonNull ImageView ivAlbum, @NonNull ImageView ivBg,
      @NonNull ImageView ivBig, @NonNull ImageView ivDiaoxiang, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivQita, @NonNull ImageView ivShowImg, @NonNull ImageView ivSmall,
      @NonNull TextView ivTackPicDiaoxiang, @NonNull TextView ivTackPicQita,
      @NonNull TextView ivTackPicYouhua, @NonNull ImageView ivYouhua,
      @NonNull LinearLayout llDiaoxiang, @NonNull LinearLayout llQita, @NonNull LinearLayout llType,
      @NonNull LinearLayout llYouhua, @NonNull RelativeLayout rlDiaoxiang,
      @NonNull RelativeLayout rlOther, @NonNull VerticalSeekBar seekbarZoom,
      @NonNull TextView tvDiaoxiang, @NonNull TextView tvShowNotice, @NonNull TextView tvWenwu,
      @NonNull TextView tvYouhua, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cameraview = cameraview;
    this.ivAlbum = ivAlbum;
    this.ivBg = ivBg;
    this.ivBig = ivBig;
    this.ivDiaoxiang = ivDiaoxiang;
    this.ivFlashlight = ivFlashlight;
    this.ivQita = ivQita;
    this.ivShowImg = ivShowImg;
    this.ivSmall = ivSmall;
    this.ivTackPicDiaoxiang = ivTackPicDiaoxiang;
    this.ivTackPicQita = ivTackPicQita;
    this.ivTackPicYouhua = ivTackPicYouhua;
    this.ivYouhua = ivYouhua;
    this.llDiaoxiang = llDiaoxiang;
    this.llQita = llQita;
    this.llType = llType;
    this.llYouhua = llYouhua;
    this.rlDiaoxiang = rlDiaoxiang;
    this.rlOther = rlOther;
    this.seekbarZoom = seekbarZoom;
    this.tvDiaoxiang = tvDiaoxiang;
    this.tvShowNotice = tvShowNotice;
    this.tvWenwu = tvWenwu;
    this.tvYouhua = tvYouhua;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, after its cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so nothing is attached and the inflater has no ViewGroup from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only lets the inflater build layout
    // params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_image_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a NullPointerException
      // here, so that case needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw with id still holding the failing id; if both iv_bg and tv_wenwu were
    // absent, the break at iv_bg comes first and only iv_bg is reported.
    missingId: {
      id = R.id.cameraview;
      // findChildViewById returns null when no view under rootView carries the id; its generic
      // result is cast at assignment, so a view of another class throws ClassCastException rather
      // than breaking out.
      CameraView cameraview = ViewBindings.findChildViewById(rootView, id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_diaoxiang;
      ImageView ivDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaoxiang == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_qita;
      ImageView ivQita = ViewBindings.findChildViewById(rootView, id);
      if (ivQita == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_tack_pic_diaoxiang;
      TextView ivTackPicDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivTackPicDiaoxiang == null) {
        break missingId;
      }

      id = R.id.iv_tack_pic_qita;
      TextView ivTackPicQita = ViewBindings.findChildViewById(rootView, id);
      if (ivTackPicQita == null) {
        break missingId;
      }

      id = R.id.iv_tack_pic_youhua;
      TextView ivTackPicYouhua = ViewBindings.findChildViewById(rootView, id);
      if (ivTackPicYouhua == null) {
        break missingId;
      }

      id = R.id.iv_youhua;
      ImageView ivYouhua = ViewBindings.findChildViewById(rootView, id);
      if (ivYouhua == null) {
        break missingId;
      }

      id = R.id.ll_diaoxiang;
      LinearLayout llDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (llDiaoxiang == null) {
        break missingId;
      }

      id = R.id.ll_qita;
      LinearLayout llQita = ViewBindings.findChildViewById(rootView, id);
      if (llQita == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_youhua;
      LinearLayout llYouhua = ViewBindings.findChildViewById(rootView, id);
      if (llYouhua == null) {
        break missingId;
      }

      id = R.id.rl_diaoxiang;
      RelativeLayout rlDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (rlDiaoxiang == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom;
      VerticalSeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      id = R.id.tv_diaoxiang;
      TextView tvDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaoxiang == null) {
        break missingId;
      }

      id = R.id.tv_show_notice;
      TextView tvShowNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNotice == null) {
        break missingId;
      }

      id = R.id.tv_wenwu;
      TextView tvWenwu = ViewBindings.findChildViewById(rootView, id);
      if (tvWenwu == null) {
        break missingId;
      }

      id = R.id.tv_youhua;
      TextView tvYouhua = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhua == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still limits bind to RelativeLayout
      // roots and throws ClassCastException for any other root type.
      return new FragmentImageSearchBinding((RelativeLayout) rootView, cameraview, ivAlbum, ivBg,
          ivBig, ivDiaoxiang, ivFlashlight, ivQita, ivShowImg, ivSmall, ivTackPicDiaoxiang,
          ivTackPicQita, ivTackPicYouhua, ivYouhua, llDiaoxiang, llQita, llType, llYouhua,
          rlDiaoxiang, rlOther, seekbarZoom, tvDiaoxiang, tvShowNotice, tvWenwu, tvYouhua, viewLine);
    }
    // id is assigned before the first possible break, so it is always set here; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking iv_album, for example, yields this message followed by that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
