/*
 * Inflates or wraps the layout_home_story view tree and exposes its RelativeLayout root and its
 * one required RecyclerView. The inflate overloads create the views and delegate to bind. bind
 * verifies the child exists and returns the holder, whose fields never change afterwards.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStory;

  /**
   * Private; only bind calls it, after the RecyclerView lookup has succeeded.
   */
  private LayoutHomeStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewStory) {
    this.rootView = rootView;
    this.recyclerViewStory = recyclerViewStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so a true attachToParent requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeStoryBinding bind(@NonNull View rootView) {
    RecyclerView recyclerViewStory =
        ViewBindings.findChildViewById(rootView, R.id.recyclerView_story);
    // Fails fast with the resource name of the missing ID rather than returning a binding with a
    // null field. rootView must be a RelativeLayout for the cast below to succeed.
    if (recyclerViewStory == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView_story);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHomeStoryBinding((RelativeLayout) rootView, recyclerViewStory);
  }
}
