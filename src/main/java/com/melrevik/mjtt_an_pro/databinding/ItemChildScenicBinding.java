/*
 * Wraps one inflated item_child_scenic layout in an object with a final, typed field for each of
 * its views: three images, a nested RelativeLayout, four text views and the RelativeLayout root.
 * Both inflate overloads end in bind, and bind can also take a root that was inflated elsewhere.
 * bind looks up each view once, in a fixed order, and builds the object only if every lookup finds
 * its view. Otherwise it throws, naming the first id it could not find.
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


public final class ItemChildScenicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; rlItemChild refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadFinish;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null view for every
   * parameter.
   */
  private ItemChildScenicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadFinish, @NonNull ImageView normalIcon, @NonNull ImageView riImg,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the item itself as the return value while still
    // letting a parent supply layout params; the item is then added by hand, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_child_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildScenicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still holding
    // the view that was not found.
    missingId: {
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

      // This is the root itself, so no id is recorded and no null check is made; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlItemChild = (RelativeLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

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

      return new ItemChildScenicBinding((RelativeLayout) rootView, downloadFinish, normalIcon,
          riImg, rlItem, rlItemChild, tvCountry, tvDetail, tvFreeTrial, tvRecommend);
    }
    // For example, if download_finish is found but normal_icon is not, id holds R.id.normal_icon
    // and the message ends with its full name in package:id/normal_icon form; views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
