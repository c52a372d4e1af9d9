/*
 * Exposes the recomm_scene layout's image and text view, plus its RelativeLayout root as scRoot,
 * through final fields. Both inflate overloads route through bind, which looks up the two children
 * and throws NullPointerException naming the first absent ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class RecommSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView scImg;

  @NonNull
  public final RelativeLayout scRoot;

  @NonNull
  public final TextView tvSc;

  private RecommSceneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView scImg,
      @NonNull RelativeLayout scRoot, @NonNull TextView tvSc) {
    this.rootView = rootView;
    this.scImg = scImg;
    this.scRoot = scRoot;
    this.tvSc = tvSc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params. Adding happens only if attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.recomm_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommSceneBinding bind(@NonNull View rootView) {
    // The labeled block exits early on the first missing child, and id keeps that child's ID for
    // the error below.
    int id;
    missingId: {
      id = R.id.sc_img;
      ImageView scImg = ViewBindings.findChildViewById(rootView, id);
      if (scImg == null) {
        break missingId;
      }

      // scRoot needs no lookup because it is the root itself. The cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout scRoot = (RelativeLayout) rootView;

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      return new RecommSceneBinding((RelativeLayout) rootView, scImg, scRoot, tvSc);
    }
    // This is reached only through a break, so id is always an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
