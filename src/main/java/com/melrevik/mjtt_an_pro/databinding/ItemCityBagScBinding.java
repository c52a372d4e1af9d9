/*
 * Binds the 31 child views of the item_city_bag_sc layout, rooted in a LinearLayout, to public
 * final fields so callers can fill text, images and the nested list directly. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up every child in a fixed
 * order and either returns a complete holder or throws, naming the first absent id. Once built,
 * the holder only references views, keeps no other state, and its fields cannot be reassigned.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCityBagScBinding implements ViewBinding {
  /**
   * rootView stays private, and callers reach it through getRoot, which is typed as LinearLayout
   * so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotSc;

  @NonNull
  public final TextView scBuxin;

  @NonNull
  public final TextView scBuxinTime;

  @NonNull
  public final LinearLayout scBxLayout;

  @NonNull
  public final ImageView scImage;

  @NonNull
  public final FrameLayout scImageLy;

  @NonNull
  public final TextView scIntro;

  /**
   * This is the only RecyclerView held here; this class sets neither its adapter nor its layout
   * manager, so the caller must do both.
   */
  @NonNull
  public final RecyclerView scJiangjie;

  @NonNull
  public final LinearLayout scJiangjieTitle;

  @NonNull
  public final LinearLayout scJiaotong;

  @NonNull
  public final TextView scJjMore;

  @NonNull
  public final TextView scJjNum;

  @NonNull
  public final LinearLayout scJtLayout;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNum;

  @NonNull
  public final TextView scOpenTime;

  @NonNull
  public final TextView scOpenTimeTip;

  @NonNull
  public final TextView scPlayTime;

  @NonNull
  public final LinearLayout scPlayTimeLa;

  @NonNull
  public final TextView scRefresh;

  @NonNull
  public final TextView scTicket;

  @NonNull
  public final LinearLayout scTicketWebsiteLa;

  @NonNull
  public final TextView scTips;

  @NonNull
  public final LinearLayout scTipsLa;

  @NonNull
  public final LinearLayout scTitleLayout;

  @NonNull
  public final TextView scTraffic;

  @NonNull
  public final LinearLayout scTrafficLa;

  /**
   * This field is separate from scTrafficLa because it is looked up by its own id, sc_traffic_la2,
   * and each field maps to exactly one view.
   */
  @NonNull
  public final LinearLayout scTrafficLa2;

  @NonNull
  public final TextView scWebTip;

  @NonNull
  public final TextView scWebsite;

  @NonNull
  public final LinearLayout scWebsiteLa;

  /**
   * The constructor takes all 32 views by position. Many share a type, so reordering arguments
   * here or in the call at the end of bind would still compile but wire fields to the wrong views.
   */
  private ItemCityBagScBinding(@NonNull LinearLayout rootView, @NonNull TextView hotSc,
      @NonNull TextView scBuxin, @NonNull TextView scBuxinTime, @NonNull LinearLayout scBxLayout,
      @NonNull ImageView scImage, @NonNull FrameLayout scImageLy, @NonNull TextView scIntro,
      @NonNull RecyclerView scJiangjie, @NonNull LinearLayout scJiangjieTitle,
      @NonNull LinearLayout scJiaotong, @NonNull TextView scJjMore, @NonNull TextView scJjNum,
      @NonNull LinearLayout scJtLayout, @NonNull TextView scName, @NonNull TextView scNum,
      @NonNull TextView scOpenTime, @NonNull TextView scOpenTimeTip, @NonNull TextView scPlayTime,
      @NonNull LinearLayout scPlayTimeLa, @NonNull TextView scRefresh, @NonNull TextView scTicket,
      @NonNull LinearLayout scTicketWebsiteLa, @NonNull TextView scTips,
      @NonNull LinearLayout scTipsLa, @NonNull LinearLayout scTitleLayout,
      @NonNull TextView scTraffic, @NonNull LinearLayout scTrafficLa,
      @NonNull LinearLayout scTrafficLa2, @NonNull TextView scWebTip, @NonNull TextView scWebsite,
      @NonNull LinearLayout scWebsiteLa) {
    this.rootView = rootView;
    this.hotSc = hotSc;
    this.scBuxin = scBuxin;
    this.scBuxinTime = scBuxinTime;
    this.scBxLayout = scBxLayout;
    this.scImage = scImage;
    this.scImageLy = scImageLy;
    this.scIntro = scIntro;
    this.scJiangjie = scJiangjie;
    this.scJiangjieTitle = scJiangjieTitle;
    this.scJiaotong = scJiaotong;
    this.scJjMore = scJjMore;
    this.scJjNum = scJjNum;
    this.scJtLayout = scJtLayout;
    this.scName = scName;
    this.scNum = scNum;
    this.scOpenTime = scOpenTime;
    this.scOpenTimeTip = scOpenTimeTip;
    this.scPlayTime = scPlayTime;
    this.scPlayTimeLa = scPlayTimeLa;
    this.scRefresh = scRefresh;
    this.scTicket = scTicket;
    this.scTicketWebsiteLa = scTicketWebsiteLa;
    this.scTips = scTips;
    this.scTipsLa = scTipsLa;
    this.scTitleLayout = scTitleLayout;
    this.scTraffic = scTraffic;
    this.scTrafficLa = scTrafficLa;
    this.scTrafficLa2 = scTrafficLa2;
    this.scWebTip = scWebTip;
    this.scWebsite = scWebsite;
    this.scWebsiteLa = scWebsiteLa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same root passed to bind, so the holder and its fields stay tied to that
    // one view tree.
    return rootView;
  }

  @NonNull
  public static ItemCityBagScBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, which matters when the row is
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBagScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, this returns the layout root, which bind casts to LinearLayout;
    // passing true would return parent instead. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_city_bag_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBagScBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block sends every failed check to the one shared error path below, with id
    // already set to the value that failed.
    missingId: {
      // findChildViewById searches below the root, not the root itself. The assignment casts the
      // result to the declared type, so a view with this id but a different class throws
      // ClassCastException instead of breaking out.
      id = R.id.hot_sc;
      TextView hotSc = ViewBindings.findChildViewById(rootView, id);
      if (hotSc == null) {
        break missingId;
      }
      id = R.id.sc_buxin;
      TextView scBuxin = ViewBindings.findChildViewById(rootView, id);
      if (scBuxin == null) {
        break missingId;
      }
      id = R.id.sc_buxin_time;
      TextView scBuxinTime = ViewBindings.findChildViewById(rootView, id);
      if (scBuxinTime == null) {
        break missingId;
      }
      id = R.id.sc_bx_layout;
      LinearLayout scBxLayout = ViewBindings.findChildViewById(rootView, id);
      if (scBxLayout == null) {
        break missingId;
      }
      id = R.id.sc_image;
      ImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }
      id = R.id.sc_image_ly;
      FrameLayout scImageLy = ViewBindings.findChildViewById(rootView, id);
      if (scImageLy == null) {
        break missingId;
      }
      id = R.id.sc_intro;
      TextView scIntro = ViewBindings.findChildViewById(rootView, id);
      if (scIntro == null) {
        break missingId;
      }
      id = R.id.sc_jiangjie;
      // Lookups run in alphabetical order of id name and stop at the first failure. If both
      // sc_jiangjie and sc_web_tip are absent, only sc_jiangjie is reported.
      RecyclerView scJiangjie = ViewBindings.findChildViewById(rootView, id);
      if (scJiangjie == null) {
        break missingId;
      }
      id = R.id.sc_jiangjie_title;
      LinearLayout scJiangjieTitle = ViewBindings.findChildViewById(rootView, id);
      if (scJiangjieTitle == null) {
        break missingId;
      }
      id = R.id.sc_jiaotong;
      LinearLayout scJiaotong = ViewBindings.findChildViewById(rootView, id);
      if (scJiaotong == null) {
        break missingId;
      }
      id = R.id.sc_jj_more;
      TextView scJjMore = ViewBindings.findChildViewById(rootView, id);
      if (scJjMore == null) {
        break missingId;
      }
      id = R.id.sc_jj_num;
      TextView scJjNum = ViewBindings.findChildViewById(rootView, id);
      if (scJjNum == null) {
        break missingId;
      }
      id = R.id.sc_jt_layout;
      LinearLayout scJtLayout = ViewBindings.findChildViewById(rootView, id);
      if (scJtLayout == null) {
        break missingId;
      }
      id = R.id.sc_name;
      TextView scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }
      id = R.id.sc_num;
      TextView scNum = ViewBindings.findChildViewById(rootView, id);
      if (scNum == null) {
        break missingId;
      }
      id = R.id.sc_open_time;
      TextView scOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (scOpenTime == null) {
        break missingId;
      }
      id = R.id.sc_open_time_tip;
      TextView scOpenTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (scOpenTimeTip == null) {
        break missingId;
      }
      id = R.id.sc_play_time;
      TextView scPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (scPlayTime == null) {
        break missingId;
      }
      id = R.id.sc_play_time_la;
      LinearLayout scPlayTimeLa = ViewBindings.findChildViewById(rootView, id);
      if (scPlayTimeLa == null) {
        break missingId;
      }
      id = R.id.sc_refresh;
      TextView scRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scRefresh == null) {
        break missingId;
      }
      id = R.id.sc_ticket;
      TextView scTicket = ViewBindings.findChildViewById(rootView, id);
      if (scTicket == null) {
        break missingId;
      }
      // This lookup is separate from sc_ticket and sc_website, so the layout must define all three
      // ids even though their names overlap.
      id = R.id.sc_ticket_website_la;
      LinearLayout scTicketWebsiteLa = ViewBindings.findChildViewById(rootView, id);
      if (scTicketWebsiteLa == null) {
        break missingId;
      }
      id = R.id.sc_tips;
      TextView scTips = ViewBindings.findChildViewById(rootView, id);
      if (scTips == null) {
        break missingId;
      }
      id = R.id.sc_tips_la;
      LinearLayout scTipsLa = ViewBindings.findChildViewById(rootView, id);
      if (scTipsLa == null) {
        break missingId;
      }
      id = R.id.sc_title_layout;
      LinearLayout scTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scTitleLayout == null) {
        break missingId;
      }
      id = R.id.sc_traffic;
      TextView scTraffic = ViewBindings.findChildViewById(rootView, id);
      if (scTraffic == null) {
        break missingId;
      }
      id = R.id.sc_traffic_la;
      LinearLayout scTrafficLa = ViewBindings.findChildViewById(rootView, id);
      if (scTrafficLa == null) {
        break missingId;
      }
      id = R.id.sc_traffic_la2;
      LinearLayout scTrafficLa2 = ViewBindings.findChildViewById(rootView, id);
      if (scTrafficLa2 == null) {
        break missingId;
      }
      id = R.id.sc_web_tip;
      TextView scWebTip = ViewBindings.findChildViewById(rootView, id);
      if (scWebTip == null) {
        break missingId;
      }
      id = R.id.sc_website;
      TextView scWebsite = ViewBindings.findChildViewById(rootView, id);
      if (scWebsite == null) {
        break missingId;
      }
      id = R.id.sc_website_la;
      LinearLayout scWebsiteLa = ViewBindings.findChildViewById(rootView, id);
      if (scWebsiteLa == null) {
        break missingId;
      }
      // This runs only when all 31 lookups succeeded; the root cast then throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new ItemCityBagScBinding((LinearLayout) rootView, hotSc, scBuxin, scBuxinTime,
          scBxLayout, scImage, scImageLy, scIntro, scJiangjie, scJiangjieTitle, scJiaotong, scJjMore,
          scJjNum, scJtLayout, scName, scNum, scOpenTime, scOpenTimeTip, scPlayTime, scPlayTimeLa,
          scRefresh, scTicket, scTicketWebsiteLa, scTips, scTipsLa, scTitleLayout, scTraffic,
          scTrafficLa, scTrafficLa2, scWebTip, scWebsite, scWebsiteLa);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.melrevik.mjtt_an_pro:id/sc_website_la" when only the last lookup fails. getResourceName
    // itself throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
