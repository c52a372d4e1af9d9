/*
 * Exposes the custom_notify_layout views as typed fields: a LinearLayout root with cancel and four
 * video control ImageViews plus open and title TextViews. The two inflate overloads build the tree
 * and feed it to bind, which may also be given an already inflated view. bind fetches the seven
 * ids one after another and stops at the first absent one, turning it into a NullPointerException
 * that names the id. Success needs all seven children and a LinearLayout root.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class CustomNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoNext;

  @NonNull
  public final ImageView videoPause;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoPrevious;

  private CustomNotifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView open, @NonNull TextView title, @NonNull ImageView videoNext,
      @NonNull ImageView videoPause, @NonNull ImageView videoPlay,
      @NonNull ImageView videoPrevious) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.open = open;
    this.title = title;
    this.videoNext = videoNext;
    this.videoPause = videoPause;
    this.videoPlay = videoPlay;
    this.videoPrevious = videoPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view is added to it solely by the
    // conditional addView below.
    View root = inflater.inflate(R.layout.custom_notify_layout, parent, false);
    // If attachToParent is true then parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup so that, when the lookup returns null, the error
      // code knows which id failed.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // R.id.title is looked up only beneath this rootView, so other layouts that use the same id
      // do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_next;
      ImageView videoNext = ViewBindings.findChildViewById(rootView, id);
      if (videoNext == null) {
        break missingId;
      }

      id = R.id.video_pause;
      ImageView videoPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_previous;
      ImageView videoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (videoPrevious == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new CustomNotifyLayoutBinding((LinearLayout) rootView, cancel, open, title, videoNext,
          videoPause, videoPlay, videoPrevious);
    }
    // Turns the failed int id into its "package:id/name" form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
