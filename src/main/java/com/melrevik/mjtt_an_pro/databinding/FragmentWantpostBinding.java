/*
 * Gives typed access to the five required views of the fragment_wantpost layout: three EditTexts,
 * a TextView and a RecyclerView under a LinearLayout root. inflate builds the tree and hands it to
 * bind. bind finds each view by ID, throws on the first that is absent, and otherwise returns an
 * instance whose fields never change.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentWantpostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descriptionCity;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final EditText descriptionScenice;

  @NonNull
  public final TextView post;

  /**
   * rvPic is the AndroidX RecyclerView, not the EasyRecyclerView used in other bindings, so it
   * offers only the standard RecyclerView API.
   */
  @NonNull
  public final RecyclerView rvPic;

  private FragmentWantpostBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descriptionCity, @NonNull EditText descriptionEt,
      @NonNull EditText descriptionScenice, @NonNull TextView post, @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.descriptionCity = descriptionCity;
    this.descriptionEt = descriptionEt;
    this.descriptionScenice = descriptionScenice;
    this.post = post;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantpostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the LinearLayout root and not the parent. If
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_wantpost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantpostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if description_scenice is absent, the first two EditTexts are found, id holds
    // R.id.description_scenice when the break runs, and post and rv_pic are never looked up.
    missingId: {
      id = R.id.description_city;
      EditText descriptionCity = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCity == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.description_scenice;
      EditText descriptionScenice = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScenice == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWantpostBinding((LinearLayout) rootView, descriptionCity, descriptionEt,
          descriptionScenice, post, rvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resolved resource name of the first missing view, not its integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
