/*
 * Binds the 26 views of the activity_his_list layout, together with its LinearLayout root, into
 * one object of final fields. Both inflate overloads build the tree and delegate to bind, which
 * also serves trees inflated elsewhere. bind fetches the views one by one in a fixed order, each
 * under its own ID, and abandons the whole binding at the first ID not found, so a partly filled
 * instance never exists. The order of lookups in bind, the constructor's parameter list and its
 * assignments must stay in step whenever a view is added or removed.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * A view binding class for the layout R.layout.activity_his_list.
 */
@SuppressWarnings("unused")
public final class ActivityHisListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers receive it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LinearLayout empty;

  /**
   * index_1 to index_3 are bound as three separate fields rather than a collection, so code that
   * cycles through them has to name each one.
   */
  @NonNull
  public final ImageView index1;

  @NonNull
  public final ImageView index2;

  @NonNull
  public final ImageView index3;

  /**
   * The sub views form two matching sets, Sc and Tj, each with two index images, two table
   * LinearLayouts, two title TextViews and one FrameLayout; the field suffixes follow their IDs.
   */
  @NonNull
  public final ImageView indexSubSc1;

  @NonNull
  public final ImageView indexSubSc2;

  @NonNull
  public final ImageView indexSubTj1;

  @NonNull
  public final ImageView indexSubTj2;

  /**
   * The three radio buttons and rgType are bound as separate fields; nothing here links a button
   * to the group or reads which one is checked.
   */
  @NonNull
  public final RadioButton rbtnJtHome;

  @NonNull
  public final RadioButton rbtnQaHome;

  @NonNull
  public final RadioButton rbtnScHome;

  /**
   * The three RecyclerViews are only looked up; no adapter or layout manager is set on them in
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerViewListQa;

  @NonNull
  public final RecyclerView recyclerViewListSc;

  @NonNull
  public final RecyclerView recyclerViewListTj;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final FrameLayout subTabLayoutSc;

  @NonNull
  public final FrameLayout subTabLayoutTj;

  @NonNull
  public final LinearLayout tableSubSc1;

  @NonNull
  public final LinearLayout tableSubSc2;

  @NonNull
  public final LinearLayout tableSubTj1;

  @NonNull
  public final LinearLayout tableSubTj2;

  @NonNull
  public final TextView titleSubSc1;

  @NonNull
  public final TextView titleSubSc2;

  @NonNull
  public final TextView titleSubTj1;

  @NonNull
  public final TextView titleSubTj2;

  /**
   * Receives the root plus 26 views in the same order bind finds them; bind calls it only once
   * every lookup has returned a non-null view.
   */
  private ActivityHisListBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
      @NonNull LinearLayout empty, @NonNull ImageView index1, @NonNull ImageView index2,
      @NonNull ImageView index3, @NonNull ImageView indexSubSc1, @NonNull ImageView indexSubSc2,
      @NonNull ImageView indexSubTj1, @NonNull ImageView indexSubTj2,
      @NonNull RadioButton rbtnJtHome, @NonNull RadioButton rbtnQaHome,
      @NonNull RadioButton rbtnScHome, @NonNull RecyclerView recyclerViewListQa,
      @NonNull RecyclerView recyclerViewListSc, @NonNull RecyclerView recyclerViewListTj,
      @NonNull RadioGroup rgType, @NonNull FrameLayout subTabLayoutSc,
      @NonNull FrameLayout subTabLayoutTj, @NonNull LinearLayout tableSubSc1,
      @NonNull LinearLayout tableSubSc2, @NonNull LinearLayout tableSubTj1,
      @NonNull LinearLayout tableSubTj2, @NonNull TextView titleSubSc1,
      @NonNull TextView titleSubSc2, @NonNull TextView titleSubTj1, @NonNull TextView titleSubTj2) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.empty = empty;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.indexSubSc1 = indexSubSc1;
    this.indexSubSc2 = indexSubSc2;
    this.indexSubTj1 = indexSubTj1;
    this.indexSubTj2 = indexSubTj2;
    this.rbtnJtHome = rbtnJtHome;
    this.rbtnQaHome = rbtnQaHome;
    this.rbtnScHome = rbtnScHome;
    this.recyclerViewListQa = recyclerViewListQa;
    this.recyclerViewListSc = recyclerViewListSc;
    this.recyclerViewListTj = recyclerViewListTj;
    this.rgType = rgType;
    this.subTabLayoutSc = subTabLayoutSc;
    this.subTabLayoutTj = subTabLayoutTj;
    this.tableSubSc1 = tableSubSc1;
    this.tableSubSc2 = tableSubSc2;
    this.tableSubTj1 = tableSubTj1;
    this.tableSubTj2 = tableSubTj2;
    this.titleSubSc1 = titleSubSc1;
    this.titleSubSc2 = titleSubSc2;
    this.titleSubTj1 = titleSubTj1;
    this.titleSubTj2 = titleSubTj2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind was given.
    return rootView;
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_his_list
   * without attaching it to a parent.
   */
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the tree is built without parent layout parameters
    // and left detached.
    return inflate(inflater, null,  false);
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_his_list.
   */
  @NonNull
  public static ActivityHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attachToParent is true, so the inflater only uses
    // parent for layout parameters and the add is done by the next step.
    View root = inflater.inflate(R.layout.activity_his_list, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a view is missing, the exception is thrown after the
      // tree is already in parent.
      parent.addView(root);
    }
    // Binding the freshly inflated root rather than parent keeps every lookup inside this layout's
    // own tree.
    return bind(root);
  }

  /**
   * Bind the views in rootView to a new instance of
   * ActivityHisListBinding.
   */
  @NonNull
  public static ActivityHisListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after a
    // break.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and jumping
    // straight to the error code after it.
    missingId: {
      id = R.id.clear_iv;
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // assignment casts the result to ImageView, so a view of another type under this ID throws
      // ClassCastException instead.
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      // If both clear_iv and empty are absent, only clear_iv is reported, because the lookups stop
      // at the first null.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.index_1;
      ImageView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index_2;
      ImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.index_3;
      ImageView index3 = ViewBindings.findChildViewById(rootView, id);
      if (index3 == null) {
        break missingId;
      }

      id = R.id.index_sub_sc_1;
      ImageView indexSubSc1 = ViewBindings.findChildViewById(rootView, id);
      if (indexSubSc1 == null) {
        break missingId;
      }

      id = R.id.index_sub_sc_2;
      ImageView indexSubSc2 = ViewBindings.findChildViewById(rootView, id);
      if (indexSubSc2 == null) {
        break missingId;
      }

      id = R.id.index_sub_tj_1;
      ImageView indexSubTj1 = ViewBindings.findChildViewById(rootView, id);
      if (indexSubTj1 == null) {
        break missingId;
      }

      id = R.id.index_sub_tj_2;
      ImageView indexSubTj2 = ViewBindings.findChildViewById(rootView, id);
      if (indexSubTj2 == null) {
        break missingId;
      }

      id = R.id.rbtn_jt_home;
      RadioButton rbtnJtHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnJtHome == null) {
        break missingId;
      }

      id = R.id.rbtn_qa_home;
      RadioButton rbtnQaHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnQaHome == null) {
        break missingId;
      }

      id = R.id.rbtn_sc_home;
      RadioButton rbtnScHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnScHome == null) {
        break missingId;
      }

      id = R.id.recyclerView_list_qa;
      RecyclerView recyclerViewListQa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListQa == null) {
        break missingId;
      }

      id = R.id.recyclerView_list_sc;
      RecyclerView recyclerViewListSc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListSc == null) {
        break missingId;
      }

      id = R.id.recyclerView_list_tj;
      RecyclerView recyclerViewListTj = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListTj == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.sub_tab_layout_sc;
      FrameLayout subTabLayoutSc = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayoutSc == null) {
        break missingId;
      }

      id = R.id.sub_tab_layout_tj;
      FrameLayout subTabLayoutTj = ViewBindings.findChildViewById(rootView, id);
      if (subTabLayoutTj == null) {
        break missingId;
      }

      id = R.id.table_sub_sc1;
      LinearLayout tableSubSc1 = ViewBindings.findChildViewById(rootView, id);
      if (tableSubSc1 == null) {
        break missingId;
      }

      id = R.id.table_sub_sc2;
      LinearLayout tableSubSc2 = ViewBindings.findChildViewById(rootView, id);
      if (tableSubSc2 == null) {
        break missingId;
      }

      id = R.id.table_sub_tj1;
      LinearLayout tableSubTj1 = ViewBindings.findChildViewById(rootView, id);
      if (tableSubTj1 == null) {
        break missingId;
      }

      id = R.id.table_sub_tj2;
      LinearLayout tableSubTj2 = ViewBindings.findChildViewById(rootView, id);
      if (tableSubTj2 == null) {
        break missingId;
      }

      id = R.id.title_sub_sc1;
      TextView titleSubSc1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubSc1 == null) {
        break missingId;
      }

      id = R.id.title_sub_sc2;
      TextView titleSubSc2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubSc2 == null) {
        break missingId;
      }

      id = R.id.title_sub_tj1;
      TextView titleSubTj1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTj1 == null) {
        break missingId;
      }

      id = R.id.title_sub_tj2;
      TextView titleSubTj2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTj2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityHisListBinding((LinearLayout) rootView, clearIv, empty, index1, index2,
          index3, indexSubSc1, indexSubSc2, indexSubTj1, indexSubTj2, rbtnJtHome, rbtnQaHome,
          rbtnScHome, recyclerViewListQa, recyclerViewListSc, recyclerViewListTj, rgType,
          subTabLayoutSc, subTabLayoutTj, tableSubSc1, tableSubSc2, tableSubTj1, tableSubTj2,
          titleSubSc1, titleSubSc2, titleSubTj1, titleSubTj2);
    }
    // getResourceName turns the integer ID back into its full resource name, for example a string
    // ending in "id/rg_type" when rgType was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
