/*
 * Holds direct references to the views of the search_hotcoview layout, a LinearLayout root with an
 * image and a text view. inflate builds the view tree and passes it to bind. bind can also take an
 * existing tree; it finds each required child once and throws if one is absent, so a returned
 * object has every field set.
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

public final class SearchHotcoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scImg;

  @NonNull
  public final LinearLayout scRoot;

  @NonNull
  public final TextView tvSc;

  private SearchHotcoviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView scImg,
      @NonNull LinearLayout scRoot, @NonNull TextView tvSc) {
    this.rootView = rootView;
    this.scImg = scImg;
    this.scRoot = scRoot;
    this.tvSc = tvSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotcoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotcoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it supplies layout parameters without attaching the
    // view. Attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_hotcoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotcoviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view for the
    // message below.
    missingId: {
      id = R.id.sc_img;
      ImageView scImg = ViewBindings.findChildViewById(rootView, id);
      if (scImg == null) {
        break missingId;
      }

      // scRoot is the root itself, so it needs no lookup.
      LinearLayout scRoot = (LinearLayout) rootView;

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      return new SearchHotcoviewBinding((LinearLayout) rootView, scImg, scRoot, tvSc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
