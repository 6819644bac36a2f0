/*
 * Abstract data-binding holder for the activity_base layout, exposing the toolbar, the content
 * container and the root LinearLayout as final fields. Every inflate overload ends in
 * inflateInternal with the layout id, and every bind overload ends in ViewDataBinding's bind with
 * that id. Overloads that take no component fill in DataBindingUtil's default one. The
 * data-binding library creates the concrete subclass instance from the layout id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.toolbar.CommonToolBar;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolBarView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Forwards the number of observed local fields to ViewDataBinding and stores the three views
   * that the subclass resolved.
   */
  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolBarView, RelativeLayout container, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolBarView = commonToolBarView;
    this.container = container;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the inflated tree detached.
    return ActivityBaseBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, this one hands attaching and choosing the binding class to
    // the library, identified by the layout id.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, parent, attachToParent, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_base, because the library picks
    // the binding class from the layout id given here.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
