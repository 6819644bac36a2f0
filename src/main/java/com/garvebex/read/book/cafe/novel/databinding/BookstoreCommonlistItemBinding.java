/*
 * Gives typed access to a list item layout whose ConstraintLayout root holds three text views for
 * score, intro and name, a ShapeableImageView and a sold-type text view. Both inflate overloads
 * end in bind, which looks up these five children by id in a fixed order. bind also stores the
 * root as bookStoreSoarItemView and passes everything to the private constructor. An absent child
 * or a root of the wrong type makes bind throw.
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

public final class BookstoreCommonlistItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is also stored in bookStoreSoarItemView.
   */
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
   * Not found by id. bind stores the root itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bookStoreSoarItemView;

  @NonNull
  public final TextView bookStoreSoldType;

  /**
   * Private, so instances come only from bind, after all five lookups have returned views.
   */
  private BookstoreCommonlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreScore, @NonNull TextView bookStoreSoarBookIntro,
      @NonNull TextView bookStoreSoarBookName,
      @NonNull ShapeableImageView bookStoreSoarBookPic,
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
  public static BookstoreCommonlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreCommonlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned. The parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.bookstore_commonlist_item, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreCommonlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each so that a break leaves it
      // naming the absent child.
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

      // The cast runs after four lookups have succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout bookStoreSoarItemView = (ConstraintLayout) rootView;

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is passed twice, once as rootView
      // and once as bookStoreSoarItemView.
      return new BookstoreCommonlistItemBinding((ConstraintLayout) rootView, bookStoreScore,
          bookStoreSoarBookIntro, bookStoreSoarBookName, bookStoreSoarBookPic,
          bookStoreSoarItemView, bookStoreSoldType);
    }
    // Example: if score, intro, name and picture are found but the sold-type view is not, id holds
    // R.id.bookStore_soldType, and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the absent child's resource rather than its numeric id, so the failing
    // layout entry can be read directly from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
