/*
 * Finds the reading-record screen's list, refresh layout and empty view by id and stores them in
 * the activity's fields; unbind clears them again. No click listeners are bound. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;

public class UserReadRecordActivity_ViewBinding implements Unbinder {
  private UserReadRecordActivity target;

  @UiThread
  public UserReadRecordActivity_ViewBinding(UserReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReadRecordActivity_ViewBinding(UserReadRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given type.
    target.recyclerViewReadRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_readRecord, "field 'recyclerViewReadRecord'", RecyclerView.class);
    target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReadRecordActivity target = this.target;
    // The target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewReadRecord = null;
    target.smartRefreshLayoutView = null;
    target.customEmptyView = null;
  }
}
