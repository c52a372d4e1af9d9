/*
 * Binds the item_comment layout so callers can fill a comment row through typed fields instead of
 * searching the tree. The inflate overloads create the views and hand the root to bind. bind looks
 * up fifteen children in a fixed order, leaves the labeled block on the first that is missing and
 * throws with its resource name. Only when all are found is the private constructor called, so a
 * returned instance never holds a null view. Unlike the other list-item bindings shown, no field
 * aliases the root; llCommentZan is a separate LinearLayout found by its own ID.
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
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollViewGridView grCommentAdapter;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final TextView itemCommentContentReply;

  @NonNull
  public final ImageView itemCommentCountBc;

  @NonNull
  public final TextView itemCommentDate;

  @NonNull
  public final TextView itemCommentLikecount;

  @NonNull
  public final TextView itemCommentMemberReply;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentNameReply;

  @NonNull
  public final ImageView itemCommentPhoto;

  @NonNull
  public final ImageView itemCommentPhotoReply;

  @NonNull
  public final TextView itemCommentTop;

  @NonNull
  public final TextView itemCommentVirtuaCount;

  @NonNull
  public final LinearLayout llCommentZan;

  @NonNull
  public final RelativeLayout rlShowReply;

  /**
   * Takes each view exactly as bind found it; nothing here checks or copies them.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollViewGridView grCommentAdapter, @NonNull TextView itemCommentContent,
      @NonNull TextView itemCommentContentReply, @NonNull ImageView itemCommentCountBc,
      @NonNull TextView itemCommentDate, @NonNull TextView itemCommentLikecount,
      @NonNull TextView itemCommentMemberReply, @NonNull TextView itemCommentName,
      @NonNull TextView itemCommentNameReply, @NonNull ImageView itemCommentPhoto,
      @NonNull ImageView itemCommentPhotoReply, @NonNull TextView itemCommentTop,
      @NonNull TextView itemCommentVirtuaCount, @NonNull LinearLayout llCommentZan,
      @NonNull RelativeLayout rlShowReply) {
    this.rootView = rootView;
    this.grCommentAdapter = grCommentAdapter;
    this.itemCommentContent = itemCommentContent;
    this.itemCommentContentReply = itemCommentContentReply;
    this.itemCommentCountBc = itemCommentCountBc;
    this.itemCommentDate = itemCommentDate;
    this.itemCommentLikecount = itemCommentLikecount;
    this.itemCommentMemberReply = itemCommentMemberReply;
    this.itemCommentName = itemCommentName;
    this.itemCommentNameReply = itemCommentNameReply;
    this.itemCommentPhoto = itemCommentPhoto;
    this.itemCommentPhotoReply = itemCommentPhotoReply;
    this.itemCommentTop = itemCommentTop;
    this.itemCommentVirtuaCount = itemCommentVirtuaCount;
    this.llCommentZan = llCommentZan;
    this.rlShowReply = rlShowReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent only contributes layout params here, and attaching happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so after a break id identifies the failed lookup.
    // If item_comment_date is the first missing view, the later checks never run and the message
    // names item_comment_date.
    missingId: {
      id = R.id.gr_comment_adapter;
      // findChildViewById infers its return type from the target, so a view with this ID that is
      // not a ScrollViewGridView raises ClassCastException instead of the missing-view exception.
      ScrollViewGridView grCommentAdapter = ViewBindings.findChildViewById(rootView, id);
      if (grCommentAdapter == null) {
        break missingId;
      }

      id = R.id.item_comment_content;
      TextView itemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_comment_content_reply;
      TextView itemCommentContentReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContentReply == null) {
        break missingId;
      }

      id = R.id.item_comment_count_bc;
      ImageView itemCommentCountBc = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentCountBc == null) {
        break missingId;
      }

      id = R.id.item_comment_date;
      TextView itemCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDate == null) {
        break missingId;
      }

      id = R.id.item_comment_likecount;
      TextView itemCommentLikecount = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentLikecount == null) {
        break missingId;
      }

      id = R.id.item_comment_member_reply;
      TextView itemCommentMemberReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMemberReply == null) {
        break missingId;
      }

      id = R.id.item_comment_name;
      TextView itemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentName == null) {
        break missingId;
      }

      id = R.id.item_comment_name_reply;
      TextView itemCommentNameReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentNameReply == null) {
        break missingId;
      }

      id = R.id.item_comment_photo;
      ImageView itemCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPhoto == null) {
        break missingId;
      }

      id = R.id.item_comment_photo_reply;
      ImageView itemCommentPhotoReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPhotoReply == null) {
        break missingId;
      }

      id = R.id.item_comment_top;
      TextView itemCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTop == null) {
        break missingId;
      }

      id = R.id.item_comment_virtua_count;
      TextView itemCommentVirtuaCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentVirtuaCount == null) {
        break missingId;
      }

      id = R.id.ll_comment_zan;
      // Looked up as a child, so a match on the root's own ID would not count here.
      LinearLayout llCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (llCommentZan == null) {
        break missingId;
      }

      id = R.id.rl_show_reply;
      RelativeLayout rlShowReply = ViewBindings.findChildViewById(rootView, id);
      if (rlShowReply == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups succeeded. A non-LinearLayout root that
      // contains every child fails at this point with ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, grCommentAdapter, itemCommentContent,
          itemCommentContentReply, itemCommentCountBc, itemCommentDate, itemCommentLikecount,
          itemCommentMemberReply, itemCommentName, itemCommentNameReply, itemCommentPhoto,
          itemCommentPhotoReply, itemCommentTop, itemCommentVirtuaCount, llCommentZan,
          rlShowReply);
    }
    // getResourceName gives the full package:type/entry name, which is what appears after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
