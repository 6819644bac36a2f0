/*
 * Gives callers the main_category layout's root ConstraintLayout and four named children as typed
 * fields, so no view has to be looked up again. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id, throws if any is absent, then calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. An instance only
 * holds references, so its fields stay usable for as long as that view tree is.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class MainCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookColl;

  @NonNull
  public final RecyclerView categoryColl;

  @NonNull
  public final LinearLayout floatCoinContainer;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutView;

  private MainCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bookColl,
      @NonNull RecyclerView categoryColl, @NonNull LinearLayout floatCoinContainer,
      @NonNull MySmartRefreshLayout smartRefreshLayoutView) {
    this.rootView = rootView;
    this.bookColl = bookColl;
    this.categoryColl = categoryColl;
    this.floatCoinContainer = floatCoinContainer;
    this.smartRefreshLayoutView = smartRefreshLayoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it; attaching is left to the next step
    // so the view stays in hand for bind, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in the constructor's argument order, so if both book_coll and
    // category_coll are absent the exception names book_coll and the remaining ids are never
    // searched.
    missingId: {
      id = R.id.book_coll;
      RecyclerView bookColl = ViewBindings.findChildViewById(rootView, id);
      if (bookColl == null) {
        break missingId;
      }

      id = R.id.category_coll;
      RecyclerView categoryColl = ViewBindings.findChildViewById(rootView, id);
      if (categoryColl == null) {
        break missingId;
      }

      id = R.id.float_coin_container;
      LinearLayout floatCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatCoinContainer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_view;
      MySmartRefreshLayout smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new MainCategoryBinding((ConstraintLayout) rootView, bookColl, categoryColl,
          floatCoinContainer, smartRefreshLayoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
