/*
 * Binds the fragment_error layout, whose LinearLayout root holds seven required children,
 * including an EditText, two RadioButtons, two ImageViews, an androidx RecyclerView and a
 * TextView. Both inflate overloads pass the root to bind. bind finds each child by id in a fixed
 * order and builds the holder only when all seven exist, otherwise it throws with the first
 * missing view's resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentErrorBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final RadioButton errorAppRb;

  @NonNull
  public final RadioButton errorContentRb;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final TextView type;

  private FragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText descriptionEt,
      @NonNull RadioButton errorAppRb, @NonNull RadioButton errorContentRb,
      @NonNull ImageView resultImg, @NonNull RecyclerView rvPic, @NonNull ImageView topImageView,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.descriptionEt = descriptionEt;
    this.errorAppRb = errorAppRb;
    this.errorContentRb = errorContentRb;
    this.resultImg = resultImg;
    this.rvPic = rvPic;
    this.topImageView = topImageView;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams. A true attachToParent then calls addView on
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups go from description_et to type in this order. For example, with both result_img
    // and type missing, the exception names result_img, because the first null breaks out before
    // type is checked.
    missingId: {
      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.error_app_rb;
      RadioButton errorAppRb = ViewBindings.findChildViewById(rootView, id);
      if (errorAppRb == null) {
        break missingId;
      }

      id = R.id.error_content_rb;
      RadioButton errorContentRb = ViewBindings.findChildViewById(rootView, id);
      if (errorContentRb == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root throws
      // ClassCastException after all lookups have passed.
      return new FragmentErrorBinding((LinearLayout) rootView, descriptionEt, errorAppRb,
          errorContentRb, resultImg, rvPic, topImageView, type);
    }
    // The failed id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
