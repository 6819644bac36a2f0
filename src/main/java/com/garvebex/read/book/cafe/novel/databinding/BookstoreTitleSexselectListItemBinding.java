/*
 * Binds the bookstore_title_sexselect_list_item layout, rooted in a ShadowLayout, to a recycler
 * view and one text view held in public final fields. The inflate overloads route into bind, which
 * finds both children by id before the private constructor runs, so an instance never holds a null
 * field.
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

public final class BookstoreTitleSexselectListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView bookStoreBottomRecyclerView;

  @NonNull
  public final TextView bookStoreSexSelectModuleName;

  private BookstoreTitleSexselectListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView bookStoreBottomRecyclerView,
      @NonNull TextView bookStoreSexSelectModuleName) {
    this.rootView = rootView;
    this.bookStoreBottomRecyclerView = bookStoreBottomRecyclerView;
    this.bookStoreSexSelectModuleName = bookStoreSexSelectModuleName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreTitleSexselectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreTitleSexselectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same tree as
    // attaching during inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bookstore_title_sexselect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreTitleSexselectListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The recycler view is checked first, so if both children are missing only
    // R.id.bookStore_bottomRecyclerView is reported.
    missingId: {
      id = R.id.bookStore_bottomRecyclerView;
      RecyclerView bookStoreBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookStore_sexSelectModuleName;
      TextView bookStoreSexSelectModuleName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSexSelectModuleName == null) {
        break missingId;
      }

      return new BookstoreTitleSexselectListItemBinding((ShadowLayout) rootView,
          bookStoreBottomRecyclerView, bookStoreSexSelectModuleName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is raised as NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
