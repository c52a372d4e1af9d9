/*
 * Binds the line_info_view layout and exposes its divider view, a data LinearLayout, two
 * FrameLayouts and two TextViews as final fields. Callers either go through the inflate overloads
 * or call bind on an existing root. The overloads inflate unattached and optionally add the root
 * to a parent before calling bind. bind checks the six children in declaration order and throws on
 * the first one absent, so a successful instance has no null fields.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LineInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with ID line in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout totalData;

  @NonNull
  public final FrameLayout totalHide;

  @NonNull
  public final FrameLayout totalShow;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalView;

  private LineInfoViewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout totalData, @NonNull FrameLayout totalHide,
      @NonNull FrameLayout totalShow, @NonNull TextView totalTime, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.line = line;
    this.totalData = totalData;
    this.totalHide = totalHide;
    this.totalShow = totalShow;
    this.totalTime = totalTime;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the returned view as the layout
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.line_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineInfoViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so the message after the labeled block names the first missing
    // view, e.g. total_show if line, total_data and total_hide were found.
    int id;
    missingId: {
      id = R.id.line;
      // A null here, as with each later lookup, jumps past the return to the exception path.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.total_data;
      LinearLayout totalData = ViewBindings.findChildViewById(rootView, R.id.total_data);
      if (totalData == null) {
        break missingId;
      }

      id = R.id.total_hide;
      FrameLayout totalHide = ViewBindings.findChildViewById(rootView, R.id.total_hide);
      if (totalHide == null) {
        break missingId;
      }

      id = R.id.total_show;
      FrameLayout totalShow = ViewBindings.findChildViewById(rootView, R.id.total_show);
      if (totalShow == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.total_time);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, R.id.total_view);
      if (totalView == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null; requires the root to be a LinearLayout.
      return new LineInfoViewBinding((LinearLayout) rootView, line, totalData, totalHide,
          totalShow, totalTime, totalView);
    }
    // Converts the recorded numeric ID into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
