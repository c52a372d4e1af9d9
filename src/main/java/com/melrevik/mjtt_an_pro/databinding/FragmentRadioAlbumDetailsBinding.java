/*
 * Turns R.layout.fragment_radio_album_details into one object holding its FrameLayout root and
 * eighteen required children: one AppBarLayout, one Toolbar, one RecyclerView, one LinearLayout,
 * three RelativeLayouts, five ImageViews and six TextViews. Both inflate overloads create the tree
 * and end in bind, and bind can also be called on a tree inflated elsewhere. bind resolves the
 * children one by one in a fixed order and returns a binding only when every id is found; the
 * first absent id ends the search and becomes an exception. Every field is final and set once, so
 * each binding stays tied to a single view tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrevik.mjtt_an_pro.R;

/**
 * A ViewBinding implementation for {@code FragmentRadioAlbumDetailsBinding}.
 *
 * <p>Layout: {@code R.layout.fragment_radio_album_details}
 */
public final class FragmentRadioAlbumDetailsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot(), which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed TextView, not ImageView: bind assigns the lookup result to a TextView, so the layout
   * element with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivAlbumName;

  @NonNull
  public final ImageView ivAlbumPhoto;

  /**
   * Typed LinearLayout; the lookup in bind casts to this type, so changing the element's class in
   * the layout means changing this field too.
   */
  @NonNull
  public final LinearLayout ivAlbumUserLayout;

  @NonNull
  public final ImageView ivAlbumUserPhoto;

  @NonNull
  public final ImageView ivBigBack;

  @NonNull
  public final ImageView ivSmallBack;

  @NonNull
  public final ImageView ivSmallImg;

  @NonNull
  public final RelativeLayout rlAlbumPhotoLayout;

  @NonNull
  public final RelativeLayout rlBigImg;

  @NonNull
  public final RelativeLayout rlSmallImg;

  /**
   * bind sets no adapter on this RecyclerView; whatever rows it shows come from the code holding
   * the binding.
   */
  @NonNull
  public final RecyclerView rvDataInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbumType;

  @NonNull
  public final TextView tvAlbumUserName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSmallTitle;

  /**
   * Private so that instances come only from bind, after every one of the eighteen lookups has
   * returned a view; no argument can be null on that path.
   */
  private FragmentRadioAlbumDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView ivAlbumName, @NonNull ImageView ivAlbumPhoto,
      @NonNull LinearLayout ivAlbumUserLayout, @NonNull ImageView ivAlbumUserPhoto,
      @NonNull ImageView ivBigBack, @NonNull ImageView ivSmallBack, @NonNull ImageView ivSmallImg,
      @NonNull RelativeLayout rlAlbumPhotoLayout, @NonNull RelativeLayout rlBigImg,
      @NonNull RelativeLayout rlSmallImg, @NonNull RecyclerView rvDataInfo,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlbumType, @NonNull TextView tvAlbumUserName,
      @NonNull TextView tvCount, @NonNull TextView tvPlayTime, @NonNull TextView tvSmallTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAlbumName = ivAlbumName;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivAlbumUserLayout = ivAlbumUserLayout;
    this.ivAlbumUserPhoto = ivAlbumUserPhoto;
    this.ivBigBack = ivBigBack;
    this.ivSmallBack = ivSmallBack;
    this.ivSmallImg = ivSmallImg;
    this.rlAlbumPhotoLayout = rlAlbumPhotoLayout;
    this.rlBigImg = rlBigImg;
    this.rlSmallImg = rlSmallImg;
    this.rvDataInfo = rvDataInfo;
    this.toolbar = toolbar;
    this.tvAlbumType = tvAlbumType;
    this.tvAlbumUserName = tvAlbumUserName;
    this.tvCount = tvCount;
    this.tvPlayTime = tvPlayTime;
    this.tvSmallTitle = tvSmallTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand below keeps the returned root equal
    // to the layout's own top element, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_radio_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioAlbumDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while
    // full success returns from inside; on reaching the code below, id holds the id of the first
    // missing view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_album_name;
      // findChildViewById is generic, so the assignment to TextView casts the result; a view of
      // another class with this id throws ClassCastException rather than taking the null path.
      TextView ivAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumName == null) {
        break missingId;
      }

      id = R.id.iv_album_photo;
      ImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.iv_album_user_layout;
      LinearLayout ivAlbumUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_album_user_photo;
      ImageView ivAlbumUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_big_back;
      ImageView ivBigBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBack == null) {
        break missingId;
      }

      id = R.id.iv_small_back;
      ImageView ivSmallBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallBack == null) {
        break missingId;
      }

      id = R.id.iv_small_img;
      ImageView ivSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImg == null) {
        break missingId;
      }

      id = R.id.rl_album_photo_layout;
      RelativeLayout rlAlbumPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_big_img;
      RelativeLayout rlBigImg = ViewBindings.findChildViewById(rootView, id);
      if (rlBigImg == null) {
        break missingId;
      }

      id = R.id.rl_small_img;
      RelativeLayout rlSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallImg == null) {
        break missingId;
      }

      id = R.id.rv_data_info;
      // Lookups run in a fixed order; a missing view here stops the search before toolbar and the
      // TextViews after it are checked.
      RecyclerView rvDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDataInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album_type;
      TextView tvAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumType == null) {
        break missingId;
      }

      id = R.id.tv_album_user_name;
      TextView tvAlbumUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumUserName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is passed as the FrameLayout
      // this class's getRoot() returns.
      return new FragmentRadioAlbumDetailsBinding((FrameLayout) rootView, appBar, ivAlbumName,
          ivAlbumPhoto, ivAlbumUserLayout, ivAlbumUserPhoto, ivBigBack, ivSmallBack, ivSmallImg,
          rlAlbumPhotoLayout, rlBigImg, rlSmallImg, rvDataInfo, toolbar, tvAlbumType,
          tvAlbumUserName, tvCount, tvPlayTime, tvSmallTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if tv_count is absent, fifteen lookups succeed, the sixteenth breaks out, and the
    // message ends with the tv_count name while tv_play_time and tv_small_title go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null because the method promises a non-null binding; only the
    // first missing id is reported, even if others are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
