/*
 * Gives typed access to the three TextViews of the view_plan_line_dc layout and to its
 * LinearLayout root. Both inflate overloads end in bind, which resolves each child by ID once. The
 * private constructor is the only place the final fields are set.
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

public final class ViewPlanLineDcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final TextView planTimeE;

  @NonNull
  public final TextView planTimeS;

  private ViewPlanLineDcBinding(@NonNull LinearLayout rootView, @NonNull TextView planTime,
      @NonNull TextView planTimeE, @NonNull TextView planTimeS) {
    this.rootView = rootView;
    this.planTime = planTime;
    this.planTimeE = planTimeE;
    this.planTimeS = planTimeS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanLineDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanLineDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach stays
    // false so the inflater returns this layout's root and not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_plan_line_dc, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanLineDcBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path. Because id is set before every lookup,
    // it names the first missing view: if plan_time_e is absent, id is R.id.plan_time_e and
    // plan_time_s is never searched.
    missingId: {
      id = R.id.plan_time;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.plan_time_e;
      TextView planTimeE = ViewBindings.findChildViewById(rootView, id);
      if (planTimeE == null) {
        break missingId;
      }

      id = R.id.plan_time_s;
      TextView planTimeS = ViewBindings.findChildViewById(rootView, id);
      if (planTimeS == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ViewPlanLineDcBinding((LinearLayout) rootView, planTime, planTimeE, planTimeS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
