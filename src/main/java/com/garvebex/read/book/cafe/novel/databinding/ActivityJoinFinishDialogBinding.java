/*
 * Declares the typed binding for a dialog layout with a confirm button, a title and a bindable
 * Presenter variable, which a concrete subclass stores and reacts to. Each inflate and bind
 * overload passes this layout id to the data-binding library. The binding component is either the
 * default one or one that the caller passes in. The library then picks the concrete binding class
 * for the layout, so callers only ever see this abstract type.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;

public abstract class ActivityJoinFinishDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is null until setPresenter is called. The subclass writes it and getPresenter only reads
   * it, so a click that happens before a presenter is set finds null here.
   */
  @Bindable
  protected Presenter mPresenter;

  public ActivityJoinFinishDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Concrete implementations must store the value in mPresenter and schedule a rebind; otherwise
   * getPresenter and the click handling would not see it.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityJoinFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is never attached, so
    // the caller must add it somewhere itself.
    return ViewDataBinding.<ActivityJoinFinishDialogBinding>inflateInternal(inflater, R.layout.activity_join_finish_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJoinFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinFinishDialogBinding>inflateInternal(inflater, R.layout.activity_join_finish_dialog, root, attachToRoot, component);
  }

  public static ActivityJoinFinishDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinFinishDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving view's tree to a binding built for this layout id;
    // bind(View) reaches this through the default component.
    return (ActivityJoinFinishDialogBinding)bind(component, view, R.layout.activity_join_finish_dialog);
  }
}
