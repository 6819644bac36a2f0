/*
 * Declares the data-binding base for the charge_hint_dialog layout: seven view fields plus two
 * bindable variables, a BookCurrencyPrepaidViewModel and a Presenter. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * return the concrete subclass that implements the setters and applies the variables to the views.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CountDownView;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;
import com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel;

public abstract class ChargeHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout panelTips;

  @NonNull
  public final TextView textViewPayText;

  @NonNull
  public final TextView tvRewardTips1;

  @NonNull
  public final TextView tvRewardTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CountDownView viewCountdown;

  /**
   * The subclass reads these when it binds. The getters return the last value set, which is null
   * until a setter runs.
   */
  @Bindable
  protected BookCurrencyPrepaidViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field observer storage
   * from it.
   */
  public ChargeHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ConstraintLayout panelTips, TextView textViewPayText,
      TextView tvRewardTips1, TextView tvRewardTips2, TextView tvTitle,
      CountDownView viewCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.panelTips = panelTips;
    this.textViewPayText = textViewPayText;
    this.tvRewardTips1 = tvRewardTips1;
    this.tvRewardTips2 = tvRewardTips2;
    this.tvTitle = tvTitle;
    this.viewCountdown = viewCountdown;
  }

  /**
   * Left abstract so the concrete binding can store the value and mark the views that depend on it
   * for rebinding.
   */
  public abstract void setVm(@Nullable BookCurrencyPrepaidViewModel vm);

  @Nullable
  public BookCurrencyPrepaidViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ChargeHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChargeHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so unlike the plain view-binding classes there
    // is no separate addView step.
    return ViewDataBinding.<ChargeHintDialogBinding>inflateInternal(inflater, R.layout.charge_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChargeHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ChargeHintDialogBinding>inflateInternal(inflater, R.layout.charge_hint_dialog, null, false, component);
  }

  public static ChargeHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view. The cast
    // assumes the view came from charge_hint_dialog.
    return (ChargeHintDialogBinding)bind(component, view, R.layout.charge_hint_dialog);
  }
}
