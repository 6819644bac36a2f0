/*
 * Binds main_home_module_hot_item, using the same ids and lookup order as
 * MainHomeModuleHorizontalItemBinding but with a HotBookImageView in place of the shaped cover
 * image. bind finds the name and picture, takes the ConstraintLayout root as
 * bookStoreSoarItemView, then finds the sold-type text. The inflate overloads create the tree and
 * delegate to bind. An instance only keeps these references and adds no behavior.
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
import com.garvebex.read.book.cafe.novel.view.HotBookImageView;

public final class MainHomeModuleHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookStoreSoarBookName;

  /**
   * findChildViewById returns whatever type the assignment asks for, so a view with this id that
   * is not a HotBookImageView fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final HotBookImageView bookStoreSoarBookPic;

  @NonNull
  public final ConstraintLayout bookStoreSoarItemView;

  @NonNull
  public final TextView bookStoreSoldType;

  private MainHomeModuleHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookStoreSoarBookName, @NonNull HotBookImageView bookStoreSoarBookPic,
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
  public static MainHomeModuleHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeModuleHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root joins parent after inflation when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_home_module_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeModuleHotItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bookStore_soarBookName;
      TextView bookStoreSoarBookName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookName == null) {
        break missingId;
      }

      // Example: if the name view is found but the picture is absent, id still holds this constant
      // at the break, so the message names bookStore_soarBookPic.
      id = R.id.bookStore_soarBookPic;
      HotBookImageView bookStoreSoarBookPic = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoarBookPic == null) {
        break missingId;
      }

      // Same object as rootView; findChildViewById never returns the root itself, so the root is
      // taken by cast instead.
      ConstraintLayout bookStoreSoarItemView = (ConstraintLayout) rootView;

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      return new MainHomeModuleHotItemBinding((ConstraintLayout) rootView, bookStoreSoarBookName,
          bookStoreSoarBookPic, bookStoreSoarItemView, bookStoreSoldType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
