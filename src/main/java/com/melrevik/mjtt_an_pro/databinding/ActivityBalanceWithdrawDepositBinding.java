/*
 * Holds typed references to the views of the activity_balance_withdraw_deposit layout so callers
 * can reach them without their own id lookups. Both inflate overloads end in bind, and bind is
 * also usable on a view tree that is already inflated. bind resolves each required child by id in
 * a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when all sixteen lookups succeed does it call the private constructor, which
 * stores the final references. Callers then use the public fields and getRoot.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityBalanceWithdrawDepositBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind casts it to
   * LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlWechatInfo;

  /**
   * A nested binding for the included toolbar rather than a raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvErrorNotice;

  @NonNull
  public final TextView tvInHandMoney;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRebind;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final TextView tvWithdrawDepositText;

  /**
   * Private, so instances come only from bind, which has already ensured that every argument was
   * found; the constructor itself checks nothing and only stores references.
   */
  private ActivityBalanceWithdrawDepositBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoney, @NonNull ImageView ivImg, @NonNull LinearLayout llMove,
      @NonNull RelativeLayout rlBindWechat, @NonNull RelativeLayout rlWechatInfo,
      @NonNull ToolBarBinding title, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvContactUs, @NonNull TextView tvErrorNotice, @NonNull TextView tvInHandMoney,
      @NonNull TextView tvRealName, @NonNull TextView tvRebind, @NonNull TextView tvRule,
      @NonNull TextView tvWechatName, @NonNull TextView tvWithdrawDepositText) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivImg = ivImg;
    this.llMove = llMove;
    this.rlBindWechat = rlBindWechat;
    this.rlWechatInfo = rlWechatInfo;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvContactUs = tvContactUs;
    this.tvErrorNotice = tvErrorNotice;
    this.tvInHandMoney = tvInHandMoney;
    this.tvRealName = tvRealName;
    this.tvRebind = tvRebind;
    this.tvRule = tvRule;
    this.tvWechatName = tvWechatName;
    this.tvWithdrawDepositText = tvWithdrawDepositText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityBalanceWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for parent without
    // attaching the view; attaching here would make inflate return parent instead of the layout's
    // root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_balance_withdraw_deposit, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, not only one from inflate; all sixteen lookups must
   * succeed, and they run in field order.
   */
  @NonNull
  public static ActivityBalanceWithdrawDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a null result and break it still names that
      // view; e.g. if et_money and iv_img exist but ll_move does not, ll_move is reported and no
      // later view is looked up.
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.rl_bind_wechat;
      RelativeLayout rlBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWechat == null) {
        break missingId;
      }

      id = R.id.rl_wechat_info;
      RelativeLayout rlWechatInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatInfo == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because this step only checks that the included layout's root
      // exists; the typed wrapper is built next.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups, so it is created even when a
      // later view turns out to be missing and the whole call fails.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_in_hand_money;
      TextView tvInHandMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInHandMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_rebind;
      TextView tvRebind = ViewBindings.findChildViewById(rootView, id);
      if (tvRebind == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_deposit_text;
      TextView tvWithdrawDepositText = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDepositText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind must receive this layout's root and not some other
      // ancestor.
      return new ActivityBalanceWithdrawDepositBinding((LinearLayout) rootView, etMoney, ivImg,
          llMove, rlBindWechat, rlWechatInfo, binding_title, tvBalance, tvConfirm, tvContactUs,
          tvErrorNotice, tvInHandMoney, tvRealName, tvRebind, tvRule, tvWechatName,
          tvWithdrawDepositText);
    }
    // Turns the numeric id into its full resource name for the message (ending in id/ll_move in
    // the example above), so the absent view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract; callers never receive
    // a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
