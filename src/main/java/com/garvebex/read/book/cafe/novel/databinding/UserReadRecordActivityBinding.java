/*
 * Wraps the user_read_record_activity layout: a ConstraintLayout root containing an empty-state
 * view, a record list and a refresh layout. inflate builds the view tree and hands it to bind.
 * bind looks up the three children in order and either returns a binding holding them and the
 * root, or throws naming the first one it could not find. Callers then reach every view through
 * the final fields and getRoot.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class UserReadRecordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEmptyView customEmptyView;

  @NonNull
  public final RecyclerView recyclerViewReadRecord;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutView;

  private UserReadRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEmptyView customEmptyView, @NonNull RecyclerView recyclerViewReadRecord,
      @NonNull MySmartRefreshLayout smartRefreshLayoutView) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.recyclerViewReadRecord = recyclerViewReadRecord;
    this.smartRefreshLayoutView = smartRefreshLayoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReadRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReadRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are generated from it, while false
    // keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.user_read_record_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReadRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Searching stops at the first null result; for example, if recyclerView_readRecord is absent,
    // smartRefreshLayout_view is never looked up and the message names recyclerView_readRecord.
    missingId: {
      id = R.id.customEmptyView;
      CustomEmptyView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView_readRecord;
      RecyclerView recyclerViewReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReadRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_view;
      MySmartRefreshLayout smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutView == null) {
        break missingId;
      }

      return new UserReadRecordActivityBinding((ConstraintLayout) rootView, customEmptyView,
          recyclerViewReadRecord, smartRefreshLayoutView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
