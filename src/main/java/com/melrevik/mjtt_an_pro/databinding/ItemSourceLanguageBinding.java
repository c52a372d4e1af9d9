/*
 * Binds the item_source_language layout, a RelativeLayout holding a name text and a choose-status
 * text, into one object with typed fields. Callers either inflate through one of the two overloads
 * or pass an existing row view to bind. Both paths check that both texts exist before building the
 * object.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


/**
 * A view binding class for the layout {@code R.layout.item_source_language}.
 */
public final class ItemSourceLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text fields are non-null in every instance, since bind throws before the constructor when
   * either one is missing.
   */
  @NonNull
  public final TextView tvChooseStatus;

  @NonNull
  public final TextView tvName;

  private ItemSourceLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChooseStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvChooseStatus = tvChooseStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_source_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceLanguageBinding bind(@NonNull View rootView) {
    int id;
    // tv_choose_status is checked first, so if both ids are missing the message names
    // tv_choose_status.
    missingId: {
      id = R.id.tv_choose_status;
      TextView tvChooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemSourceLanguageBinding((RelativeLayout) rootView, tvChooseStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
