/*
 * Binds the view_key_board layout: a LinearLayout root holding twelve text views, num0 to num9
 * plus numc and nums. inflate creates the tree and passes the root to bind. bind looks up all
 * twelve ids in that order, then takes the root itself as qaRoot, so getRoot and qaRoot return the
 * same object. A missing id stops the lookups and throws NullPointerException naming it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  @NonNull
  public final TextView numc;

  @NonNull
  public final TextView nums;

  /**
   * Same object as rootView, not a separate child; bind sets it from the root.
   */
  @NonNull
  public final LinearLayout qaRoot;

  private ViewKeyBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView num0,
      @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4,
      @NonNull TextView num5, @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8,
      @NonNull TextView num9, @NonNull TextView numc, @NonNull TextView nums,
      @NonNull LinearLayout qaRoot) {
    this.rootView = rootView;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numc = numc;
    this.nums = nums;
    this.qaRoot = qaRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and parent, if given, only
    // informs its layout params; with true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on break id names the missing view; if num4 is absent, num0 to
    // num3 succeed, the message carries the resource name of num4, and the later ids are never
    // checked.
    missingId: {
      id = R.id.num0;
      TextView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numc;
      TextView numc = ViewBindings.findChildViewById(rootView, id);
      if (numc == null) {
        break missingId;
      }

      id = R.id.nums;
      TextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups, so a missing child is reported before a root
      // of the wrong type causes ClassCastException here.
      LinearLayout qaRoot = (LinearLayout) rootView;

      return new ViewKeyBoardBinding((LinearLayout) rootView, num0, num1, num2, num3, num4, num5,
          num6, num7, num8, num9, numc, nums, qaRoot);
    }
    // getResourceName turns the numeric id kept from the failing step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
