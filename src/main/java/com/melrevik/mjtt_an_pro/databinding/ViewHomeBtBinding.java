/*
 * Binds a layout with a LinearLayout root and five required children (three LinearLayouts, a
 * TextView and an ImageView) into final fields. Both inflate overloads go through bind, so whether
 * the layout is inflated here or elsewhere, the same checks run. Lookups happen once, at bind
 * time. The binding keeps only references to views that already exist, so its fields stay valid
 * for as long as the view hierarchy does.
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

public final class ViewHomeBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btContent;

  @NonNull
  public final LinearLayout btRoot;

  @NonNull
  public final TextView btTitleView;

  @NonNull
  public final ImageView btTopImg;

  @NonNull
  public final LinearLayout btTopVie;

  private ViewHomeBtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btContent,
      @NonNull LinearLayout btRoot, @NonNull TextView btTitleView, @NonNull ImageView btTopImg,
      @NonNull LinearLayout btTopVie) {
    this.rootView = rootView;
    this.btContent = btContent;
    this.btRoot = btRoot;
    this.btTitleView = btTitleView;
    this.btTopImg = btTopImg;
    this.btTopVie = btTopVie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as inflating with
    // attach true, but it keeps bind working on the layout's own root instead of on the parent.
    View root = inflater.inflate(R.layout.view_home_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBtBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in declaration order. If both bt_root and bt_top_img are absent,
    // for example, id still holds bt_root when the block is left, and only that ID is reported.
    missingId: {
      id = R.id.bt_content;
      LinearLayout btContent = ViewBindings.findChildViewById(rootView, id);
      if (btContent == null) {
        break missingId;
      }

      id = R.id.bt_root;
      LinearLayout btRoot = ViewBindings.findChildViewById(rootView, id);
      if (btRoot == null) {
        break missingId;
      }

      id = R.id.bt_title_view;
      TextView btTitleView = ViewBindings.findChildViewById(rootView, id);
      if (btTitleView == null) {
        break missingId;
      }

      id = R.id.bt_top_img;
      ImageView btTopImg = ViewBindings.findChildViewById(rootView, id);
      if (btTopImg == null) {
        break missingId;
      }

      id = R.id.bt_top_vie;
      LinearLayout btTopVie = ViewBindings.findChildViewById(rootView, id);
      if (btTopVie == null) {
        break missingId;
      }

      // btRoot is found by lookup like the other children, so it must be a descendant carrying
      // that ID; it is not taken from rootView.
      return new ViewHomeBtBinding((LinearLayout) rootView, btContent, btRoot, btTitleView, btTopImg,
          btTopVie);
    }
    // getResourceName turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
