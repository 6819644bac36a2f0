/*
 * Looks up the activity's ViewPager by id, stores it in viewPagerMyMessage, and clears that field
 * again in unbind.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserMyMessageActivity_ViewBinding implements Unbinder {
  private UserMyMessageActivity target;

  @UiThread
  public UserMyMessageActivity_ViewBinding(UserMyMessageActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMyMessageActivity_ViewBinding(UserMyMessageActivity target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not a ViewPager; the quoted name goes into
    // that error message.
    target.viewPagerMyMessage = Utils.findRequiredViewAsType(source, R.id.viewPager_my_message, "field 'viewPagerMyMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMyMessageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMyMessage = null;
  }
}
