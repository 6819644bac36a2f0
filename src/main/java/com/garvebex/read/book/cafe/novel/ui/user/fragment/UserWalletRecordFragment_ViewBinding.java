/*
 * Generated view binding for the wallet record fragment. It assigns the list, the tip text view
 * and the refresh layout from the inflated layout to the fragment's fields, and unbind clears
 * them.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.R;

public class UserWalletRecordFragment_ViewBinding implements Unbinder {
  private UserWalletRecordFragment target;

  /**
   * Each lookup fails immediately if the layout lacks the id or the view has another class. The
   * refresh layout is looked up by its records-consumption id.
   */
  @UiThread
  public UserWalletRecordFragment_ViewBinding(UserWalletRecordFragment target, View source) {
    this.target = target;

    target.recyclerViewBaseList = Utils.findRequiredViewAsType(source, R.id.recyclerView_baseList, "field 'recyclerViewBaseList'", RecyclerView.class);
    target.textViewShowTips = Utils.findRequiredViewAsType(source, R.id.textView_showTips, "field 'textViewShowTips'", TextView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_recordsConsumption, "field 'smartRefreshLayoutBaseList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWalletRecordFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBaseList = null;
    target.textViewShowTips = null;
    target.smartRefreshLayoutBaseList = null;
  }
}
