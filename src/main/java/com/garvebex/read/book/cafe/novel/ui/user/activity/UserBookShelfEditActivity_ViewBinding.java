/*
 * Binds the activity's RecyclerView field to the view with id recyclerView_bookShelfEdit. When no
 * source view is given, it searches the window's decor view. findRequiredViewAsType fails if that
 * view is missing or has another type. unbind clears the field and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserBookShelfEditActivity_ViewBinding implements Unbinder {
  private UserBookShelfEditActivity target;

  @UiThread
  public UserBookShelfEditActivity_ViewBinding(UserBookShelfEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBookShelfEditActivity_ViewBinding(UserBookShelfEditActivity target, View source) {
    this.target = target;

    target.recyclerViewBookShelfEdit = Utils.findRequiredViewAsType(source, R.id.recyclerView_bookShelfEdit, "field 'recyclerViewBookShelfEdit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBookShelfEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBookShelfEdit = null;
  }
}
