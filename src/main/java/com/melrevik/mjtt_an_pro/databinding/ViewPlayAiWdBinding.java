/*
 * Binds a layout with a LinearLayout root and three required TextViews into final fields.
 * Inflation goes through bind, which finds each text view by ID in a fixed order. It returns a
 * complete binding or throws a NullPointerException naming the first absent ID. The binding holds
 * no state beyond these view references.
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

public final class ViewPlayAiWdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAiDa;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvAiWen;

  private ViewPlayAiWdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiDa,
      @NonNull TextView tvAiTip, @NonNull TextView tvAiWen) {
    this.rootView = rootView;
    this.tvAiDa = tvAiDa;
    this.tvAiTip = tvAiTip;
    this.tvAiWen = tvAiWen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayAiWdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the view comes back detached and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayAiWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_ai_wd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayAiWdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. The code after this block therefore always reports the
    // ID of the lookup that just failed, never an earlier one that succeeded.
    missingId: {
      id = R.id.tv_ai_da;
      TextView tvAiDa = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDa == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_wen;
      TextView tvAiWen = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here rather
      // than in getRoot.
      return new ViewPlayAiWdBinding((LinearLayout) rootView, tvAiDa, tvAiTip, tvAiWen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
