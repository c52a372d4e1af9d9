/*
 * Binds the item_video_detail layout: its LinearLayout root and ten child views are looked up once
 * and held in final fields. inflate creates the view tree and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. If any of the ten IDs is not found, no object
 * is created, and a NullPointerException names the first missing ID in lookup order.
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

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayIntro;

  @NonNull
  public final TextView tvPlayName;

  /**
   * Typed as plain View, so any view class carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only with views it has already null-checked. Argument order must
   * match the parameter list, since the seven TextViews can be swapped without a type error.
   */
  private ItemVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlItem, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAuthor, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvPlayIntro, @NonNull TextView tvPlayName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAuthor = tvAuthor;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPlayIntro = tvPlayIntro;
    this.tvPlayName = tvPlayName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind casts.
    // When attachToParent is true, the root is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a break it names the failed lookup. For example, if
    // iv_img, rl_item, tv_1 and tv_2 are present but tv_author is missing, the message ends in
    // id/tv_author.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_intro;
      TextView tvPlayIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntro == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemVideoDetailBinding((LinearLayout) rootView, ivImg, rlItem, tv1, tv2, tvAuthor,
          tvIntro, tvName, tvPlayIntro, tvPlayName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
