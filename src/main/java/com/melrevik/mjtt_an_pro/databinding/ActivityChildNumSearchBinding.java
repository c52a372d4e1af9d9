/*
 * Holds direct references to the views of the activity_child_num_search layout: a Button, two
 * DeletableEditText fields and two TextViews under a LinearLayout root. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by ID once and
 * throws if any is absent. Once an instance exists, no field is null, and callers read these
 * fields instead of searching the tree again.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityChildNumSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView childSearch;

  @NonNull
  public final DeletableEditText etTextName;

  @NonNull
  public final DeletableEditText etTextNum;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * two DeletableEditText parameters share a type, so swapping them in the call would still
   * compile.
   */
  private ActivityChildNumSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull TextView childSearch, @NonNull DeletableEditText etTextName,
      @NonNull DeletableEditText etTextNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.childSearch = childSearch;
    this.etTextName = etTextName;
    this.etTextNum = etTextNum;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildNumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from the root's layout_*
    // attributes, and the returned tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildNumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies LayoutParams; the manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_child_num_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildNumSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent view
    // in this order; findChildViewById searches only the descendants of rootView, never rootView
    // itself.
    missingId: {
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

      id = R.id.et_text_name;
      DeletableEditText etTextName = ViewBindings.findChildViewById(rootView, id);
      if (etTextName == null) {
        break missingId;
      }

      id = R.id.et_text_num;
      DeletableEditText etTextNum = ViewBindings.findChildViewById(rootView, id);
      if (etTextNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than NullPointerException.
      return new ActivityChildNumSearchBinding((LinearLayout) rootView, btnChange, childSearch,
          etTextName, etTextNum, title);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
