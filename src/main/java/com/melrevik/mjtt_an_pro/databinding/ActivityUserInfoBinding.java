/*
 * Binds the activity_user_info layout to a LinearLayout root and six children: an EditText, two
 * ImageViews, a RelativeLayout and two TextViews. Both inflate overloads feed bind, which looks
 * the children up in the order et_nickname, iv_userpic, rl_change_user_pic, tv_change, tv_into,
 * tv_temp. It builds the instance only when all six are present. A missing id ends the search and
 * is reported by its resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivUserpic;

  @NonNull
  public final RelativeLayout rlChangeUserPic;

  @NonNull
  public final TextView tvChange;

  /**
   * The type follows the view in the layout, not the tv prefix. tv_into is read as an ImageView,
   * so the layout must define it as one or as a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvInto;

  @NonNull
  public final TextView tvTemp;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull ImageView ivUserpic, @NonNull RelativeLayout rlChangeUserPic,
      @NonNull TextView tvChange, @NonNull ImageView tvInto, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivUserpic = ivUserpic;
    this.rlChangeUserPic = rlChangeUserPic;
    this.tvChange = tvChange;
    this.tvInto = tvInto;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_userpic;
      ImageView ivUserpic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserpic == null) {
        break missingId;
      }

      id = R.id.rl_change_user_pic;
      RelativeLayout rlChangeUserPic = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeUserPic == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_into;
      ImageView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, etNickname, ivUserpic,
          rlChangeUserPic, tvChange, tvInto, tvTemp);
    }
    // Only reached by a break, so id is the first of the six lookups that returned null. Any views
    // after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
