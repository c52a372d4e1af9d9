/*
 * Binds the item_home_hot_scene3 layout to typed fields: the LinearLayout root, also exposed as
 * rlHotScene, plus five child views found by ID. inflate either creates the layout and hands it to
 * bind, or callers bind an existing view directly. bind checks the children in the order
 * ivSceneImg, scTag, scTagImg, tjNum, tvSceneName, and throws for the first one absent.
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

public final class ItemHomeHotScene3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSceneImg;

  @NonNull
  public final LinearLayout rlHotScene;

  @NonNull
  public final TextView scTag;

  @NonNull
  public final ImageView scTagImg;

  @NonNull
  public final TextView tjNum;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Receives the same object twice, as rootView and as rlHotScene, so getRoot and the public
   * rlHotScene field refer to one view.
   */
  private ItemHomeHotScene3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSceneImg,
      @NonNull LinearLayout rlHotScene, @NonNull TextView scTag, @NonNull ImageView scTagImg,
      @NonNull TextView tjNum, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.ivSceneImg = ivSceneImg;
    this.rlHotScene = rlHotScene;
    this.scTag = scTag;
    this.scTagImg = scTagImg;
    this.tjNum = tjNum;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotScene3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes are not applied against a container, and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotScene3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, reaches bind; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.item_home_hot_scene3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotScene3Binding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id first, so breaking out of this block leaves id at the ID whose view
    // was not found. If scTag and tjNum are both absent, only sc_tag is reported, because the
    // search stops there.
    missingId: {
      id = R.id.iv_scene_img;
      ImageView ivSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg == null) {
        break missingId;
      }

      // Takes the root as rlHotScene by cast; this throws ClassCastException if the layout root is
      // not a LinearLayout, before the remaining children are checked.
      LinearLayout rlHotScene = (LinearLayout) rootView;

      id = R.id.sc_tag;
      TextView scTag = ViewBindings.findChildViewById(rootView, id);
      if (scTag == null) {
        break missingId;
      }

      id = R.id.sc_tag_img;
      ImageView scTagImg = ViewBindings.findChildViewById(rootView, id);
      if (scTagImg == null) {
        break missingId;
      }

      id = R.id.tj_num;
      TextView tjNum = ViewBindings.findChildViewById(rootView, id);
      if (tjNum == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      return new ItemHomeHotScene3Binding((LinearLayout) rootView, ivSceneImg, rlHotScene, scTag,
          scTagImg, tjNum, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
