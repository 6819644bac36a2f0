/*
 * Wraps the user_read_record_item layout for one reading-record row: a cover image and author,
 * date, chapter and title text views inside a ConstraintLayout root. inflate creates the view and
 * passes it to bind. bind takes the root as the row container, finds the five children by ID in a
 * fixed order and throws on the first one that is absent. The finished binding exposes the root
 * twice, as getRoot and as constraintLayoutReadRecordItem.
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

public final class UserReadRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it from the root view itself rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutReadRecordItem;

  @NonNull
  public final ShapeableImageView imageViewBookPic;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewTagDate;

  @NonNull
  public final TextView textViewTagReadChapter;

  @NonNull
  public final TextView textViewTagTitle;

  private UserReadRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutReadRecordItem,
      @NonNull ShapeableImageView imageViewBookPic, @NonNull TextView textViewAuthor,
      @NonNull TextView textViewTagDate, @NonNull TextView textViewTagReadChapter,
      @NonNull TextView textViewTagTitle) {
    this.rootView = rootView;
    this.constraintLayoutReadRecordItem = constraintLayoutReadRecordItem;
    this.imageViewBookPic = imageViewBookPic;
    this.textViewAuthor = textViewAuthor;
    this.textViewTagDate = textViewTagDate;
    this.textViewTagReadChapter = textViewTagReadChapter;
    this.textViewTagTitle = textViewTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReadRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReadRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row itself is returned, as bind needs; adding it to
    // the parent is done by hand below.
    View root = inflater.inflate(R.layout.user_read_record_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReadRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is needed here because the layout root is the container; the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout constraintLayoutReadRecordItem = (ConstraintLayout) rootView;

      // From here on, id tracks the view being searched, so a break leaves it set to the first
      // child that was not found.
      id = R.id.imageView_bookPic;
      ShapeableImageView imageViewBookPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic == null) {
        break missingId;
      }

      id = R.id.textView_author;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textView_tagDate;
      TextView textViewTagDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagDate == null) {
        break missingId;
      }

      id = R.id.textView_tagReadChapter;
      TextView textViewTagReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagReadChapter == null) {
        break missingId;
      }

      id = R.id.textView_tagTitle;
      TextView textViewTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as the container field, so the two fields always
      // refer to the same view.
      return new UserReadRecordItemBinding((ConstraintLayout) rootView,
          constraintLayoutReadRecordItem, imageViewBookPic, textViewAuthor, textViewTagDate,
          textViewTagReadChapter, textViewTagTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
