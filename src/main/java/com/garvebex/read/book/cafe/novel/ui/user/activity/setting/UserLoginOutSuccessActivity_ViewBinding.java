/*
 * Connects the return button of UserLoginOutSuccessActivity to its onViewClicked through
 * ButterKnife's debouncing listener, and removes that link on unbind. The one-argument constructor
 * binds against the activity's decor view, so the button must already be in the window when
 * binding runs.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserLoginOutSuccessActivity_ViewBinding implements Unbinder {
  private UserLoginOutSuccessActivity target;

  private View returnBookBtnView;

  @UiThread
  public UserLoginOutSuccessActivity_ViewBinding(UserLoginOutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginOutSuccessActivity_ViewBinding(final UserLoginOutSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.textView_returnBookBtn, "method 'onViewClicked'");
    returnBookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captures the activity, so clearing it stops the button from keeping
    // the activity reachable.
    returnBookBtnView.setOnClickListener(null);
    returnBookBtnView = null;
  }
}
