/*
 * Declares the binding for a dialog layout with a content text and one bottom button, carrying a
 * Presenter and a SingleDialogViewModel as bindable variables. Every bind and inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.dialog_fragment_single, the
 * shorter overloads supplying DataBindingUtil's default component. DialogFragmentSingleBindingImpl
 * implements the setters.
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
import com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel;

public abstract class DialogFragmentSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDialogBottomBtn;

  @NonNull
  public final TextView textViewDialogContent;

  /**
   * Protected so the implementation's setters can assign it; reading through getPresenter triggers
   * no rebind.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected SingleDialogViewModel mVm;

  /**
   * The two views arrive already located by the subclass; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  public DialogFragmentSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewDialogBottomBtn, TextView textViewDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDialogBottomBtn = textViewDialogBottomBtn;
    this.textViewDialogContent = textViewDialogContent;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SingleDialogViewModel Vm);

  @Nullable
  public SingleDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Binds an already inflated view tree from this layout instead of creating a new one.
   */
  public static DialogFragmentSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentSingleBinding)bind(component, view, R.layout.dialog_fragment_single);
  }

  @NonNull
  public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentSingleBinding)inflateInternal(inflater, R.layout.dialog_fragment_single, parent, attachToRoot, component);
  }
}
