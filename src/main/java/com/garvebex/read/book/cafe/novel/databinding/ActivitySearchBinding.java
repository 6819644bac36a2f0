/*
 * Gives typed access to the views of the search screen layout. The inflate overloads load
 * activity_search and pass its root to bind. bind looks up each required child by id and builds
 * the binding only if every lookup succeeds; otherwise it throws, naming the first absent view.
 * All fields are final and set once by the private constructor, so any instance holds a non-null
 * reference for every listed view. The root is cast to ConstraintLayout, so the layout's top
 * element must be of that type.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.WordWrapView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, the same object bind received; getRoot hands it out so
   * callers can place the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchHistory;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final CustomEmptyView fmEmpty;

  @NonNull
  public final ConstraintLayout fmHot;

  @NonNull
  public final MySmartRefreshLayout fmSearchList;

  @NonNull
  public final WordWrapView historySearchColl;

  @NonNull
  public final WordWrapView hotSearchColl;

  @NonNull
  public final LinearLayout hotSearchView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final LottieAnimationView imageviewLoading;

  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final ImageView searchBarReturn;

  @NonNull
  public final RecyclerView searchHotModuleRecyclerView;

  @NonNull
  public final RecyclerView searchListRecyclerView;

  @NonNull
  public final TextView textViewHotModule;

  @NonNull
  public final TextView textViewHotText;

  @NonNull
  public final TextView textViewSearchHistory;

  /**
   * Private so that only bind can create instances, and bind calls it only after all eighteen
   * views were found.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchHistory, @NonNull EditText editTextSearch,
      @NonNull CustomEmptyView fmEmpty, @NonNull ConstraintLayout fmHot,
      @NonNull MySmartRefreshLayout fmSearchList, @NonNull WordWrapView historySearchColl,
      @NonNull WordWrapView hotSearchColl, @NonNull LinearLayout hotSearchView,
      @NonNull ImageView imageViewDelete, @NonNull LottieAnimationView imageviewLoading,
      @NonNull ConstraintLayout llSearchBar, @NonNull ImageView searchBarReturn,
      @NonNull RecyclerView searchHotModuleRecyclerView,
      @NonNull RecyclerView searchListRecyclerView, @NonNull TextView textViewHotModule,
      @NonNull TextView textViewHotText, @NonNull TextView textViewSearchHistory) {
    this.rootView = rootView;
    this.clearSearchHistory = clearSearchHistory;
    this.editTextSearch = editTextSearch;
    this.fmEmpty = fmEmpty;
    this.fmHot = fmHot;
    this.fmSearchList = fmSearchList;
    this.historySearchColl = historySearchColl;
    this.hotSearchColl = hotSearchColl;
    this.hotSearchView = hotSearchView;
    this.imageViewDelete = imageViewDelete;
    this.imageviewLoading = imageviewLoading;
    this.llSearchBar = llSearchBar;
    this.searchBarReturn = searchBarReturn;
    this.searchHotModuleRecyclerView = searchHotModuleRecyclerView;
    this.searchListRecyclerView = searchListRecyclerView;
    this.textViewHotModule = textViewHotModule;
    this.textViewHotText = textViewHotText;
    this.textViewSearchHistory = textViewSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. This way inflate
    // returns the layout's own root rather than the parent. Passing parent still lets the inflater
    // build layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one so that a break leaves
      // it holding the id that failed. For example, if clear_search_history is found but
      // editText_search is not, id equals R.id.editText_search when control leaves the block, and
      // the message names that resource.
      id = R.id.clear_search_history;
      ImageView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.fm_empty;
      CustomEmptyView fmEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fmEmpty == null) {
        break missingId;
      }

      id = R.id.fm_hot;
      ConstraintLayout fmHot = ViewBindings.findChildViewById(rootView, id);
      if (fmHot == null) {
        break missingId;
      }

      id = R.id.fm_searchList;
      MySmartRefreshLayout fmSearchList = ViewBindings.findChildViewById(rootView, id);
      if (fmSearchList == null) {
        break missingId;
      }

      id = R.id.historySearchColl;
      WordWrapView historySearchColl = ViewBindings.findChildViewById(rootView, id);
      if (historySearchColl == null) {
        break missingId;
      }

      id = R.id.hotSearchColl;
      WordWrapView hotSearchColl = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchColl == null) {
        break missingId;
      }

      id = R.id.hotSearchView;
      LinearLayout hotSearchView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageview_loading;
      LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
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

      id = R.id.searchHotModuleRecyclerView;
      RecyclerView searchHotModuleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHotModuleRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchListRecyclerView;
      RecyclerView searchListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchListRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView_hot_module;
      TextView textViewHotModule = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotModule == null) {
        break missingId;
      }

      id = R.id.textView_hotText;
      TextView textViewHotText = ViewBindings.findChildViewById(rootView, id);
      if (textViewHotText == null) {
        break missingId;
      }

      id = R.id.textView_searchHistory;
      TextView textViewSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchHistory == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clearSearchHistory, editTextSearch,
          fmEmpty, fmHot, fmSearchList, historySearchColl, hotSearchColl, hotSearchView,
          imageViewDelete, imageviewLoading, llSearchBar, searchBarReturn, searchHotModuleRecyclerView,
          searchListRecyclerView, textViewHotModule, textViewHotText, textViewSearchHistory);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, as an unchecked exception, rather than later when a
    // missing field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
