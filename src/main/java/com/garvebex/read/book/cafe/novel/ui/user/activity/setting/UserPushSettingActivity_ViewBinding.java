/*
 * Connects UserPushSettingActivity to its layout. It finds the master switch image and the bottom
 * row container by id, stores them in the activity's fields, and makes a tap on the switch call
 * onViewClicked through a debouncing listener. unbind clears both fields, removes that listener,
 * and throws if called a second time.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserPushSettingActivity_ViewBinding implements Unbinder {
  private UserPushSettingActivity target;

  /**
   * Kept only so unbind can remove the switch's click listener.
   */
  private View view7f0801f7;

  @UiThread
  public UserPushSettingActivity_ViewBinding(UserPushSettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPushSettingActivity_ViewBinding(final UserPushSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_push_setting_check, "field 'imageViewPushSettingCheck' and method 'onViewClicked'");
    target.imageViewPushSettingCheck = Utils.castView(view, R.id.imageView_push_setting_check, "field 'imageViewPushSettingCheck'", ImageView.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.linearLayoutPushSettingBottomLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_push_setting_bottom_layout, "field 'linearLayoutPushSettingBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPushSettingActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPushSettingCheck = null;
    target.linearLayoutPushSettingBottomLayout = null;

    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
