/*
 * A ButterKnife binder that finds the confirm and cancel views in the dialog's layout and routes
 * both clicks to the dialog's onViewClicked with the clicked view. Clicks pass through
 * DebouncingOnClickListener, which drops a click that arrives right after another one. unbind
 * removes both listeners and drops every reference, and it may run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

/**
 * Binds the confirm and cancel clicks to onViewClicked. The dialog looks its fields up itself.
 */
public class SubscribeBookDialog_ViewBinding implements Unbinder {
  private SubscribeBookDialog target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public SubscribeBookDialog_ViewBinding(SubscribeBookDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so both buttons must exist
    // in the dialog's view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
