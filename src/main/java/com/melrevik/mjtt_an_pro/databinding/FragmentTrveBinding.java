/*
 * Wraps the fragment_trve layout, a LinearLayout root containing one EasyRecyclerView, in a
 * binding that exposes that list as easyRvShowList. The inflate overloads create the layout and
 * pass the root to bind. bind finds the list by ID and throws NullPointerException naming
 * easy_rv_show_list when it is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class FragmentTrveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRvShowList;

  private FragmentTrveBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView easyRvShowList) {
    this.rootView = rootView;
    this.easyRvShowList = easyRvShowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrveBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means easy_rv_show_list was missing, and id already
    // holds that ID.
    missingId: {
      id = R.id.easy_rv_show_list;
      EasyRecyclerView easyRvShowList = ViewBindings.findChildViewById(rootView, R.id.easy_rv_show_list);
      if (easyRvShowList == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTrveBinding((LinearLayout) rootView, easyRvShowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
