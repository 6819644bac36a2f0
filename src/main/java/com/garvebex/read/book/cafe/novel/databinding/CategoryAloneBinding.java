/*
 * Binds the category_alone layout to typed fields. inflate builds the view tree from the layout
 * resource, then bind looks up six child views by id and passes them to the private constructor
 * along with the root cast to ConstraintLayout. Callers reach single views through the public
 * final fields and the whole tree through getRoot. bind returns a binding only when every listed
 * view is found, and otherwise throws before any object exists, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

/**
 * Every reference is fixed at bind time and never reassigned, so one binding always describes one
 * inflated tree.
 */
public final class CategoryAloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookColl;

  @NonNull
  public final RecyclerView categoryColl;

  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final ImageView searchBarReturn;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutView;

  @NonNull
  public final TextView tvSearch;

  private CategoryAloneBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bookColl,
      @NonNull RecyclerView categoryColl, @NonNull ConstraintLayout llSearchBar,
      @NonNull ImageView searchBarReturn, @NonNull MySmartRefreshLayout smartRefreshLayoutView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bookColl = bookColl;
    this.categoryColl = categoryColl;
    this.llSearchBar = llSearchBar;
    this.searchBarReturn = searchBarReturn;
    this.smartRefreshLayoutView = smartRefreshLayoutView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryAloneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout parameters, and attaching
    // happens in the next step. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.category_alone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryAloneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are absent the error names the
    // earliest one. For example, if category_coll and tv_search are both missing, id still holds
    // category_coll when the block is left.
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

      id = R.id.ll_search_bar;
      ConstraintLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_return;
      ImageView searchBarReturn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarReturn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_view;
      MySmartRefreshLayout smartRefreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new CategoryAloneBinding((ConstraintLayout) rootView, bookColl, categoryColl,
          llSearchBar, searchBarReturn, smartRefreshLayoutView, tvSearch);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
