/*
 * Gives typed access to the views of one recommendation card layout, whose root is a
 * ConstraintLayout holding a cover image, five text views, two image views, a score view and a
 * sold-type view. Both inflate overloads end in bind, and callers may also call bind directly on a
 * view they inflated themselves. bind looks up each child by id in a fixed order and passes the
 * results to the private constructor. A layout without one of the nine children makes bind throw,
 * and so does a root that is not a ConstraintLayout.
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

public final class BookstoreCardrecommendItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as
   * bookStoreCardRecommendBookView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreCardRecommendBookIntro;

  @NonNull
  public final ShapeableImageView bookStoreCardRecommendBookPic;

  @NonNull
  public final TextView bookStoreCardRecommendBookSort;

  @NonNull
  public final TextView bookStoreCardRecommendBookState;

  @NonNull
  public final TextView bookStoreCardRecommendBookTitle;

  /**
   * Never looked up by id. bind stores the root view itself here, so this view can never be the
   * one reported as missing.
   */
  @NonNull
  public final ConstraintLayout bookStoreCardRecommendBookView;

  @NonNull
  public final ImageView bookStoreCardRecommendIsFreeIcon;

  @NonNull
  public final ImageView bookStoreCardRecommendIsSoleIcon;

  @NonNull
  public final TextView bookStoreScore;

  @NonNull
  public final TextView bookStoreSoldType;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private BookstoreCardrecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreCardRecommendBookIntro,
      @NonNull ShapeableImageView bookStoreCardRecommendBookPic,
      @NonNull TextView bookStoreCardRecommendBookSort,
      @NonNull TextView bookStoreCardRecommendBookState,
      @NonNull TextView bookStoreCardRecommendBookTitle,
      @NonNull ConstraintLayout bookStoreCardRecommendBookView,
      @NonNull ImageView bookStoreCardRecommendIsFreeIcon,
      @NonNull ImageView bookStoreCardRecommendIsSoleIcon, @NonNull TextView bookStoreScore,
      @NonNull TextView bookStoreSoldType) {
    this.rootView = rootView;
    this.bookStoreCardRecommendBookIntro = bookStoreCardRecommendBookIntro;
    this.bookStoreCardRecommendBookPic = bookStoreCardRecommendBookPic;
    this.bookStoreCardRecommendBookSort = bookStoreCardRecommendBookSort;
    this.bookStoreCardRecommendBookState = bookStoreCardRecommendBookState;
    this.bookStoreCardRecommendBookTitle = bookStoreCardRecommendBookTitle;
    this.bookStoreCardRecommendBookView = bookStoreCardRecommendBookView;
    this.bookStoreCardRecommendIsFreeIcon = bookStoreCardRecommendIsFreeIcon;
    this.bookStoreCardRecommendIsSoleIcon = bookStoreCardRecommendIsSoleIcon;
    this.bookStoreScore = bookStoreScore;
    this.bookStoreSoldType = bookStoreSoldType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreCardrecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreCardrecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.bookstore_cardrecommend_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreCardrecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first overwrites id, so at a break id holds the id of the view that was just
      // searched for and not found.
      id = R.id.bookStore_cardRecommendBookIntro;
      TextView bookStoreCardRecommendBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendBookIntro == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendBookPic;
      ShapeableImageView bookStoreCardRecommendBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendBookPic == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendBookSort;
      TextView bookStoreCardRecommendBookSort = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendBookSort == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendBookState;
      TextView bookStoreCardRecommendBookState = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendBookState == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendBookTitle;
      TextView bookStoreCardRecommendBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendBookTitle == null) {
        break missingId;
      }

      // The cast runs after five lookups have succeeded. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout bookStoreCardRecommendBookView = (ConstraintLayout) rootView;

      id = R.id.bookStore_cardRecommendIsFreeIcon;
      ImageView bookStoreCardRecommendIsFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendIsFreeIcon == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendIsSoleIcon;
      ImageView bookStoreCardRecommendIsSoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendIsSoleIcon == null) {
        break missingId;
      }

      id = R.id.bookStore_score;
      TextView bookStoreScore = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreScore == null) {
        break missingId;
      }

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new BookstoreCardrecommendItemBinding((ConstraintLayout) rootView,
          bookStoreCardRecommendBookIntro, bookStoreCardRecommendBookPic,
          bookStoreCardRecommendBookSort, bookStoreCardRecommendBookState,
          bookStoreCardRecommendBookTitle, bookStoreCardRecommendBookView,
          bookStoreCardRecommendIsFreeIcon, bookStoreCardRecommendIsSoleIcon, bookStoreScore,
          bookStoreSoldType);
    }
    // Example: the intro, picture, sort and state views are found but the title view is not. id
    // then still holds R.id.bookStore_cardRecommendBookTitle, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the bare numeric id, so the missing child
    // can be read from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
