/*
 * Binds the views of the fragment_user_center layout to typed final fields, so callers can reach
 * each widget without repeated findViewById calls. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up sixty child views by resource id in a fixed order and wraps one
 * of them in a nested LayoutSharePointInfoPopwindowBinding. Only after all of that does it call
 * the private constructor, so an instance exists only when every lookup succeeded. The first id
 * that cannot be found ends the search and is reported by name in a NullPointerException.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * Holds one final reference per bound view plus the root. Every field is set once in the private
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed to RelativeLayout because
   * bind casts the supplied root to that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flQuanqiu;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivFullImg;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivHeadLv;

  /**
   * Declared as a TextView although its prefix suggests an image. Several fields here share this
   * mismatch, so code that uses them must rely on the declared type rather than on the name.
   */
  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView ivShare;

  /**
   * Not a View but a second binding object. It wraps the subtree found under
   * layout_share_listener_info, and its own fields reach the views inside that subtree.
   */
  @NonNull
  public final LayoutSharePointInfoPopwindowBinding layoutShareListenerInfo;

  @NonNull
  public final TextView moreQa;

  @NonNull
  public final TextView moreQapage;

  @NonNull
  public final TextView moreRoute;

  @NonNull
  public final TextView moreSc;

  @NonNull
  public final TextView moreTj;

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
  public final LinearLayout qaLlView;

  @NonNull
  public final LinearLayout qaRoot;

  @NonNull
  public final LinearLayout qapageRoot;

  @NonNull
  public final LinearLayout raRoot;

  @NonNull
  public final LinearLayout radioLlView;

  @NonNull
  public final LinearLayout rlExchange;

  @NonNull
  public final RelativeLayout rlNoticeBindPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout routeLlView;

  @NonNull
  public final LinearLayout routeRoot;

  @NonNull
  public final TextView scCity;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final LinearLayout scLlView;

  @NonNull
  public final LinearLayout scRoot;

  /**
   * Typed as a SwipeRefreshLayout, so refresh listeners and the refreshing flag can be set on it
   * directly, with no cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A LinearLayout despite the tv prefix, as are most of the tv fields that follow. Text can only
   * be set on fields declared as TextView.
   */
  @NonNull
  public final LinearLayout tvAboutUs;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCitySize;

  @NonNull
  public final TextView tvCountrySize;

  @NonNull
  public final LinearLayout tvDownload;

  @NonNull
  public final LinearLayout tvFamily;

  @NonNull
  public final LinearLayout tvFavour;

  @NonNull
  public final LinearLayout tvInviateCode;

  @NonNull
  public final LinearLayout tvInviteMyfriend;

  @NonNull
  public final LinearLayout tvJifen;

  @NonNull
  public final LinearLayout tvListenHistory;

  @NonNull
  public final LinearLayout tvMyCode;

  @NonNull
  public final LinearLayout tvMyTtBi;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final LinearLayout tvPaymentRecord;

  @NonNull
  public final LinearLayout tvPopularizeCenter;

  /**
   * Declared as an ImageView; tvSetting below is an ImageView as well.
   */
  @NonNull
  public final ImageView tvRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView tvSetting;

  @NonNull
  public final LinearLayout tvUseHelp;

  @NonNull
  public final TextView tvUserInvCode;

  @NonNull
  public final TextView tvVipData;

  @NonNull
  public final LinearLayout tvWant;

  /**
   * Private, so bind is the only path that creates an instance. The argument order must match the
   * call in bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentUserCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flQuanqiu, @NonNull ImageView ivCloseNotice,
      @NonNull ImageView ivFullImg, @NonNull ImageView ivHeadImage, @NonNull ImageView ivHeadLv,
      @NonNull TextView ivLogin, @NonNull ImageView ivMsg, @NonNull ImageView ivScan,
      @NonNull TextView ivShare,
      @NonNull LayoutSharePointInfoPopwindowBinding layoutShareListenerInfo,
      @NonNull TextView moreQa, @NonNull TextView moreQapage, @NonNull TextView moreRoute,
      @NonNull TextView moreSc, @NonNull TextView moreTj, @NonNull TextView paA,
      @NonNull TextView paB, @NonNull TextView paC, @NonNull TextView paCity,
      @NonNull TextView paD, @NonNull TextView paQaTxt, @NonNull LinearLayout pageLayout,
      @NonNull LinearLayout qaLlView, @NonNull LinearLayout qaRoot,
      @NonNull LinearLayout qapageRoot, @NonNull LinearLayout raRoot,
      @NonNull LinearLayout radioLlView, @NonNull LinearLayout rlExchange,
      @NonNull RelativeLayout rlNoticeBindPhone, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout routeLlView, @NonNull LinearLayout routeRoot,
      @NonNull TextView scCity, @NonNull LinearLayout scLayout, @NonNull LinearLayout scLlView,
      @NonNull LinearLayout scRoot, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull LinearLayout tvAboutUs, @NonNull TextView tvBalance,
      @NonNull TextView tvCitySize, @NonNull TextView tvCountrySize,
      @NonNull LinearLayout tvDownload, @NonNull LinearLayout tvFamily,
      @NonNull LinearLayout tvFavour, @NonNull LinearLayout tvInviateCode,
      @NonNull LinearLayout tvInviteMyfriend, @NonNull LinearLayout tvJifen,
      @NonNull LinearLayout tvListenHistory, @NonNull LinearLayout tvMyCode,
      @NonNull LinearLayout tvMyTtBi, @NonNull TextView tvNameUser,
      @NonNull LinearLayout tvPaymentRecord, @NonNull LinearLayout tvPopularizeCenter,
      @NonNull ImageView tvRule, @NonNull TextView tvScore, @NonNull ImageView tvSetting,
      @NonNull LinearLayout tvUseHelp, @NonNull TextView tvUserInvCode,
      @NonNull TextView tvVipData, @NonNull LinearLayout tvWant) {
    // Plain assignments with no checks. The @NonNull guarantee rests entirely on bind, which
    // rejects any null lookup before it reaches this constructor.
    this.rootView = rootView;
    this.flQuanqiu = flQuanqiu;
    this.ivCloseNotice = ivCloseNotice;
    this.ivFullImg = ivFullImg;
    this.ivHeadImage = ivHeadImage;
    this.ivHeadLv = ivHeadLv;
    this.ivLogin = ivLogin;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.ivShare = ivShare;
    this.layoutShareListenerInfo = layoutShareListenerInfo;
    this.moreQa = moreQa;
    this.moreQapage = moreQapage;
    this.moreRoute = moreRoute;
    this.moreSc = moreSc;
    this.moreTj = moreTj;
    this.paA = paA;
    this.paB = paB;
    this.paC = paC;
    this.paCity = paCity;
    this.paD = paD;
    this.paQaTxt = paQaTxt;
    this.pageLayout = pageLayout;
    this.qaLlView = qaLlView;
    this.qaRoot = qaRoot;
    this.qapageRoot = qapageRoot;
    this.raRoot = raRoot;
    this.radioLlView = radioLlView;
    this.rlExchange = rlExchange;
    this.rlNoticeBindPhone = rlNoticeBindPhone;
    this.rlTop = rlTop;
    this.routeLlView = routeLlView;
    this.routeRoot = routeRoot;
    this.scCity = scCity;
    this.scLayout = scLayout;
    this.scLlView = scLlView;
    this.scRoot = scRoot;
    this.swipeLayout = swipeLayout;
    this.tvAboutUs = tvAboutUs;
    this.tvBalance = tvBalance;
    this.tvCitySize = tvCitySize;
    this.tvCountrySize = tvCountrySize;
    this.tvDownload = tvDownload;
    this.tvFamily = tvFamily;
    this.tvFavour = tvFavour;
    this.tvInviateCode = tvInviateCode;
    this.tvInviteMyfriend = tvInviteMyfriend;
    this.tvJifen = tvJifen;
    this.tvListenHistory = tvListenHistory;
    this.tvMyCode = tvMyCode;
    this.tvMyTtBi = tvMyTtBi;
    this.tvNameUser = tvNameUser;
    this.tvPaymentRecord = tvPaymentRecord;
    this.tvPopularizeCenter = tvPopularizeCenter;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvSetting = tvSetting;
    this.tvUseHelp = tvUseHelp;
    this.tvUserInvCode = tvUserInvCode;
    this.tvVipData = tvVipData;
    this.tvWant = tvWant;
  }

  /**
   * Returns the RelativeLayout passed to bind. A fragment would normally return this from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root is returned
   * detached and carries no parent layout params.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When it is false, parent may be null and serves only to size the root's layout params.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The inflater therefore returns
    // the layout's own root rather than the parent, and bind receives the view it expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // Attaching after inflation keeps the layout params that were built from parent. With
    // attachToParent false, the caller must add the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup both happen in this one call, so a layout missing any required id fails
    // right away instead of leaving a half-filled binding.
    return bind(root);
  }

  /**
   * The root must be the inflated fragment_user_center tree, or some other view that contains all
   * sixty ids. Passing any other view ends in the exception at the bottom of this method.
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last attempted id after a break,
    // which lets the failure path name the missing view.
    int id;
    // A labelled block used as a single exit for all sixty checks. Any break jumps past the return
    // to the error code below, and falling through to the end of the block is impossible because
    // the block ends in a return.
    missingId: {
      // Assigned just before each lookup so that id always names the view currently being searched
      // for.
      id = R.id.fl_quanqiu;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when rootView is not a ViewGroup. The result is cast to the local's type,
      // so a view with this id but a different class fails with a ClassCastException, not with the
      // missing-id error.
      FrameLayout flQuanqiu = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first absent view, so only one id is reported even if several are
      // missing. For example, if iv_msg and tv_want were both absent, six lookups would succeed,
      // the seventh would break here with id equal to R.id.iv_msg, and tv_want would never be
      // searched.
      if (flQuanqiu == null) {
        break missingId;
      }

      id = R.id.iv_close_notice;
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.iv_full_img;
      ImageView ivFullImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImg == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_head_lv;
      ImageView ivHeadLv = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLv == null) {
        break missingId;
      }

      id = R.id.iv_login;
      TextView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_share_listener_info;
      // Looked up as a plain View, because here it only needs to exist; its contents are bound by
      // the nested binding class on the next step.
      View layoutShareListenerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareListenerInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Any checks on the views inside it belong to LayoutSharePointInfoPopwindowBinding.
      LayoutSharePointInfoPopwindowBinding binding_layoutShareListenerInfo = LayoutSharePointInfoPopwindowBinding.bind(layoutShareListenerInfo);

      id = R.id.more_qa;
      TextView moreQa = ViewBindings.findChildViewById(rootView, id);
      if (moreQa == null) {
        break missingId;
      }

      id = R.id.more_qapage;
      TextView moreQapage = ViewBindings.findChildViewById(rootView, id);
      if (moreQapage == null) {
        break missingId;
      }

      id = R.id.more_route;
      TextView moreRoute = ViewBindings.findChildViewById(rootView, id);
      if (moreRoute == null) {
        break missingId;
      }

      id = R.id.more_sc;
      TextView moreSc = ViewBindings.findChildViewById(rootView, id);
      if (moreSc == null) {
        break missingId;
      }

      id = R.id.more_tj;
      TextView moreTj = ViewBindings.findChildViewById(rootView, id);
      if (moreTj == null) {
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

      id = R.id.qa_ll_view;
      LinearLayout qaLlView = ViewBindings.findChildViewById(rootView, id);
      if (qaLlView == null) {
        break missingId;
      }

      id = R.id.qa_root;
      LinearLayout qaRoot = ViewBindings.findChildViewById(rootView, id);
      if (qaRoot == null) {
        break missingId;
      }

      id = R.id.qapage_root;
      LinearLayout qapageRoot = ViewBindings.findChildViewById(rootView, id);
      if (qapageRoot == null) {
        break missingId;
      }

      id = R.id.ra_root;
      LinearLayout raRoot = ViewBindings.findChildViewById(rootView, id);
      if (raRoot == null) {
        break missingId;
      }

      id = R.id.radio_ll_view;
      LinearLayout radioLlView = ViewBindings.findChildViewById(rootView, id);
      if (radioLlView == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      LinearLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rl_notice_bind_phone;
      RelativeLayout rlNoticeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.route_ll_view;
      LinearLayout routeLlView = ViewBindings.findChildViewById(rootView, id);
      if (routeLlView == null) {
        break missingId;
      }

      id = R.id.route_root;
      LinearLayout routeRoot = ViewBindings.findChildViewById(rootView, id);
      if (routeRoot == null) {
        break missingId;
      }

      id = R.id.sc_city;
      TextView scCity = ViewBindings.findChildViewById(rootView, id);
      if (scCity == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.sc_ll_view;
      LinearLayout scLlView = ViewBindings.findChildViewById(rootView, id);
      if (scLlView == null) {
        break missingId;
      }

      id = R.id.sc_root;
      LinearLayout scRoot = ViewBindings.findChildViewById(rootView, id);
      if (scRoot == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The lookup order follows the order of the fields rather than the layout's view hierarchy,
      // so the reported id shows which field failed, not where it sits in the tree.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      LinearLayout tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_city_size;
      TextView tvCitySize = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySize == null) {
        break missingId;
      }

      id = R.id.tv_country_size;
      TextView tvCountrySize = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySize == null) {
        break missingId;
      }

      id = R.id.tv_download;
      LinearLayout tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_family;
      LinearLayout tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_favour;
      LinearLayout tvFavour = ViewBindings.findChildViewById(rootView, id);
      if (tvFavour == null) {
        break missingId;
      }

      id = R.id.tv_inviate_code;
      LinearLayout tvInviateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviateCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_myfriend;
      LinearLayout tvInviteMyfriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMyfriend == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      LinearLayout tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_listen_history;
      LinearLayout tvListenHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvListenHistory == null) {
        break missingId;
      }

      id = R.id.tv_my_code;
      LinearLayout tvMyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCode == null) {
        break missingId;
      }

      id = R.id.tv_my_tt_bi;
      LinearLayout tvMyTtBi = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTtBi == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_payment_record;
      LinearLayout tvPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRecord == null) {
        break missingId;
      }

      id = R.id.tv_popularize_center;
      LinearLayout tvPopularizeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeCenter == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      // Typed as ImageView to match the field. If the layout declares this id on a view that is
      // not an ImageView, the cast fails here rather than at the moment of use.
      ImageView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ImageView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_use_help;
      LinearLayout tvUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHelp == null) {
        break missingId;
      }

      id = R.id.tv_user_inv_code;
      TextView tvUserInvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInvCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_data;
      TextView tvVipData = ViewBindings.findChildViewById(rootView, id);
      if (tvVipData == null) {
        break missingId;
      }

      id = R.id.tv_want;
      LinearLayout tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }

      // Reached only when all sixty lookups returned non-null views. The cast to RelativeLayout
      // fails with a ClassCastException if the root is some other type, even after every child was
      // found.
      return new FragmentUserCenterBinding((RelativeLayout) rootView, flQuanqiu, ivCloseNotice,
          ivFullImg, ivHeadImage, ivHeadLv, ivLogin, ivMsg, ivScan, ivShare,
          binding_layoutShareListenerInfo, moreQa, moreQapage, moreRoute, moreSc, moreTj, paA, paB,
          paC, paCity, paD, paQaTxt, pageLayout, qaLlView, qaRoot, qapageRoot, raRoot, radioLlView,
          rlExchange, rlNoticeBindPhone, rlTop, routeLlView, routeRoot, scCity, scLayout, scLlView,
          scRoot, swipeLayout, tvAboutUs, tvBalance, tvCitySize, tvCountrySize, tvDownload,
          tvFamily, tvFavour, tvInviateCode, tvInviteMyfriend, tvJifen, tvListenHistory, tvMyCode,
          tvMyTtBi, tvNameUser, tvPaymentRecord, tvPopularizeCenter, tvRule, tvScore, tvSetting,
          tvUseHelp, tvUserInvCode, tvVipData, tvWant);
    }
    // Runs only after a break, with id still set to the lookup that failed. getResourceName turns
    // that integer into its full resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null return, so callers never get back a
    // binding with empty fields. The message is the fixed prefix joined with the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
