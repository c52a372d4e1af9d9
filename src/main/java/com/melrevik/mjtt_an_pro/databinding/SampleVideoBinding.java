/*
 * Gives typed access to the twelve child views of the sample_video layout, covering images, text
 * views, a bottom LinearLayout and two RelativeLayout notice areas, under a RelativeLayout root.
 * The inflate overloads create the layout and pass it to bind. bind resolves every child in field
 * order and either builds the holder or throws NullPointerException naming the first ID that could
 * not be found. Since all fields are final and set only by the private constructor, a returned
 * holder never has a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class SampleVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This field is found by ID like the other children and typed as a LinearLayout. If the view
   * under that ID is of another type, bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This field and rlWifiNotice are child RelativeLayouts found by ID, separate from the private
   * root.
   */
  @NonNull
  public final RelativeLayout rlPlayNextNotice;

  @NonNull
  public final RelativeLayout rlWifiNotice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvReplay;

  private SampleVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout rlPlayNextNotice, @NonNull RelativeLayout rlWifiNotice,
      @NonNull TextView title, @NonNull TextView tv1, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvPlay, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.layoutBottom = layoutBottom;
    this.rlPlayNextNotice = rlPlayNextNotice;
    this.rlWifiNotice = rlWifiNotice;
    this.title = title;
    this.tv1 = tv1;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. It is then added
    // manually when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the twelve lookups. If, for example, the layout lacks
    // tv_intro, the break after that lookup leaves id equal to R.id.tv_intro, and the message
    // names it.
    int id;
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // findChildViewById returns a value of the declared type, so the containers are resolved the
      // same way as the image and text views.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rl_play_next_notice;
      RelativeLayout rlPlayNextNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayNextNotice == null) {
        break missingId;
      }

      id = R.id.rl_wifi_notice;
      RelativeLayout rlWifiNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiNotice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The root cast throws
      // ClassCastException if it is not a RelativeLayout.
      return new SampleVideoBinding((RelativeLayout) rootView, backTiny, ivImg, ivPlay, layoutBottom,
          rlPlayNextNotice, rlWifiNotice, title, tv1, tvIntro, tvName, tvPlay, tvReplay);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
