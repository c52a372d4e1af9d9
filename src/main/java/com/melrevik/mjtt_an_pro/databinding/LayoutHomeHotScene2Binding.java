/*
 * Binds layout_home_hot_scene2, exposing its RelativeLayout root and the recyclerView_hot_scene
 * RecyclerView. Both inflate overloads route through bind, which returns a holder only if that
 * list is found beneath the root and otherwise throws with the list's resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeHotScene2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final reference to the list, fixed at binding; the holder performs no setup on it.
   */
  @NonNull
  public final RecyclerView recyclerViewHotScene;

  private LayoutHomeHotScene2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewHotScene) {
    this.rootView = rootView;
    this.recyclerViewHotScene = recyclerViewHotScene;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotScene2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotScene2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching through addView keeps one path for both cases; with
    // attachToParent true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_hot_scene2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotScene2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView_hot_scene;
      RecyclerView recyclerViewHotScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotScene == null) {
        break missingId;
      }

      return new LayoutHomeHotScene2Binding((RelativeLayout) rootView, recyclerViewHotScene);
    }
    // getResourceName converts the numeric id into a readable name, so the message is the fixed
    // prefix followed by a name ending in id/recyclerView_hot_scene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
