/*
 * Binds UserSexDialog's two text view fields by id and sends clicks on either view to its
 * onViewClicked. Each view is also kept here so that unbind can remove its click listener as well
 * as clear the dialog's fields. A binding instance can be unbound only once.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserSexDialog_ViewBinding implements Unbinder {
  private UserSexDialog target;

  private View textViewMaleView;
  private View textViewFemaleView;

  @UiThread
  public UserSexDialog_ViewBinding(UserSexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.textView_male, "field 'textViewMale' and method 'onViewClicked'");
    target.textViewMale = Utils.castView(view, R.id.textView_male, "field 'textViewMale'", TextView.class);
    textViewMaleView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_female, "field 'textViewFemale' and method 'onViewClicked'");
    target.textViewFemale = Utils.castView(view, R.id.textView_female, "field 'textViewFemale'", TextView.class);
    textViewFemaleView = view;
    // Both views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSexDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMale = null;
    target.textViewFemale = null;

    // Removing the listeners stops later clicks from reaching a dialog that has been unbound.
    textViewMaleView.setOnClickListener(null);
    textViewMaleView = null;
    textViewFemaleView.setOnClickListener(null);
    textViewFemaleView = null;
  }
}
