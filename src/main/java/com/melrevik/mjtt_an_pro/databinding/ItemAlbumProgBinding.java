/*
 * Binds the item_album_prog resource, a LinearLayout root with an image, four TextViews for date,
 * look, title and video length, and a RelativeLayout rlLayout. The root itself is also exposed as
 * llRootView. inflate creates the root and passes it to bind. bind finds six children by id in
 * order, takes llRootView directly from the root, and then either builds the binding or throws
 * with the first missing id.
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

public final class ItemAlbumProgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView givImage;

  @NonNull
  public final TextView itemProgramDate;

  @NonNull
  public final TextView itemProgramLook;

  @NonNull
  public final TextView itemProgramTitle;

  @NonNull
  public final TextView itemProgramVideoLeng;

  /**
   * Refers to the same object as rootView, so getRoot and llRootView return one view.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Private; bind passes the same LinearLayout as both rootView and llRootView.
   */
  private ItemAlbumProgBinding(@NonNull LinearLayout rootView, @NonNull ImageView givImage,
      @NonNull TextView itemProgramDate, @NonNull TextView itemProgramLook,
      @NonNull TextView itemProgramTitle, @NonNull TextView itemProgramVideoLeng,
      @NonNull LinearLayout llRootView, @NonNull RelativeLayout rlLayout) {
    this.rootView = rootView;
    this.givImage = givImage;
    this.itemProgramDate = itemProgramDate;
    this.itemProgramLook = itemProgramLook;
    this.itemProgramTitle = itemProgramTitle;
    this.itemProgramVideoLeng = itemProgramVideoLeng;
    this.llRootView = llRootView;
    this.rlLayout = rlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumProgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumProgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent is required when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_album_prog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumProgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run giv_image, item_program_date, item_program_look, item_program_title,
    // item_program_video_leng, then rl_layout. A break leaves id at the first missing one.
    missingId: {
      id = R.id.giv_image;
      ImageView givImage = ViewBindings.findChildViewById(rootView, id);
      if (givImage == null) {
        break missingId;
      }

      id = R.id.item_program_date;
      TextView itemProgramDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramDate == null) {
        break missingId;
      }

      id = R.id.item_program_look;
      TextView itemProgramLook = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramLook == null) {
        break missingId;
      }

      id = R.id.item_program_title;
      TextView itemProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramTitle == null) {
        break missingId;
      }

      id = R.id.item_program_video_leng;
      TextView itemProgramVideoLeng = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramVideoLeng == null) {
        break missingId;
      }

      // llRootView is the root view itself, so it is cast rather than searched for, since
      // ViewBindings.findChildViewById looks only below the root. id is not changed here, so this
      // step is never the one reported.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // rootView is cast again here; both casts need the root to be a LinearLayout.
      return new ItemAlbumProgBinding((LinearLayout) rootView, givImage, itemProgramDate,
          itemProgramLook, itemProgramTitle, itemProgramVideoLeng, llRootView, rlLayout);
    }
    // Reached only on a break, with id naming the missing child. For example, with rl_layout
    // absent the first five lookups pass and the message names rl_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
