/*
 * Binds the item_cibag_sc_jj layout, a LinearLayout root with one image and three text views, to
 * final typed fields. Both inflate overloads end in bind, which can also take a root that is
 * already inflated. bind fetches the views in a fixed order and either builds the object or throws
 * on the first one absent.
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


/**
 * The fields point at the live views in the hierarchy, so changes made through them show on
 * screen.
 */
public final class ItemCibagScJjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jjSceneImg;

  @NonNull
  public final LinearLayout rlHotScene;

  @NonNull
  public final TextView scTag;

  @NonNull
  public final TextView tjNum;

  @NonNull
  public final TextView tvSceneName;

  private ItemCibagScJjBinding(@NonNull LinearLayout rootView, @NonNull ImageView jjSceneImg,
      @NonNull LinearLayout rlHotScene, @NonNull TextView scTag, @NonNull TextView tjNum,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.jjSceneImg = jjSceneImg;
    this.rlHotScene = rlHotScene;
    this.scTag = scTag;
    this.tjNum = tjNum;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCibagScJjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCibagScJjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value; when attachToParent is set,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_cibag_sc_jj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCibagScJjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jj_scene_img;
      ImageView jjSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (jjSceneImg == null) {
        break missingId;
      }

      // No id is recorded here because the root cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout rlHotScene = (LinearLayout) rootView;

      id = R.id.sc_tag;
      TextView scTag = ViewBindings.findChildViewById(rootView, id);
      if (scTag == null) {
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

      return new ItemCibagScJjBinding((LinearLayout) rootView, jjSceneImg, rlHotScene, scTag, tjNum,
          tvSceneName);
    }
    // Example: with jj_scene_img, sc_tag and tj_num present but tv_scene_name absent, three
    // lookups succeed, the fourth breaks out, and getResourceName turns R.id.tv_scene_name into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
