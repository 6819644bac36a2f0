/*
 * Wraps the mark-list layout, a ConstraintLayout holding a CustomEmptyView and a RecyclerView, so
 * callers get typed references instead of repeated lookups. Callers either inflate, which builds
 * the view tree and hands it to bind, or call bind on a tree they already hold. bind resolves both
 * children once, and the instance then just keeps them.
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

public final class ReadercoreLayoutMarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEmptyView markEmptyLayout;

  @NonNull
  public final RecyclerView markRecycleView;

  private ReadercoreLayoutMarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEmptyView markEmptyLayout, @NonNull RecyclerView markRecycleView) {
    this.rootView = rootView;
    this.markEmptyLayout = markEmptyLayout;
    this.markRecycleView = markRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreLayoutMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreLayoutMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false. A given parent only supplies layout
    // params, so the returned view is the layout's own root, which bind expects. Attaching happens
    // in the branch below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.readercore_layout_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreLayoutMarkListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order written, so when both children are absent the exception names
    // mark_empty_layout. The cast in the return throws ClassCastException when rootView is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.mark_empty_layout;
      CustomEmptyView markEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (markEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mark_recycle_view;
      RecyclerView markRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (markRecycleView == null) {
        break missingId;
      }

      return new ReadercoreLayoutMarkListBinding((ConstraintLayout) rootView, markEmptyLayout,
          markRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
