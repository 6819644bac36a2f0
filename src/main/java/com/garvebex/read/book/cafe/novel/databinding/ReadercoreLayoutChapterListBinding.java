/*
 * Binds the readercore_layout_chapter_list layout's four required children to final fields under a
 * ConstraintLayout root. The two TextViews are bound next to a RecyclerView and a CustomEmptyView.
 * The inflate overloads create the tree and delegate to bind. bind looks each id up in order, then
 * either returns an instance whose fields are all non-null or throws naming the first missing id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;

public final class ReadercoreLayoutChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookChapterOrderText;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final CustomEmptyView emptyLayout;

  private ReadercoreLayoutChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookChapterOrderText, @NonNull TextView bookStatus,
      @NonNull RecyclerView chapterList, @NonNull CustomEmptyView emptyLayout) {
    this.rootView = rootView;
    this.bookChapterOrderText = bookChapterOrderText;
    this.bookStatus = bookStatus;
    this.chapterList = chapterList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreLayoutChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container until the caller adds the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreLayoutChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the root is added afterwards and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.readercore_layout_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreLayoutChapterListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is book_chapter_order_text, book_status, chapterList, empty_layout. If both
    // chapterList and empty_layout are missing, the error names chapterList.
    missingId: {
      id = R.id.book_chapter_order_text;
      TextView bookChapterOrderText = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterOrderText == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.chapterList;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      CustomEmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ReadercoreLayoutChapterListBinding((ConstraintLayout) rootView,
          bookChapterOrderText, bookStatus, chapterList, emptyLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:id/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
