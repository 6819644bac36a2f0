/*
 * Holds the left-hand feedback item layout, a ConstraintLayout root with a content text, a head
 * image and a time text. inflate loads the layout unattached, adds it to the parent only when
 * asked, and calls bind. bind looks up each child in turn and builds the holder only when all of
 * them are found; otherwise it throws a NullPointerException naming the first id that failed. The
 * root is exposed twice, through getRoot and as relativeLayoutUserAskView.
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

public final class UserFeedbackItemLeftBinding implements ViewBinding {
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

  private UserFeedbackItemLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static UserFeedbackItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added below only for a true attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_feedback_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackItemLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, head, time. id holds the one tried last, so if head is
    // absent the message names head even when time is also absent.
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

      // This is the root itself, taken by cast and not looked up among the children, so a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout relativeLayoutUserAskView = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Both the rootView field and relativeLayoutUserAskView end up as the same object.
      return new UserFeedbackItemLeftBinding((ConstraintLayout) rootView, content, head,
          relativeLayoutUserAskView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
