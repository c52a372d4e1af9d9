/*
 * Binds the item_scene_unlock layout, a LinearLayout root with a button, an image view, several
 * text views and nested LinearLayouts, exposing each as a public final field. The inflate
 * overloads create the root and pass it to bind, which looks up fourteen children in declaration
 * order and stops at the first one that is absent. The root is exposed both by getRoot and by
 * rlUnlockItem, which hold the same object. A binding is only built when every lookup succeeds, so
 * no field is ever null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemSceneUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final TextView carBao;

  @NonNull
  public final LinearLayout carBg;

  @NonNull
  public final TextView carJie;

  @NonNull
  public final LinearLayout carJieLa;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llEmp;

  @NonNull
  public final LinearLayout llSong;

  /**
   * A LinearLayout that is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlUnlockItem;

  @NonNull
  public final TextView tvHhPrice;

  @NonNull
  public final TextView tvHhTime;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlockInfo;

  @NonNull
  public final TextView tvUnlockTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ItemSceneUnlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnlock,
      @NonNull TextView carBao, @NonNull LinearLayout carBg, @NonNull TextView carJie,
      @NonNull LinearLayout carJieLa, @NonNull ImageView ivRecommend, @NonNull LinearLayout llEmp,
      @NonNull LinearLayout llSong, @NonNull LinearLayout rlUnlockItem, @NonNull TextView tvHhPrice,
      @NonNull TextView tvHhTime, @NonNull TextView tvIntro, @NonNull TextView tvPrice,
      @NonNull TextView tvUnlockInfo, @NonNull TextView tvUnlockTitle) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.carBao = carBao;
    this.carBg = carBg;
    this.carJie = carJie;
    this.carJieLa = carJieLa;
    this.ivRecommend = ivRecommend;
    this.llEmp = llEmp;
    this.llSong = llSong;
    this.rlUnlockItem = rlUnlockItem;
    this.tvHhPrice = tvHhPrice;
    this.tvHhTime = tvHhTime;
    this.tvIntro = tvIntro;
    this.tvPrice = tvPrice;
    this.tvUnlockInfo = tvUnlockInfo;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated layout root comes back instead of the parent. The parent
    // only supplies layout parameters, and the separate addView requires it to be non-null.
    View root = inflater.inflate(R.layout.item_scene_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      // Lookups run in the order of the constructor parameters. The first null leaves id set to
      // that view's id for the message below.
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.car_bao;
      TextView carBao = ViewBindings.findChildViewById(rootView, id);
      if (carBao == null) {
        break missingId;
      }

      id = R.id.car_bg;
      LinearLayout carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.car_jie;
      TextView carJie = ViewBindings.findChildViewById(rootView, id);
      if (carJie == null) {
        break missingId;
      }

      id = R.id.car_jie_la;
      LinearLayout carJieLa = ViewBindings.findChildViewById(rootView, id);
      if (carJieLa == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ll_emp;
      LinearLayout llEmp = ViewBindings.findChildViewById(rootView, id);
      if (llEmp == null) {
        break missingId;
      }

      id = R.id.ll_song;
      LinearLayout llSong = ViewBindings.findChildViewById(rootView, id);
      if (llSong == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only inside rootView. id still
      // holds R.id.ll_song here, which is harmless because this step cannot break out.
      LinearLayout rlUnlockItem = (LinearLayout) rootView;

      id = R.id.tv_hh_price;
      TextView tvHhPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHhPrice == null) {
        break missingId;
      }

      id = R.id.tv_hh_time;
      TextView tvHhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHhTime == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // R.id.tv_price is the same id that item_reward_price uses, but lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlock_info;
      TextView tvUnlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockInfo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_title;
      TextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded. The cast of rootView throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSceneUnlockBinding((LinearLayout) rootView, btnUnlock, carBao, carBg, carJie,
          carJieLa, ivRecommend, llEmp, llSong, rlUnlockItem, tvHhPrice, tvHhTime, tvIntro,
          tvPrice, tvUnlockInfo, tvUnlockTitle);
    }
    // Example: if iv_recommend is absent, the first five lookups succeed, id holds
    // R.id.iv_recommend, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
