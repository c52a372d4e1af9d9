/*
 * Binds layout_radio_station_title, a LinearLayout root with two text views exposed as public
 * final fields. inflate builds the tree and passes its root to bind, which looks up tv_option and
 * then tv_title_name and throws NullPointerException naming the first one absent.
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


public final class LayoutRadioStationTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitleName;

  private LayoutRadioStationTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOption, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioStationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true the root is added afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_radio_station_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationTitleBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // If tv_option is missing, id stays R.id.tv_option and tv_title_name is not searched, so only
    // the first gap is reported.
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new LayoutRadioStationTitleBinding((LinearLayout) rootView, tvOption, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
