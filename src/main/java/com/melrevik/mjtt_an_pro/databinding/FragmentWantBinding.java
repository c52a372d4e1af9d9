/*
 * Gives typed access to the views of the fragment_want layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each of
 * the eleven required children by ID and stops at the first one that is absent. When all are
 * found, it hands them with the root to the private constructor, and the fields then stay fixed.
 * getRoot returns the whole tree for the caller to attach or show.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class FragmentWantBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that class before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addScenicspotImg;

  @NonNull
  public final ImageView changefunctionImg;

  @NonNull
  public final ImageView errorcorrectingImg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivYongjin;

  /**
   * EasyRecyclerView is a library class, found by ID like the platform views around it.
   */
  @NonNull
  public final EasyRecyclerView qaRecycle;

  @NonNull
  public final ImageView showbeautyImg;

  @NonNull
  public final TextView tvYongjin;

  @NonNull
  public final LinearLayout wantAnim;

  @NonNull
  public final LinearLayout wantBottom;

  @NonNull
  public final LinearLayout wantLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentWantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addScenicspotImg,
      @NonNull ImageView changefunctionImg, @NonNull ImageView errorcorrectingImg,
      @NonNull ImageView ivHelp, @NonNull ImageView ivYongjin,
      @NonNull EasyRecyclerView qaRecycle, @NonNull ImageView showbeautyImg,
      @NonNull TextView tvYongjin, @NonNull LinearLayout wantAnim,
      @NonNull LinearLayout wantBottom, @NonNull LinearLayout wantLayout) {
    this.rootView = rootView;
    this.addScenicspotImg = addScenicspotImg;
    this.changefunctionImg = changefunctionImg;
    this.errorcorrectingImg = errorcorrectingImg;
    this.ivHelp = ivHelp;
    this.ivYongjin = ivYongjin;
    this.qaRecycle = qaRecycle;
    this.showbeautyImg = showbeautyImg;
    this.tvYongjin = tvYongjin;
    this.wantAnim = wantAnim;
    this.wantBottom = wantBottom;
    this.wantLayout = wantLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so they stay unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Passing true would make inflate return the parent
    // instead of the layout root, and bind needs the root. A non-null parent still sets the root's
    // LayoutParams. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_want, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block ends only by return or by break, so reaching the lines after it always means a
    // lookup failed. For example, if iv_help is absent, the first three lookups succeed, id
    // becomes R.id.iv_help, the null check breaks out, and the exception names that ID. The seven
    // views after it are never searched.
    missingId: {
      id = R.id.add_scenicspot_img;
      ImageView addScenicspotImg = ViewBindings.findChildViewById(rootView, id);
      if (addScenicspotImg == null) {
        break missingId;
      }

      id = R.id.changefunction_img;
      ImageView changefunctionImg = ViewBindings.findChildViewById(rootView, id);
      if (changefunctionImg == null) {
        break missingId;
      }

      id = R.id.errorcorrecting_img;
      ImageView errorcorrectingImg = ViewBindings.findChildViewById(rootView, id);
      if (errorcorrectingImg == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_yongjin;
      ImageView ivYongjin = ViewBindings.findChildViewById(rootView, id);
      if (ivYongjin == null) {
        break missingId;
      }

      id = R.id.qa_recycle;
      EasyRecyclerView qaRecycle = ViewBindings.findChildViewById(rootView, id);
      if (qaRecycle == null) {
        break missingId;
      }

      id = R.id.showbeauty_img;
      ImageView showbeautyImg = ViewBindings.findChildViewById(rootView, id);
      if (showbeautyImg == null) {
        break missingId;
      }

      id = R.id.tv_yongjin;
      TextView tvYongjin = ViewBindings.findChildViewById(rootView, id);
      if (tvYongjin == null) {
        break missingId;
      }

      id = R.id.want_anim;
      LinearLayout wantAnim = ViewBindings.findChildViewById(rootView, id);
      if (wantAnim == null) {
        break missingId;
      }

      id = R.id.want_bottom;
      LinearLayout wantBottom = ViewBindings.findChildViewById(rootView, id);
      if (wantBottom == null) {
        break missingId;
      }

      id = R.id.want_layout;
      LinearLayout wantLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when bind is
      // given a view from another layout.
      return new FragmentWantBinding((RelativeLayout) rootView, addScenicspotImg,
          changefunctionImg, errorcorrectingImg, ivHelp, ivYongjin, qaRecycle, showbeautyImg,
          tvYongjin, wantAnim, wantBottom, wantLayout);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no instance ever holds a null in its @NonNull
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
