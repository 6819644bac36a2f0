/*
 * Wraps a view tree whose root is a FrameLayout holding one ImageView child, and gives typed
 * access to both. Both inflate overloads lead to bind, which looks the child up once. If the child
 * is absent, bind throws a NullPointerException that names its id. Because the constructor is
 * private and only bind calls it, after its null check, an instance never holds a null view.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class BookstoreFreeIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewOvalIndicator;

  private BookstoreFreeIndicatorItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewOvalIndicator) {
    this.rootView = rootView;
    this.imageViewOvalIndicator = imageViewOvalIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookstoreFreeIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookstoreFreeIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while attaching
    // is left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bookstore_free_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookstoreFreeIndicatorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView_oval_indicator;
      ImageView imageViewOvalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOvalIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new BookstoreFreeIndicatorItemBinding((FrameLayout) rootView, imageViewOvalIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
