/*
 * Binds the activity_show_pdf layout to typed fields: the outline button, back and save images, a
 * PageView, the title bar container, the page label and a MarqueeTextView title. inflate creates
 * the tree and hands it to bind, which resolves the seven ids in order. The private constructor
 * stores the results. A missing id makes bind throw with that id's resource name instead of
 * returning a binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.activity.pdf.PageView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityShowPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibOutline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  /**
   * Typed as the custom PageView, so the view with the page_view id must be that class or a
   * subclass.
   */
  @NonNull
  public final PageView pageView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPageLabel;

  /**
   * Typed as MarqueeTextView; the view with the tv_title_content id must be declared with that
   * class.
   */
  @NonNull
  public final MarqueeTextView tvTitleContent;

  private ActivityShowPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibOutline,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull PageView pageView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvPageLabel,
      @NonNull MarqueeTextView tvTitleContent) {
    this.rootView = rootView;
    this.ibOutline = ibOutline;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.pageView = pageView;
    this.rlTitle = rlTitle;
    this.tvPageLabel = tvPageLabel;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView when asked, so bind always sees the layout
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a null result the block exits with the missing view's
    // id. For example, if ib_outline, iv_back and iv_save are present but page_view is not, the
    // exception names page_view and the remaining lookups are skipped.
    missingId: {
      id = R.id.ib_outline;
      ImageButton ibOutline = ViewBindings.findChildViewById(rootView, id);
      if (ibOutline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.page_view;
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_label;
      TextView tvPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type fails here after all lookups
      // succeed.
      return new ActivityShowPdfBinding((RelativeLayout) rootView, ibOutline, ivBack, ivSave,
          pageView, rlTitle, tvPageLabel, tvTitleContent);
    }
    // Builds the message from the resource name of the first missing id; this is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
