/*
 * Binds a tab item whose root is a FrameLayout holding one TextView, and exposes the text view as
 * a final field. Both inflate overloads lead to bind. bind rejects a tree that lacks that TextView
 * with a NullPointerException naming its id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class BookstoreSortTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookStoreRankingTabText;

  private BookstoreSortTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookStoreRankingTabText) {
    this.rootView = rootView;
    this.bookStoreRankingTabText = bookStoreRankingTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreSortTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreSortTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.bookstore_sort_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreSortTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookStore_rankingTabText;
      TextView bookStoreRankingTabText = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreRankingTabText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new BookstoreSortTabItemBinding((FrameLayout) rootView, bookStoreRankingTabText);
    }
    // Reached only by the break, when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
