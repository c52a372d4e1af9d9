/*
 * Binds the view_sc_map_title layout, whose root is a FrameLayout, to typed fields for its nine
 * named children. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each child by id in declaration order and constructs the binding only after all nine are found.
 * The first child not found ends the lookup chain and becomes a NullPointerException carrying the
 * resource name of the id being checked at that point.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ViewScMapTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btJoin;

  @NonNull
  public final MarqueeTextView childScName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout rlDownload;

  @NonNull
  public final TextView tvChildScene;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPackageSize;

  @NonNull
  public final TextView voiceMap;

  private ViewScMapTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView btJoin,
      @NonNull MarqueeTextView childScName, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull LinearLayout rlDownload,
      @NonNull TextView tvChildScene, @NonNull TextView tvDownload,
      @NonNull TextView tvPackageSize, @NonNull TextView voiceMap) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.childScName = childScName;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.rlDownload = rlDownload;
    this.tvChildScene = tvChildScene;
    this.tvDownload = tvDownload;
    this.tvPackageSize = tvPackageSize;
    this.voiceMap = voiceMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScMapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams, so whoever adds the
    // root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScMapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root rather than parent, so
    // bind always receives the layout root; attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.view_sc_map_title, parent, false);
    if (attachToParent) {
      // Callers passing true for attachToParent must also pass a non-null parent, which receives
      // the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScMapTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still names the child that was
      // not found. For example, if bt_join is present but child_sc_name is absent, the message
      // reports child_sc_name.
      id = R.id.bt_join;
      TextView btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.child_sc_name;
      // Assigning the generic result to MarqueeTextView inserts a cast, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      MarqueeTextView childScName = ViewBindings.findChildViewById(rootView, id);
      if (childScName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.rl_download;
      LinearLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.tv_child_scene;
      TextView tvChildScene = ViewBindings.findChildViewById(rootView, id);
      if (tvChildScene == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_package_size;
      TextView tvPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSize == null) {
        break missingId;
      }

      id = R.id.voice_map;
      TextView voiceMap = ViewBindings.findChildViewById(rootView, id);
      if (voiceMap == null) {
        break missingId;
      }

      return new ViewScMapTitleBinding((FrameLayout) rootView, btJoin, childScName, ivBack,
          ivDownload, rlDownload, tvChildScene, tvDownload, tvPackageSize, voiceMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
