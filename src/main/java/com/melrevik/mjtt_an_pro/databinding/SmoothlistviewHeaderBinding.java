/*
 * Collects the views of the smoothlistview_header layout into public fields: a LinearLayout root
 * with six required children of image, layout, text and progress-bar types. inflate builds the
 * tree and passes it to bind, and bind can also wrap a tree that already exists. bind checks each
 * child in declaration order and throws on the first absent one, so a returned object never holds
 * a null field. getRoot returns the root that every lookup searched under.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class SmoothlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smoothlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout smoothlistviewHeaderContent;

  @NonNull
  public final TextView smoothlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar smoothlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout smoothlistviewHeaderText;

  @NonNull
  public final TextView smoothlistviewHeaderTime;

  private SmoothlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView smoothlistviewHeaderArrow,
      @NonNull RelativeLayout smoothlistviewHeaderContent,
      @NonNull TextView smoothlistviewHeaderHintTextview,
      @NonNull ProgressBar smoothlistviewHeaderProgressbar,
      @NonNull LinearLayout smoothlistviewHeaderText, @NonNull TextView smoothlistviewHeaderTime) {
    this.rootView = rootView;
    this.smoothlistviewHeaderArrow = smoothlistviewHeaderArrow;
    this.smoothlistviewHeaderContent = smoothlistviewHeaderContent;
    this.smoothlistviewHeaderHintTextview = smoothlistviewHeaderHintTextview;
    this.smoothlistviewHeaderProgressbar = smoothlistviewHeaderProgressbar;
    this.smoothlistviewHeaderText = smoothlistviewHeaderText;
    this.smoothlistviewHeaderTime = smoothlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters are used. Attaching happens in the next
    // step when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.smoothlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothlistviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one failure exit. id is updated before each one, so a break reports
    // exactly the view that was missing. For example, if only smoothlistview_header_time is
    // absent, the first five succeed and the message names that one.
    missingId: {
      id = R.id.smoothlistview_header_arrow;
      ImageView smoothlistviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_content;
      RelativeLayout smoothlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_hint_textview;
      TextView smoothlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_progressbar;
      ProgressBar smoothlistviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_text;
      LinearLayout smoothlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_time;
      TextView smoothlistviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewHeaderTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It runs
      // only after all six children are found.
      return new SmoothlistviewHeaderBinding((LinearLayout) rootView, smoothlistviewHeaderArrow,
          smoothlistviewHeaderContent, smoothlistviewHeaderHintTextview,
          smoothlistviewHeaderProgressbar, smoothlistviewHeaderText, smoothlistviewHeaderTime);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
