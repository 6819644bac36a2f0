/*
 * Gives typed access to the views of a card layout whose root is a ShadowLayout holding a
 * background image, an icon, a SlidingConflictViewPager and a LinearLayout. Both inflate overloads
 * end in bind, which looks up the four children by id in a fixed order and builds the instance
 * only when all four exist. Otherwise bind throws with the name of the first id it could not find.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.SlidingConflictViewPager;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class BookstoreCardrecommendViewpagerItemBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout. bind casts whatever view it receives, so a root of another class fails
   * with ClassCastException at construction.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeableImageView bookStoreCardRecommendTopBg;

  @NonNull
  public final ImageView bookStoreCardRecommendTopIcon;

  /**
   * The generic lookup casts to SlidingConflictViewPager at the call site, so a view with this id
   * but another class fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SlidingConflictViewPager bookStoreCardRecommendViewPager;

  @NonNull
  public final LinearLayout linearLayoutIndicatorView;

  /**
   * Private, so only bind creates instances, each holding four non-null children.
   */
  private BookstoreCardrecommendViewpagerItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeableImageView bookStoreCardRecommendTopBg,
      @NonNull ImageView bookStoreCardRecommendTopIcon,
      @NonNull SlidingConflictViewPager bookStoreCardRecommendViewPager,
      @NonNull LinearLayout linearLayoutIndicatorView) {
    this.rootView = rootView;
    this.bookStoreCardRecommendTopBg = bookStoreCardRecommendTopBg;
    this.bookStoreCardRecommendTopIcon = bookStoreCardRecommendTopIcon;
    this.bookStoreCardRecommendViewPager = bookStoreCardRecommendViewPager;
    this.linearLayoutIndicatorView = linearLayoutIndicatorView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreCardrecommendViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreCardrecommendViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back as itself. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.bookstore_cardrecommend_viewpager_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreCardrecommendViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The top background is searched first. If it is absent, the exception names it even when
      // later children are also absent.
      id = R.id.bookStore_cardRecommendTopBg;
      ShapeableImageView bookStoreCardRecommendTopBg = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendTopBg == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendTopIcon;
      ImageView bookStoreCardRecommendTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendTopIcon == null) {
        break missingId;
      }

      id = R.id.bookStore_cardRecommendViewPager;
      SlidingConflictViewPager bookStoreCardRecommendViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreCardRecommendViewPager == null) {
        break missingId;
      }

      id = R.id.linearLayout_indicatorView;
      LinearLayout linearLayoutIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicatorView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new BookstoreCardrecommendViewpagerItemBinding((ShadowLayout) rootView,
          bookStoreCardRecommendTopBg, bookStoreCardRecommendTopIcon,
          bookStoreCardRecommendViewPager, linearLayoutIndicatorView);
    }
    // Example: if only the indicator LinearLayout is absent, id holds
    // R.id.linearLayout_indicatorView here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
