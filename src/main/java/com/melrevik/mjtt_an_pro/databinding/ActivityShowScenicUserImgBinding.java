/*
 * Binds the scenic user-image screen's layout to typed fields: a LinearLayout, a RecyclerView, the
 * app's ShowBigImgViewPager and an included toolbar. Both inflate paths end in bind, which looks
 * up the four ids in order and throws on the first one missing. The toolbar is held as its own
 * ToolBarBinding, built from the subtree found at its id, not as a plain view.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;

public final class ActivityShowScenicUserImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBigImg;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final ShowBigImgViewPager showBigImgVp;

  /**
   * Nested binding whose root is the view found at R.id.title_user_img. Its inner views are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final ToolBarBinding titleUserImg;

  private ActivityShowScenicUserImgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBigImg, @NonNull RecyclerView recyclerViewImg,
      @NonNull ShowBigImgViewPager showBigImgVp, @NonNull ToolBarBinding titleUserImg) {
    this.rootView = rootView;
    this.llBigImg = llBigImg;
    this.recyclerViewImg = recyclerViewImg;
    this.showBigImgVp = showBigImgVp;
    this.titleUserImg = titleUserImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowScenicUserImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when attachToParent is true,
   * so a true flag requires a non-null parent.
   */
  @NonNull
  public static ActivityShowScenicUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_scenic_user_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowScenicUserImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_big_img;
      LinearLayout llBigImg = ViewBindings.findChildViewById(rootView, id);
      if (llBigImg == null) {
        break missingId;
      }

      id = R.id.recyclerView_img;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.show_big_img_vp;
      ShowBigImgViewPager showBigImgVp = ViewBindings.findChildViewById(rootView, id);
      if (showBigImgVp == null) {
        break missingId;
      }

      id = R.id.title_user_img;
      // The included layout is fetched as a plain View because only its root is needed here; its
      // children are resolved by the nested bind below.
      View titleUserImg = ViewBindings.findChildViewById(rootView, id);
      if (titleUserImg == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolBarBinding.bind always receives an existing
      // subtree.
      ToolBarBinding binding_titleUserImg = ToolBarBinding.bind(titleUserImg);

      return new ActivityShowScenicUserImgBinding((RelativeLayout) rootView, llBigImg,
          recyclerViewImg, showBigImgVp, binding_titleUserImg);
    }
    // Reports the id held in id, which is the last lookup tried, for example title_user_img when
    // only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
