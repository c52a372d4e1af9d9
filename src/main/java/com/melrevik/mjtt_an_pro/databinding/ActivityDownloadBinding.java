/*
 * Binds the views of R.layout.activity_download: a RelativeLayout root with a LinearLayout, two
 * TextViews, a ListView and a GridView beneath it. bind looks up five child ids in order and
 * throws a NullPointerException naming the first one missing; inflate creates the tree and routes
 * it through bind. The rootLayout field is not looked up: it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloadBottom;

  @NonNull
  public final TextView downloadCheckAll;

  @NonNull
  public final TextView downloadDelete;

  @NonNull
  public final ListView offlineList;

  /**
   * Found by R.id.recyclerView and assigned as a GridView; a view of another type under that id
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final GridView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloadBottom, @NonNull TextView downloadCheckAll,
      @NonNull TextView downloadDelete, @NonNull ListView offlineList,
      @NonNull GridView recyclerView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.downloadBottom = downloadBottom;
    this.downloadCheckAll = downloadCheckAll;
    this.downloadDelete = downloadDelete;
    this.offlineList = offlineList;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies parent's LayoutParams to the root while
    // still returning the root, which bind needs. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_bottom;
      LinearLayout downloadBottom = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottom == null) {
        break missingId;
      }

      id = R.id.download_check_all;
      TextView downloadCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadCheckAll == null) {
        break missingId;
      }

      id = R.id.download_delete;
      TextView downloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadDelete == null) {
        break missingId;
      }

      id = R.id.offline_list;
      ListView offlineList = ViewBindings.findChildViewById(rootView, id);
      if (offlineList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      GridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root directly rather than by a child lookup, so it needs no null check and
      // cannot trigger the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityDownloadBinding((RelativeLayout) rootView, downloadBottom,
          downloadCheckAll, downloadDelete, offlineList, recyclerView, rootLayout);
    }
    // id holds the last id tried. For example, it is R.id.offline_list if the first three lookups
    // succeeded and the ListView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
