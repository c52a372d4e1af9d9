/*
 * Binds the view_alertdialog layout, a LinearLayout root with five required children, and also
 * exposes the root itself as lLayoutBg. The inflate overloads delegate to bind. bind looks up the
 * IDs in order and either builds the binding or throws a NullPointerException naming the first ID
 * it did not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ViewAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imgLine;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private ViewAlertdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is controlled only by attachToParent through addView. A true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID whose view was absent.
    int id;
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // No ID lookup happens here, so this step cannot produce the missing-ID error. A root that
      // is not a LinearLayout throws a ClassCastException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as lLayoutBg.
      return new ViewAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, lLayoutBg,
          txtMsg, txtTitle);
    }
    // For example, with btn_neg present and btn_pos absent, id equals R.id.btn_pos and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
