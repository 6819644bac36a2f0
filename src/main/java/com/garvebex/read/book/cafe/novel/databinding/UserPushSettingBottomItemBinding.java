/*
 * Wraps the user_push_setting_bottom_item layout, whose root must be a ConstraintLayout holding a
 * check image and two text views. Both inflate overloads inflate the layout and pass the result to
 * bind. bind finds each child by ID and builds the binding, so a freshly inflated view and one
 * created elsewhere go through the same lookup and the same failure path.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPushSettingBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoPayCheckIv;

  @NonNull
  public final TextView autoPayTipsTv;

  @NonNull
  public final TextView autoPayTitleTv;

  private UserPushSettingBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoPayCheckIv, @NonNull TextView autoPayTipsTv,
      @NonNull TextView autoPayTitleTv) {
    this.rootView = rootView;
    this.autoPayCheckIv = autoPayCheckIv;
    this.autoPayTipsTv = autoPayTipsTv;
    this.autoPayTitleTv = autoPayTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPushSettingBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPushSettingBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.user_push_setting_bottom_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPushSettingBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the code after the block can name the first missing view; lookups run in field order.
    missingId: {
      id = R.id.autoPayCheckIv;
      ImageView autoPayCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayCheckIv == null) {
        break missingId;
      }

      id = R.id.autoPayTipsTv;
      TextView autoPayTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTipsTv == null) {
        break missingId;
      }

      id = R.id.autoPayTitleTv;
      TextView autoPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserPushSettingBottomItemBinding((ConstraintLayout) rootView, autoPayCheckIv,
          autoPayTipsTv, autoPayTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
