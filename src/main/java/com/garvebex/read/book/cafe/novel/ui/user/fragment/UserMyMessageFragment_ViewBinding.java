/*
 * Generated view binding for the messages fragment. It assigns the list, the refresh layout and
 * the empty-state view from the inflated layout to the fragment's fields. unbind nulls them again.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public class UserMyMessageFragment_ViewBinding implements Unbinder {
  private UserMyMessageFragment target;

  /**
   * Each lookup requires the view to exist and to have the given type, so layout changes must keep
   * these ids and classes.
   */
  @UiThread
  public UserMyMessageFragment_ViewBinding(UserMyMessageFragment target, View source) {
    this.target = target;

    target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, R.id.recyclerView_baseList, "field 'recyclerViewBaseList'", RecyclerView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMyMessageFragment target = this.target;
    // Guards against a double unbind: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBaseList = null;
    target.smartRefreshLayoutBaseList = null;
    target.customEmptyView = null;
  }
}
