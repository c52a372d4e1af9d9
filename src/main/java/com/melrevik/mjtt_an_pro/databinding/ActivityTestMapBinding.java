/*
 * Binds the map test screen's layout, which has image and text views, two RelativeLayout rows, an
 * info and a map LinearLayout, and an included toolbar under a LinearLayout root. Both inflate
 * paths end in bind, which resolves eleven ids in a fixed order and returns a binding only when
 * all exist. Otherwise it throws with the first missing id. The toolbar is exposed as a nested
 * ToolBarBinding, and its views are resolved by that class's own bind on the toolbar subtree.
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

import com.melrevik.mjtt_an_pro.R;

public final class ActivityTestMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWechat;

  /**
   * Nested binding wrapping the view at R.id.title, rather than the view itself.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, reached only from bind after every lookup has returned non-null, so all public fields
   * are set.
   */
  private ActivityTestMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull LinearLayout llInfo, @NonNull LinearLayout llMap,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWechat,
      @NonNull ToolBarBinding title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvPhone, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llInfo = llInfo;
    this.llMap = llMap;
    this.rlPhone = rlPhone;
    this.rlWechat = rlWechat;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only provides layout params. The root is added
   * manually when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in this order: iv_1, iv_2, ll_info, ll_map, rl_phone, rl_wechat, title, tv_1, tv_2,
   * tv_phone, tv_wechat. The first one that cannot be found under rootView is reported.
   */
  @NonNull
  public static ActivityTestMapBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the failed lookup, while full success returns
    // from inside it.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is the root of an included layout, whose children are
      // bound below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar is bound midway through the lookups, so if tv_1 or a later id is missing, this
      // binding is built and then dropped when the exception is thrown.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top element is of another class,
      // even when every child was found.
      return new ActivityTestMapBinding((LinearLayout) rootView, iv1, iv2, llInfo, llMap, rlPhone,
          rlWechat, binding_title, tv1, tv2, tvPhone, tvWechat);
    }
    // For example, if rl_phone is missing, id still holds R.id.rl_phone, and the message ends with
    // the app package followed by :id/rl_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
