/*
 * Exposes the layout_toure_brochure_qa layout through typed fields for its LinearLayout root, two
 * nested LinearLayouts and three TextViews. bind searches the five children in a fixed order,
 * keeping the current id in a local so that a failed lookup can be turned into a
 * NullPointerException carrying the resource name. Both inflate overloads produce the view tree
 * and delegate to bind, so a binding is only ever built from a layout that contains every required
 * view.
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

public final class LayoutToureBrochureQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQaInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvQaInfo;

  @NonNull
  public final TextView tvQaMore;

  @NonNull
  public final TextView tvQaRefresh;

  private LayoutToureBrochureQaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQaInfo, @NonNull LinearLayout llTitle, @NonNull TextView tvQaInfo,
      @NonNull TextView tvQaMore, @NonNull TextView tvQaRefresh) {
    this.rootView = rootView;
    this.llQaInfo = llQaInfo;
    this.llTitle = llTitle;
    this.tvQaInfo = tvQaInfo;
    this.tvQaMore = tvQaMore;
    this.tvQaRefresh = tvQaRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToureBrochureQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, so callers must add getRoot to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToureBrochureQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toure_brochure_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToureBrochureQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each step assigns id before calling findChildViewById. Dropping an assignment would make a
    // failure report the previous view's name instead.
    missingId: {
      id = R.id.ll_qa_info;
      LinearLayout llQaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llQaInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_qa_info;
      TextView tvQaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQaInfo == null) {
        break missingId;
      }

      id = R.id.tv_qa_more;
      TextView tvQaMore = ViewBindings.findChildViewById(rootView, id);
      if (tvQaMore == null) {
        break missingId;
      }

      id = R.id.tv_qa_refresh;
      TextView tvQaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvQaRefresh == null) {
        break missingId;
      }

      // All five children were found at this point. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutToureBrochureQaBinding((LinearLayout) rootView, llQaInfo, llTitle, tvQaInfo,
          tvQaMore, tvQaRefresh);
    }
    // getResourceName resolves id into a full package-qualified name for the message, for example
    // R.id.tv_qa_more when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
