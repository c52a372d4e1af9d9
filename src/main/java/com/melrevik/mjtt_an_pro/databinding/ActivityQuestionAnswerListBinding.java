/*
 * Holds typed references to the views of the activity_question_answer_list layout, so code using
 * this screen reads them from fields instead of looking up ids again. The inflate methods build
 * that layout's view tree and hand its root to bind. bind can also be called directly with a root
 * already inflated from the same layout. bind resolves all 24 ids beneath the root before the
 * private constructor runs, so a returned binding holds a non-null view in every field. The first
 * id it cannot find ends the call with an exception instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;

public final class ActivityQuestionAnswerListBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; the other fields are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCityName;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final XCircleIndicator indicatorImg;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddQuestion;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Typed as EasyRecyclerView from the com.jude library, unlike rvInfo, which is a plain
   * RecyclerView.
   */
  @NonNull
  public final EasyRecyclerView rvInfoList;

  @NonNull
  public final TextView tvAddQuestion;

  @NonNull
  public final TextView tvAskTips;

  @NonNull
  public final TextView tvCityName;

  /**
   * Held as an ImageView despite the tv prefix, because bind looks it up with that type; only
   * ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvGoQuestion;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGrey;

  @NonNull
  public final ShowBigImgViewPager vpShowBigImg;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * checking it is non-null; the values are stored as given.
   */
  private ActivityQuestionAnswerListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCityName, @NonNull EditText etQuestion,
      @NonNull XCircleIndicator indicatorImg, @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddQuestion, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvInfo,
      @NonNull EasyRecyclerView rvInfoList, @NonNull TextView tvAddQuestion,
      @NonNull TextView tvAskTips, @NonNull TextView tvCityName, @NonNull ImageView tvClose,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvGoQuestion, @NonNull TextView tvImg, @NonNull MarqueeTextView tvName,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull View viewGrey,
      @NonNull ShowBigImgViewPager vpShowBigImg) {
    this.rootView = rootView;
    this.etCityName = etCityName;
    this.etQuestion = etQuestion;
    this.indicatorImg = indicatorImg;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.llAddQuestion = llAddQuestion;
    this.llBottomBar = llBottomBar;
    this.rlInput = rlInput;
    this.rlTop = rlTop;
    this.rvInfo = rvInfo;
    this.rvInfoList = rvInfoList;
    this.tvAddQuestion = tvAddQuestion;
    this.tvAskTips = tvAskTips;
    this.tvCityName = tvCityName;
    this.tvClose = tvClose;
    this.tvCommentCount = tvCommentCount;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvGoQuestion = tvGoQuestion;
    this.tvImg = tvImg;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.viewGrey = viewGrey;
    this.vpShowBigImg = vpShowBigImg;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast;
   * the same object comes back on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from and the root's
   * layout_ attributes are dropped; the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static ActivityQuestionAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout attributes become LayoutParams
   * suited to that parent; attaching is always refused there and done by hand below.
   */
  @NonNull
  public static ActivityQuestionAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_answer_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // The view joins the parent before bind runs, so if an id is missing the exception comes after
    // the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_question_answer_list view tree: the 24 ids are looked
   * up beneath it in the order below, and the result needs a RelativeLayout root.
   */
  @NonNull
  public static ActivityQuestionAnswerListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, with id still
    // holding the id that failed. Because the checks run in this order, if et_city_name and
    // tv_title are both absent, the message names et_city_name.
    missingId: {
      id = R.id.et_city_name;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the id. Its generic result takes the variable's type, so a view of another class under
      // this id fails here with ClassCastException.
      EditText etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.indicator_img;
      XCircleIndicator indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_question;
      LinearLayout llAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llAddQuestion == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      EasyRecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.tv_add_question;
      TextView tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestion == null) {
        break missingId;
      }

      id = R.id.tv_ask_tips;
      TextView tvAskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTips == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_go_question;
      TextView tvGoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGoQuestion == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_grey;
      View viewGrey = ViewBindings.findChildViewById(rootView, id);
      if (viewGrey == null) {
        break missingId;
      }

      id = R.id.vp_show_big_img;
      ShowBigImgViewPager vpShowBigImg = ViewBindings.findChildViewById(rootView, id);
      if (vpShowBigImg == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned a view. rootView is cast here, so a root that
      // is not a RelativeLayout fails with ClassCastException only after every id was found.
      return new ActivityQuestionAnswerListBinding((RelativeLayout) rootView, etCityName,
          etQuestion, indicatorImg, ivAddImg, ivBack, llAddQuestion, llBottomBar, rlInput, rlTop,
          rvInfo, rvInfoList, tvAddQuestion, tvAskTips, tvCityName, tvClose, tvCommentCount,
          tvDownloadStatus, tvGoQuestion, tvImg, tvName, tvPublish, tvTitle, viewGrey,
          vpShowBigImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the failure surfaces as a NullPointerException carrying
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
