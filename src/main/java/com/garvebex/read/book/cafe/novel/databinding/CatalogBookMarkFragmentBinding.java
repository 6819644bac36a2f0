/*
 * Binds catalog_book_mark_fragment, whose ConstraintLayout root also serves as the
 * panelCatalogBookmark field, together with a RecyclerView child. bind needs only one id lookup,
 * because the panel is the root view itself and is cast rather than searched for.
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

public final class CatalogBookMarkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final ConstraintLayout panelCatalogBookmark;

  @NonNull
  public final RecyclerView recyclerViewCatalogBookMarkList;

  private CatalogBookMarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout panelCatalogBookmark,
      @NonNull RecyclerView recyclerViewCatalogBookMarkList) {
    this.rootView = rootView;
    this.panelCatalogBookmark = panelCatalogBookmark;
    this.recyclerViewCatalogBookMarkList = recyclerViewCatalogBookMarkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogBookMarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogBookMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.catalog_book_mark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogBookMarkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No id is assigned before this cast, so it can never be the reported failure; a root that
      // is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout panelCatalogBookmark = (ConstraintLayout) rootView;

      // The recycler view is the only child whose absence makes bind throw, and its resource name
      // appears in the message.
      id = R.id.recyclerView_catalogBookMarkList;
      RecyclerView recyclerViewCatalogBookMarkList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCatalogBookMarkList == null) {
        break missingId;
      }

      return new CatalogBookMarkFragmentBinding((ConstraintLayout) rootView, panelCatalogBookmark,
          recyclerViewCatalogBookMarkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
