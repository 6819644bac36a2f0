/*
 * Declares the data-binding type for the blur dialog layout, holding its root linear layout and a
 * relative layout container. Every inflate overload reaches inflateInternal with the
 * dialog_blur_base layout id. The overloads without a component pass the default component from
 * DataBindingUtil. bind delegates to ViewDataBinding.bind and casts the result.
 * DialogBlurBaseBindingImpl supplies the concrete instance and fills these fields.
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

public abstract class DialogBlurBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * DialogBlurBaseBindingImpl passes 0.
   */
  public DialogBlurBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llRoot = llRoot;
  }

  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBlurBaseBinding>inflateInternal(inflater, R.layout.dialog_blur_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBlurBaseBinding>inflateInternal(inflater, R.layout.dialog_blur_base, null, false, component);
  }

  public static DialogBlurBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlurBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the cast
    // expects that class to be this type.
    return (DialogBlurBaseBinding)bind(component, view, R.layout.dialog_blur_base);
  }
}
