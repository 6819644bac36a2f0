/*
 * Wraps the user_read_setting_activity layout, whose root is a FrameLayout with two check images
 * and two text views. The inflate overloads produce the view tree and route it through bind. bind
 * looks up the four children in field order and either builds the binding or throws naming the
 * first missing ID; getRoot then returns the FrameLayout.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserReadSettingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewAutoReadCheck;

  @NonNull
  public final ImageView imageViewReadLightCheck;

  @NonNull
  public final TextView textViewAutoRead;

  @NonNull
  public final TextView textViewOrderTitle;

  private UserReadSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewAutoReadCheck, @NonNull ImageView imageViewReadLightCheck,
      @NonNull TextView textViewAutoRead, @NonNull TextView textViewOrderTitle) {
    this.rootView = rootView;
    this.imageViewAutoReadCheck = imageViewAutoReadCheck;
    this.imageViewReadLightCheck = imageViewReadLightCheck;
    this.textViewAutoRead = textViewAutoRead;
    this.textViewOrderTitle = textViewOrderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReadSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReadSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.user_read_setting_activity, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReadSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the throw below, with id left at the
    // failing view's ID.
    missingId: {
      id = R.id.imageView_auto_read_check;
      ImageView imageViewAutoReadCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAutoReadCheck == null) {
        break missingId;
      }

      id = R.id.imageView_readLight_check;
      ImageView imageViewReadLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReadLightCheck == null) {
        break missingId;
      }

      id = R.id.textView_autoRead;
      TextView textViewAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoRead == null) {
        break missingId;
      }

      id = R.id.textView_orderTitle;
      TextView textViewOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new UserReadSettingActivityBinding((FrameLayout) rootView, imageViewAutoReadCheck,
          imageViewReadLightCheck, textViewAutoRead, textViewOrderTitle);
    }
    // Builds the message from the resource name of the ID that the failed lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
