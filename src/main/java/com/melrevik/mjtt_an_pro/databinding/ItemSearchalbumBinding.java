/*
 * Binds the item_searchalbum layout: a LinearLayout root plus seven required child views, which
 * are two ImageViews, four TextViews and a RelativeLayout. The inflate overloads build the view
 * tree and pass its root to bind. bind resolves all seven children by ID and then calls the
 * private constructor. A failure at any lookup throws before an instance exists. The resulting
 * object only stores references and adds no behavior beyond getRoot.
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

public final class ItemSearchalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAlbumsPhoto;

  @NonNull
  public final TextView itemAlbumsPlayTimes;

  @NonNull
  public final TextView itemAlbumsTitle;

  @NonNull
  public final TextView itemAlbumsUserName;

  @NonNull
  public final ImageView itemAlbumsUserPhoto;

  @NonNull
  public final TextView itemAnchorDesc;

  /**
   * A layout container rather than a leaf view, yet it must still be present, because bind treats
   * it like the other required children.
   */
  @NonNull
  public final RelativeLayout rlImg;

  private ItemSearchalbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAlbumsPhoto, @NonNull TextView itemAlbumsPlayTimes,
      @NonNull TextView itemAlbumsTitle, @NonNull TextView itemAlbumsUserName,
      @NonNull ImageView itemAlbumsUserPhoto, @NonNull TextView itemAnchorDesc,
      @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.itemAlbumsPhoto = itemAlbumsPhoto;
    this.itemAlbumsPlayTimes = itemAlbumsPlayTimes;
    this.itemAlbumsTitle = itemAlbumsTitle;
    this.itemAlbumsUserName = itemAlbumsUserName;
    this.itemAlbumsUserPhoto = itemAlbumsUserPhoto;
    this.itemAnchorDesc = itemAnchorDesc;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchalbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params based on a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below, so the return value stays
    // the item root.
    View root = inflater.inflate(R.layout.item_searchalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchalbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, control leaves this block with id pointing at that lookup. For example,
    // id equals R.id.item_albums_user_name when the first three lookups succeed and that one does
    // not.
    missingId: {
      id = R.id.item_albums_photo;
      ImageView itemAlbumsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsPhoto == null) {
        break missingId;
      }

      id = R.id.item_albums_play_times;
      TextView itemAlbumsPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsPlayTimes == null) {
        break missingId;
      }

      id = R.id.item_albums_title;
      TextView itemAlbumsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsTitle == null) {
        break missingId;
      }

      id = R.id.item_albums_user_name;
      TextView itemAlbumsUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsUserName == null) {
        break missingId;
      }

      id = R.id.item_albums_user_photo;
      ImageView itemAlbumsUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumsUserPhoto == null) {
        break missingId;
      }

      id = R.id.item_anchor_desc;
      TextView itemAnchorDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorDesc == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even after all seven children were
      // found.
      return new ItemSearchalbumBinding((LinearLayout) rootView, itemAlbumsPhoto, itemAlbumsPlayTimes,
          itemAlbumsTitle, itemAlbumsUserName, itemAlbumsUserPhoto, itemAnchorDesc, rlImg);
    }
    // Reached only through a break. The resources of rootView resolve id to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
