/*
 * Keeps the LinearLayout root of the item_searchprogram layout and six child views, one ImageView
 * and five TextViews, as final fields. inflate inflates the layout detached and sends the root to
 * bind. bind looks up each child by ID and constructs the binding only if all six exist; otherwise
 * it throws, naming the first missing ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemSearchprogramBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProgramDate;

  @NonNull
  public final TextView itemProgramLook;

  @NonNull
  public final TextView itemProgramTitle;

  @NonNull
  public final ImageView itemProgramUserPhoto;

  @NonNull
  public final TextView itemProgramUsername;

  @NonNull
  public final TextView itemProgramVideoLeng;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ItemSearchprogramBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProgramDate, @NonNull TextView itemProgramLook,
      @NonNull TextView itemProgramTitle, @NonNull ImageView itemProgramUserPhoto,
      @NonNull TextView itemProgramUsername, @NonNull TextView itemProgramVideoLeng) {
    this.rootView = rootView;
    this.itemProgramDate = itemProgramDate;
    this.itemProgramLook = itemProgramLook;
    this.itemProgramTitle = itemProgramTitle;
    this.itemProgramUserPhoto = itemProgramUserPhoto;
    this.itemProgramUsername = itemProgramUsername;
    this.itemProgramVideoLeng = itemProgramVideoLeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchprogramBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the item root. A non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_searchprogram, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchprogramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either stores its view or breaks out with id naming it. For example, if
    // item_program_user_photo is absent, the three lookups before it succeed and the two after it
    // never run.
    missingId: {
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

      id = R.id.item_program_user_photo;
      ImageView itemProgramUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramUserPhoto == null) {
        break missingId;
      }

      id = R.id.item_program_username;
      TextView itemProgramUsername = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramUsername == null) {
        break missingId;
      }

      id = R.id.item_program_video_leng;
      TextView itemProgramVideoLeng = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramVideoLeng == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchprogramBinding((LinearLayout) rootView, itemProgramDate, itemProgramLook,
          itemProgramTitle, itemProgramUserPhoto, itemProgramUsername, itemProgramVideoLeng);
    }
    // For example, with item_program_video_leng missing, the message reads "Missing required view
    // with ID: " followed by a name ending in id/item_program_video_leng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
