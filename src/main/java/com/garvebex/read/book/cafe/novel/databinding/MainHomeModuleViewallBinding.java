/*
 * Binds the home-module "view all" layout to typed references. inflate builds the view tree from
 * R.layout.main_home_module_viewall and passes its root to bind. bind resolves a RecyclerView and
 * two TextViews by id and stores them beside the ShadowLayout root. bind can also be called on its
 * own for a tree that already exists, and a missing child stops construction with an exception
 * that names its id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class MainHomeModuleViewallBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView bookStoreBottomRecyclerView;

  @NonNull
  public final TextView bookStoreModuleName;

  @NonNull
  public final TextView bookStoreViewAll;

  private MainHomeModuleViewallBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView bookStoreBottomRecyclerView, @NonNull TextView bookStoreModuleName,
      @NonNull TextView bookStoreViewAll) {
    this.rootView = rootView;
    this.bookStoreBottomRecyclerView = bookStoreBottomRecyclerView;
    this.bookStoreModuleName = bookStoreModuleName;
    this.bookStoreViewAll = bookStoreViewAll;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeModuleViewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeModuleViewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflated root is what comes back rather
    // than the parent; it is attached afterwards by addView, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_home_module_viewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeModuleViewallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block can name it.
    missingId: {
      id = R.id.bookStore_bottomRecyclerView;
      RecyclerView bookStoreBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookStore_moduleName;
      TextView bookStoreModuleName = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreModuleName == null) {
        break missingId;
      }

      id = R.id.bookStore_viewAll;
      TextView bookStoreViewAll = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreViewAll == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ShadowLayout; any other root type throws a
      // ClassCastException here.
      return new MainHomeModuleViewallBinding((ShadowLayout) rootView, bookStoreBottomRecyclerView,
          bookStoreModuleName, bookStoreViewAll);
    }
    // getResourceName turns the numeric id into its declared resource name, so the message shows
    // the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
