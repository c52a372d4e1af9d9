/*
 * Maps the search_recommendcoview layout, a LinearLayout root with an image and two text views,
 * onto public fields. inflate produces the tree and delegates to bind. bind can also be used on an
 * existing tree; it finds sc_img, sc_tag and tv_sc in that order and throws on the first one
 * absent, naming it, so no returned field is null.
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

public final class SearchRecommendcoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scImg;

  @NonNull
  public final LinearLayout scRoot;

  @NonNull
  public final TextView scTag;

  @NonNull
  public final TextView tvSc;

  private SearchRecommendcoviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView scImg,
      @NonNull LinearLayout scRoot, @NonNull TextView scTag, @NonNull TextView tvSc) {
    this.rootView = rootView;
    this.scImg = scImg;
    this.scRoot = scRoot;
    this.scTag = scTag;
    this.tvSc = tvSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendcoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendcoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but is not attached to until the optional addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_recommendcoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendcoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sc_img;
      ImageView scImg = ViewBindings.findChildViewById(rootView, id);
      if (scImg == null) {
        break missingId;
      }

      // The root serves as scRoot without a lookup, so id still holds sc_img's ID here. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout scRoot = (LinearLayout) rootView;

      id = R.id.sc_tag;
      TextView scTag = ViewBindings.findChildViewById(rootView, id);
      if (scTag == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      return new SearchRecommendcoviewBinding((LinearLayout) rootView, scImg, scRoot, scTag, tvSc);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
