/*
 * Binds the user_push_setting_activity layout, a FrameLayout root with a check ImageView and a
 * bottom LinearLayout, to typed fields. inflate creates the root, optionally adds it to a parent,
 * and calls bind. bind looks up the two children in order and either builds the binding or throws
 * a NullPointerException with the first missing id's name.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPushSettingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPushSettingCheck;

  @NonNull
  public final LinearLayout linearLayoutPushSettingBottomLayout;

  private UserPushSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPushSettingCheck,
      @NonNull LinearLayout linearLayoutPushSettingBottomLayout) {
    this.rootView = rootView;
    this.imageViewPushSettingCheck = imageViewPushSettingCheck;
    this.linearLayoutPushSettingBottomLayout = linearLayoutPushSettingBottomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPushSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root keeps only the layout params declared in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPushSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated FrameLayout root, not parent, so
    // bind receives the view it casts.
    View root = inflater.inflate(R.layout.user_push_setting_activity, parent, false);
    // A true flag needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPushSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names
      // imageView_push_setting_check.
      id = R.id.imageView_push_setting_check;
      ImageView imageViewPushSettingCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPushSettingCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout_push_setting_bottom_layout;
      LinearLayout linearLayoutPushSettingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPushSettingBottomLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a FrameLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new UserPushSettingActivityBinding((FrameLayout) rootView, imageViewPushSettingCheck,
          linearLayoutPushSettingBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
