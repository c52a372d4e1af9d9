/*
 * Binds the activity_play_audio_new layout to typed view references. inflate turns the layout into
 * views and passes the root to bind. bind looks up twenty-six child views by id and hands them,
 * with the root cast to LinearLayout, to the private constructor. Because construction only
 * happens through bind, a binding never exists with a missing view; a missing id ends in a
 * NullPointerException instead. Callers get an object whose final fields point at those views and
 * whose getRoot returns the root.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.CustomPlaybackControlView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityPlayAudioNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the given root to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id and keeps it for
   * the life of the binding. None is null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomPlaybackControlView exoPlayerView;

  @NonNull
  public final TextView goToSc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeSpeed;

  @NonNull
  public final ImageView ivFeedbackError;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlayContinua;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView layerItemName;

  @NonNull
  public final TextView layerJoin;

  @NonNull
  public final LinearLayout layerLayout;

  @NonNull
  public final TextView layerName;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final ImageView playMusicComment;

  @NonNull
  public final TextView qaName;

  @NonNull
  public final RecyclerView qaRecycle;

  @NonNull
  public final LinearLayout qaTitleLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final TextView tvCommentSize;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final MarqueeTextView tvName2;

  @NonNull
  public final TextView tvReward;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references as given and checks nothing itself.
   */
  private ActivityPlayAudioNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomPlaybackControlView exoPlayerView, @NonNull TextView goToSc,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeSpeed,
      @NonNull ImageView ivFeedbackError, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlayContinua, @NonNull ImageView ivShare, @NonNull TextView layerItemName,
      @NonNull TextView layerJoin, @NonNull LinearLayout layerLayout, @NonNull TextView layerName,
      @NonNull LinearLayout llOption, @NonNull ImageView playMusicComment, @NonNull TextView qaName,
      @NonNull RecyclerView qaRecycle, @NonNull LinearLayout qaTitleLayout,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlOption,
      @NonNull TextView tvCommentSize, @NonNull TextView tvLike, @NonNull MarqueeTextView tvName,
      @NonNull MarqueeTextView tvName2, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.exoPlayerView = exoPlayerView;
    this.goToSc = goToSc;
    this.ivBack = ivBack;
    this.ivChangeSpeed = ivChangeSpeed;
    this.ivFeedbackError = ivFeedbackError;
    this.ivImg = ivImg;
    this.ivPlayContinua = ivPlayContinua;
    this.ivShare = ivShare;
    this.layerItemName = layerItemName;
    this.layerJoin = layerJoin;
    this.layerLayout = layerLayout;
    this.layerName = layerName;
    this.llOption = llOption;
    this.playMusicComment = playMusicComment;
    this.qaName = qaName;
    this.qaRecycle = qaRecycle;
    this.qaTitleLayout = qaTitleLayout;
    this.rlComment = rlComment;
    this.rlOption = rlOption;
    this.tvCommentSize = tvCommentSize;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, the one the whole layout hangs from.
    return rootView;
  }

  @NonNull
  public static ActivityPlayAudioNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere; the caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayAudioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is non-null it only supplies layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_play_audio_new, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayAudioNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it. Only a
    // run in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // found. Each lookup sets id first so the error path knows which view was missing.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      CustomPlaybackControlView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.go_to_sc;
      TextView goToSc = ViewBindings.findChildViewById(rootView, id);
      if (goToSc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_speed;
      ImageView ivChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSpeed == null) {
        break missingId;
      }

      id = R.id.iv_feedback_error;
      ImageView ivFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackError == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play_continua;
      ImageView ivPlayContinua = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayContinua == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layer_item_name;
      TextView layerItemName = ViewBindings.findChildViewById(rootView, id);
      if (layerItemName == null) {
        break missingId;
      }

      id = R.id.layer_join;
      TextView layerJoin = ViewBindings.findChildViewById(rootView, id);
      if (layerJoin == null) {
        break missingId;
      }

      id = R.id.layer_layout;
      LinearLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      id = R.id.layer_name;
      TextView layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.play_music_comment;
      ImageView playMusicComment = ViewBindings.findChildViewById(rootView, id);
      if (playMusicComment == null) {
        break missingId;
      }

      id = R.id.qa_name;
      TextView qaName = ViewBindings.findChildViewById(rootView, id);
      if (qaName == null) {
        break missingId;
      }

      id = R.id.qa_recycle;
      RecyclerView qaRecycle = ViewBindings.findChildViewById(rootView, id);
      if (qaRecycle == null) {
        break missingId;
      }

      id = R.id.qa_title_layout;
      LinearLayout qaTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.tv_comment_size;
      TextView tvCommentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSize == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      MarqueeTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The root is cast here, after
      // the lookups, so a wrong root type shows up only once every id has been found.
      return new ActivityPlayAudioNewBinding((LinearLayout) rootView, appbarLayout,
          coordinatorLayout, exoPlayerView, goToSc, ivBack, ivChangeSpeed, ivFeedbackError, ivImg,
          ivPlayContinua, ivShare, layerItemName, layerJoin, layerLayout, layerName, llOption,
          playMusicComment, qaName, qaRecycle, qaTitleLayout, rlComment, rlOption, tvCommentSize,
          tvLike, tvName, tvName2, tvReward);
    }
    // Example: if appbar_layout is found but coordinator_layout is not, id still holds
    // R.id.coordinator_layout. getResourceName turns it into a package:type/entry name ending in
    // id/coordinator_layout, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null and later
    // ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
