/*
 * View binding for activity_detail_book_item, a single book entry with a cover image and a name.
 * bind looks up the cover and the name by id. bookInfo is not looked up; it is the root
 * ConstraintLayout cast directly, so rootView and bookInfo are the same object. A missing cover or
 * name stops binding with a NullPointerException naming that id.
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

public final class ActivityDetailBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final ConstraintLayout bookInfo;

  @NonNull
  public final TextView bookName;

  private ActivityDetailBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull ConstraintLayout bookInfo,
      @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_cover;
      ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and id is left unchanged here; the next step sets it to
      // book_name so that a later failure still reports the correct view.
      ConstraintLayout bookInfo = (ConstraintLayout) rootView;

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as bookInfo.
      return new ActivityDetailBookItemBinding((ConstraintLayout) rootView, bookCover, bookInfo,
          bookName);
    }
    // For example, if the cover resolves but the name does not, id is R.id.book_name and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
