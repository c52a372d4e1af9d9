/*
 * Wraps the item_play_music layout: an image and a LinearLayout under a RelativeLayout root.
 * inflate creates the tree, and bind looks up both children by id before the constructor stores
 * them. If either child is missing, bind throws with that child's resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemPlayMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout itemPlayMusicAdd;

  private ItemPlayMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemPlayMusicAdd) {
    this.rootView = rootView;
    this.img = img;
    this.itemPlayMusicAdd = itemPlayMusicAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // explicit add below attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayMusicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_play_music_add;
      LinearLayout itemPlayMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayMusicAdd == null) {
        break missingId;
      }

      // Unlike the lookups, the root cast is checked only here, after both children have been
      // found.
      return new ItemPlayMusicBinding((RelativeLayout) rootView, img, itemPlayMusicAdd);
    }
    // If img is missing, the check for item_play_music_add is never reached, so this names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
