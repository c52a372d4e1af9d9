/*
 * Binds the activity_child_search layout: a RelativeLayout root with a nested title
 * RelativeLayout, a back ImageView, two LinearLayouts, five TextViews and a FrameLayout. inflate
 * creates the tree and passes the root to bind. bind resolves each child by ID in a fixed order
 * and throws, naming the ID, at the first one it cannot find. The result exposes every view as a
 * non-null final field.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityChildSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is a different RelativeLayout from rlTitle, which is found as a
   * descendant.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShowPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearchCode;

  @NonNull
  public final LinearLayout llSearchType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvOperationDirection;

  @NonNull
  public final TextView tvSearchCode;

  @NonNull
  public final TextView tvSearchNameplate;

  @NonNull
  public final TextView tvSearchPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every view has been found. The five TextView parameters share a
   * type, so their order must match the call in bind exactly, or text would go to the wrong view
   * without any compile error.
   */
  private ActivityChildSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flShowPage, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearchCode, @NonNull LinearLayout llSearchType,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvOperationDirection,
      @NonNull TextView tvSearchCode, @NonNull TextView tvSearchNameplate,
      @NonNull TextView tvSearchPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flShowPage = flShowPage;
    this.ivBack = ivBack;
    this.llSearchCode = llSearchCode;
    this.llSearchType = llSearchType;
    this.rlTitle = rlTitle;
    this.tvOperationDirection = tvOperationDirection;
    this.tvSearchCode = tvSearchCode;
    this.tvSearchNameplate = tvSearchNameplate;
    this.tvSearchPic = tvSearchPic;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout attributes, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not parent. Attaching
    // happens explicitly below, and a null parent with attachToParent set would fail at addView.
    View root = inflater.inflate(R.layout.activity_child_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it holding the first missing ID in this
    // sequence; for example, if tv_search_code and tv_title are both absent, only tv_search_code
    // is reported.
    missingId: {
      id = R.id.fl_show_page;
      FrameLayout flShowPage = ViewBindings.findChildViewById(rootView, id);
      if (flShowPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search_code;
      LinearLayout llSearchCode = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCode == null) {
        break missingId;
      }

      id = R.id.ll_search_type;
      LinearLayout llSearchType = ViewBindings.findChildViewById(rootView, id);
      if (llSearchType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_operation_direction;
      TextView tvOperationDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDirection == null) {
        break missingId;
      }

      id = R.id.tv_search_code;
      TextView tvSearchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCode == null) {
        break missingId;
      }

      id = R.id.tv_search_nameplate;
      TextView tvSearchNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNameplate == null) {
        break missingId;
      }

      id = R.id.tv_search_pic;
      TextView tvSearchPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new ActivityChildSearchBinding((RelativeLayout) rootView, flShowPage, ivBack,
          llSearchCode, llSearchType, rlTitle, tvOperationDirection, tvSearchCode, tvSearchNameplate,
          tvSearchPic, tvTitle);
    }
    // Converts the failing int ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
