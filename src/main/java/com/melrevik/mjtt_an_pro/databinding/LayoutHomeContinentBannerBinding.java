/*
 * Exposes the views of layout_home_continent_banner: a RelativeLayout root holding one Banner view
 * from the com.youth.banner library. inflate builds the tree from the resource, and bind finds the
 * banner_home_continent child. bind returns a holder with both references or throws if the banner
 * is absent.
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

import com.melrevik.mjtt_an_pro.R;
import com.youth.banner.Banner;

public final class LayoutHomeContinentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers can configure the banner directly but cannot swap it for another
   * view after binding.
   */
  @NonNull
  public final Banner bannerHomeContinent;

  private LayoutHomeContinentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerHomeContinent) {
    this.rootView = rootView;
    this.bannerHomeContinent = bannerHomeContinent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContinentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContinentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_continent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContinentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_home_continent;
      Banner bannerHomeContinent = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeContinent == null) {
        break missingId;
      }

      return new LayoutHomeContinentBannerBinding((RelativeLayout) rootView, bannerHomeContinent);
    }
    // Reached only after a failed lookup; the message carries the resource name of id, here
    // banner_home_continent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
