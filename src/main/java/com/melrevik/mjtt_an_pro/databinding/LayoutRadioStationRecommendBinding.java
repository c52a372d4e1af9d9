/*
 * Binds layout_radio_station_recommend: after inflating or receiving a RelativeLayout root, bind
 * looks up four children by id and stores them, along with the root, in public final fields.
 * inflate delegates to bind, and bind throws rather than return a partial binding when any
 * looked-up view is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class LayoutRadioStationRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlProgramsItem;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowPlayTimes;

  private LayoutRadioStationRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShowImg, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlProgramsItem, @NonNull TextView tvShowName,
      @NonNull TextView tvShowPlayTimes) {
    this.rootView = rootView;
    this.ivShowImg = ivShowImg;
    this.rlImg = rlImg;
    this.rlProgramsItem = rlProgramsItem;
    this.tvShowName = tvShowName;
    this.tvShowPlayTimes = tvShowPlayTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioStationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and parent, if given, only supplies layout params. Attaching happens
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_radio_station_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field. The cast throws
      // ClassCastException for a root that is not a RelativeLayout, and it runs before the
      // remaining two lookups.
      RelativeLayout rlProgramsItem = (RelativeLayout) rootView;

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_play_times;
      TextView tvShowPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayTimes == null) {
        break missingId;
      }

      return new LayoutRadioStationRecommendBinding((RelativeLayout) rootView, ivShowImg, rlImg,
          rlProgramsItem, tvShowName, tvShowPlayTimes);
    }
    // id still holds the first id whose lookup returned null; for example, R.id.rl_img when the
    // image was found but rl_img was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
