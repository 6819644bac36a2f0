/*
 * View binding for activity_h5_layout. Its root is a MySmartRefreshLayout that wraps a
 * LinearLayout, three FrameLayout containers, a progress bar and a CustomEmptyView. The inflate
 * overloads inflate detached, attach by hand when asked, and pass the root to bind. bind resolves
 * six children by id in a fixed order. smartRefreshLayoutWebView is the root itself rather than a
 * lookup, so it and getRoot return the same object. Any missing child stops binding with a
 * NullPointerException naming its resource.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class ActivityH5LayoutBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomEmptyView emptyLayout;

  @NonNull
  public final FrameLayout extraContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Same instance as rootView, kept as a separate public field so callers can reach the refresh
   * layout directly under this name.
   */
  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutWebView;

  @NonNull
  public final FrameLayout topExtraContainer;

  private ActivityH5LayoutBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomEmptyView emptyLayout,
      @NonNull FrameLayout extraContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootContainer,
      @NonNull MySmartRefreshLayout smartRefreshLayoutWebView,
      @NonNull FrameLayout topExtraContainer) {
    this.rootView = rootView;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.extraContainer = extraContainer;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.smartRefreshLayoutWebView = smartRefreshLayoutWebView;
    this.topExtraContainer = topExtraContainer;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the MySmartRefreshLayout root rather than the
    // parent, which the inflater would return if it attached the view.
    View root = inflater.inflate(R.layout.activity_h5_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if progressBar is absent, container, empty_layout and extra_container resolve
    // first, id then holds R.id.progressBar and the message names it; root_container and
    // top_extra_container are never searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      CustomEmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.extra_container;
      FrameLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, and id is left unchanged. If the root is not a
      // MySmartRefreshLayout, ClassCastException is thrown here, before top_extra_container is
      // checked.
      MySmartRefreshLayout smartRefreshLayoutWebView = (MySmartRefreshLayout) rootView;

      id = R.id.top_extra_container;
      FrameLayout topExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (topExtraContainer == null) {
        break missingId;
      }

      // rootView and smartRefreshLayoutWebView are passed as the same object.
      return new ActivityH5LayoutBinding((MySmartRefreshLayout) rootView, container, emptyLayout,
          extraContainer, progressBar, rootContainer, smartRefreshLayoutWebView,
          topExtraContainer);
    }
    // Turns the failing numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
