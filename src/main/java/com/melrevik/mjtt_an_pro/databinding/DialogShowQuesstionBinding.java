/*
 * Binds the eleven child views of the dialog_show_quesstion layout to typed fields. inflate
 * creates the tree from that layout and hands the root to bind. bind finds each view by id in a
 * fixed order and calls the private constructor only once all of them are present. Otherwise it
 * throws an exception naming the first missing id. The fields are final and public, so callers
 * read the views straight from the binding.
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

/**
 * Use the {@link DialogShowQuesstionBinding#inflate} static method to create a new instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class DialogShowQuesstionBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout, so any other root type fails with a
   * ClassCastException before a binding is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView paA;

  @NonNull
  public final TextView paB;

  @NonNull
  public final TextView paC;

  @NonNull
  public final TextView paCity;

  @NonNull
  public final TextView paD;

  @NonNull
  public final TextView paQaTxt;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView tvOk;

  /**
   * Six of these parameters are TextViews and three are LinearLayouts, so the compiler cannot
   * catch arguments of the same type passed in the wrong order. The call in bind must list them in
   * exactly this order, or, for example, paA and paB would hold each other's views.
   */
  private DialogShowQuesstionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInfo, @NonNull TextView paA, @NonNull TextView paB,
      @NonNull TextView paC, @NonNull TextView paCity, @NonNull TextView paD,
      @NonNull TextView paQaTxt, @NonNull LinearLayout pageLayout, @NonNull LinearLayout scLayout,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaTxt = paQaTxt;
    this.pageLayout = pageLayout;
    this.scLayout = scLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowQuesstionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowQuesstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflate with true
    // returns the parent rather than the new root. The root is attached by hand next, so bind
    // still receives the inflated view.
    View root = inflater.inflate(R.layout.dialog_show_quesstion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowQuesstionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view just searched, so only the first gap
    // is reported. For example, with pa_c absent, id is R.id.pa_c, and pa_city through tv_ok are
    // not looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pa_a;
      TextView paA = ViewBindings.findChildViewById(rootView, id);
      if (paA == null) {
        break missingId;
      }

      id = R.id.pa_b;
      TextView paB = ViewBindings.findChildViewById(rootView, id);
      if (paB == null) {
        break missingId;
      }

      id = R.id.pa_c;
      TextView paC = ViewBindings.findChildViewById(rootView, id);
      if (paC == null) {
        break missingId;
      }

      id = R.id.pa_city;
      TextView paCity = ViewBindings.findChildViewById(rootView, id);
      if (paCity == null) {
        break missingId;
      }

      id = R.id.pa_d;
      TextView paD = ViewBindings.findChildViewById(rootView, id);
      if (paD == null) {
        break missingId;
      }

      id = R.id.pa_qa_txt;
      TextView paQaTxt = ViewBindings.findChildViewById(rootView, id);
      if (paQaTxt == null) {
        break missingId;
      }

      id = R.id.page_layout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded, so every argument is non-null.
      return new DialogShowQuesstionBinding((RelativeLayout) rootView, ivClose, llInfo, paA, paB,
          paC, paCity, paD, paQaTxt, pageLayout, scLayout, tvOk);
    }
    // The saved id is turned into its resource name in package:id/entry form for the message. The
    // exception is thrown after the labeled block instead of a binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
