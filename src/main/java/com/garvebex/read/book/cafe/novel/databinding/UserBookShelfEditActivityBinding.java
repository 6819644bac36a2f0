/*
 * Binds the user_book_shelf_edit_activity layout, which has a ConstraintLayout root and a single
 * required RecyclerView. inflate builds the tree and passes it to bind. bind looks up that one
 * list view, or throws naming its id, and the binding then exposes the list and its root.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserBookShelfEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBookShelfEdit;

  private UserBookShelfEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBookShelfEdit) {
    this.rootView = rootView;
    this.recyclerViewBookShelfEdit = recyclerViewBookShelfEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookShelfEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookShelfEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_book_shelf_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookShelfEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView_bookShelfEdit;
      // Only one view is required, so a failure here always reports recyclerView_bookShelfEdit.
      RecyclerView recyclerViewBookShelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookShelfEdit == null) {
        break missingId;
      }

      // Reached only when the list view was found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new UserBookShelfEditActivityBinding((ConstraintLayout) rootView,
          recyclerViewBookShelfEdit);
    }
    // The resource name gives a readable message, such as the full name of
    // recyclerView_bookShelfEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
