/*
 * Binds the library fragment layout to sixteen typed child views plus its ConstraintLayout root.
 * The children include a shelf RecyclerView, a MySmartRefreshLayout, a CustomEmptyView, four
 * ConstraintLayout panels and seven TextViews. inflate builds the tree from
 * R.layout.main_library_fragment and passes its root to bind. bind looks up all sixteen ids in a
 * fixed order and builds the instance only when every one resolves; callers then reach each view
 * through the public final fields and the root through getRoot.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

/**
 * Holds only final view references, so one instance stays tied to the single view tree it was
 * bound from.
 */
public final class MainLibraryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookDetailsIv;

  @NonNull
  public final CustomEmptyView customEmptyView;

  @NonNull
  public final LinearLayout floatCoinContainer;

  @NonNull
  public final ConstraintLayout panelContinueRead;

  @NonNull
  public final RecyclerView recyclerViewBookShelf;

  @NonNull
  public final ConstraintLayout shelfLeftTopBg;

  @NonNull
  public final ConstraintLayout shelfRightTopBg;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutShelfList;

  @NonNull
  public final TextView textViewReadText;

  @NonNull
  public final TextView textViewShelfReadNum;

  @NonNull
  public final TextView textViewSignTextNum;

  @NonNull
  public final TextView textViewSignTextTitle;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the order bind passes them: swapping two of the seven TextViews, or
   * two of the four ConstraintLayouts, still compiles but silently wires the wrong view to a
   * field.
   */
  private MainLibraryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookDetailsIv, @NonNull CustomEmptyView customEmptyView,
      @NonNull LinearLayout floatCoinContainer, @NonNull ConstraintLayout panelContinueRead,
      @NonNull RecyclerView recyclerViewBookShelf, @NonNull ConstraintLayout shelfLeftTopBg,
      @NonNull ConstraintLayout shelfRightTopBg,
      @NonNull MySmartRefreshLayout smartRefreshLayoutShelfList,
      @NonNull TextView textViewReadText, @NonNull TextView textViewShelfReadNum,
      @NonNull TextView textViewSignTextNum, @NonNull TextView textViewSignTextTitle,
      @NonNull ConstraintLayout topPanel, @NonNull TextView tvContinueRead,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookDetailsIv = bookDetailsIv;
    this.customEmptyView = customEmptyView;
    this.floatCoinContainer = floatCoinContainer;
    this.panelContinueRead = panelContinueRead;
    this.recyclerViewBookShelf = recyclerViewBookShelf;
    this.shelfLeftTopBg = shelfLeftTopBg;
    this.shelfRightTopBg = shelfRightTopBg;
    this.smartRefreshLayoutShelfList = smartRefreshLayoutShelfList;
    this.textViewReadText = textViewReadText;
    this.textViewShelfReadNum = textViewShelfReadNum;
    this.textViewSignTextNum = textViewSignTextNum;
    this.textViewSignTextTitle = textViewSignTextTitle;
    this.topPanel = topPanel;
    this.tvContinueRead = tvContinueRead;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes do not become LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and returns the inflated root itself; addView
    // runs afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_library_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLibraryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Only the first missing id in this order is named. For example, if both tv_desc and tv_title
    // are absent, the exception reports tv_desc and tv_title is never looked up.
    missingId: {
      id = R.id.book_details_iv;
      // findChildViewById searches below rootView, so each id must sit on a descendant, not on the
      // root. Its result is assigned to the declared type without a check, so a view of another
      // class under this id fails here with a ClassCastException.
      ShapeableImageView bookDetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsIv == null) {
        break missingId;
      }

      id = R.id.customEmptyView;
      CustomEmptyView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.float_coin_container;
      LinearLayout floatCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatCoinContainer == null) {
        break missingId;
      }

      id = R.id.panel_continue_read;
      ConstraintLayout panelContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (panelContinueRead == null) {
        break missingId;
      }

      id = R.id.recyclerView_bookShelf;
      RecyclerView recyclerViewBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookShelf == null) {
        break missingId;
      }

      id = R.id.shelf_leftTopBg;
      ConstraintLayout shelfLeftTopBg = ViewBindings.findChildViewById(rootView, id);
      if (shelfLeftTopBg == null) {
        break missingId;
      }

      id = R.id.shelf_rightTopBg;
      ConstraintLayout shelfRightTopBg = ViewBindings.findChildViewById(rootView, id);
      if (shelfRightTopBg == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_shelfList;
      MySmartRefreshLayout smartRefreshLayoutShelfList = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutShelfList == null) {
        break missingId;
      }

      id = R.id.textView_readText;
      TextView textViewReadText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadText == null) {
        break missingId;
      }

      id = R.id.textView_shelfReadNum;
      TextView textViewShelfReadNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewShelfReadNum == null) {
        break missingId;
      }

      id = R.id.textView_signTextNum;
      TextView textViewSignTextNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignTextNum == null) {
        break missingId;
      }

      id = R.id.textView_signTextTitle;
      TextView textViewSignTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignTextTitle == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_continue_read;
      TextView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new MainLibraryFragmentBinding((ConstraintLayout) rootView, bookDetailsIv,
          customEmptyView, floatCoinContainer, panelContinueRead, recyclerViewBookShelf,
          shelfLeftTopBg, shelfRightTopBg, smartRefreshLayoutShelfList, textViewReadText,
          textViewShelfReadNum, textViewSignTextNum, textViewSignTextTitle, topPanel, tvContinueRead,
          tvDesc, tvTitle);
    }
    // The message carries the resource name of the id that failed, in the form package:id/name,
    // which points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
