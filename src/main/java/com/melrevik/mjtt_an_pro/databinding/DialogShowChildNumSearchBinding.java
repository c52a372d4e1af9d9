/*
 * Gives typed, non-null access to the views of the dialog_show_child_num_search layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, and bind may also be called on a root
 * inflated elsewhere. bind resolves each required child by id in a fixed order and calls the
 * private constructor only after all of them are found, so a finished instance never holds a null
 * view. The first absent id stops the lookup with a NullPointerException naming it. Nothing
 * changes after construction.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShowChildNumSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its type narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView childSearch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout empLayout;

  @NonNull
  public final TextView empText;

  @NonNull
  public final EditText etTextName;

  @NonNull
  public final ImageView ivClose;

  /**
   * This class sets no adapter or layout manager on laResult1, laResult2 or lvResult; the caller
   * must add both before any of these lists shows items.
   */
  @NonNull
  public final RecyclerView laResult1;

  @NonNull
  public final RecyclerView laResult2;

  @NonNull
  public final LinearLayout layerResult;

  @NonNull
  public final FrameLayout layoutChange;

  @NonNull
  public final RecyclerView lvResult;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final View rvLine;

  @NonNull
  public final LinearLayout tabLayer;

  @NonNull
  public final LinearLayout tabName;

  @NonNull
  public final LinearLayout tabNum;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null; it only
   * stores them.
   */
  private DialogShowChildNumSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull TextView childSearch, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout empLayout, @NonNull TextView empText, @NonNull EditText etTextName,
      @NonNull ImageView ivClose, @NonNull RecyclerView laResult1, @NonNull RecyclerView laResult2,
      @NonNull LinearLayout layerResult, @NonNull FrameLayout layoutChange,
      @NonNull RecyclerView lvResult, @NonNull FrameLayout resultLayout, @NonNull View rvLine,
      @NonNull LinearLayout tabLayer, @NonNull LinearLayout tabName, @NonNull LinearLayout tabNum) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.childSearch = childSearch;
    this.contentLayout = contentLayout;
    this.empLayout = empLayout;
    this.empText = empText;
    this.etTextName = etTextName;
    this.ivClose = ivClose;
    this.laResult1 = laResult1;
    this.laResult2 = laResult2;
    this.layerResult = layerResult;
    this.layoutChange = layoutChange;
    this.lvResult = lvResult;
    this.resultLayout = resultLayout;
    this.rvLine = rvLine;
    this.tabLayer = tabLayer;
    this.tabName = tabName;
    this.tabNum = tabNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowChildNumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout parameters from the root element's layout
    // attributes; the container that later receives getRoot decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowChildNumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true returns the
    // parent instead of the new root, and bind needs the root. The parent is still given so the
    // root's layout parameters fit it. attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_show_child_num_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself, so each
   * id must belong to a child view.
   */
  @NonNull
  public static DialogShowChildNumSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // The order of these lookups fixes which id is reported when several are absent: if
      // child_search and tab_num are both missing, the block leaves at child_search and only that
      // name reaches the message.
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.child_search;
      TextView childSearch = ViewBindings.findChildViewById(rootView, id);
      if (childSearch == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emp_layout;
      LinearLayout empLayout = ViewBindings.findChildViewById(rootView, id);
      if (empLayout == null) {
        break missingId;
      }

      id = R.id.emp_text;
      TextView empText = ViewBindings.findChildViewById(rootView, id);
      if (empText == null) {
        break missingId;
      }

      id = R.id.et_text_name;
      EditText etTextName = ViewBindings.findChildViewById(rootView, id);
      if (etTextName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.la_result1;
      RecyclerView laResult1 = ViewBindings.findChildViewById(rootView, id);
      if (laResult1 == null) {
        break missingId;
      }

      id = R.id.la_result2;
      RecyclerView laResult2 = ViewBindings.findChildViewById(rootView, id);
      if (laResult2 == null) {
        break missingId;
      }

      id = R.id.layer_result;
      LinearLayout layerResult = ViewBindings.findChildViewById(rootView, id);
      if (layerResult == null) {
        break missingId;
      }

      id = R.id.layout_change;
      FrameLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.lv_result;
      RecyclerView lvResult = ViewBindings.findChildViewById(rootView, id);
      if (lvResult == null) {
        break missingId;
      }

      id = R.id.result_layout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rv_line;
      View rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.tab_layer;
      LinearLayout tabLayer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayer == null) {
        break missingId;
      }

      id = R.id.tab_name;
      LinearLayout tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_num;
      LinearLayout tabNum = ViewBindings.findChildViewById(rootView, id);
      if (tabNum == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new DialogShowChildNumSearchBinding((LinearLayout) rootView, btnChange, childSearch,
          contentLayout, empLayout, empText, etTextName, ivClose, laResult1, laResult2, layerResult,
          layoutChange, lvResult, resultLayout, rvLine, tabLayer, tabName, tabNum);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry name, so the
    // message ends with a part such as id/child_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
