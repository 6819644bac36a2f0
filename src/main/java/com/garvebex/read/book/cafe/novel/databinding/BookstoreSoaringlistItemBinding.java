/*
 * Binds a list item whose root is a ConstraintLayout with five children found by id: four
 * TextViews and one ShapeableImageView. bind resolves them in a fixed order and returns a binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is stored twice, as rootView and as bookStoreSoarItemView, so getRoot() and
 * that field refer to the same layout.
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

public final class BookstoreSoaringlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreScore;

  @NonNull
  public final TextView bookStoreSoarBookIntro;

  @NonNull
  public final TextView bookStoreSoarBookName;

  @NonNull
  public final ShapeableImageView bookStoreSoarBookPic;

  /**
   * Same object as the root; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout bookStoreSoarItemView;

  @NonNull
  public final TextView bookStoreSoldType;

  private BookstoreSoaringlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreScore, @NonNull TextView bookStoreSoarBookIntro,
      @NonNull TextView bookStoreSoarBookName, @NonNull ShapeableImageView bookStoreSoarBookPic,
      @NonNull ConstraintLayout bookStoreSoarItemView, @NonNull TextView bookStoreSoldType) {
    this.rootView = rootView;
    this.bookStoreScore = bookStoreScore;
    this.bookStoreSoarBookIntro = bookStoreSoarBookIntro;
    this.bookStoreSoarBookName = bookStoreSoarBookName;
    this.bookStoreSoarBookPic = bookStoreSoarBookPic;
    this.bookStoreSoarItemView = bookStoreSoarItemView;
    this.bookStoreSoldType = bookStoreSoldType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreSoaringlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreSoaringlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. The explicit addView below is the only path that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bookstore_soaringlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreSoaringlistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If, say, bookStore_soarBookName is missing, the score and intro lookups succeed and the
    // break leaves id at R.id.bookStore_soarBookName. The picture and sold-type lookups are then
    // skipped.
    missingId: {
      id = R.id.bookStore_score;
      TextView bookStoreScore = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreScore == null) {
        break missingId;
      }

      id = R.id.bookStore_soarBookIntro;
      TextView bookStoreSoarBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookIntro == null) {
        break missingId;
      }

      id = R.id.bookStore_soarBookName;
      TextView bookStoreSoarBookName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookName == null) {
        break missingId;
      }

      id = R.id.bookStore_soarBookPic;
      ShapeableImageView bookStoreSoarBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookPic == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, because findChildViewById searches only below
      // the root. This step sets no id, since it cannot break out.
      ConstraintLayout bookStoreSoarItemView = (ConstraintLayout) rootView;

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      return new BookstoreSoaringlistItemBinding((ConstraintLayout) rootView, bookStoreScore,
          bookStoreSoarBookIntro, bookStoreSoarBookName, bookStoreSoarBookPic, bookStoreSoarItemView,
          bookStoreSoldType);
    }
    // Runs only after a break; getResourceName converts the recorded id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
