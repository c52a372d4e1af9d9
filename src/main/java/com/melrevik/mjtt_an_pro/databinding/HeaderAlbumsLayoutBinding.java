/*
 * Holds typed references to the views of the header_albums_layout resource, whose RelativeLayout
 * root contains ten required children. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each child by id and builds the instance through the private constructor. The fields are
 * final and set once, so a binding always reflects the view tree it was built from. If any child
 * is missing, bind throws instead of returning a partial binding.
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

public final class HeaderAlbumsLayoutBinding implements ViewBinding {
  /**
   * The inflated or bound root. It is private and reachable only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivAlbumName;

  @NonNull
  public final ImageView ivAlbumPhoto;

  @NonNull
  public final RelativeLayout ivAlbumPhotoLayout;

  @NonNull
  public final LinearLayout ivAlbumUserLayout;

  @NonNull
  public final TextView ivAlbumUserName;

  @NonNull
  public final ImageView ivAlbumUserPhoto;

  @NonNull
  public final TextView ivAnchorUserDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Private, so instances come only from bind after every view has been found non-null. It only
   * stores the references.
   */
  private HeaderAlbumsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivAlbumName,
      @NonNull ImageView ivAlbumPhoto, @NonNull RelativeLayout ivAlbumPhotoLayout,
      @NonNull LinearLayout ivAlbumUserLayout, @NonNull TextView ivAlbumUserName,
      @NonNull ImageView ivAlbumUserPhoto, @NonNull TextView ivAnchorUserDesc,
      @NonNull TextView tvCount, @NonNull TextView tvOver, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivAlbumName = ivAlbumName;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivAlbumPhotoLayout = ivAlbumPhotoLayout;
    this.ivAlbumUserLayout = ivAlbumUserLayout;
    this.ivAlbumUserName = ivAlbumUserName;
    this.ivAlbumUserPhoto = ivAlbumUserPhoto;
    this.ivAnchorUserDesc = ivAnchorUserDesc;
    this.tvCount = tvCount;
    this.tvOver = tvOver;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAlbumsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // params, and attaching is done separately below. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.header_albums_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails here after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderAlbumsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All lookups sit inside the labeled block, so any failure jumps past the constructor call to
    // the single exception path below. id always holds the id that was tried last.
    missingId: {
      id = R.id.iv_album_name;
      TextView ivAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumName == null) {
        break missingId;
      }

      id = R.id.iv_album_photo;
      ImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_photo_layout;
      RelativeLayout ivAlbumPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhotoLayout == null) {
        break missingId;
      }

      id = R.id.iv_album_user_layout;
      LinearLayout ivAlbumUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_album_user_name;
      TextView ivAlbumUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumUserName == null) {
        break missingId;
      }

      id = R.id.iv_album_user_photo;
      ImageView ivAlbumUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_anchor_user_desc;
      TextView ivAnchorUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new HeaderAlbumsLayoutBinding((RelativeLayout) rootView, ivAlbumName, ivAlbumPhoto,
          ivAlbumPhotoLayout, ivAlbumUserLayout, ivAlbumUserName, ivAlbumUserPhoto, ivAnchorUserDesc,
          tvCount, tvOver, tvPlayTime);
    }
    // The checks run in field order, so when several views are missing only the first is reported.
    // For example, with tv_count and tv_over both absent the message names tv_count.
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
