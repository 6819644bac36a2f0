/*
 * Declares the binding for a dialog layout with a title, a content text and left and right
 * buttons, holding a Presenter and a SelectDialogViewModel as bindable variables. Every static
 * bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.dialog_fragment_select, the shorter ones filling in DataBindingUtil's default
 * component. DialogFragmentSelectBindingImpl supplies the setters that store a variable and
 * schedule a rebind.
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
import com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel;

public abstract class DialogFragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  @NonNull
  public final TextView title;

  /**
   * Protected so the implementation can assign it; the getter below returns it without causing a
   * rebind.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected SelectDialogViewModel mVm;

  /**
   * The subclass finds the four views and passes them in; _localFieldCount is the number of
   * observable fields the base class tracks for change callbacks.
   */
  public DialogFragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewDialogContent, TextView textViewDialogLeftBtn,
      TextView textViewDialogRightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogLeftBtn = textViewDialogLeftBtn;
    this.textViewDialogRightBtn = textViewDialogRightBtn;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SelectDialogViewModel Vm);

  @Nullable
  public SelectDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Attaches to a view tree that was already inflated from this layout instead of inflating a new
   * one.
   */
  public static DialogFragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentSelectBinding)bind(component, view, R.layout.dialog_fragment_select);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller receives a detached root.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentSelectBinding)inflateInternal(inflater, R.layout.dialog_fragment_select, parent, attachToRoot, component);
  }
}
