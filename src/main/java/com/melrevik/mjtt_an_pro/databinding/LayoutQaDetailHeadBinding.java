/*
 * Binds the views of the layout_qa_detail_head layout to typed fields, so callers can use them
 * without their own findViewById calls. The inflate overloads build the hierarchy and hand its
 * root to bind. bind looks up every required child by id in a fixed order. It then either builds
 * an instance holding all of them or throws if any is absent. The root must be a FrameLayout,
 * because it backs both getRoot() and the rootMain field, and every field is final once the
 * instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;

public final class LayoutQaDetailHeadBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot(); it is the same object as rootMain.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view found under the root by bind. Each is non-null once the
   * instance exists, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final TextView btnUnlock;

  /**
   * comLike, commTime, commUsername, flComm, scNameComm and userIconComm come in sets suffixed 1
   * to 3, and each member is bound to its own id with the same suffix. There is no array, so code
   * that fills them by position must address each member separately.
   */
  @NonNull
  public final TextView comLike1;

  @NonNull
  public final TextView comLike2;

  @NonNull
  public final TextView comLike3;

  @NonNull
  public final TextView commTime1;

  @NonNull
  public final TextView commTime2;

  @NonNull
  public final TextView commTime3;

  @NonNull
  public final TextView commUsername1;

  @NonNull
  public final TextView commUsername2;

  @NonNull
  public final TextView commUsername3;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final FrameLayout flComm1;

  @NonNull
  public final FrameLayout flComm2;

  @NonNull
  public final FrameLayout flComm3;

  @NonNull
  public final FrameLayout flLock;

  /**
   * Typed as the project's GifView. If a view of another class sat under gifview_play, bind's
   * generic lookup would fail at the assignment with a ClassCastException.
   */
  @NonNull
  public final GifView gifviewPlay;

  @NonNull
  public final View lineCom;

  @NonNull
  public final View lineSc;

  @NonNull
  public final RelativeLayout llAnswerAudio;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView lookMore;

  @NonNull
  public final ImageView qaImg;

  /**
   * Not looked up by id: bind assigns the root itself here, so rootMain, rootView and getRoot()
   * all refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootMain;

  @NonNull
  public final ImageView scImg;

  @NonNull
  public final LinearLayout scLayout;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNameComm1;

  @NonNull
  public final TextView scNameComm2;

  @NonNull
  public final TextView scNameComm3;

  @NonNull
  public final TextView scNum;

  @NonNull
  public final TextView scTitle;

  @NonNull
  public final TextView textTypeText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeLike;

  @NonNull
  public final TextView tvQaName;

  @NonNull
  public final ImageView userIconComm1;

  @NonNull
  public final ImageView userIconComm2;

  @NonNull
  public final ImageView userIconComm3;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * argument order must match the call at the end of bind: most parameters share a type, so a swap
   * would still compile but bind the wrong views.
   */
  private LayoutQaDetailHeadBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUnlock,
      @NonNull TextView comLike1, @NonNull TextView comLike2, @NonNull TextView comLike3,
      @NonNull TextView commTime1, @NonNull TextView commTime2, @NonNull TextView commTime3,
      @NonNull TextView commUsername1, @NonNull TextView commUsername2,
      @NonNull TextView commUsername3, @NonNull TextView commentTitle,
      @NonNull FrameLayout flComm1, @NonNull FrameLayout flComm2, @NonNull FrameLayout flComm3,
      @NonNull FrameLayout flLock, @NonNull GifView gifviewPlay, @NonNull View lineCom,
      @NonNull View lineSc, @NonNull RelativeLayout llAnswerAudio,
      @NonNull LinearLayout llComment, @NonNull TextView local, @NonNull TextView lookMore,
      @NonNull ImageView qaImg, @NonNull FrameLayout rootMain, @NonNull ImageView scImg,
      @NonNull LinearLayout scLayout, @NonNull TextView scName, @NonNull TextView scNameComm1,
      @NonNull TextView scNameComm2, @NonNull TextView scNameComm3, @NonNull TextView scNum,
      @NonNull TextView scTitle, @NonNull TextView textTypeText, @NonNull TextView time,
      @NonNull TextView tvDuration, @NonNull TextView tvLikeLike, @NonNull TextView tvQaName,
      @NonNull ImageView userIconComm1, @NonNull ImageView userIconComm2,
      @NonNull ImageView userIconComm3) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.comLike1 = comLike1;
    this.comLike2 = comLike2;
    this.comLike3 = comLike3;
    this.commTime1 = commTime1;
    this.commTime2 = commTime2;
    this.commTime3 = commTime3;
    this.commUsername1 = commUsername1;
    this.commUsername2 = commUsername2;
    this.commUsername3 = commUsername3;
    this.commentTitle = commentTitle;
    this.flComm1 = flComm1;
    this.flComm2 = flComm2;
    this.flComm3 = flComm3;
    this.flLock = flLock;
    this.gifviewPlay = gifviewPlay;
    this.lineCom = lineCom;
    this.lineSc = lineSc;
    this.llAnswerAudio = llAnswerAudio;
    this.llComment = llComment;
    this.local = local;
    this.lookMore = lookMore;
    this.qaImg = qaImg;
    this.rootMain = rootMain;
    this.scImg = scImg;
    this.scLayout = scLayout;
    this.scName = scName;
    this.scNameComm1 = scNameComm1;
    this.scNameComm2 = scNameComm2;
    this.scNameComm3 = scNameComm3;
    this.scNum = scNum;
    this.scTitle = scTitle;
    this.textTypeText = textTypeText;
    this.time = time;
    this.tvDuration = tvDuration;
    this.tvLikeLike = tvLikeLike;
    this.tvQaName = tvQaName;
    this.userIconComm1 = userIconComm1;
    this.userIconComm2 = userIconComm2;
    this.userIconComm3 = userIconComm3;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With no container, the root's layout_
   * attributes have no parent from which layout params can be made.
   */
  @NonNull
  public static LayoutQaDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is forced off, so the inflater uses parent only to build
    // layout params for the root. This way the returned view is always the layout's own root,
    // which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_qa_detail_head, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaDetailHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, which the code after the block reports.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; only a
    // full set of successful lookups reaches the return inside. Lookups run in the order written,
    // so the first missing id is the one reported. For example, if btn_unlock exists but com_like1
    // does not, the block exits with id set to R.id.com_like1 and no later view is searched.
    missingId: {
      id = R.id.btn_unlock;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no match exists or rootView is not a ViewGroup.
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.com_like1;
      TextView comLike1 = ViewBindings.findChildViewById(rootView, id);
      if (comLike1 == null) {
        break missingId;
      }

      id = R.id.com_like2;
      TextView comLike2 = ViewBindings.findChildViewById(rootView, id);
      if (comLike2 == null) {
        break missingId;
      }

      id = R.id.com_like3;
      TextView comLike3 = ViewBindings.findChildViewById(rootView, id);
      if (comLike3 == null) {
        break missingId;
      }

      id = R.id.comm_time1;
      TextView commTime1 = ViewBindings.findChildViewById(rootView, id);
      if (commTime1 == null) {
        break missingId;
      }

      id = R.id.comm_time2;
      TextView commTime2 = ViewBindings.findChildViewById(rootView, id);
      if (commTime2 == null) {
        break missingId;
      }

      id = R.id.comm_time3;
      TextView commTime3 = ViewBindings.findChildViewById(rootView, id);
      if (commTime3 == null) {
        break missingId;
      }

      id = R.id.comm_username1;
      TextView commUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (commUsername1 == null) {
        break missingId;
      }

      id = R.id.comm_username2;
      TextView commUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (commUsername2 == null) {
        break missingId;
      }

      id = R.id.comm_username3;
      TextView commUsername3 = ViewBindings.findChildViewById(rootView, id);
      if (commUsername3 == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.fl_comm1;
      FrameLayout flComm1 = ViewBindings.findChildViewById(rootView, id);
      if (flComm1 == null) {
        break missingId;
      }

      id = R.id.fl_comm2;
      FrameLayout flComm2 = ViewBindings.findChildViewById(rootView, id);
      if (flComm2 == null) {
        break missingId;
      }

      id = R.id.fl_comm3;
      FrameLayout flComm3 = ViewBindings.findChildViewById(rootView, id);
      if (flComm3 == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.gifview_play;
      GifView gifviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (gifviewPlay == null) {
        break missingId;
      }

      id = R.id.line_com;
      View lineCom = ViewBindings.findChildViewById(rootView, id);
      if (lineCom == null) {
        break missingId;
      }

      id = R.id.line_sc;
      View lineSc = ViewBindings.findChildViewById(rootView, id);
      if (lineSc == null) {
        break missingId;
      }

      id = R.id.ll_answer_audio;
      RelativeLayout llAnswerAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerAudio == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.look_more;
      TextView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.qa_img;
      ImageView qaImg = ViewBindings.findChildViewById(rootView, id);
      if (qaImg == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, and the cast throws
      // ClassCastException if it is not a FrameLayout. Because the cast sits between the qa_img
      // and sc_img lookups, a missing view earlier in the sequence is reported before a wrong root
      // type is.
      FrameLayout rootMain = (FrameLayout) rootView;

      id = R.id.sc_img;
      ImageView scImg = ViewBindings.findChildViewById(rootView, id);
      if (scImg == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      LinearLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.sc_name;
      TextView scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_name_comm1;
      TextView scNameComm1 = ViewBindings.findChildViewById(rootView, id);
      if (scNameComm1 == null) {
        break missingId;
      }

      id = R.id.sc_name_comm2;
      TextView scNameComm2 = ViewBindings.findChildViewById(rootView, id);
      if (scNameComm2 == null) {
        break missingId;
      }

      id = R.id.sc_name_comm3;
      TextView scNameComm3 = ViewBindings.findChildViewById(rootView, id);
      if (scNameComm3 == null) {
        break missingId;
      }

      id = R.id.sc_num;
      TextView scNum = ViewBindings.findChildViewById(rootView, id);
      if (scNum == null) {
        break missingId;
      }

      id = R.id.sc_title;
      TextView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.text_type_text;
      TextView textTypeText = ViewBindings.findChildViewById(rootView, id);
      if (textTypeText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_like_like;
      TextView tvLikeLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLike == null) {
        break missingId;
      }

      id = R.id.tv_qa_name;
      TextView tvQaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQaName == null) {
        break missingId;
      }

      id = R.id.user_icon_comm1;
      ImageView userIconComm1 = ViewBindings.findChildViewById(rootView, id);
      if (userIconComm1 == null) {
        break missingId;
      }

      id = R.id.user_icon_comm2;
      ImageView userIconComm2 = ViewBindings.findChildViewById(rootView, id);
      if (userIconComm2 == null) {
        break missingId;
      }

      id = R.id.user_icon_comm3;
      ImageView userIconComm3 = ViewBindings.findChildViewById(rootView, id);
      if (userIconComm3 == null) {
        break missingId;
      }

      // The first argument casts the same root again, so it and rootMain are the one FrameLayout.
      return new LayoutQaDetailHeadBinding((FrameLayout) rootView, btnUnlock, comLike1, comLike2,
          comLike3, commTime1, commTime2, commTime3, commUsername1, commUsername2, commUsername3,
          commentTitle, flComm1, flComm2, flComm3, flLock, gifviewPlay, lineCom, lineSc,
          llAnswerAudio, llComment, local, lookMore, qaImg, rootMain, scImg, scLayout, scName,
          scNameComm1, scNameComm2, scNameComm3, scNum, scTitle, textTypeText, time, tvDuration,
          tvLikeLike, tvQaName, userIconComm1, userIconComm2, userIconComm3);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view. For example, a missing fl_lock gives a message ending in id/fl_lock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
