/*
 * Binds the exo_playback_control_view layout: a LinearLayout root with seven ExoPlayer control
 * views, namely duration and position TextViews, next, pause, play and prev ImageButtons, and a
 * DefaultTimeBar. The inflate overloads inflate the tree and pass it to bind. bind looks the ids
 * up in a fixed order and throws on the first one that is missing, so a holder always has all
 * seven views present. Because the ids are exo_ names and the progress view is ExoPlayer's
 * DefaultTimeBar, the same layout can also be read by ExoPlayer's own control view, but this class
 * only holds the references.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.melrevik.mjtt_an_pro.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so the view under exo_progress must be that class, or a
   * subclass of it, for the assignment in bind to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoNext, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the returned view is the LinearLayout root, not
    // the parent.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      // attachToParent true with no parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The lookup order is exo_duration, exo_next, exo_pause, exo_play, exo_position, exo_prev,
    // exo_progress. If exo_play and exo_progress are both absent, the exception names exo_play,
    // and the last three lookups are skipped.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // ViewBindings.findChildViewById is generic in its return type, so if the view found under
      // exo_progress is not a DefaultTimeBar, the assignment throws ClassCastException rather than
      // returning null.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a different root type throws ClassCastException
      // here.
      return new ExoPlaybackControlViewBinding((LinearLayout) rootView, exoDuration, exoNext,
          exoPause, exoPlay, exoPosition, exoPrev, exoProgress);
    }
    // getResourceName gives the full package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
