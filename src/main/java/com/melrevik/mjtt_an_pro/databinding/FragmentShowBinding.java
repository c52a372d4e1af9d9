/*
 * Collects the seven views of the fragment_show layout under its LinearLayout root, so a fragment
 * can reach three DeletableEditText fields, two ImageViews, a RelativeLayout and a RecyclerView
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each view by ID in a fixed order and builds the binding only once all are found.
 * If a lookup fails, bind turns the first missing ID into its resource name and throws
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class FragmentShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeletableEditText childScenicspotEt;

  @NonNull
  public final DeletableEditText cityEt;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final RelativeLayout rlChildScenicspot;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final DeletableEditText scenicspotEt;

  @NonNull
  public final ImageView topImageView;

  private FragmentShowBinding(@NonNull LinearLayout rootView,
      @NonNull DeletableEditText childScenicspotEt, @NonNull DeletableEditText cityEt,
      @NonNull ImageView resultImg, @NonNull RelativeLayout rlChildScenicspot,
      @NonNull RecyclerView rvPic, @NonNull DeletableEditText scenicspotEt,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.childScenicspotEt = childScenicspotEt;
    this.cityEt = cityEt;
    this.resultImg = resultImg;
    this.rlChildScenicspot = rlChildScenicspot;
    this.rvPic = rvPic;
    this.scenicspotEt = scenicspotEt;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each break leaves the labeled block and skips the constructor call; if city_et is absent,
    // for example, id is R.id.city_et when control reaches the exception.
    missingId: {
      id = R.id.child_scenicspot_et;
      DeletableEditText childScenicspotEt = ViewBindings.findChildViewById(rootView, R.id.child_scenicspot_et);
      if (childScenicspotEt == null) {
        break missingId;
      }
      id = R.id.city_et;
      DeletableEditText cityEt = ViewBindings.findChildViewById(rootView, R.id.city_et);
      if (cityEt == null) {
        break missingId;
      }
      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, R.id.result_img);
      if (resultImg == null) {
        break missingId;
      }
      id = R.id.rl_child_scenicspot;
      RelativeLayout rlChildScenicspot = ViewBindings.findChildViewById(rootView, R.id.rl_child_scenicspot);
      if (rlChildScenicspot == null) {
        break missingId;
      }
      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, R.id.rv_pic);
      if (rvPic == null) {
        break missingId;
      }
      id = R.id.scenicspot_et;
      DeletableEditText scenicspotEt = ViewBindings.findChildViewById(rootView, R.id.scenicspot_et);
      if (scenicspotEt == null) {
        break missingId;
      }
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, R.id.topImageView);
      if (topImageView == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentShowBinding((LinearLayout) rootView, childScenicspotEt, cityEt, resultImg,
          rlChildScenicspot, rvPic, scenicspotEt, topImageView);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/city_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
