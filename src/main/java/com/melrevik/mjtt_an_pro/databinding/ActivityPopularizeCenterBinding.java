/*
 * Binds the activity_popularize_center layout to one object whose public final fields hold its
 * twelve required children and whose root is a RelativeLayout. Callers use these fields instead of
 * repeated findViewById calls. Both inflate overloads end in bind, and bind may also be called on
 * an already inflated view. bind either returns a fully populated instance or throws on the first
 * absent id, so every looked-up view is non-null. The child with id title is not stored as a view;
 * it is handed to ToolBarBinding.bind and the resulting binding is kept instead.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityPopularizeCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowDataList;

  @NonNull
  public final ListView lvShowData;

  @NonNull
  public final RelativeLayout rlShowAll;

  /**
   * Holds the result of ToolBarBinding.bind on the view with id title rather than that view
   * itself, so code reaches the toolbar's views through this nested object.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawDeposit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityPopularizeCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShowDataList, @NonNull ListView lvShowData,
      @NonNull RelativeLayout rlShowAll, @NonNull ToolBarBinding title, @NonNull TextView tv1,
      @NonNull TextView tvBalance, @NonNull TextView tvToday, @NonNull TextView tvTodayMoney,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvWithdrawDeposit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivShowDataList = ivShowDataList;
    this.lvShowData = lvShowData;
    this.rlShowAll = rlShowAll;
    this.title = title;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvToday = tvToday;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTotal = tvTotal;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawDeposit = tvWithdrawDeposit;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout; it is the same object
   * that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root rather than parent;
    // with true it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_popularize_center, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast to RelativeLayout runs only after every lookup succeeds, so a root of another
   * class fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static ActivityPopularizeCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that lookup's id and skips
    // the constructor; reaching the return is the only way out on success.
    missingId: {
      id = R.id.iv_show_data_list;
      ImageView ivShowDataList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDataList == null) {
        break missingId;
      }

      id = R.id.lv_show_data;
      ListView lvShowData = ViewBindings.findChildViewById(rootView, id);
      if (lvShowData == null) {
        break missingId;
      }

      id = R.id.rl_show_all;
      RelativeLayout rlShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAll == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as a plain View because it is only passed on to ToolBarBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called before the remaining lookups and outside any null check, so an exception from
      // ToolBarBinding.bind leaves this method directly, without the missing-id message.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_money;
      TextView tvTodayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_deposit;
      TextView tvWithdrawDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDeposit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityPopularizeCenterBinding((RelativeLayout) rootView, ivShowDataList,
          lvShowData, rlShowAll, binding_title, tv1, tvBalance, tvToday, tvTodayMoney, tvTotal,
          tvTotalMoney, tvWithdrawDeposit, viewLine);
    }
    // getResourceName gives the full package:type/entry form. For example, if tv_1 is absent while
    // the four views looked up before it were found, id equals R.id.tv_1 here and the message ends
    // with id/tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
