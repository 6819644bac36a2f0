/*
 * Wraps the user_vip_activity layout, a lone FrameLayout in which bind looks up no child. The
 * binding exposes that one root twice, through getRoot() and the userVipActivity field. inflate
 * builds it, and bind wraps it.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvebex.read.book.cafe.novel.R;

public final class UserVipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final FrameLayout userVipActivity;

  private UserVipActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout userVipActivity) {
    this.rootView = rootView;
    this.userVipActivity = userVipActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipActivityBinding bind(@NonNull View rootView) {
    // This bind searches no children, so its only checks are this explicit null test and the
    // FrameLayout cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout userVipActivity = (FrameLayout) rootView;

    return new UserVipActivityBinding((FrameLayout) rootView, userVipActivity);
  }
}
