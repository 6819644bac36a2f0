/*
 * Binds a section whose root is a ShadowLayout holding two TextViews and two lists: a RecyclerView
 * and a SlidingConflictRecyclerView. inflate builds the tree and passes it to bind. bind finds the
 * four children in order and returns a binding only if all are present. The first absent child
 * stops the search, and its resource name goes into a NullPointerException.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.cardBanner.view.SlidingConflictRecyclerView;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class BookstoreTitleCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView bookStoreCategoryBookRecyclerView;

  @NonNull
  public final SlidingConflictRecyclerView bookStoreCategoryRecyclerView;

  @NonNull
  public final TextView bookStoreModuleName;

  @NonNull
  public final TextView bookStoreRightText;

  private BookstoreTitleCategoryListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView bookStoreCategoryBookRecyclerView,
      @NonNull SlidingConflictRecyclerView bookStoreCategoryRecyclerView,
      @NonNull TextView bookStoreModuleName, @NonNull TextView bookStoreRightText) {
    this.rootView = rootView;
    this.bookStoreCategoryBookRecyclerView = bookStoreCategoryBookRecyclerView;
    this.bookStoreCategoryRecyclerView = bookStoreCategoryRecyclerView;
    this.bookStoreModuleName = bookStoreModuleName;
    this.bookStoreRightText = bookStoreRightText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreTitleCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreTitleCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookstore_title_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreTitleCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for error reporting. If both the category list and the module name view are
    // missing, only R.id.bookStore_categoryRecyclerView is reported, since the search stops there.
    missingId: {
      id = R.id.bookStore_categoryBookRecyclerView;
      RecyclerView bookStoreCategoryBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCategoryBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookStore_categoryRecyclerView;
      // The view found under this id must be a SlidingConflictRecyclerView. Otherwise assigning
      // the generic result of findChildViewById fails with ClassCastException.
      SlidingConflictRecyclerView bookStoreCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookStore_moduleName;
      TextView bookStoreModuleName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreModuleName == null) {
        break missingId;
      }

      id = R.id.bookStore_rightText;
      TextView bookStoreRightText = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreRightText == null) {
        break missingId;
      }

      // The root must be a ShadowLayout for this cast to succeed.
      return new BookstoreTitleCategoryListItemBinding((ShadowLayout) rootView,
          bookStoreCategoryBookRecyclerView, bookStoreCategoryRecyclerView, bookStoreModuleName,
          bookStoreRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
