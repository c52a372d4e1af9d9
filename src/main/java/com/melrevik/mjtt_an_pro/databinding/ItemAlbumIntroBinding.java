/*
 * Binds the item_album_intro resource, a RelativeLayout root holding an intro image, a
 * RelativeLayout llTitle and three TextViews for change status, expand and intro text. Both
 * inflate overloads end in bind, which looks up the five children by id in a fixed order. The
 * binding is built only when all five exist. Otherwise bind throws with the resource name of the
 * first one not found.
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

public final class ItemAlbumIntroBinding implements ViewBinding {
  /**
   * The root the children were found under; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIntroImg;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvExpandImg;

  @NonNull
  public final TextView tvIntro;

  /**
   * Private, so callers cannot build a binding with missing views; bind is the only caller.
   */
  private ItemAlbumIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIntroImg,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvChangeStatus,
      @NonNull TextView tvExpandImg, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivIntroImg = ivIntroImg;
    this.llTitle = llTitle;
    this.tvChangeStatus = tvChangeStatus;
    this.tvExpandImg = tvExpandImg;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching happens through addView after
    // inflation rather than inside the inflater.
    View root = inflater.inflate(R.layout.item_album_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is ivIntroImg, llTitle, tvChangeStatus, tvExpandImg, tvIntro. A break leaves id
    // at the first absent one, for example tv_change_status when only that view is missing.
    missingId: {
      id = R.id.iv_intro_img;
      ImageView ivIntroImg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_expand_img;
      TextView tvExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandImg == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAlbumIntroBinding((RelativeLayout) rootView, ivIntroImg, llTitle,
          tvChangeStatus, tvExpandImg, tvIntro);
    }
    // Only a break reaches this line. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
