/*
 * Binds the customdialog layout, whose ScrollView root contains cancel, confirm and neutral
 * Buttons, an EditText, message and title TextViews, and two LinearLayouts named secondLine and
 * singleLine. inflate creates the tree and calls bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up the eight ids in a fixed order and exits the labelled block at the
 * first null. It then reports that id through a NullPointerException. The returned binding holds
 * all eight views in final fields and exposes the ScrollView through getRoot.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class CustomdialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText inputQtyDlgQtyTxt;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button neutralBtn;

  @NonNull
  public final LinearLayout secondLine;

  @NonNull
  public final LinearLayout singleLine;

  @NonNull
  public final TextView title;

  private CustomdialogBinding(@NonNull ScrollView rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull EditText inputQtyDlgQtyTxt, @NonNull TextView message,
      @NonNull Button neutralBtn, @NonNull LinearLayout secondLine, @NonNull LinearLayout singleLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.inputQtyDlgQtyTxt = inputQtyDlgQtyTxt;
    this.message = message;
    this.neutralBtn = neutralBtn;
    this.secondLine = secondLine;
    this.singleLine = singleLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the dialog root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent but leaves
    // attaching to the branch below.
    View root = inflater.inflate(R.layout.customdialog, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialogBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the order listed, so with both cancel_btn and title missing, only
      // cancel_btn is reported because the first break ends the search.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Assigning to EditText makes the lookup throw ClassCastException if the view with this id
      // is another kind of view.
      id = R.id.inputQtyDlg_qtyTxt;
      EditText inputQtyDlgQtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputQtyDlgQtyTxt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.neutral_btn;
      Button neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
        break missingId;
      }

      id = R.id.second_line;
      LinearLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.single_line;
      LinearLayout singleLine = ViewBindings.findChildViewById(rootView, id);
      if (singleLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight views were found; the cast requires a ScrollView root and otherwise throws
      // ClassCastException.
      return new CustomdialogBinding((ScrollView) rootView, cancelBtn, confirmBtn,
          inputQtyDlgQtyTxt, message, neutralBtn, secondLine, singleLine, title);
    }
    // getResourceName turns the int id held by id into a "package:id/name" string that is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
