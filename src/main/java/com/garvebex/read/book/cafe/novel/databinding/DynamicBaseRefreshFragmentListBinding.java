/*
 * Wraps the list-refresh layout, whose root is a MySmartRefreshLayout holding an empty-state view
 * and a RecyclerView, and exposes those views as final fields. Both inflate overloads end in bind,
 * which can also be called on a view already inflated from this layout. bind resolves every child
 * before the constructor runs, so a returned binding never has a null field.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class DynamicBaseRefreshFragmentListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final CustomEmptyView customEmptyView;

  @NonNull
  public final RecyclerView recyclerViewBaseList;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutBaseList;

  private DynamicBaseRefreshFragmentListBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull CustomEmptyView customEmptyView, @NonNull RecyclerView recyclerViewBaseList,
      @NonNull MySmartRefreshLayout smartRefreshLayoutBaseList) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.recyclerViewBaseList = recyclerViewBaseList;
    this.smartRefreshLayoutBaseList = smartRefreshLayoutBaseList;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBaseRefreshFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBaseRefreshFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that inflate returns the layout root rather than
    // parent, while parent still supplies the layout params. Attaching is done by hand below, so
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_base_refresh_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBaseRefreshFragmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, with customEmptyView present but recyclerView_baseList absent, the message names
    // recyclerView_baseList.
    missingId: {
      id = R.id.customEmptyView;
      CustomEmptyView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView_baseList;
      RecyclerView recyclerViewBaseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBaseList == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a MySmartRefreshLayout, and it
      // runs only after both child lookups have succeeded.
      MySmartRefreshLayout smartRefreshLayoutBaseList = (MySmartRefreshLayout) rootView;

      return new DynamicBaseRefreshFragmentListBinding((MySmartRefreshLayout) rootView, customEmptyView,
          recyclerViewBaseList, smartRefreshLayoutBaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
