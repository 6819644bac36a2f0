/*
 * Declares the data binding type for the add-to-library dialog layout. It holds the five views
 * that have ids, plus two bindable variables, a Presenter and an AddBookshelfDialogViewModel.
 * Their setters are abstract, so a subclass must both store the values and schedule the view
 * updates. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * add_to_library_dialog layout, using either the default binding component or a given one. bind
 * attaches to a view tree that already exists.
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
import com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel;

public abstract class AddToLibraryDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgBookCover;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setter and only read here through getPresenter; null until a
   * presenter is set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * View model whose data feeds the dialog's views; null until setVm is called, and getVm returns
   * that null.
   */
  @Bindable
  protected AddBookshelfDialogViewModel mVm;

  /**
   * Receives views the subclass already located in the layout. _localFieldCount tells
   * ViewDataBinding how many observable fields it should track.
   */
  public AddToLibraryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ImageView imgBookCover, ImageView ivTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgBookCover = imgBookCover;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable AddBookshelfDialogViewModel vm);

  @Nullable
  public AddBookshelfDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AddToLibraryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters registered there
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddToLibraryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddToLibraryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the root view itself.
    return ViewDataBinding.<AddToLibraryDialogBinding>inflateInternal(inflater, R.layout.add_to_library_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddToLibraryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddToLibraryDialogBinding>inflateInternal(inflater, R.layout.add_to_library_dialog, root, attachToRoot, component);
  }

  public static AddToLibraryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToLibraryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view. The cast assumes the layout id
    // resolves to this binding type.
    return (AddToLibraryDialogBinding)bind(component, view, R.layout.add_to_library_dialog);
  }
}
