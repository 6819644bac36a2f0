/*
 * Declares the data-binding base for the user_readrecord_item_dialog layout: four view fields plus
 * two bindable variables, a presenter and a view model. Their setters are left abstract for a
 * subclass to implement. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout, using
 * DataBindingUtil's default component when none is given. The data-binding runtime therefore
 * chooses the concrete class that is returned.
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
import com.garvebex.read.book.cafe.novel.viewmodel.UserReadRecordItemDialogViewModel;

public abstract class UserReadrecordItemDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the getter; assignment and change notification happen in the subclass's setPresenter.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected UserReadRecordItemDialogViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight on to ViewDataBinding.
   */
  public UserReadrecordItemDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, TextView btnRight, ImageView imgBookCover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgBookCover = imgBookCover;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable UserReadRecordItemDialogViewModel vm);

  @Nullable
  public UserReadRecordItemDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserReadrecordItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the result is the same as calling the
    // deprecated overload with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserReadrecordItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserReadrecordItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to it; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_readrecord_item_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserReadrecordItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_readrecord_item_dialog, null, false, component);
  }

  public static UserReadrecordItemDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserReadrecordItemDialogBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The binding returned by the runtime is cast here, so it must be a subclass of this type for
    // this layout.
    return (UserReadrecordItemDialogBinding)bind(component, view, R.layout.user_readrecord_item_dialog);
  }
}
