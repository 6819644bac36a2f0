/*
 * Holds the right-hand feedback item layout, which has the same shape as the left-hand one: a
 * ConstraintLayout root with content, head and time views. inflate loads user_feedback_item_right
 * without attaching it, optionally adds it to a parent, and then binds it. bind resolves the three
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The root doubles as relativeLayoutUserAskView.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class UserFeedbackItemRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final ConstraintLayout relativeLayoutUserAskView;

  @NonNull
  public final TextView time;

  private UserFeedbackItemRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ShapeableImageView head,
      @NonNull ConstraintLayout relativeLayoutUserAskView, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
    this.relativeLayoutUserAskView = relativeLayoutUserAskView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag leaves the choice of adding to the parent to the check below. Passing
    // true for attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.user_feedback_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackItemRightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id, which
    // getResourceName turns into the message after the block.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The root is reused here by cast instead of a child lookup. A root of any other type throws
      // ClassCastException before time is looked up.
      ConstraintLayout relativeLayoutUserAskView = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new UserFeedbackItemRightBinding((ConstraintLayout) rootView, content, head,
          relativeLayoutUserAskView, time);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
