/*
 * Connects the bookmark fragment's two view fields to views found in the inflated layout, and
 * clears them again on unbind. The constructor fills both fields from the source view, and unbind
 * sets them back to null and drops the stored target, so each instance can unbind only once.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class BookCatalogueBookmarkFragment_ViewBinding implements Unbinder {
  private BookCatalogueBookmarkFragment target;

  @UiThread
  public BookCatalogueBookmarkFragment_ViewBinding(BookCatalogueBookmarkFragment target,
      View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here with the quoted field
    // name.
    target.recyclerView_catalogBookMarkList = Utils.findRequiredViewAsType(source, R.id.recyclerView_catalogBookMarkList, "field 'recyclerView_catalogBookMarkList'", RecyclerView.class);
    target.panel_catalog_bookmark= Utils.findRequiredView(source, R.id.panel_catalog_bookmark, "field 'panel_catalog_bookmark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogueBookmarkFragment target = this.target;
    // The target is set to null on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_catalogBookMarkList = null;
    target.panel_catalog_bookmark = null;
  }
}
