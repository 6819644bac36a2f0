/*
 * Declares the data-binding type for the second charge-success dialog layout: one image view, five
 * text views and a bindable Presenter variable. The inflate overloads without a component fall
 * back to the default component from DataBindingUtil. Every inflate overload reaches
 * inflateInternal with this layout id, and bind delegates to ViewDataBinding.bind. The variable is
 * held in mPresenter and read through getPresenter. setPresenter is the only setter declared here,
 * and a concrete subclass implements it.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;

public abstract class DialogFragmentMoneyChargeSuccess2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChargeSuccessBg;

  @NonNull
  public final TextView textViewDialogNoLoginBtn1;

  @NonNull
  public final TextView textViewDialogNoLoginBtn2;

  @NonNull
  public final TextView textViewDialogNoLoginContent1;

  @NonNull
  public final TextView textViewDialogNoLoginContent2;

  @NonNull
  public final TextView textViewDialogNoLoginTitle;

  @Bindable
  protected Presenter mPresenter;

  public DialogFragmentMoneyChargeSuccess2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChargeSuccessBg, TextView textViewDialogNoLoginBtn1,
      TextView textViewDialogNoLoginBtn2, TextView textViewDialogNoLoginContent1,
      TextView textViewDialogNoLoginContent2, TextView textViewDialogNoLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChargeSuccessBg = ivChargeSuccessBg;
    this.textViewDialogNoLoginBtn1 = textViewDialogNoLoginBtn1;
    this.textViewDialogNoLoginBtn2 = textViewDialogNoLoginBtn2;
    this.textViewDialogNoLoginContent1 = textViewDialogNoLoginContent1;
    this.textViewDialogNoLoginContent2 = textViewDialogNoLoginContent2;
    this.textViewDialogNoLoginTitle = textViewDialogNoLoginTitle;
  }

  /**
   * Implemented by the concrete binding class; getPresenter returns whatever that implementation
   * stores in mPresenter.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoneyChargeSuccess2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<DialogFragmentMoneyChargeSuccess2Binding>inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoneyChargeSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMoneyChargeSuccess2Binding>inflateInternal(inflater, R.layout.dialog_fragment_money_charge_success2, null, false, component);
  }

  public static DialogFragmentMoneyChargeSuccess2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMoneyChargeSuccess2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentMoneyChargeSuccess2Binding)bind(component, view, R.layout.dialog_fragment_money_charge_success2);
  }
}
