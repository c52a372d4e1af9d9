/*
 * Binds the two TextViews of the activity_safe_auth layout beneath its LinearLayout root. inflate
 * creates the layout and passes its root to bind, which finds tv_get_code and then tv_show_phone
 * and builds the binding only when both exist.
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


public final class ActivitySafeAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvShowPhone;

  private ActivitySafeAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetCode,
      @NonNull TextView tvShowPhone) {
    this.rootView = rootView;
    this.tvGetCode = tvGetCode;
    this.tvShowPhone = tvShowPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's LayoutParams during inflation. The root is
   * added to it afterwards, and only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySafeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeAuthBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_show_phone;
      TextView tvShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhone == null) {
        break missingId;
      }

      // Both views were found, so neither field is null; the cast needs the root to be a
      // LinearLayout.
      return new ActivitySafeAuthBinding((LinearLayout) rootView, tvGetCode, tvShowPhone);
    }
    // id still holds the lookup that failed, for example tv_show_phone when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
