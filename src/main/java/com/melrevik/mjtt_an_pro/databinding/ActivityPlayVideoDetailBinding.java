/*
 * Binds the activity_play_video_detail layout, a RelativeLayout root with two required children,
 * to a binding object. inflate builds the views, and bind finds detail_player and rv_list by id.
 * If either is missing, bind throws a NullPointerException carrying the resource name of the first
 * one missing.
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
import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleControlVideo;

public final class ActivityPlayVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SampleControlVideo detailPlayer;

  @NonNull
  public final RecyclerView rvList;

  private ActivityPlayVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SampleControlVideo detailPlayer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind always gets the freshly inflated root whether
    // or not it was added to parent.
    View root = inflater.inflate(R.layout.activity_play_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With only two lookups, the error message can name only detail_player when it is absent, or
    // rv_list when detail_player was found but rv_list was not.
    missingId: {
      id = R.id.detail_player;
      SampleControlVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityPlayVideoDetailBinding((RelativeLayout) rootView, detailPlayer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
