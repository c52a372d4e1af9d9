/*
 * Binds the audio_exo_playback_control_view2 layout, whose LinearLayout root holds seven player
 * control views: duration and position TextViews, previous, play, pause and next ImageButtons, and
 * a DefaultTimeBar. inflate builds the tree and passes it to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind resolves each id in a fixed order and stops at the
 * first one not found. A broken layout therefore yields one exception naming that id rather than a
 * partly filled binding. Every field is final and assigned once in the private constructor, so a
 * returned binding holds no null view.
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

public final class AudioExoPlaybackControlView2Binding implements ViewBinding {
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

  @NonNull
  public final DefaultTimeBar exoProgress;

  private AudioExoPlaybackControlView2Binding(@NonNull LinearLayout rootView,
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
  public static AudioExoPlaybackControlView2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioExoPlaybackControlView2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater create root layout params for that
    // parent type while leaving the actual add to the step below.
    View root = inflater.inflate(R.layout.audio_exo_playback_control_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioExoPlaybackControlView2Binding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // If, for example, both exo_duration and exo_next were absent, the exception would name only
      // exo_duration, because the first break skips every later lookup.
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
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // All seven views were found at this point; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AudioExoPlaybackControlView2Binding((LinearLayout) rootView, exoDuration, exoNext,
          exoPause, exoPlay, exoPosition, exoPrev, exoProgress);
    }
    // Converts the int id into its "package:id/name" resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
