/*
 * Generated view binding for the bookshelf recommendation fragment. The constructor finds each
 * required view in the inflated layout, assigns it to the fragment's fields, and attaches a
 * debounced click listener to the cover that calls onViewClicked. unbind reverses this and may
 * only be called once.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public class UserBookShelfTopFragment_ViewBinding implements Unbinder {
  private UserBookShelfTopFragment target;

  /**
   * Kept so that unbind can detach the click listener from the cover view.
   */
  private View viewBookPic;

  @UiThread
  public UserBookShelfTopFragment_ViewBinding(final UserBookShelfTopFragment target, View source) {
    this.target = target;

    View view;
    // A required view makes binding fail at once if the layout lacks this id; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageView_bookPic, "field 'imageViewBookPic' and method 'onViewClicked'");
    target.imageViewBookPic = Utils.castView(view, R.id.imageView_bookPic, "field 'imageViewBookPic'", ShapeableImageView.class);
    viewBookPic = view;
    // DebouncingOnClickListener ignores clicks that come too close together before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
    target.textViewBookDes = Utils.findRequiredViewAsType(source, R.id.textView_bookDes, "field 'textViewBookDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBookShelfTopFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBookPic = null;
    target.textViewBookTitle = null;
    target.textViewBookDes = null;

    // Removing the listener drops its reference to the fragment.
    viewBookPic.setOnClickListener(null);
    viewBookPic = null;
  }
}
