/*
 * Binds the item_child_num_search row to typed fields: three images, a RelativeLayout container
 * and four text views under a LinearLayout root. inflate builds the tree and hands it to bind,
 * which checks eight children in a fixed order and throws NullPointerException naming the first
 * one it cannot find. The root is also held as rlItemChild, so that field and getRoot return the
 * same view.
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

public final class ItemChildNumSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadFinish;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final LinearLayout rlItemChild;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views for
   * every parameter.
   */
  private ItemChildNumSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadFinish, @NonNull ImageView normalIcon, @NonNull ImageView riImg,
      @NonNull RelativeLayout rlItem, @NonNull LinearLayout rlItemChild,
      @NonNull TextView tvCountry, @NonNull TextView tvDetail, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.downloadFinish = downloadFinish;
    this.normalIcon = normalIcon;
    this.riImg = riImg;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.tvCountry = tvCountry;
    this.tvDetail = tvDetail;
    this.tvFreeTrial = tvFreeTrial;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, and the same one held in rlItemChild.
    return rootView;
  }

  @NonNull
  public static ItemChildNumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it has no parent layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it once when asked, and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_num_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNumSearchBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so after a break the code below the block knows which
    // child was missing without separate flags.
    int id;
    missingId: {
      // download_finish is checked first, so a layout missing it fails before any other child is
      // looked up, and the message names download_finish even if others are also absent.
      id = R.id.download_finish;
      ImageView downloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (downloadFinish == null) {
        break missingId;
      }

      id = R.id.normal_icon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.ri_img;
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup and no id change: the root cast stands in for rlItemChild. A root that is not a
      // LinearLayout fails here with ClassCastException, not the missing-view message.
      LinearLayout rlItemChild = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The order of the remaining checks decides which id is reported. A layout missing tv_detail
      // and tv_recommend reports tv_detail, because its check runs first.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ItemChildNumSearchBinding((LinearLayout) rootView, downloadFinish, normalIcon,
          riImg, rlItem, rlItemChild, tvCountry, tvDetail, tvFreeTrial, tvRecommend);
    }
    // Reached only by a break, so id names the failed lookup; getResourceName turns it into text
    // such as package:id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
