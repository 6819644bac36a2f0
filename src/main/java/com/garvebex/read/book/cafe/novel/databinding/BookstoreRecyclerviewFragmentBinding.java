/*
 * Binds a fragment layout whose root is a LinearLayout containing one RecyclerView, and exposes
 * the list as a final field and the root through getRoot. inflate creates the tree and passes it
 * to bind. bind throws a NullPointerException naming the id when the RecyclerView is not among the
 * root's descendants.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class BookstoreRecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookStoreCommonRecyclerView;

  private BookstoreRecyclerviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookStoreCommonRecyclerView) {
    this.rootView = rootView;
    this.bookStoreCommonRecyclerView = bookStoreCommonRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and its layout params are
    // not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and fails there.
    View root = inflater.inflate(R.layout.bookstore_recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreRecyclerviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookStore_CommonRecyclerView;
      RecyclerView bookStoreCommonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCommonRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BookstoreRecyclerviewFragmentBinding((LinearLayout) rootView,
          bookStoreCommonRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
