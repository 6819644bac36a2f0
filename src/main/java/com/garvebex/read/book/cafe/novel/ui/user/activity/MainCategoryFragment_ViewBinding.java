/*
 * Binds the fragment's seven view fields from its inflated view and clears them again. Each field
 * is looked up by id through ButterKnife's required-view helpers. unbind nulls every field once
 * and then drops the fragment reference.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.R;

public class MainCategoryFragment_ViewBinding implements Unbinder {
  private MainCategoryFragment target;

  @UiThread
  public MainCategoryFragment_ViewBinding(MainCategoryFragment target, View source) {
    this.target = target;

    target.category_coll = Utils.findRequiredViewAsType(source, R.id.category_coll, "field 'category_coll'", RecyclerView.class);
    target.book_coll = Utils.findRequiredViewAsType(source, R.id.book_coll, "field 'book_coll'", RecyclerView.class);
    target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
    target.float_coin_container = Utils.findRequiredViewAsType(source, R.id.float_coin_container, "field 'float_coin_container'", LinearLayout.class);
    target.float_coin_ll = Utils.findRequiredView(source, R.id.float_coin_ll, "field 'float_coin_ll'");
    target.float_coin = Utils.findRequiredViewAsType(source, R.id.float_coin, "field 'float_coin'", ImageView.class);
    target.float_coin_close = Utils.findRequiredViewAsType(source, R.id.float_coin_close, "field 'float_coin_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCategoryFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_coll = null;
    target.book_coll = null;
    target.smartRefreshLayoutView = null;
    target.float_coin_container = null;
    target.float_coin_ll = null;
    target.float_coin = null;
    target.float_coin_close = null;
  }
}
