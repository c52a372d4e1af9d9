/*
 * Binds the play_audio_topview layout and holds typed references to its layer section, title rows,
 * share and image containers, the picture RecyclerView and its size text. The inflate overloads
 * inflate the tree unattached, optionally add it to the parent, and pass the root to bind. bind
 * looks up ten children in a fixed order and takes raRoot from the root itself. It throws, naming
 * the first missing child, so a returned instance has all eleven public fields set.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class PlayAudioTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layerLayout;

  @NonNull
  public final TextView layerName;

  @NonNull
  public final RecyclerView layerRecycle;

  @NonNull
  public final LinearLayout listTitle;

  @NonNull
  public final TextView qaTitle;

  @NonNull
  public final LinearLayout qaTitleLayout;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout raRoot;

  @NonNull
  public final RelativeLayout rlSharePic;

  @NonNull
  public final RelativeLayout rlShowImg;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final TextView tvPicSize;

  /**
   * Private, so only bind, after all lookups succeed, can create an instance.
   */
  private PlayAudioTopviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layerLayout, @NonNull TextView layerName,
      @NonNull RecyclerView layerRecycle, @NonNull LinearLayout listTitle, @NonNull TextView qaTitle,
      @NonNull LinearLayout qaTitleLayout, @NonNull LinearLayout raRoot,
      @NonNull RelativeLayout rlSharePic, @NonNull RelativeLayout rlShowImg,
      @NonNull RecyclerView rvPicList, @NonNull TextView tvPicSize) {
    this.rootView = rootView;
    this.layerLayout = layerLayout;
    this.layerName = layerName;
    this.layerRecycle = layerRecycle;
    this.listTitle = listTitle;
    this.qaTitle = qaTitle;
    this.qaTitleLayout = qaTitleLayout;
    this.raRoot = raRoot;
    this.rlSharePic = rlSharePic;
    this.rlShowImg = rlShowImg;
    this.rvPicList = rvPicList;
    this.tvPicSize = tvPicSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayAudioTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAudioTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the returned view; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.play_audio_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayAudioTopviewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the thrown message names the failing child; e.g. with the
    // first six found but rl_share_pic absent, the message names rl_share_pic.
    int id;
    missingId: {
      id = R.id.layer_layout;
      LinearLayout layerLayout = ViewBindings.findChildViewById(rootView, R.id.layer_layout);
      if (layerLayout == null) {
        break missingId;
      }

      id = R.id.layer_name;
      TextView layerName = ViewBindings.findChildViewById(rootView, R.id.layer_name);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.layer_recycle;
      RecyclerView layerRecycle = ViewBindings.findChildViewById(rootView, R.id.layer_recycle);
      if (layerRecycle == null) {
        break missingId;
      }

      id = R.id.list_title;
      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, R.id.list_title);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.qa_title;
      TextView qaTitle = ViewBindings.findChildViewById(rootView, R.id.qa_title);
      if (qaTitle == null) {
        break missingId;
      }

      id = R.id.qa_title_layout;
      LinearLayout qaTitleLayout = ViewBindings.findChildViewById(rootView, R.id.qa_title_layout);
      if (qaTitleLayout == null) {
        break missingId;
      }

      // raRoot is cast from the root instead of searched for, since findChildViewById looks only
      // below the root. This step cannot fail except on a non-LinearLayout root, and it does not
      // change id.
      LinearLayout raRoot = (LinearLayout) rootView;

      id = R.id.rl_share_pic;
      RelativeLayout rlSharePic = ViewBindings.findChildViewById(rootView, R.id.rl_share_pic);
      if (rlSharePic == null) {
        break missingId;
      }

      id = R.id.rl_show_img;
      RelativeLayout rlShowImg = ViewBindings.findChildViewById(rootView, R.id.rl_show_img);
      if (rlShowImg == null) {
        break missingId;
      }

      id = R.id.rv_pic_list;
      RecyclerView rvPicList = ViewBindings.findChildViewById(rootView, R.id.rv_pic_list);
      if (rvPicList == null) {
        break missingId;
      }

      id = R.id.tv_pic_size;
      TextView tvPicSize = ViewBindings.findChildViewById(rootView, R.id.tv_pic_size);
      if (tvPicSize == null) {
        break missingId;
      }

      // The rootView argument and raRoot are the same LinearLayout.
      return new PlayAudioTopviewBinding((LinearLayout) rootView, layerLayout, layerName,
          layerRecycle, listTitle, qaTitle, qaTitleLayout, raRoot, rlSharePic, rlShowImg, rvPicList,
          tvPicSize);
    }
    // Converts the recorded numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
