/*
 * Gives typed access to seven views in the tree inflated from R.layout.dialog_show_play_ai: an
 * EditText, a TextView, two ImageViews, two LinearLayouts and a ScrollView. The inflate overloads
 * build the tree and delegate to bind, which resolves the children in field order and stops at the
 * first one absent with a NullPointerException naming it. Otherwise bind casts the root to
 * LinearLayout and fills the final fields. The fields are assigned once in the private
 * constructor, so a binding always refers to the same view instances.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShowPlayAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childSearch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etTextName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView playAi;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final ScrollView svResult;

  private DialogShowPlayAiBinding(@NonNull LinearLayout rootView, @NonNull TextView childSearch,
      @NonNull LinearLayout contentLayout, @NonNull EditText etTextName, @NonNull ImageView ivClose,
      @NonNull ImageView playAi, @NonNull LinearLayout searchResult, @NonNull ScrollView svResult) {
    this.rootView = rootView;
    this.childSearch = childSearch;
    this.contentLayout = contentLayout;
    this.etTextName = etTextName;
    this.ivClose = ivClose;
    this.playAi = playAi;
    this.searchResult = searchResult;
    this.svResult = svResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPlayAiBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no layout params are generated for it here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPlayAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only uses parent for layout params. Attaching happens in
    // the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_play_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPlayAiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.play_ai;
      ImageView playAi = ViewBindings.findChildViewById(rootView, id);
      if (playAi == null) {
        break missingId;
      }

      id = R.id.search_result;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.sv_result;
      // sv_result must resolve to a ScrollView or this assignment throws ClassCastException. It is
      // also the last id checked, so it is named only when every earlier child was found.
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      return new DialogShowPlayAiBinding((LinearLayout) rootView, childSearch, contentLayout,
          etTextName, ivClose, playAi, searchResult, svResult);
    }
    // id is the last one assigned before the break; for example, it is et_text_name when
    // child_search and content_layout were found but et_text_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
