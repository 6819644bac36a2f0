/*
 * Declares the typed data-binding base for the finish-reader dialog layout: two TextView buttons,
 * a cover ImageView, a content TextView and a bindable Presenter. The static inflate and bind
 * methods pick a DataBindingComponent, falling back to the default one, and hand the layout id to
 * ViewDataBinding, which returns an instance of this type. setPresenter is abstract, so a subclass
 * decides how the value is stored and when the views rebind.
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

public abstract class ReadingDialogFragmentFinishReaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final ImageView ivBookcover;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the presenter that click handling delegates to. It may be null, and getPresenter returns
   * it as is.
   */
  @Bindable
  protected Presenter mPresenter;

  public ReadingDialogFragmentFinishReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnExit, TextView btnRead, ImageView ivBookcover,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnRead = btnRead;
    this.ivBookcover = ivBookcover;
    this.tvContent = tvContent;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ReadingDialogFragmentFinishReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadingDialogFragmentFinishReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadingDialogFragmentFinishReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method. The layout id fixes which layout is
    // inflated, and root with attachToRoot follow LayoutInflater's usual meaning.
    return ViewDataBinding.<ReadingDialogFragmentFinishReaderBinding>inflateInternal(inflater, R.layout.reading_dialog_fragment_finish_reader, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReadingDialogFragmentFinishReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReadingDialogFragmentFinishReaderBinding>inflateInternal(inflater, R.layout.reading_dialog_fragment_finish_reader, null, false, component);
  }

  public static ReadingDialogFragmentFinishReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingDialogFragmentFinishReaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being a
    // ReadingDialogFragmentFinishReaderBinding, so the view passed in must be the root of that
    // layout.
    return (ReadingDialogFragmentFinishReaderBinding)bind(component, view, R.layout.reading_dialog_fragment_finish_reader);
  }
}
