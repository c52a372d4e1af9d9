/*
 * Binds the dialog_show_child_nameplate_search_result layout: a RelativeLayout root with a close
 * ImageView, a LinearLayout, a nested RelativeLayout, an EasyRecyclerView and four TextViews. Both
 * inflate overloads produce the root view and pass it to bind. bind fetches all eight children by
 * id and builds the binding through the private constructor only when none is missing. A missing
 * child ends in a NullPointerException naming its id, so no binding ever exists with a null field.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class DialogShowChildNameplateSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final EasyRecyclerView rvShowResult;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private DialogShowChildNameplateSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoResult, @NonNull RelativeLayout rlInfo,
      @NonNull EasyRecyclerView rvShowResult, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvTemp, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llNoResult = llNoResult;
    this.rlInfo = rlInfo;
    this.rvShowResult = rvShowResult;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvInfo = tvInfo;
    this.tvTemp = tvTemp;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowChildNameplateSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowChildNameplateSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if any, only sets the root's layout params.
    // Attaching is done by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_child_nameplate_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowChildNameplateSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, iv_close first and tv_try_again last. A layout lacking
    // both rl_info and tv_temp reports rl_info, the earlier one.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rv_show_result;
      // The lookup result is cast to EasyRecyclerView on assignment, so a view with this id of
      // another type throws ClassCastException instead of giving null.
      EasyRecyclerView rvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (rvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_complete_info;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogShowChildNameplateSearchResultBinding((RelativeLayout) rootView, ivClose,
          llNoResult, rlInfo, rvShowResult, tvCompleteInfo, tvInfo, tvTemp, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
