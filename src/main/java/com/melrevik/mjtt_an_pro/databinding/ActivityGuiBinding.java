/*
 * Holds direct references to the indicator and pager views of the activity_gui layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and then call bind, and
 * bind also accepts a tree inflated elsewhere. bind looks each view up by ID in a fixed order and
 * throws at the first one absent. Otherwise it hands the root and both views to the private
 * constructor, and the fields never change after that.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;

/**
 * A view binding class for the layout R.layout.activity_gui.
 */
@SuppressWarnings("unused")
public final class ActivityGuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCircleIndicator Xcircleindicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Private so every instance comes from bind, which has already checked that no argument is null.
   */
  private ActivityGuiBinding(@NonNull RelativeLayout rootView,
      @NonNull XCircleIndicator Xcircleindicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.Xcircleindicator = Xcircleindicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_gui
   * without attaching it to a parent.
   */
  @NonNull
  public static ActivityGuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,  false);
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_gui.
   */
  @NonNull
  public static ActivityGuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout
    // parameters here and the attach happens by hand below.
    View root = inflater.inflate(R.layout.activity_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in rootView to a new instance of
   * ActivityGuiBinding.
   */
  @NonNull
  public static ActivityGuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Xcircleindicator;
      XCircleIndicator Xcircleindicator = ViewBindings.findChildViewById(rootView, id);
      if (Xcircleindicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityGuiBinding((RelativeLayout) rootView, Xcircleindicator, pager);
    }
    // Reached only by a break, with id still holding the ID that was not found; for a missing
    // pager the message ends in "id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
