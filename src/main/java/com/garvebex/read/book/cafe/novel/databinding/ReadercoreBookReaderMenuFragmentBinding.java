/*
 * Holds typed references to the readercore_book_reader_menu_fragment layout: a plain view named
 * line, two text views named list and mark, and a ViewPager. The root ConstraintLayout is exposed
 * both through getRoot and as rootContainer. inflate builds the layout and passes its root to
 * bind, which finds each child by id and throws naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;

public final class ReadercoreBookReaderMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView list;

  @NonNull
  public final TextView mark;

  /**
   * Same object as rootView, taken from the cast root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ViewPager viewpager;

  private ReadercoreBookReaderMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView list, @NonNull TextView mark,
      @NonNull ConstraintLayout rootContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.line = line;
    this.list = list;
    this.mark = mark;
    this.rootContainer = rootContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreBookReaderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreBookReaderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of parent, which bind requires. When attaching,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.readercore_book_reader_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreBookReaderMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order; missing both list and viewpager reports list.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      TextView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // The root is cast before the viewpager lookup. A root that is not a ConstraintLayout fails
      // with ClassCastException even if viewpager is also absent.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ReadercoreBookReaderMenuFragmentBinding((ConstraintLayout) rootView, line, list,
          mark, rootContainer, viewpager);
    }
    // id is the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
