/*
 * Gives typed access to the seven views of the fragment_show_route_info layout, which is rooted at
 * a LinearLayout: three ImageViews, a RecyclerView, a nested LinearLayout and two TextViews. The
 * inflate overloads create the view tree and pass it to bind. bind resolves each child by ID and
 * throws NullPointerException naming the first one it cannot find, so every child field of a
 * returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentShowRouteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout rlTemp;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private FragmentShowRouteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarImg, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout rlTemp,
      @NonNull ImageView topImage, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatarImg = ivAvatarImg;
    this.ivBack = ivBack;
    this.recyclerViewList = recyclerViewList;
    this.rlTemp = rlTemp;
    this.topImage = topImage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; whether the view is attached
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.fragment_show_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowRouteInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it still holds the ID that was not found.
    int id;
    // The lookups run in the order of the constructor's parameters; if both iv_back and tv_name
    // are missing, only iv_back is reported, because the first null breaks out of the block.
    missingId: {
      id = R.id.iv_avatar_img;
      ImageView ivAvatarImg = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_img);
      if (ivAvatarImg == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, R.id.recyclerView_list);
      if (recyclerViewList == null) {
        break missingId;
      }
      id = R.id.rl_temp;
      LinearLayout rlTemp = ViewBindings.findChildViewById(rootView, R.id.rl_temp);
      if (rlTemp == null) {
        break missingId;
      }
      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.top_image);
      if (topImage == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }
      // All seven children exist at this point; the root itself must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentShowRouteInfoBinding((LinearLayout) rootView, ivAvatarImg, ivBack,
          recyclerViewList, rlTemp, topImage, tvDesc, tvName);
    }
    // Turns the numeric ID into its resource name, so the exception message shows a layout ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
