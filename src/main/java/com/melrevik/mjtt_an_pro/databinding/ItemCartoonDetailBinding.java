/*
 * Binds the item_cartoon_detail layout, a RelativeLayout with an image and a page-change bar
 * holding two text views, to typed fields. inflate creates the tree and passes it to bind, which
 * checks four children in order and throws on the first absent one. rlImg is the root itself, so
 * rlImg and getRoot return the same object.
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

public final class ItemCartoonDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlChangePage;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvLastPage;

  @NonNull
  public final TextView tvNextPage;

  private ItemCartoonDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlChangePage, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvLastPage, @NonNull TextView tvNextPage) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlChangePage = rlChangePage;
    this.rlImg = rlImg;
    this.tvLastPage = tvLastPage;
    this.tvNextPage = tvNextPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.item_cartoon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonDetailBinding bind(@NonNull View rootView) {
    int id;
    // If rl_change_page is absent, id already holds R.id.rl_change_page when the break runs, and
    // the message after the block names rl_change_page rather than iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_change_page;
      RelativeLayout rlChangePage = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePage == null) {
        break missingId;
      }

      // The root is reused as rlImg without a lookup, so id is not updated here and this step can
      // never trigger the missing-view path.
      RelativeLayout rlImg = (RelativeLayout) rootView;

      id = R.id.tv_last_page;
      TextView tvLastPage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPage == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      return new ItemCartoonDetailBinding((RelativeLayout) rootView, ivImg, rlChangePage, rlImg,
          tvLastPage, tvNextPage);
    }
    // Only reached through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
