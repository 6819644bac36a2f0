/*
 * Binds the five view fields of CategoryAloneActivity by id and clears them on unbind. Each lookup
 * fails if its view is absent or of another type, naming the field in the error.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.R;

public class CategoryAloneActivity_ViewBinding implements Unbinder {
  private CategoryAloneActivity target;

  @UiThread
  public CategoryAloneActivity_ViewBinding(CategoryAloneActivity target) {
    // Views are looked up from the window's decor view, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAloneActivity_ViewBinding(CategoryAloneActivity target, View source) {
    this.target = target;

    target.category_coll = Utils.findRequiredViewAsType(source, R.id.category_coll, "field 'category_coll'", RecyclerView.class);
    target.book_coll = Utils.findRequiredViewAsType(source, R.id.book_coll, "field 'book_coll'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.search_bar_return = Utils.findRequiredViewAsType(source, R.id.search_bar_return, "field 'search_bar_return'", ImageView.class);
    target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAloneActivity target = this.target;
    // Unbind works once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.category_coll = null;
    target.book_coll = null;
    target.tv_search = null;
    target.search_bar_return = null;
    target.smartRefreshLayoutView = null;
  }
}
