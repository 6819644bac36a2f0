/*
 * Wires the conversation screen's list, reply box, scroll view and refresh layout into the fields
 * of UserMyFeedBackActivity. Debounced clicks on the send icon are routed to onViewClicked. The
 * send icon gets no field, so this class keeps the only reference used to detach its listener.
 * unbind clears the four fields and that listener, and it may run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public class UserMyFeedBackActivity_ViewBinding implements Unbinder {
  private UserMyFeedBackActivity target;

  private View viewSendMessage;

  @UiThread
  public UserMyFeedBackActivity_ViewBinding(UserMyFeedBackActivity target) {
    // Searches the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMyFeedBackActivity_ViewBinding(final UserMyFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view type does not match the field, so layout
    // and field declarations must agree.
    target.recyclerViewFeedback = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedback, "field 'recyclerViewFeedback'", RecyclerView.class);
    target.editTextReplyContent = Utils.findRequiredViewAsType(source, R.id.editText_replyContent, "field 'editTextReplyContent'", EditText.class);
    target.scrollViewFeedback = Utils.findRequiredViewAsType(source, R.id.scrollView_feedback, "field 'scrollViewFeedback'", ReboundScrollView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    // Looked up only for its click handler, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.imageView_sendMessage, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    viewSendMessage = view;
    // The debouncing listener ignores a repeat click that arrives before the first is handled,
    // limiting duplicate sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMyFeedBackActivity target = this.target;
    // Fails on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFeedback = null;
    target.editTextReplyContent = null;
    target.scrollViewFeedback = null;
    target.smartRefreshLayoutBaseList = null;

    // Detaching the listener stops the icon from keeping the destroyed activity reachable.
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
  }
}
