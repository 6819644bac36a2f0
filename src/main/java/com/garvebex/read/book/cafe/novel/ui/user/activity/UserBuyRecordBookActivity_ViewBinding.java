/*
 * Binds the record list and the SmartRefreshLayout fields of UserBuyRecordBookActivity to the
 * views with ids recyclerView_readRecord and smartRefreshLayout_view. When no source view is
 * given, it searches the window's decor view. Both views are required with these exact types, or
 * the lookup fails. unbind sets both fields to null and clears the target, so calling it a second
 * time throws IllegalStateException. After unbind, the activity's null checks on
 * smartRefreshLayoutView skip closing the header or footer.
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

public class UserBuyRecordBookActivity_ViewBinding implements Unbinder {
  private UserBuyRecordBookActivity target;

  @UiThread
  public UserBuyRecordBookActivity_ViewBinding(UserBuyRecordBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBuyRecordBookActivity_ViewBinding(UserBuyRecordBookActivity target, View source) {
    this.target = target;

    target.recyclerViewReadRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_readRecord, "field 'recyclerViewReadRecord'", RecyclerView.class);
    target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBuyRecordBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewReadRecord = null;
    target.smartRefreshLayoutView = null;
  }
}
