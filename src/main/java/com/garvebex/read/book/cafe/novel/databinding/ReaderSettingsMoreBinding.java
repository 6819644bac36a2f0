/*
 * Holds typed references to the reader_settings_more layout: a book-details text view, a
 * ConstraintLayout found by the id more_menu_root, and the root LinearLayout. The root is exposed
 * both through getRoot and as moreEntryFunction. bind looks up the two children by id and throws
 * naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReaderSettingsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookDetailsClick;

  /**
   * Same object as rootView, not looked up by id.
   */
  @NonNull
  public final LinearLayout moreEntryFunction;

  @NonNull
  public final ConstraintLayout moreMenuRoot;

  private ReaderSettingsMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookDetailsClick, @NonNull LinearLayout moreEntryFunction,
      @NonNull ConstraintLayout moreMenuRoot) {
    this.rootView = rootView;
    this.bookDetailsClick = bookDetailsClick;
    this.moreEntryFunction = moreEntryFunction;
    this.moreMenuRoot = moreMenuRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent, which bind needs; attaching is done by
    // hand below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.reader_settings_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.book_details_click;
      TextView bookDetailsClick = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsClick == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout fails with
      // ClassCastException here, before more_menu_root is checked, even if that view is also
      // absent.
      LinearLayout moreEntryFunction = (LinearLayout) rootView;

      id = R.id.more_menu_root;
      // The lookup's result is assigned to ConstraintLayout, so a view with this id of another
      // class fails with ClassCastException.
      ConstraintLayout moreMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuRoot == null) {
        break missingId;
      }

      return new ReaderSettingsMoreBinding((LinearLayout) rootView, bookDetailsClick,
          moreEntryFunction, moreMenuRoot);
    }
    // id is the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
