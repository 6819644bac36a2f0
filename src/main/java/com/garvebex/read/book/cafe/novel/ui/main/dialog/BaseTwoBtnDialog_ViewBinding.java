/*
 * Binding used by BaseTwoBtnDialog's ButterKnife.bind call. It finds both buttons and the content
 * text in the inflated dialog view, casts each to TextView and throws if one is missing. Clicks on
 * both buttons go to onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class BaseTwoBtnDialog_ViewBinding implements Unbinder {
  private BaseTwoBtnDialog target;

  /**
   * The button views are kept here so unbind can still remove their listeners after the dialog's
   * fields are set to null.
   */
  private View viewLeftBtn;

  private View viewRightBtn;

  /**
   * Only a two-argument form exists because BaseTwoBtnDialog has no window of its own; source is
   * the view its initView inflated.
   */
  @UiThread
  public BaseTwoBtnDialog_ViewBinding(BaseTwoBtnDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_dialogLeftBtn, "field 'textViewDialogLeftBtn' and method 'onViewClicked'");
    target.textViewDialogLeftBtn = Utils.castView(view, R.id.textView_dialogLeftBtn, "field 'textViewDialogLeftBtn'", TextView.class);
    viewLeftBtn = view;
    // Debouncing drops a second tap that lands right after the first, so one press cannot fire the
    // callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_dialogRightBtn, "field 'textViewDialogRightBtn' and method 'onViewClicked'");
    target.textViewDialogRightBtn = Utils.castView(view, R.id.textView_dialogRightBtn, "field 'textViewDialogRightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewDialogContent = Utils.findRequiredViewAsType(source, R.id.textView_dialogContent, "field 'textViewDialogContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTwoBtnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDialogLeftBtn = null;
    target.textViewDialogRightBtn = null;
    target.textViewDialogContent = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
