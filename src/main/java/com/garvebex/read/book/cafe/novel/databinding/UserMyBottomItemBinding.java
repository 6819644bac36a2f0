/*
 * Binds the user_my_bottom_item layout, a ConstraintLayout root holding an image view, a plain
 * view and a text view. inflate creates the tree and hands its root to bind. bind checks the three
 * children by id and builds the binding, or throws naming the first id it did not find. The root
 * itself is exposed twice, through getRoot and through constraintBottomView.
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

public final class UserMyBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout constraintBottomView;

  @NonNull
  public final ImageView imageViewMsgPoint;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textViewBottomTitle;

  private UserMyBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottomView, @NonNull ImageView imageViewMsgPoint,
      @NonNull View line, @NonNull TextView textViewBottomTitle) {
    this.rootView = rootView;
    this.constraintBottomView = constraintBottomView;
    this.imageViewMsgPoint = imageViewMsgPoint;
    this.line = line;
    this.textViewBottomTitle = textViewBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMyBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMyBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item's root. A non-null parent only supplies
    // layout params here, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.user_my_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMyBottomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This is taken from the root rather than looked up, so the cast runs before any lookup. A
      // root of another type throws ClassCastException even if a child is also missing.
      ConstraintLayout constraintBottomView = (ConstraintLayout) rootView;

      id = R.id.imageView_msgPoint;
      ImageView imageViewMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView_bottomTitle;
      TextView textViewBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomTitle == null) {
        break missingId;
      }

      return new UserMyBottomItemBinding((ConstraintLayout) rootView, constraintBottomView,
          imageViewMsgPoint, line, textViewBottomTitle);
    }
    // id is the one whose lookup failed. For example, it is R.id.line when the image view was
    // found but line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
