/*
 * Holds the inflated item_scenic_spot layout together with sixteen of its child views: eleven
 * TextViews, three ImageViews and two nested RelativeLayouts. Both inflate overloads lead into
 * bind, which resolves each child by ID in a fixed order and passes all of them to the private
 * constructor in one call. Only bind creates instances, so every public field is non-null once a
 * binding exists. Callers reuse these references instead of calling findViewById again.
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

public final class ItemScenicSpotBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which keeps its RelativeLayout type for
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childScene;

  /**
   * Declared as a TextView, so the view with ID iv_download in the layout must be a TextView or a
   * subclass. Otherwise the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivDownload;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivScenicImg;

  @NonNull
  public final ImageView ivShowAnimation;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlScenicItem;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvOverdueStatus;

  @NonNull
  public final TextView tvPackageSize;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvScenicEnName;

  @NonNull
  public final TextView tvScenicName;

  @NonNull
  public final TextView tvShowProgressInfo;

  /**
   * Takes views that are already resolved, in the same order bind looks them up. Being private, it
   * lets only bind create a binding.
   */
  private ItemScenicSpotBinding(@NonNull RelativeLayout rootView, @NonNull TextView childScene,
      @NonNull TextView ivDownload, @NonNull ImageView ivRecommend,
      @NonNull ImageView ivScenicImg, @NonNull ImageView ivShowAnimation,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlScenicItem,
      @NonNull TextView tvDel, @NonNull TextView tvLocation, @NonNull TextView tvLock,
      @NonNull TextView tvOverdueStatus, @NonNull TextView tvPackageSize, @NonNull TextView tvPlay,
      @NonNull TextView tvScenicEnName, @NonNull TextView tvScenicName,
      @NonNull TextView tvShowProgressInfo) {
    this.rootView = rootView;
    this.childScene = childScene;
    this.ivDownload = ivDownload;
    this.ivRecommend = ivRecommend;
    this.ivScenicImg = ivScenicImg;
    this.ivShowAnimation = ivShowAnimation;
    this.rlDownload = rlDownload;
    this.rlScenicItem = rlScenicItem;
    this.tvDel = tvDel;
    this.tvLocation = tvLocation;
    this.tvLock = tvLock;
    this.tvOverdueStatus = tvOverdueStatus;
    this.tvPackageSize = tvPackageSize;
    this.tvPlay = tvPlay;
    this.tvScenicEnName = tvScenicEnName;
    this.tvScenicName = tvScenicName;
    this.tvShowProgressInfo = tvShowProgressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root, which bind needs. When parent
    // is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.item_scenic_spot, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, which needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicSpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that lookup's ID, skipping
    // all later lookups and the constructor.
    missingId: {
      id = R.id.child_scene;
      TextView childScene = ViewBindings.findChildViewById(rootView, id);
      if (childScene == null) {
        break missingId;
      }

      id = R.id.iv_download;
      TextView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_scenic_img;
      ImageView ivScenicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivScenicImg == null) {
        break missingId;
      }

      id = R.id.iv_show_animation;
      ImageView ivShowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAnimation == null) {
        break missingId;
      }

      id = R.id.rl_download;
      // Nested layouts are looked up like any other child. A view with this ID that is not a
      // RelativeLayout fails the cast here and never reaches the constructor.
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_scenic_item;
      RelativeLayout rlScenicItem = ViewBindings.findChildViewById(rootView, id);
      if (rlScenicItem == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_overdue_status;
      TextView tvOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueStatus == null) {
        break missingId;
      }

      id = R.id.tv_package_size;
      TextView tvPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSize == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_scenic_en_name;
      TextView tvScenicEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvScenicEnName == null) {
        break missingId;
      }

      id = R.id.tv_scenic_name;
      TextView tvScenicName = ViewBindings.findChildViewById(rootView, id);
      if (tvScenicName == null) {
        break missingId;
      }

      id = R.id.tv_show_progress_info;
      TextView tvShowProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProgressInfo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null, which is what makes the @NonNull
      // fields hold.
      return new ItemScenicSpotBinding((RelativeLayout) rootView, childScene, ivDownload,
          ivRecommend, ivScenicImg, ivShowAnimation, rlDownload, rlScenicItem, tvDel, tvLocation,
          tvLock, tvOverdueStatus, tvPackageSize, tvPlay, tvScenicEnName, tvScenicName,
          tvShowProgressInfo);
    }
    // For example, if the first eight lookups succeed but tv_location is absent, id equals
    // R.id.tv_location and the message ends with id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
