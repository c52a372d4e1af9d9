/*
 * Binds the item_city_bag_rest layout, a LinearLayout root with nineteen descendants (eleven text
 * views, six LinearLayouts, one ImageView and one RecyclerView), to one final field each. The two
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every view in a
 * fixed order, throws with the resource name of the first one missing, and otherwise passes all of
 * them to the private constructor. Callers then read the views through the fields and the root
 * through getRoot.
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


/**
 * Instances only hold references set once at construction; they keep no other state and can be
 * kept for as long as the inflated view lives.
 */
public final class ItemCityBagRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laRtHj;

  @NonNull
  public final LinearLayout laRtJg;

  @NonNull
  public final LinearLayout laRtJt;

  @NonNull
  public final LinearLayout laRtOpenTime;

  @NonNull
  public final LinearLayout laRtWz;

  @NonNull
  public final TextView restBuxin;

  @NonNull
  public final TextView restBuxinTime;

  @NonNull
  public final TextView restIntro;

  @NonNull
  public final LinearLayout restJiaotong;

  @NonNull
  public final TextView restRefresh;

  /**
   * Only the RecyclerView itself; nothing in this class sets an adapter or layout manager, and it
   * shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView restTsc;

  @NonNull
  public final TextView rtHj;

  @NonNull
  public final ImageView rtImage;

  @NonNull
  public final TextView rtJg;

  @NonNull
  public final TextView rtJt;

  @NonNull
  public final TextView rtName;

  @NonNull
  public final TextView rtNum;

  @NonNull
  public final TextView rtOpenTime;

  @NonNull
  public final TextView rtWz;

  /**
   * Called only from bind, which has already null-checked each view, so the references are stored
   * without further checks.
   */
  private ItemCityBagRestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laRtHj,
      @NonNull LinearLayout laRtJg, @NonNull LinearLayout laRtJt,
      @NonNull LinearLayout laRtOpenTime, @NonNull LinearLayout laRtWz,
      @NonNull TextView restBuxin, @NonNull TextView restBuxinTime, @NonNull TextView restIntro,
      @NonNull LinearLayout restJiaotong, @NonNull TextView restRefresh,
      @NonNull RecyclerView restTsc, @NonNull TextView rtHj, @NonNull ImageView rtImage,
      @NonNull TextView rtJg, @NonNull TextView rtJt, @NonNull TextView rtName,
      @NonNull TextView rtNum, @NonNull TextView rtOpenTime, @NonNull TextView rtWz) {
    this.rootView = rootView;
    this.laRtHj = laRtHj;
    this.laRtJg = laRtJg;
    this.laRtJt = laRtJt;
    this.laRtOpenTime = laRtOpenTime;
    this.laRtWz = laRtWz;
    this.restBuxin = restBuxin;
    this.restBuxinTime = restBuxinTime;
    this.restIntro = restIntro;
    this.restJiaotong = restJiaotong;
    this.restRefresh = restRefresh;
    this.restTsc = restTsc;
    this.rtHj = rtHj;
    this.rtImage = rtImage;
    this.rtJg = rtJg;
    this.rtJt = rtJt;
    this.rtName = rtName;
    this.rtNum = rtNum;
    this.rtOpenTime = rtOpenTime;
    this.rtWz = rtWz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; the returned root is in no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static ItemCityBagRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBagRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the item rather than the parent; a true
    // attachToParent adds it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_bag_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBagRestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order, and a break at any of them leaves id on the view that
    // failed.
    missingId: {
      id = R.id.la_rt_hj;
      LinearLayout laRtHj = ViewBindings.findChildViewById(rootView, id);
      if (laRtHj == null) {
        break missingId;
      }

      id = R.id.la_rt_jg;
      LinearLayout laRtJg = ViewBindings.findChildViewById(rootView, id);
      if (laRtJg == null) {
        break missingId;
      }

      id = R.id.la_rt_jt;
      LinearLayout laRtJt = ViewBindings.findChildViewById(rootView, id);
      if (laRtJt == null) {
        break missingId;
      }

      id = R.id.la_rt_open_time;
      LinearLayout laRtOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (laRtOpenTime == null) {
        break missingId;
      }

      id = R.id.la_rt_wz;
      LinearLayout laRtWz = ViewBindings.findChildViewById(rootView, id);
      if (laRtWz == null) {
        break missingId;
      }

      id = R.id.rest_buxin;
      TextView restBuxin = ViewBindings.findChildViewById(rootView, id);
      if (restBuxin == null) {
        break missingId;
      }

      id = R.id.rest_buxin_time;
      TextView restBuxinTime = ViewBindings.findChildViewById(rootView, id);
      if (restBuxinTime == null) {
        break missingId;
      }

      id = R.id.rest_intro;
      TextView restIntro = ViewBindings.findChildViewById(rootView, id);
      if (restIntro == null) {
        break missingId;
      }

      id = R.id.rest_jiaotong;
      LinearLayout restJiaotong = ViewBindings.findChildViewById(rootView, id);
      if (restJiaotong == null) {
        break missingId;
      }

      id = R.id.rest_refresh;
      TextView restRefresh = ViewBindings.findChildViewById(rootView, id);
      if (restRefresh == null) {
        break missingId;
      }

      id = R.id.rest_tsc;
      // The view at rest_tsc must be an androidx RecyclerView; the typed assignment throws
      // ClassCastException for any other view type.
      RecyclerView restTsc = ViewBindings.findChildViewById(rootView, id);
      if (restTsc == null) {
        break missingId;
      }

      id = R.id.rt_hj;
      TextView rtHj = ViewBindings.findChildViewById(rootView, id);
      if (rtHj == null) {
        break missingId;
      }

      id = R.id.rt_image;
      ImageView rtImage = ViewBindings.findChildViewById(rootView, id);
      if (rtImage == null) {
        break missingId;
      }

      id = R.id.rt_jg;
      TextView rtJg = ViewBindings.findChildViewById(rootView, id);
      if (rtJg == null) {
        break missingId;
      }

      id = R.id.rt_jt;
      TextView rtJt = ViewBindings.findChildViewById(rootView, id);
      if (rtJt == null) {
        break missingId;
      }

      id = R.id.rt_name;
      TextView rtName = ViewBindings.findChildViewById(rootView, id);
      if (rtName == null) {
        break missingId;
      }

      id = R.id.rt_num;
      TextView rtNum = ViewBindings.findChildViewById(rootView, id);
      if (rtNum == null) {
        break missingId;
      }

      id = R.id.rt_open_time;
      TextView rtOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rtOpenTime == null) {
        break missingId;
      }

      id = R.id.rt_wz;
      TextView rtWz = ViewBindings.findChildViewById(rootView, id);
      if (rtWz == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; casting the root throws
      // ClassCastException if it is not a LinearLayout.
      return new ItemCityBagRestBinding((LinearLayout) rootView, laRtHj, laRtJg, laRtJt,
          laRtOpenTime, laRtWz, restBuxin, restBuxinTime, restIntro, restJiaotong, restRefresh,
          restTsc, rtHj, rtImage, rtJg, rtJt, rtName, rtNum, rtOpenTime, rtWz);
    }
    // Example: if la_rt_hj is found but la_rt_jg is not, the second lookup breaks out with id
    // equal to R.id.la_rt_jg, the message names la_rt_jg, and the other seventeen views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
