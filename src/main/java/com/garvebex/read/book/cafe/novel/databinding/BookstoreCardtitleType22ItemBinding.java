/*
 * Gives typed access to the type22 title card layout, a ConstraintLayout root holding an image
 * view, a ShapeableImageView and a TextView. Both inflate overloads finish in bind, which searches
 * for the three children by id in order and constructs the binding only if every one is found.
 * Otherwise bind throws with the first absent id's name.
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

public final class BookstoreCardtitleType22ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself. bind assigns it by casting the root, so this field cannot be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout booStoreCardView;

  @NonNull
  public final ImageView bookStoreCardIsFreeIcon;

  @NonNull
  public final ShapeableImageView bookStoreCardTitleBookPic;

  @NonNull
  public final TextView bookStoreCardTitleBookTitle;

  /**
   * Private, so bind is the only way to get an instance, and only after all lookups succeed.
   */
  private BookstoreCardtitleType22ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booStoreCardView, @NonNull ImageView bookStoreCardIsFreeIcon,
      @NonNull ShapeableImageView bookStoreCardTitleBookPic,
      @NonNull TextView bookStoreCardTitleBookTitle) {
    this.rootView = rootView;
    this.booStoreCardView = booStoreCardView;
    this.bookStoreCardIsFreeIcon = bookStoreCardIsFreeIcon;
    this.bookStoreCardTitleBookPic = bookStoreCardTitleBookPic;
    this.bookStoreCardTitleBookTitle = bookStoreCardTitleBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreCardtitleType22ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent-based layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreCardtitleType22ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root. The parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.bookstore_cardtitle_type22_item, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreCardtitleType22ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root of another type throws ClassCastException
      // before any child is checked.
      ConstraintLayout booStoreCardView = (ConstraintLayout) rootView;

      // Each step sets id before searching, so a break leaves id naming the child that was not
      // found.
      id = R.id.bookStore_cardIsFreeIcon;
      ImageView bookStoreCardIsFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardIsFreeIcon == null) {
        break missingId;
      }

      id = R.id.bookStore_cardTitleBookPic;
      ShapeableImageView bookStoreCardTitleBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardTitleBookPic == null) {
        break missingId;
      }

      id = R.id.bookStore_cardTitleBookTitle;
      TextView bookStoreCardTitleBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardTitleBookTitle == null) {
        break missingId;
      }

      // Reached only when the icon, picture and title were all found.
      return new BookstoreCardtitleType22ItemBinding((ConstraintLayout) rootView, booStoreCardView,
          bookStoreCardIsFreeIcon, bookStoreCardTitleBookPic, bookStoreCardTitleBookTitle);
    }
    // Example: if the free icon itself is absent, the first break leaves id as
    // R.id.bookStore_cardIsFreeIcon. That name appears in the message, and the later children are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
