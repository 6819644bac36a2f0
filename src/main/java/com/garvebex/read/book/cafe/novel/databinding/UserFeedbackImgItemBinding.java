/*
 * Holds the feedback image item layout, a FrameLayout root around one ShapeableImageView. inflate
 * loads the layout without attaching it, adds it to a parent only when asked, and passes the root
 * to bind. bind looks up the image view and returns a holder for the root and that view, or throws
 * a NullPointerException naming the missing resource.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class UserFeedbackImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewServiceFeedBackImg;

  private UserFeedbackImgItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imageViewServiceFeedBackImg) {
    this.rootView = rootView;
    this.imageViewServiceFeedBackImg = imageViewServiceFeedBackImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_feedback_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackImgItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so leaving this block early lets the message below name the view
    // that was not found.
    missingId: {
      id = R.id.imageView_serviceFeedBackImg;
      ShapeableImageView imageViewServiceFeedBackImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServiceFeedBackImg == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout.
      return new UserFeedbackImgItemBinding((FrameLayout) rootView, imageViewServiceFeedBackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
