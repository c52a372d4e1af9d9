/*
 * Binds the fragment_cooperation_us layout, rooted at a FrameLayout, to two LinearLayout
 * containers and four TextViews. inflate inflates the layout detached, adds it to the parent on
 * request, and delegates to bind. bind can also be called directly on an existing root. bind
 * resolves the six ids in order and either returns a complete binding or throws naming the first
 * id it could not find.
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

public final class FragmentCooperationUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view from tvCooperationEmail: this one is the LinearLayout with id
   * cooperation_email, while that one is a TextView with its own id.
   */
  @NonNull
  public final LinearLayout cooperationEmail;

  @NonNull
  public final LinearLayout cooperationPhone;

  @NonNull
  public final TextView tvCooperationEmail;

  @NonNull
  public final TextView tvCooperationName;

  @NonNull
  public final TextView tvCooperationPhone;

  @NonNull
  public final TextView tvShowInfo;

  private FragmentCooperationUsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cooperationEmail, @NonNull LinearLayout cooperationPhone,
      @NonNull TextView tvCooperationEmail, @NonNull TextView tvCooperationName,
      @NonNull TextView tvCooperationPhone, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.cooperationEmail = cooperationEmail;
    this.cooperationPhone = cooperationPhone;
    this.tvCooperationEmail = tvCooperationEmail;
    this.tvCooperationName = tvCooperationName;
    this.tvCooperationPhone = tvCooperationPhone;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCooperationUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCooperationUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so only when asked, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_cooperation_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCooperationUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the missing view. For
      // example, with tv_cooperation_name absent, id is R.id.tv_cooperation_name and
      // tv_cooperation_phone is never checked.
      id = R.id.cooperation_email;
      // The cast to the declared type happens at this assignment. A cooperation_email view that is
      // not a LinearLayout throws ClassCastException instead of counting as missing.
      LinearLayout cooperationEmail = ViewBindings.findChildViewById(rootView, id);
      if (cooperationEmail == null) {
        break missingId;
      }

      id = R.id.cooperation_phone;
      LinearLayout cooperationPhone = ViewBindings.findChildViewById(rootView, id);
      if (cooperationPhone == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_email;
      TextView tvCooperationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationEmail == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_name;
      TextView tvCooperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationName == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_phone;
      TextView tvCooperationPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationPhone == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast then requires the root to be a
      // FrameLayout.
      return new FragmentCooperationUsBinding((FrameLayout) rootView, cooperationEmail,
          cooperationPhone, tvCooperationEmail, tvCooperationName, tvCooperationPhone, tvShowInfo);
    }
    // Runs only after a break. The numeric id becomes a package:id/name string in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
