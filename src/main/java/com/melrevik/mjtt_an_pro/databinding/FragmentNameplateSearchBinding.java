/*
 * Binds the fragment_nameplate_search layout's camera preview, zoom seek bar, image views and two
 * text views to typed final fields. Either inflate overload inflates the layout and passes the new
 * root to bind, and bind can also be called on a tree that already exists. bind checks the eleven
 * required ids in their declared order. It builds the object through the private constructor when
 * all are found, and otherwise throws, naming the first absent id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.VerticalSeekBar;

public final class FragmentNameplateSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraviewNameplate;

  @NonNull
  public final ImageView ivAlbumNameplate;

  @NonNull
  public final ImageView ivBigNameplate;

  @NonNull
  public final ImageView ivFlashlightNameplate;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivShowImgNameplate;

  @NonNull
  public final ImageView ivSmallNameplate;

  /**
   * Typed as a TextView, and bind stores the lookup in a TextView local, so the element with id
   * iv_take_pic_nameplate must be a TextView or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivTakePicNameplate;

  @NonNull
  public final VerticalSeekBar seekbarZoomNameplate;

  @NonNull
  public final TextView tvText;

  private FragmentNameplateSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraviewNameplate, @NonNull ImageView ivAlbumNameplate,
      @NonNull ImageView ivBigNameplate, @NonNull ImageView ivFlashlightNameplate,
      @NonNull ImageView ivGuide, @NonNull ImageView ivHelp, @NonNull ImageView ivShowImgNameplate,
      @NonNull ImageView ivSmallNameplate, @NonNull TextView ivTakePicNameplate,
      @NonNull VerticalSeekBar seekbarZoomNameplate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cameraviewNameplate = cameraviewNameplate;
    this.ivAlbumNameplate = ivAlbumNameplate;
    this.ivBigNameplate = ivBigNameplate;
    this.ivFlashlightNameplate = ivFlashlightNameplate;
    this.ivGuide = ivGuide;
    this.ivHelp = ivHelp;
    this.ivShowImgNameplate = ivShowImgNameplate;
    this.ivSmallNameplate = ivSmallNameplate;
    this.ivTakePicNameplate = ivTakePicNameplate;
    this.seekbarZoomNameplate = seekbarZoomNameplate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only guides the root's layout params, and
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_nameplate_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameplateSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks from here to the throw below with that lookup's id in hand; if iv_help
    // is missing, for example, iv_guide has already passed and the message names iv_help.
    missingId: {
      id = R.id.cameraview_nameplate;
      CameraView cameraviewNameplate = ViewBindings.findChildViewById(rootView, id);
      if (cameraviewNameplate == null) {
        break missingId;
      }

      id = R.id.iv_album_nameplate;
      ImageView ivAlbumNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumNameplate == null) {
        break missingId;
      }

      id = R.id.iv_big_nameplate;
      ImageView ivBigNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivBigNameplate == null) {
        break missingId;
      }

      id = R.id.iv_flashlight_nameplate;
      ImageView ivFlashlightNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlightNameplate == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_show_img_nameplate;
      ImageView ivShowImgNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImgNameplate == null) {
        break missingId;
      }

      id = R.id.iv_small_nameplate;
      ImageView ivSmallNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallNameplate == null) {
        break missingId;
      }

      id = R.id.iv_take_pic_nameplate;
      TextView ivTakePicNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicNameplate == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom_nameplate;
      // The element with id seekbar_zoom_nameplate must be the app's VerticalSeekBar or a
      // subclass, or the assignment throws ClassCastException.
      VerticalSeekBar seekbarZoomNameplate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoomNameplate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root means bind rejects any root that is not a RelativeLayout with a
      // ClassCastException, even when every child id is found.
      return new FragmentNameplateSearchBinding((RelativeLayout) rootView, cameraviewNameplate,
          ivAlbumNameplate, ivBigNameplate, ivFlashlightNameplate, ivGuide, ivHelp,
          ivShowImgNameplate, ivSmallNameplate, ivTakePicNameplate, seekbarZoomNameplate, tvText);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
