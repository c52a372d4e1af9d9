/*
 * Binds the three required views of the activity_picture_crop layout: an androidx Toolbar, a save
 * TextView and a PictureCropView. inflate builds the tree and passes it to bind. bind finds each
 * id in turn and either returns the binding or throws a NullPointerException naming the first
 * missing view.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

import picturecrop.view.PictureCropView;

public final class ActivityPictureCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weixinActCropTvSave;

  @NonNull
  public final PictureCropView weixinActUcrop;

  /**
   * Private, so only bind creates instances, after checking all three views.
   */
  private ActivityPictureCropBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView weixinActCropTvSave, @NonNull PictureCropView weixinActUcrop) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.weixinActCropTvSave = weixinActCropTvSave;
    this.weixinActUcrop = weixinActUcrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order toolbar, weixin_act_crop_tv_save, weixin_act_ucrop; id keeps the
    // current one, so a break reports the first missing view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weixin_act_crop_tv_save;
      TextView weixinActCropTvSave = ViewBindings.findChildViewById(rootView, id);
      if (weixinActCropTvSave == null) {
        break missingId;
      }

      id = R.id.weixin_act_ucrop;
      PictureCropView weixinActUcrop = ViewBindings.findChildViewById(rootView, id);
      if (weixinActUcrop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three views were found.
      return new ActivityPictureCropBinding((RelativeLayout) rootView, toolbar, weixinActCropTvSave,
          weixinActUcrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
