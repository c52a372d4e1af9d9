/*
 * Binds the views of the activity_pick_phone_code layout: two lists, a search input, an index bar,
 * two text views and an included title section. The title is wrapped in its own ToolBarBinding
 * rather than kept as a bare View. inflate creates the tree and forwards it to bind. bind looks up
 * seven ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityPickPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView ervShowSearchResult;

  @NonNull
  public final DeletableEditText etInputSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding, not a View; callers reach the included title's views through this object.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ActivityPickPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView ervShowSearchResult, @NonNull DeletableEditText etInputSearch,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rv, @NonNull ToolBarBinding title,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.ervShowSearchResult = ervShowSearchResult;
    this.etInputSearch = etInputSearch;
    this.indexBar = indexBar;
    this.rv = rv;
    this.title = title;
    this.tvCancelSearch = tvCancelSearch;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens through addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from anywhere, but it must be a RelativeLayout for the cast in the return.
   */
  @NonNull
  public static ActivityPickPhoneCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is stored before each search, so after a break it names the view not found;
    // erv_show_search_result is checked first and tvSideBarHint last.
    missingId: {
      id = R.id.erv_show_search_result;
      EasyRecyclerView ervShowSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (ervShowSearchResult == null) {
        break missingId;
      }

      id = R.id.et_input_search;
      DeletableEditText etInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the included root is checked here; what ToolBarBinding.bind needs from the views
      // inside it is decided by that method. It runs before tv_cancel_search is looked up.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      return new ActivityPickPhoneCodeBinding((RelativeLayout) rootView, ervShowSearchResult,
          etInputSearch, indexBar, rv, binding_title, tvCancelSearch, tvSideBarHint);
    }
    // Builds the exception text from the full resource name, such as "<package>:id/indexBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
