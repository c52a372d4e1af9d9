/*
 * Binds the fragment_addscenicspot layout, whose root is a LinearLayout, to typed references: a
 * submit button, two DeletableEditText inputs, a reason EditText and two ImageViews. The inflate
 * overloads inflate the layout and then hand the root to bind. A root inflated elsewhere can go
 * straight to bind. Instances come only from bind, after all six views have been found.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class FragmentAddscenicspotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addScenicspotSubmit;

  @NonNull
  public final DeletableEditText cityEt;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final DeletableEditText scenicspotEt;

  @NonNull
  public final ImageView topImageview;

  private FragmentAddscenicspotBinding(@NonNull LinearLayout rootView,
      @NonNull Button addScenicspotSubmit, @NonNull DeletableEditText cityEt,
      @NonNull EditText reasonEt, @NonNull ImageView resultImg,
      @NonNull DeletableEditText scenicspotEt, @NonNull ImageView topImageview) {
    this.rootView = rootView;
    this.addScenicspotSubmit = addScenicspotSubmit;
    this.cityEt = cityEt;
    this.reasonEt = reasonEt;
    this.resultImg = resultImg;
    this.scenicspotEt = scenicspotEt;
    this.topImageview = topImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddscenicspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddscenicspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params here, and
    // addView does the attaching. As a result, bind runs on the same detached root either way. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_addscenicspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddscenicspotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it names the view that was not found.
      // For example, a layout without city_et leaves id at R.id.city_et.
      id = R.id.add_scenicspot_submit;
      Button addScenicspotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addScenicspotSubmit == null) {
        break missingId;
      }

      id = R.id.city_et;
      // The lookup result is cast to the declared type at this assignment. A view with this id
      // that is not a DeletableEditText throws ClassCastException rather than being treated as
      // missing.
      DeletableEditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.reason_et;
      EditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.scenicspot_et;
      DeletableEditText scenicspotEt = ViewBindings.findChildViewById(rootView, id);
      if (scenicspotEt == null) {
        break missingId;
      }

      id = R.id.top_imageview;
      ImageView topImageview = ViewBindings.findChildViewById(rootView, id);
      if (topImageview == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout, even when all six children were
      // found.
      return new FragmentAddscenicspotBinding((LinearLayout) rootView, addScenicspotSubmit, cityEt,
          reasonEt, resultImg, scenicspotEt, topImageview);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
