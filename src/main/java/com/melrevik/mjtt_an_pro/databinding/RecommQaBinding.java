/*
 * Holds the views of the recomm_qa layout: two images and three text views under a RelativeLayout
 * root. The root is also exposed as qaRoot. The inflate overloads create the layout and hand it to
 * bind, which resolves the children in order and throws NullPointerException for the first ID it
 * cannot find.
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

public final class RecommQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qaIcon;

  @NonNull
  public final ImageView qaImg;

  /**
   * This is the same object as the private rootView, published as a public field. Code can use
   * either it or getRoot.
   */
  @NonNull
  public final RelativeLayout qaRoot;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvQaName;

  private RecommQaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qaIcon,
      @NonNull ImageView qaImg, @NonNull RelativeLayout qaRoot, @NonNull TextView tvLikeNum,
      @NonNull TextView tvQa, @NonNull TextView tvQaName) {
    this.rootView = rootView;
    this.qaIcon = qaIcon;
    this.qaImg = qaImg;
    this.qaRoot = qaRoot;
    this.tvLikeNum = tvLikeNum;
    this.tvQa = tvQa;
    this.tvQaName = tvQaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recomm_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommQaBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so the catch-all code after the block can
    // report exactly which ID was missing.
    int id;
    missingId: {
      id = R.id.qa_icon;
      ImageView qaIcon = ViewBindings.findChildViewById(rootView, id);
      if (qaIcon == null) {
        break missingId;
      }

      id = R.id.qa_img;
      ImageView qaImg = ViewBindings.findChildViewById(rootView, id);
      if (qaImg == null) {
        break missingId;
      }

      // The root itself carries this binding's qaRoot, so no lookup or null check is needed. The
      // cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      RelativeLayout qaRoot = (RelativeLayout) rootView;

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_qa_name;
      TextView tvQaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQaName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as qaRoot.
      return new RecommQaBinding((RelativeLayout) rootView, qaIcon, qaImg, qaRoot, tvLikeNum, tvQa,
          tvQaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
