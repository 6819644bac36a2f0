/*
 * Binds a panel whose root is a ShadowLayout holding a MagicIndicator and a
 * SlidingConflictViewPager, and exposes both as final fields. Inflating goes through bind, which
 * requires both children and reports the first missing one by its resource name. The indicator is
 * looked up before the pager, so if both are absent the message names the indicator.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.SlidingConflictViewPager;
import com.garvebex.read.book.cafe.novel.widget.magicindicator.MagicIndicator;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class BookstoreMagictabViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MagicIndicator bookStoreTabMagicIndicator;

  @NonNull
  public final SlidingConflictViewPager bookStoreTabViewPager;

  private BookstoreMagictabViewpagerItemBinding(@NonNull ShadowLayout rootView,
      @NonNull MagicIndicator bookStoreTabMagicIndicator,
      @NonNull SlidingConflictViewPager bookStoreTabViewPager) {
    this.rootView = rootView;
    this.bookStoreTabMagicIndicator = bookStoreTabMagicIndicator;
    this.bookStoreTabViewPager = bookStoreTabViewPager;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreMagictabViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreMagictabViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. addView below does any
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookstore_magictab_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreMagictabViewpagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookStore_tabMagicIndicator;
      // Searches the root's descendants only. A null here ends the block with id still set to the
      // indicator's id.
      MagicIndicator bookStoreTabMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreTabMagicIndicator == null) {
        break missingId;
      }

      id = R.id.bookStore_tabViewPager;
      SlidingConflictViewPager bookStoreTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreTabViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowLayout.
      return new BookstoreMagictabViewpagerItemBinding((ShadowLayout) rootView,
          bookStoreTabMagicIndicator, bookStoreTabViewPager);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
