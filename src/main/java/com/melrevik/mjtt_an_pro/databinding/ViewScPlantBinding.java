/*
 * Binds the view_sc_plant layout, whose root is a FrameLayout, to typed fields for its ten named
 * children. inflate creates the tree and passes its root to bind. bind checks the ten child ids in
 * a fixed order and either builds the binding with all of them or throws a NullPointerException
 * naming the first id it could not find. The root itself is bound twice, as rootView and as
 * scPlanRoot.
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

public final class ViewScPlantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  /**
   * Typed as plain View, so item_view1 to item_view3 can be any view class without failing the
   * assignment in bind.
   */
  @NonNull
  public final View itemView1;

  @NonNull
  public final View itemView2;

  @NonNull
  public final View itemView3;

  /**
   * The same object as rootView. It comes from casting the root in bind, not from a lookup, so it
   * can never cause a missing-id error.
   */
  @NonNull
  public final FrameLayout scPlanRoot;

  @NonNull
  public final ImageView switchView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topView;

  private ViewScPlantBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView itemText1, @NonNull TextView itemText2, @NonNull TextView itemText3,
      @NonNull View itemView1, @NonNull View itemView2, @NonNull View itemView3,
      @NonNull FrameLayout scPlanRoot, @NonNull ImageView switchView, @NonNull TextView titleView,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.scPlanRoot = scPlanRoot;
    this.switchView = switchView;
    this.titleView = titleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved against it; the false
    // flag keeps the return value equal to the new root.
    View root = inflater.inflate(R.layout.view_sc_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScPlantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_text1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_text3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.item_view1;
      View itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.item_view2;
      View itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.item_view3;
      View itemView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemView3 == null) {
        break missingId;
      }

      // Unlike the other fields this needs no null check, because it is rootView itself. The cast
      // means a non-FrameLayout root throws ClassCastException here, after the seven item lookups
      // have already succeeded.
      FrameLayout scPlanRoot = (FrameLayout) rootView;

      id = R.id.switch_view;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView and scPlanRoot receive the same FrameLayout, cast once more here for the rootView
      // parameter.
      return new ViewScPlantBinding((FrameLayout) rootView, itemLayout, itemText1, itemText2,
          itemText3, itemView1, itemView2, itemView3, scPlanRoot, switchView, titleView, topView);
    }
    // getResourceName needs id to be a defined resource, which holds because id only ever takes
    // R.id values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
