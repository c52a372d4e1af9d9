/*
 * Inflates or wraps the layout_child_option2 view tree and holds nine of its views, the root
 * included, in final fields. Both inflate overloads end in bind, which looks up eight ids in a
 * fixed order and then either builds the binding or throws, naming the first id it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildOption2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptions2;

  @NonNull
  public final TextView mapviewAutoSwitch;

  @NonNull
  public final TextView tvChildTopComment2;

  @NonNull
  public final TextView tvCommentSize2;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvRecommend2;

  @NonNull
  public final TextView tvScNum;

  @NonNull
  public final TextView tvSceneInfo2;

  @NonNull
  public final TextView tvSearch2;

  private LayoutChildOption2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions2, @NonNull TextView mapviewAutoSwitch,
      @NonNull TextView tvChildTopComment2, @NonNull TextView tvCommentSize2,
      @NonNull TextView tvNum2, @NonNull TextView tvRecommend2, @NonNull TextView tvScNum,
      @NonNull TextView tvSceneInfo2, @NonNull TextView tvSearch2) {
    this.rootView = rootView;
    this.llOptions2 = llOptions2;
    this.mapviewAutoSwitch = mapviewAutoSwitch;
    this.tvChildTopComment2 = tvChildTopComment2;
    this.tvCommentSize2 = tvCommentSize2;
    this.tvNum2 = tvNum2;
    this.tvRecommend2 = tvRecommend2;
    this.tvScNum = tvScNum;
    this.tvSceneInfo2 = tvSceneInfo2;
    this.tvSearch2 = tvSearch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and
    // attaching is done by hand below. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_child_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildOption2Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException instead of the missing-view message.
    LinearLayout llOptions2 = (LinearLayout) rootView;

    // id always holds the last id tried, so after a break it names the first absent view. Example:
    // if tv_num2 and tv_search2 are both absent, the block exits at tv_num2 and the message names
    // it.
    int id;
    missingId: {
      id= R.id.mapview_auto_switch;
      // Assigning to a TextView local casts the found view, so a view of another class under this
      // id throws ClassCastException.
      TextView mapviewAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapviewAutoSwitch == null) {
        break missingId;
      }

      id= R.id.tv_child_top_comment2;
      TextView tvChildTopComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTopComment2 == null) {
        break missingId;
      }

      id= R.id.tv_comment_size2;
      TextView tvCommentSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSize2 == null) {
        break missingId;
      }

      id= R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id= R.id.tv_recommend2;
      TextView tvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend2 == null) {
        break missingId;
      }

      id= R.id.tv_sc_num;
      TextView tvScNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScNum == null) {
        break missingId;
      }

      id= R.id.tv_scene_info2;
      TextView tvSceneInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneInfo2 == null) {
        break missingId;
      }

      id= R.id.tv_search2;
      TextView tvSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new LayoutChildOption2Binding((LinearLayout) rootView, llOptions2, mapviewAutoSwitch,
          tvChildTopComment2, tvCommentSize2, tvNum2, tvRecommend2, tvScNum, tvSceneInfo2,
          tvSearch2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

  }

}
