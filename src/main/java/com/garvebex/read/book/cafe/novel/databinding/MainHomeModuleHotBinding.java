/*
 * Binds main_home_module_hot, whose root is a ShadowLayout wrapping a module title text and a
 * RecyclerView. bind checks both children, throwing on the first one missing, then casts the root
 * and builds the binding. The inflate overloads create the tree and delegate to bind.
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

public final class MainHomeModuleHotBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot hands callers the custom layout without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView bookStoreBottomRecyclerView;

  @NonNull
  public final TextView bookStoreModuleName;

  private MainHomeModuleHotBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView bookStoreBottomRecyclerView, @NonNull TextView bookStoreModuleName) {
    this.rootView = rootView;
    this.bookStoreBottomRecyclerView = bookStoreBottomRecyclerView;
    this.bookStoreModuleName = bookStoreModuleName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeModuleHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeModuleHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; attachToParent true adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_home_module_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeModuleHotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The list is looked up before the title, so if both are missing the error names
      // bookStore_bottomRecyclerView.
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

      // The root cast is the last step; a root other than ShadowLayout throws ClassCastException
      // only after both children were found.
      return new MainHomeModuleHotBinding((ShadowLayout) rootView, bookStoreBottomRecyclerView,
          bookStoreModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
