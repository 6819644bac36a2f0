/*
 * Wraps the bookstore_title_more_list_item layout, whose root is a ShadowLayout, and exposes its
 * recycler view and two text views as typed fields. Both inflate overloads end in bind, which
 * finds each child by id before the private constructor runs, so every field of an instance is
 * non-null. A layout without one of the ids makes bind throw instead of returning a partial
 * binding.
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
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class BookstoreTitleMoreListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView bookStoreBottomRecyclerView;

  @NonNull
  public final TextView bookStoreModuleName;

  @NonNull
  public final TextView bookStoreRightText;

  private BookstoreTitleMoreListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView bookStoreBottomRecyclerView, @NonNull TextView bookStoreModuleName,
      @NonNull TextView bookStoreRightText) {
    this.rootView = rootView;
    this.bookStoreBottomRecyclerView = bookStoreBottomRecyclerView;
    this.bookStoreModuleName = bookStoreModuleName;
    this.bookStoreRightText = bookStoreRightText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreTitleMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreTitleMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bookstore_title_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreTitleMoreListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null breaks out of the block, so only the first missing id is named; if the module
    // name view is absent, id still holds R.id.bookStore_moduleName when the throw runs.
    missingId: {
      id = R.id.bookStore_bottomRecyclerView;
      RecyclerView bookStoreBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreBottomRecyclerView == null) {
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

      // A root that is not a ShadowLayout fails this cast with ClassCastException.
      return new BookstoreTitleMoreListItemBinding((ShadowLayout) rootView,
          bookStoreBottomRecyclerView, bookStoreModuleName, bookStoreRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
