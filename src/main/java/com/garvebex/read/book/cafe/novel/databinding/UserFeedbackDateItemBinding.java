/*
 * Binds the user_feedback_date_item layout, which has one reply-time text under a LinearLayout
 * root. inflate builds the tree and calls bind, which requires that single view. The binding then
 * exposes the text and the root.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserFeedbackDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReplyTime;

  private UserFeedbackDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReplyTime) {
    this.rootView = rootView;
    this.textViewReplyTime = textViewReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params during inflation. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_feedback_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackDateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_replyTime;
      // With only one required view, any failure here reports textView_replyTime.
      TextView textViewReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserFeedbackDateItemBinding((LinearLayout) rootView, textViewReplyTime);
    }
    // The message names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
