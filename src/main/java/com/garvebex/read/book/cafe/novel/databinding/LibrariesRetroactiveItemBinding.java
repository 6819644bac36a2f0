/*
 * Wraps an inflated RelativeLayout and holds typed references to two ImageViews and one TextView
 * inside it. inflate passes the root to bind, which looks up the three views by ID. bind either
 * builds the instance with all of them or throws, naming the first one absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class LibrariesRetroactiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView tvState;

  private LibrariesRetroactiveItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circle, @NonNull ImageView select, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.circle = circle;
    this.select = select;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below, so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.libraries_retroactive_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesRetroactiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and skip rootView itself. id keeps the last ID tried, so when
    // select is missing, circle has already been found, tv_state is never searched, and the throw
    // names select.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a RelativeLayout.
      return new LibrariesRetroactiveItemBinding((RelativeLayout) rootView, circle, select,
          tvState);
    }
    // For example "com.garvebex.read.book.cafe.novel:id/tv_state" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
