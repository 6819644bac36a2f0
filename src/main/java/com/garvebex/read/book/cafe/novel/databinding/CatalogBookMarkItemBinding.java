/*
 * Binds catalog_book_mark_item, a ConstraintLayout root with two ImageViews and three TextViews,
 * to public final fields. inflate creates the tree, optionally attaches it, and calls bind. bind
 * resolves all five children by id in a fixed order and only then calls the private constructor,
 * so an instance is either complete or never created. A missing child raises NullPointerException
 * naming the first absent id.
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

public final class CatalogBookMarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cut_line and checked first in bind, so when it is missing no other id is
   * examined.
   */
  @NonNull
  public final ImageView cutLine;

  @NonNull
  public final ImageView imageViewBookmark;

  @NonNull
  public final TextView textViewBookCatalogMarkContentDec;

  @NonNull
  public final TextView textViewBookCatalogMarkCreateTime;

  @NonNull
  public final TextView textViewBookCatalogMarkReadTotal;

  private CatalogBookMarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cutLine,
      @NonNull ImageView imageViewBookmark, @NonNull TextView textViewBookCatalogMarkContentDec,
      @NonNull TextView textViewBookCatalogMarkCreateTime,
      @NonNull TextView textViewBookCatalogMarkReadTotal) {
    this.rootView = rootView;
    this.cutLine = cutLine;
    this.imageViewBookmark = imageViewBookmark;
    this.textViewBookCatalogMarkContentDec = textViewBookCatalogMarkContentDec;
    this.textViewBookCatalogMarkCreateTime = textViewBookCatalogMarkCreateTime;
    this.textViewBookCatalogMarkReadTotal = textViewBookCatalogMarkReadTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogBookMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogBookMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_book_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogBookMarkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups share one id variable, and each assignment overwrites it before its search,
    // so it always matches the lookup that just failed. If only textView_bookCatalogMarkCreateTime
    // is absent, the first three lookups succeed, id is set to that id, the fourth returns null,
    // and the message names it.
    missingId: {
      id = R.id.cut_line;
      ImageView cutLine = ViewBindings.findChildViewById(rootView, id);
      if (cutLine == null) {
        break missingId;
      }

      id = R.id.imageView_bookmark;
      ImageView imageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      id = R.id.textView_bookCatalogMarkContentDec;
      TextView textViewBookCatalogMarkContentDec = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCatalogMarkContentDec == null) {
        break missingId;
      }

      id = R.id.textView_bookCatalogMarkCreateTime;
      TextView textViewBookCatalogMarkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCatalogMarkCreateTime == null) {
        break missingId;
      }

      id = R.id.textView_bookCatalogMarkReadTotal;
      TextView textViewBookCatalogMarkReadTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCatalogMarkReadTotal == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast requires a ConstraintLayout.
      return new CatalogBookMarkItemBinding((ConstraintLayout) rootView, cutLine, imageViewBookmark,
          textViewBookCatalogMarkContentDec, textViewBookCatalogMarkCreateTime,
          textViewBookCatalogMarkReadTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
