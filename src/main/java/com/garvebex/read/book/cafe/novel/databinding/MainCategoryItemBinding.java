/*
 * Binds the main_category_item layout: its root ConstraintLayout, exposed both as rootView and as
 * categoryBtnItem, and the category_name text view. Inflating creates the tree and hands it to
 * bind, which verifies the one child and builds the instance.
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

public final class MainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout categoryBtnItem;

  @NonNull
  public final TextView categoryName;

  private MainCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryBtnItem, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryBtnItem = categoryBtnItem;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the new root to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoryItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root is taken by cast before any lookup, since findChildViewById searches only below
      // the root and would never return the root itself.
      ConstraintLayout categoryBtnItem = (ConstraintLayout) rootView;

      id = R.id.category_name;
      // Only one child is required, so a missing category_name is the only path to the
      // missing-view exception; a root that is not a ConstraintLayout fails earlier with
      // ClassCastException.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      return new MainCategoryItemBinding((ConstraintLayout) rootView, categoryBtnItem,
          categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
