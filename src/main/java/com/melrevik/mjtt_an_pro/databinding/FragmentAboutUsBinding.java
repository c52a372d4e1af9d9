/*
 * Inflates or wraps the fragment_about_us layout and exposes its FrameLayout root with four
 * TextViews and one ScrollViewListView (lvAbout). Both inflate overloads finish in bind, which
 * resolves app_version, lv_about, tv_app_name, tv_info and tv_show_info in that order. bind stops
 * at the first id that is missing and throws NullPointerException naming it. Any holder that is
 * returned has all five children non-null, and they stay fixed for the holder's lifetime.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.ScrollViewListView;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * The view under lv_about must be a ScrollViewListView; another type fails the typed assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ScrollViewListView lvAbout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShowInfo;

  private FragmentAboutUsBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersion,
      @NonNull ScrollViewListView lvAbout, @NonNull TextView tvAppName, @NonNull TextView tvInfo,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.lvAbout = lvAbout;
    this.tvAppName = tvAppName;
    this.tvInfo = tvInfo;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so this returns the FrameLayout root, with the parent, if any,
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // For example, if tv_info is missing, app_version, lv_about and tv_app_name have already been
    // found, tv_show_info is never looked up, and the message names tv_info.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.lv_about;
      ScrollViewListView lvAbout = ViewBindings.findChildViewById(rootView, id);
      if (lvAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentAboutUsBinding((FrameLayout) rootView, appVersion, lvAbout, tvAppName,
          tvInfo, tvShowInfo);
    }
    // The message uses the resolved package:type/entry name; an id unknown to Resources throws
    // NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
