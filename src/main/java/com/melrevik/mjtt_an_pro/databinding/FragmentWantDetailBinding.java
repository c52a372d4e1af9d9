/*
 * Gives typed access to the seven required views of the fragment_want_detail layout, under a
 * FrameLayout root. inflate builds the tree and passes the root to bind. bind looks up each child
 * by ID in a fixed order, throws on the first that is missing, and otherwise builds an instance
 * whose fields never change.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class FragmentWantDetailBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the given root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentNum;

  /**
   * inputLayout is the same class as the root, but it is a separate child found by its own ID.
   */
  @NonNull
  public final FrameLayout inputLayout;

  /**
   * The ID qa_recycle is also used in fragment_want. Each binding searches only the tree it is
   * given, so the two do not clash.
   */
  @NonNull
  public final EasyRecyclerView qaRecycle;

  @NonNull
  public final TextView wangtLiNum;

  @NonNull
  public final ImageView wangtLikeBt;

  @NonNull
  public final TextView wangtTNum;

  @NonNull
  public final ImageView wangtTakBt;

  private FragmentWantDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView commentNum,
      @NonNull FrameLayout inputLayout, @NonNull EasyRecyclerView qaRecycle,
      @NonNull TextView wangtLiNum, @NonNull ImageView wangtLikeBt, @NonNull TextView wangtTNum,
      @NonNull ImageView wangtTakBt) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.inputLayout = inputLayout;
    this.qaRecycle = qaRecycle;
    this.wangtLiNum = wangtLiNum;
    this.wangtLikeBt = wangtLikeBt;
    this.wangtTNum = wangtTNum;
    this.wangtTakBt = wangtTakBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns this layout's root for bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_want_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if wangt_like_bt is missing, the four earlier lookups pass, id is left at
    // R.id.wangt_like_bt, and the break skips the last two lookups.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.qa_recycle;
      EasyRecyclerView qaRecycle = ViewBindings.findChildViewById(rootView, id);
      if (qaRecycle == null) {
        break missingId;
      }

      id = R.id.wangt_li_num;
      TextView wangtLiNum = ViewBindings.findChildViewById(rootView, id);
      if (wangtLiNum == null) {
        break missingId;
      }

      id = R.id.wangt_like_bt;
      ImageView wangtLikeBt = ViewBindings.findChildViewById(rootView, id);
      if (wangtLikeBt == null) {
        break missingId;
      }

      id = R.id.wangt_t_num;
      TextView wangtTNum = ViewBindings.findChildViewById(rootView, id);
      if (wangtTNum == null) {
        break missingId;
      }

      id = R.id.wangt_tak_bt;
      ImageView wangtTakBt = ViewBindings.findChildViewById(rootView, id);
      if (wangtTakBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentWantDetailBinding((FrameLayout) rootView, commentNum, inputLayout,
          qaRecycle, wangtLiNum, wangtLikeBt, wangtTNum, wangtTakBt);
    }
    // getResourceName turns the ID into package:type/name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
