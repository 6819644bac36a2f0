/*
 * Binds UserSplashActivity's views once its layout is set. The retry text view is required, and
 * its clicks go to the activity's viewClick with rapid repeats filtered out. The Lottie loading
 * view is optional. unbind reverses all of this and may run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public final class UserSplashActivity_ViewBinding implements Unbinder {
  private UserSplashActivity target;

  private View viewRetryTv;

  @UiThread
  public UserSplashActivity_ViewBinding(UserSplashActivity target) {
    // With no view given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSplashActivity_ViewBinding(final UserSplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retryTv, "method 'viewClick'");
    target.retryTv = Utils.castView(view, R.id.retryTv, "field 'retryTv'", TextView.class);
    viewRetryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Optional lookup: if the layout has no imageview_loading view, the field stays null instead
    // of throwing.
    target.imageview_loading = Utils.findOptionalViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    UserSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryTv = null;
    target.imageview_loading = null;

    // The listener is removed through the saved view because target.retryTv has just been set to
    // null.
    viewRetryTv.setOnClickListener(null);
    viewRetryTv = null;
  }
}
