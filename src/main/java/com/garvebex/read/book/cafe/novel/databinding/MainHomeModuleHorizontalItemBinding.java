/*
 * Binds main_home_module_horizontal_item: a ConstraintLayout root, also exposed as
 * bookStoreSoarItemView, holding a book name text, a shaped cover image and a sold-type text. bind
 * finds the first two children, records the root, finds the third, and passes everything to the
 * private constructor. The inflate overloads only create the tree before calling bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class MainHomeModuleHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreSoarBookName;

  @NonNull
  public final ShapeableImageView bookStoreSoarBookPic;

  /**
   * The root itself, not a child; identical to rootView.
   */
  @NonNull
  public final ConstraintLayout bookStoreSoarItemView;

  @NonNull
  public final TextView bookStoreSoldType;

  private MainHomeModuleHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreSoarBookName, @NonNull ShapeableImageView bookStoreSoarBookPic,
      @NonNull ConstraintLayout bookStoreSoarItemView, @NonNull TextView bookStoreSoldType) {
    this.rootView = rootView;
    this.bookStoreSoarBookName = bookStoreSoarBookName;
    this.bookStoreSoarBookPic = bookStoreSoarBookPic;
    this.bookStoreSoarItemView = bookStoreSoarItemView;
    this.bookStoreSoldType = bookStoreSoldType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeModuleHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeModuleHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is attached only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_home_module_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeModuleHorizontalItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If bookStore_soarBookPic is absent, bind stops there and names it, never reaching the root
    // cast or the bookStore_soldType lookup.
    missingId: {
      id = R.id.bookStore_soarBookName;
      TextView bookStoreSoarBookName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookName == null) {
        break missingId;
      }

      id = R.id.bookStore_soarBookPic;
      ShapeableImageView bookStoreSoarBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookPic == null) {
        break missingId;
      }

      // Placed between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both earlier children were found.
      ConstraintLayout bookStoreSoarItemView = (ConstraintLayout) rootView;

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      return new MainHomeModuleHorizontalItemBinding((ConstraintLayout) rootView,
          bookStoreSoarBookName, bookStoreSoarBookPic, bookStoreSoarItemView, bookStoreSoldType);
    }
    // getResourceName throws if the id is unknown to the resources, which cannot happen here
    // because every break follows an assignment of an R.id constant to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
