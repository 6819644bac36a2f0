/*
 * Binds the two required children of the readercore_fragment_chapter_list_item layout to final
 * fields under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks
 * up both ids and either returns a fully populated instance or throws.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReadercoreFragmentChapterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chapterLineView;

  @NonNull
  public final TextView chapterTitle;

  private ReadercoreFragmentChapterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chapterLineView, @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterLineView = chapterLineView;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreFragmentChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreFragmentChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation, so the layout root is what gets bound. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.readercore_fragment_chapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreFragmentChapterListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // chapter_line_view is checked before chapter_title, so when both are missing the error names
    // chapter_line_view.
    missingId: {
      id = R.id.chapter_line_view;
      View chapterLineView = ViewBindings.findChildViewById(rootView, id);
      if (chapterLineView == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; other root types throw
      // ClassCastException here.
      return new ReadercoreFragmentChapterListItemBinding((ConstraintLayout) rootView,
          chapterLineView, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
