/*
 * Binds the user_book_shelf_item layout, with a cover image, a selection image, a title text, a
 * read-chapter text and a sold-type text under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind looks the views up in a fixed order and throws naming the first
 * missing id. One field, relativeLayoutBookView, is the root itself rather than a child, so the
 * root is reachable both through it and through getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class UserBookShelfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreSoldType;

  /**
   * This field is typed as ShapeableImageView, so the view found under imageView_bookPic must be
   * that class. The generic lookup returns it already typed to that class.
   */
  @NonNull
  public final ShapeableImageView imageViewBookPic;

  @NonNull
  public final ImageView imageViewBookSelect;

  /**
   * This holds the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutBookView;

  @NonNull
  public final TextView textViewBookReadChapter;

  @NonNull
  public final TextView textViewBookTitle;

  private UserBookShelfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreSoldType, @NonNull ShapeableImageView imageViewBookPic,
      @NonNull ImageView imageViewBookSelect, @NonNull ConstraintLayout relativeLayoutBookView,
      @NonNull TextView textViewBookReadChapter, @NonNull TextView textViewBookTitle) {
    this.rootView = rootView;
    this.bookStoreSoldType = bookStoreSoldType;
    this.imageViewBookPic = imageViewBookPic;
    this.imageViewBookSelect = imageViewBookSelect;
    this.relativeLayoutBookView = relativeLayoutBookView;
    this.textViewBookReadChapter = textViewBookReadChapter;
    this.textViewBookTitle = textViewBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With a parent and false, the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.user_book_shelf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookShelfItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      id = R.id.imageView_bookPic;
      ShapeableImageView imageViewBookPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic == null) {
        break missingId;
      }

      id = R.id.imageView_bookSelect;
      ImageView imageViewBookSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookSelect == null) {
        break missingId;
      }

      // No lookup is done for this field, so id keeps the value imageView_bookSelect. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException before the two text views
      // are looked up.
      ConstraintLayout relativeLayoutBookView = (ConstraintLayout) rootView;

      // The text lookups come after the root cast. A missing chapter text with a missing title
      // therefore reports textView_bookReadChapter only.
      id = R.id.textView_bookReadChapter;
      TextView textViewBookReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookReadChapter == null) {
        break missingId;
      }

      id = R.id.textView_bookTitle;
      TextView textViewBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayoutBookView, so both
      // fields refer to one view.
      return new UserBookShelfItemBinding((ConstraintLayout) rootView, bookStoreSoldType,
          imageViewBookPic, imageViewBookSelect, relativeLayoutBookView, textViewBookReadChapter,
          textViewBookTitle);
    }
    // id still holds the last id that was looked up and came back null, and that id's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
