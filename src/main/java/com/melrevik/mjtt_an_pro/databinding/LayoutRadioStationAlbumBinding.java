/*
 * Binds the twelve child views of layout_radio_station_album, which sit under a RelativeLayout
 * root, to typed fields. inflate builds the hierarchy and passes its root to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only when all are present;
 * otherwise it throws with the name of the first missing id.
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

import com.melrevik.mjtt_an_pro.R;

public final class LayoutRadioStationAlbumBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). Unlike the twelve public fields, it is not looked up; it is the
   * view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlAlbum, rlImg and rlUserImg are children found by id, not the root, even though the root is
   * also a RelativeLayout. Every public field is non-null once the instance is constructed.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlUserImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvShowCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameter order must match the call in bind. Many arguments share a type, so a reordering
   * would still compile but bind the wrong views.
   */
  private LayoutRadioStationAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivShowImg, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlUserImg, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvPlayTimes, @NonNull TextView tvShowCount,
      @NonNull TextView tvTag, @NonNull TextView tvTypeName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivShowImg = ivShowImg;
    this.rlAlbum = rlAlbum;
    this.rlImg = rlImg;
    this.rlUserImg = rlUserImg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlayTimes = tvPlayTimes;
    this.tvShowCount = tvShowCount;
    this.tvTag = tvTag;
    this.tvTypeName = tvTypeName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioStationAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root. When it is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_radio_station_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block with id still set to that
    // view's id. So only the first absent view is reported, and the views after it are not
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_user_img;
      RelativeLayout rlUserImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_show_count;
      TextView tvShowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. It
      // runs only after all twelve lookups succeed.
      return new LayoutRadioStationAlbumBinding((RelativeLayout) rootView, ivAvatar, ivShowImg,
          rlAlbum, rlImg, rlUserImg, tvDesc, tvName, tvPlayTimes, tvShowCount, tvTag, tvTypeName,
          tvUserName);
    }
    // getResourceName gives the id's full name, which is appended to the message of the thrown
    // NullPointerException. For example, the message ends in id/tv_tag when tv_tag is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
