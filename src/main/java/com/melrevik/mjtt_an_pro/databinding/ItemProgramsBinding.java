/*
 * Wraps the item_programs layout, which has a LinearLayout root and six required children: five
 * text views and one image. inflate creates the tree and calls bind. bind looks up each child by
 * id in order and builds the instance only when all six are found. No field aliases the root, so
 * every public field is a distinct child view.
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

public final class ItemProgramsBinding implements ViewBinding {
  /**
   * This is the only field not found by id. It is cast from the view given to bind, so getRoot
   * returns that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProgramsDate;

  @NonNull
  public final TextView itemProgramsName;

  @NonNull
  public final TextView itemProgramsTime;

  @NonNull
  public final TextView itemProgramsTitle;

  @NonNull
  public final ImageView itemProgramsUserimage;

  @NonNull
  public final TextView tvPlayTimes;

  private ItemProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProgramsDate, @NonNull TextView itemProgramsName,
      @NonNull TextView itemProgramsTime, @NonNull TextView itemProgramsTitle,
      @NonNull ImageView itemProgramsUserimage, @NonNull TextView tvPlayTimes) {
    this.rootView = rootView;
    this.itemProgramsDate = itemProgramsDate;
    this.itemProgramsName = itemProgramsName;
    this.itemProgramsTime = itemProgramsTime;
    this.itemProgramsTitle = itemProgramsTitle;
    this.itemProgramsUserimage = itemProgramsUserimage;
    this.tvPlayTimes = tvPlayTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved. The explicit add that
    // follows attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_programs_date;
      TextView itemProgramsDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramsDate == null) {
        break missingId;
      }

      id = R.id.item_programs_name;
      TextView itemProgramsName = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramsName == null) {
        break missingId;
      }

      id = R.id.item_programs_time;
      TextView itemProgramsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramsTime == null) {
        break missingId;
      }

      id = R.id.item_programs_title;
      TextView itemProgramsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramsTitle == null) {
        break missingId;
      }

      // The only ImageView in this layout. A child with this id that is not an ImageView fails at
      // this assignment with ClassCastException, not through the missing-id path.
      id = R.id.item_programs_userimage;
      ImageView itemProgramsUserimage = ViewBindings.findChildViewById(rootView, id);
      if (itemProgramsUserimage == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemProgramsBinding((LinearLayout) rootView, itemProgramsDate, itemProgramsName,
          itemProgramsTime, itemProgramsTitle, itemProgramsUserimage, tvPlayTimes);
    }
    // id names the first lookup that returned null. For example, if item_programs_time is absent,
    // neither item_programs_title nor the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
