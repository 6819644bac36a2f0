/*
 * Declares the data binding type for the login layout, with two LinearLayout fields for the Google
 * and Facebook login entries. The inflate and bind methods take a binding component, or pass the
 * default from DataBindingUtil. They all go through ViewDataBinding's inflateInternal or bind with
 * R.layout.user_login, and each result is cast to this type. The overloads that take a component
 * are marked deprecated.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;

public abstract class UserLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginFacebook;

  @NonNull
  public final LinearLayout loginGoogle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks, and the
   * two views are stored as final fields.
   */
  public UserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginFacebook, LinearLayout loginGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that never set one get a null
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_login and returns the binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<UserLoginBinding>inflateInternal(inflater, R.layout.user_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view is inflated with no parent.
    return ViewDataBinding.<UserLoginBinding>inflateInternal(inflater, R.layout.user_login, null, false, component);
  }

  /**
   * Unlike the inflate methods, this one carries no NonNull annotation on its result.
   */
  public static UserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it must be a binding for the user_login layout.
    return (UserLoginBinding)bind(component, view, R.layout.user_login);
  }
}
