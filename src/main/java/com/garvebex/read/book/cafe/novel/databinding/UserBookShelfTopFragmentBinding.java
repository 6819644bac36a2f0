/*
 * Binds the user_book_shelf_top_fragment layout. It needs a cover image of class
 * ShapeableImageView, a description text and a title text, all under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which checks the image, description and title in that
 * order. Only once all three are found does it build the binding, whose fields the caller then
 * uses directly.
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

public final class UserBookShelfTopFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under imageView_bookPic must be a ShapeableImageView for this field to be filled
   * correctly.
   */
  @NonNull
  public final ShapeableImageView imageViewBookPic;

  @NonNull
  public final TextView textViewBookDes;

  @NonNull
  public final TextView textViewBookTitle;

  private UserBookShelfTopFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewBookPic, @NonNull TextView textViewBookDes,
      @NonNull TextView textViewBookTitle) {
    this.rootView = rootView;
    this.imageViewBookPic = imageViewBookPic;
    this.textViewBookDes = textViewBookDes;
    this.textViewBookTitle = textViewBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookShelfTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches, so the caller must place getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookShelfTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens just below,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_book_shelf_top_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookShelfTopFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_bookPic;
      // The image is checked first. A layout missing both the image and the title reports only
      // imageView_bookPic.
      ShapeableImageView imageViewBookPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic == null) {
        break missingId;
      }

      id = R.id.textView_bookDes;
      TextView textViewBookDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookDes == null) {
        break missingId;
      }

      id = R.id.textView_bookTitle;
      TextView textViewBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new UserBookShelfTopFragmentBinding((ConstraintLayout) rootView, imageViewBookPic,
          textViewBookDes, textViewBookTitle);
    }
    // The message carries the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
