/*
 * Collects the views of the activity_scene_audio_unlock layout into one object with a public final
 * field for each of its four required child views. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each id in turn and constructs the object only when all of
 * them are found; otherwise it throws, naming the missing id. bind casts the root to LinearLayout,
 * so the layout's root must be one.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivitySceneAudioUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvUnlockType;

  @NonNull
  public final MarqueeTextView tvTitleContent;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view,
   * which keeps each non-null field filled.
   */
  private ActivitySceneAudioUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTips, @NonNull RecyclerView rvUnlockType,
      @NonNull MarqueeTextView tvTitleContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.rvUnlockType = rvUnlockType;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAudioUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAudioUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, while
    // parent still supplies layout params. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_scene_audio_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneAudioUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Ids are checked in alphabetical order. If iv_tips and tv_title_content were both absent,
    // only iv_tips would be reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_unlock_type;
      RecyclerView rvUnlockType = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockType == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      return new ActivitySceneAudioUnlockBinding((LinearLayout) rootView, ivBack, ivTips,
          rvUnlockType, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
