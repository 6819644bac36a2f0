/*
 * Binds the user_my_feedback_activity layout, a RelativeLayout root, to six typed children: an
 * edit text, an image view, a recycler view, a relative layout, a ReboundScrollView and a
 * MySmartRefreshLayout. inflate creates the tree and passes its root to bind, which finds each
 * child by id in a fixed order. If all six are found it returns the binding. Otherwise it throws,
 * naming the first missing id, and the later ids are not checked.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class UserMyFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextReplyContent;

  @NonNull
  public final ImageView imageViewSendMessage;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final RelativeLayout relativeLayoutBottomView;

  @NonNull
  public final ReboundScrollView scrollViewFeedback;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutBaseList;

  private UserMyFeedbackActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextReplyContent, @NonNull ImageView imageViewSendMessage,
      @NonNull RecyclerView recyclerViewFeedback,
      @NonNull RelativeLayout relativeLayoutBottomView,
      @NonNull ReboundScrollView scrollViewFeedback,
      @NonNull MySmartRefreshLayout smartRefreshLayoutBaseList) {
    this.rootView = rootView;
    this.editTextReplyContent = editTextReplyContent;
    this.imageViewSendMessage = imageViewSendMessage;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.relativeLayoutBottomView = relativeLayoutBottomView;
    this.scrollViewFeedback = scrollViewFeedback;
    this.smartRefreshLayoutBaseList = smartRefreshLayoutBaseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which bind needs. The parent, if
    // given, only shapes the layout params until addView below.
    View root = inflater.inflate(R.layout.user_my_feedback_activity, parent, false);
    // Needs a non-null parent when true; a null parent here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it carries all six ids and is a
   * RelativeLayout.
   */
  @NonNull
  public static UserMyFeedbackActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.editText_replyContent;
      EditText editTextReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextReplyContent == null) {
        break missingId;
      }

      id = R.id.imageView_sendMessage;
      ImageView imageViewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSendMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView_feedback;
      RecyclerView recyclerViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.relativeLayout_bottomView;
      RelativeLayout relativeLayoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottomView == null) {
        break missingId;
      }

      id = R.id.scrollView_feedback;
      // The generic lookup result is assigned to the app's own view class. A view that has this id
      // but a different class throws ClassCastException at this assignment, not as a missing id.
      ReboundScrollView scrollViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFeedback == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_baseList;
      MySmartRefreshLayout smartRefreshLayoutBaseList = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutBaseList == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a missing child is reported before
      // a wrong root type is.
      return new UserMyFeedbackActivityBinding((RelativeLayout) rootView, editTextReplyContent,
          imageViewSendMessage, recyclerViewFeedback, relativeLayoutBottomView, scrollViewFeedback,
          smartRefreshLayoutBaseList);
    }
    // id holds the id whose lookup returned null; getResourceName gives its readable full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
