/*
 * Binds bookstore_title_soar_list_item, a ShadowLayout root holding a SlidingConflictRecyclerView
 * and a module name text view. bind resolves both children by id and passes them, with the cast
 * root, to the private constructor; inflate only builds the view tree and delegates to bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.cardBanner.view.SlidingConflictRecyclerView;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class BookstoreTitleSoarListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Typed as SlidingConflictRecyclerView, so the view under R.id.bookStore_bottomRecyclerView must
   * be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SlidingConflictRecyclerView bookStoreBottomRecyclerView;

  @NonNull
  public final TextView bookStoreModuleName;

  private BookstoreTitleSoarListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull SlidingConflictRecyclerView bookStoreBottomRecyclerView,
      @NonNull TextView bookStoreModuleName) {
    this.rootView = rootView;
    this.bookStoreBottomRecyclerView = bookStoreBottomRecyclerView;
    this.bookStoreModuleName = bookStoreModuleName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreTitleSoarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a container itself, since nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreTitleSoarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookstore_title_soar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreTitleSoarListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If either lookup returns null, control jumps past the return to the throw, with id still set
    // to the id that failed.
    missingId: {
      id = R.id.bookStore_bottomRecyclerView;
      SlidingConflictRecyclerView bookStoreBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookStore_moduleName;
      TextView bookStoreModuleName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreModuleName == null) {
        break missingId;
      }

      return new BookstoreTitleSoarListItemBinding((ShadowLayout) rootView,
          bookStoreBottomRecyclerView, bookStoreModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
