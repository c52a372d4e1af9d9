/*
 * Gives typed access to a LinearLayout row made of thirteen looked-up children (three images, four
 * nested LinearLayouts and six text views) plus rlItem, which is the root itself. inflate builds
 * the tree and passes it to bind. bind checks each child in a fixed order and either returns a
 * binding whose fields are all non-null or throws an exception naming the first missing id. The
 * private root field and rlItem refer to one object, so code may use either.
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


public final class ItemHisChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickMore;

  @NonNull
  public final ImageView index1;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final LinearLayout itemBottom;

  @NonNull
  public final LinearLayout itemTop;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final TextView qaLoc;

  @NonNull
  public final TextView qaTitle;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, and bind passes them in that order. Several parameters
   * share a type, so swapping two same-typed arguments would still compile but bind the wrong
   * views to the fields.
   */
  private ItemHisChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView clickMore,
      @NonNull ImageView index1, @NonNull ImageView index2, @NonNull LinearLayout itemBottom,
      @NonNull LinearLayout itemTop, @NonNull LinearLayout qaLayout, @NonNull TextView qaLoc,
      @NonNull TextView qaTitle, @NonNull LinearLayout rlItem, @NonNull LinearLayout scLayout,
      @NonNull TextView tips, @NonNull TextView tvLast, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickMore = clickMore;
    this.index1 = index1;
    this.index2 = index2;
    this.itemBottom = itemBottom;
    this.itemTop = itemTop;
    this.qaLayout = qaLayout;
    this.qaLoc = qaLoc;
    this.qaTitle = qaTitle;
    this.rlItem = rlItem;
    this.scLayout = scLayout;
    this.tips = tips;
    this.tvLast = tvLast;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without layout params from a
    // container and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent,
    // since bind must search that root.
    View root = inflater.inflate(R.layout.item_his_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisChapterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      // Lookups run in the order written here. When several children are absent, only the first
      // one in this order is reported.
      id = R.id.click_more;
      ImageView clickMore = ViewBindings.findChildViewById(rootView, id);
      if (clickMore == null) {
        break missingId;
      }

      id = R.id.index_1;
      ImageView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.item_bottom;
      LinearLayout itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.item_top;
      LinearLayout itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.qa_layout;
      LinearLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.qa_loc;
      TextView qaLoc = ViewBindings.findChildViewById(rootView, id);
      if (qaLoc == null) {
        break missingId;
      }

      id = R.id.qa_title;
      TextView qaTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaTitle == null) {
        break missingId;
      }

      // rlItem needs no lookup because it is the root cast to LinearLayout. That also means id
      // stays at R.id.qa_title across this step.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fourteen views follow the root. The first two constructor values are the same object,
      // rootView cast twice.
      return new ItemHisChapterBinding((LinearLayout) rootView, clickMore, index1, index2,
          itemBottom, itemTop, qaLayout, qaLoc, qaTitle, rlItem, scLayout, tips, tvLast, tvName,
          tvTitle);
    }
    // Example: if only tips is absent, the nine earlier lookups pass, id is R.id.tips at the
    // break, and the exception message ends with :id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
