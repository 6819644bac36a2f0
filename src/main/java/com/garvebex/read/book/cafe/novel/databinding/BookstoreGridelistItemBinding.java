/*
 * Binds a grid item whose root is a ConstraintLayout holding seven child views found by id: five
 * TextViews, a ShapeableImageView and an ImageView. inflate builds the tree from the layout
 * resource and hands it to bind. bind resolves each child in a fixed order and stops at the first
 * missing one. The root also fills the item-view field, so bookStoreSoarItemView and getRoot()
 * return the same object. All fields are final and set once in the private constructor.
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

public final class BookstoreGridelistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreGrideBookName;

  @NonNull
  public final TextView bookStoreGrideBottomText;

  @NonNull
  public final TextView bookStoreGrideCenterText;

  @NonNull
  public final TextView bookStoreScore;

  @NonNull
  public final ShapeableImageView bookStoreSoarBookPic;

  @NonNull
  public final ImageView bookStoreSoarIsFreeIcon;

  /**
   * Not a child view: holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout bookStoreSoarItemView;

  @NonNull
  public final TextView bookStoreSoldType;

  private BookstoreGridelistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreGrideBookName, @NonNull TextView bookStoreGrideBottomText,
      @NonNull TextView bookStoreGrideCenterText, @NonNull TextView bookStoreScore,
      @NonNull ShapeableImageView bookStoreSoarBookPic, @NonNull ImageView bookStoreSoarIsFreeIcon,
      @NonNull ConstraintLayout bookStoreSoarItemView, @NonNull TextView bookStoreSoldType) {
    this.rootView = rootView;
    this.bookStoreGrideBookName = bookStoreGrideBookName;
    this.bookStoreGrideBottomText = bookStoreGrideBottomText;
    this.bookStoreGrideCenterText = bookStoreGrideCenterText;
    this.bookStoreScore = bookStoreScore;
    this.bookStoreSoarBookPic = bookStoreSoarBookPic;
    this.bookStoreSoarIsFreeIcon = bookStoreSoarIsFreeIcon;
    this.bookStoreSoarItemView = bookStoreSoarItemView;
    this.bookStoreSoldType = bookStoreSoldType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreGridelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreGridelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookstore_gridelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreGridelistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in this order and stop at the first null. For example, if bookStore_score is
    // absent, the three text views before it were found, id still holds R.id.bookStore_score at
    // the break, and the later image and sold-type lookups never run.
    missingId: {
      id = R.id.bookStore_grideBookName;
      TextView bookStoreGrideBookName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreGrideBookName == null) {
        break missingId;
      }

      id = R.id.bookStore_grideBottomText;
      TextView bookStoreGrideBottomText = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreGrideBottomText == null) {
        break missingId;
      }

      id = R.id.bookStore_grideCenterText;
      TextView bookStoreGrideCenterText = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreGrideCenterText == null) {
        break missingId;
      }

      id = R.id.bookStore_score;
      TextView bookStoreScore = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreScore == null) {
        break missingId;
      }

      id = R.id.bookStore_soarBookPic;
      ShapeableImageView bookStoreSoarBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookPic == null) {
        break missingId;
      }

      id = R.id.bookStore_soarIsFreeIcon;
      ImageView bookStoreSoarIsFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarIsFreeIcon == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because findChildViewById only looks among
      // the root's descendants and never matches the root itself. No id is assigned, because this
      // step cannot break out; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout bookStoreSoarItemView = (ConstraintLayout) rootView;

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      return new BookstoreGridelistItemBinding((ConstraintLayout) rootView, bookStoreGrideBookName,
          bookStoreGrideBottomText, bookStoreGrideCenterText, bookStoreScore, bookStoreSoarBookPic,
          bookStoreSoarIsFreeIcon, bookStoreSoarItemView, bookStoreSoldType);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
