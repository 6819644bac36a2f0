/*
 * Holds typed references to the readercore_book_reader_recommended_layout layout. These are a
 * cover image, an add-to-shelf image, title, author and description text views, and a
 * SuperTextView with the id book_class, all under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind resolves each child by id and throws naming the first
 * one absent, so every field is non-null once an instance exists.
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
import com.garvebex.read.book.cafe.novel.view.SuperTextView;

public final class ReadercoreBookReaderRecommendedLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addShelf;

  @NonNull
  public final TextView bookAuthor;

  /**
   * Typed as the app's own SuperTextView. bind assigns the lookup result to that type, so a
   * book_class view of another class fails there with ClassCastException.
   */
  @NonNull
  public final SuperTextView bookClass;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookTitle;

  private ReadercoreBookReaderRecommendedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addShelf, @NonNull TextView bookAuthor,
      @NonNull SuperTextView bookClass, @NonNull ImageView bookCover, @NonNull TextView bookDesc,
      @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.addShelf = addShelf;
    this.bookAuthor = bookAuthor;
    this.bookClass = bookClass;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreBookReaderRecommendedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreBookReaderRecommendedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is the view bind
    // needs. Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.readercore_book_reader_recommended_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreBookReaderRecommendedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first absent view. If book_cover and book_title
      // are both missing, the message names book_cover.
      id = R.id.add_shelf;
      ImageView addShelf = ViewBindings.findChildViewById(rootView, id);
      if (addShelf == null) {
        break missingId;
      }

      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_class;
      SuperTextView bookClass = ViewBindings.findChildViewById(rootView, id);
      if (bookClass == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ReadercoreBookReaderRecommendedLayoutBinding((ConstraintLayout) rootView, addShelf,
          bookAuthor, bookClass, bookCover, bookDesc, bookTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
