/*
 * Holds typed references to the views of the fragment_download_city layout, whose root is a
 * LinearLayout. Inflating goes through bind, which looks up thirteen children by id in a fixed
 * order and then builds the immutable holder through the private constructor. Fourteen public
 * fields result, because rootLayout is not looked up but is the root itself. If any lookup returns
 * null, bind throws with that view's resource name instead of returning a partly filled binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentDownloadCityBinding implements ViewBinding {
  /**
   * This is the root given to bind, returned by getRoot. It is the same object that is stored in
   * rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyBag;

  @NonNull
  public final FrameLayout emptyMap;

  @NonNull
  public final FrameLayout emptyQa;

  @NonNull
  public final FrameLayout emptyScene;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final ImageView ivFeedbackSubmit;

  @NonNull
  public final RadioButton rbtnBag;

  @NonNull
  public final RadioButton rbtnMap;

  @NonNull
  public final RadioButton rbtnQa;

  @NonNull
  public final RadioButton rbtnScene;

  @NonNull
  public final RadioGroup rgType;

  /**
   * This holds no separate child view; it is the root itself cast to LinearLayout, so rootLayout
   * == getRoot() always holds.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final ViewPager vpData;

  private FragmentDownloadCityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyBag, @NonNull FrameLayout emptyMap, @NonNull FrameLayout emptyQa,
      @NonNull FrameLayout emptyScene, @NonNull FrameLayout emptyView,
      @NonNull ImageView ivFeedbackSubmit, @NonNull RadioButton rbtnBag,
      @NonNull RadioButton rbtnMap, @NonNull RadioButton rbtnQa, @NonNull RadioButton rbtnScene,
      @NonNull RadioGroup rgType, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvFeedbackSubmit, @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.emptyBag = emptyBag;
    this.emptyMap = emptyMap;
    this.emptyQa = emptyQa;
    this.emptyScene = emptyScene;
    this.emptyView = emptyView;
    this.ivFeedbackSubmit = ivFeedbackSubmit;
    this.rbtnBag = rbtnBag;
    this.rbtnMap = rbtnMap;
    this.rbtnQa = rbtnQa;
    this.rbtnScene = rbtnScene;
    this.rgType = rgType;
    this.rootLayout = rootLayout;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, because attachToRoot is false. Attaching is
    // done manually next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from empty_bag through vp_data, and the first null one stops the rest. For
    // example, if both rbtn_qa and vp_data are missing, the reported name is rbtn_qa.
    missingId: {
      id = R.id.empty_bag;
      FrameLayout emptyBag = ViewBindings.findChildViewById(rootView, id);
      if (emptyBag == null) {
        break missingId;
      }

      id = R.id.empty_map;
      FrameLayout emptyMap = ViewBindings.findChildViewById(rootView, id);
      if (emptyMap == null) {
        break missingId;
      }

      id = R.id.empty_qa;
      FrameLayout emptyQa = ViewBindings.findChildViewById(rootView, id);
      if (emptyQa == null) {
        break missingId;
      }

      id = R.id.empty_scene;
      FrameLayout emptyScene = ViewBindings.findChildViewById(rootView, id);
      if (emptyScene == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_feedback_submit;
      ImageView ivFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.rbtn_bag;
      RadioButton rbtnBag = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBag == null) {
        break missingId;
      }

      id = R.id.rbtn_map;
      RadioButton rbtnMap = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMap == null) {
        break missingId;
      }

      id = R.id.rbtn_qa;
      RadioButton rbtnQa = ViewBindings.findChildViewById(rootView, id);
      if (rbtnQa == null) {
        break missingId;
      }

      id = R.id.rbtn_scene;
      RadioButton rbtnScene = ViewBindings.findChildViewById(rootView, id);
      if (rbtnScene == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // No lookup or id assignment happens here, so a failure in a later lookup still reports that
      // later view's own id. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.vp_data;
      ViewPager vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and rootLayout parameters.
      return new FragmentDownloadCityBinding((LinearLayout) rootView, emptyBag, emptyMap, emptyQa,
          emptyScene, emptyView, ivFeedbackSubmit, rbtnBag, rbtnMap, rbtnQa, rbtnScene, rgType,
          rootLayout, tvFeedbackSubmit, vpData);
    }
    // The id left by the failed lookup is turned into its resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
