/*
 * View binding for activity_base_layout: a root LinearLayout holding a toolbar and a
 * RelativeLayout content container. inflate builds the tree detached and attaches it by hand only
 * if asked. It then calls bind, which resolves the toolbar and then the container by id. If one is
 * missing, bind fails at once with that view's resource name.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.toolbar.CommonToolBar;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolBarView;

  @NonNull
  public final RelativeLayout container;

  private ActivityBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolBarView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.commonToolBarView = commonToolBarView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. If the inflater
    // attached the view, it would return the parent, and the cast in bind would be applied to the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup. If the toolbar resolves but the container does not, the
    // exception names R.id.container.
    missingId: {
      id = R.id.commonToolBar_view;
      CommonToolBar commonToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (commonToolBarView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBaseLayoutBinding((LinearLayout) rootView, commonToolBarView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
