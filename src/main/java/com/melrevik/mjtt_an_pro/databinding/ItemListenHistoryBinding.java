/*
 * Binds the item_listen_history layout: a RelativeLayout root with two child TextViews, tv_info
 * and tv_name. inflate creates the view and hands it to bind. bind looks up tv_info, then tv_name,
 * and either throws a NullPointerException naming the first one not found or returns a binding
 * holding both.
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

public final class ItemListenHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemListenHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the item; attaching by addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: it breaks on the first failed lookup, with id still holding that lookup's ID
    // for the message below.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new ItemListenHistoryBinding((RelativeLayout) rootView, tvInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
