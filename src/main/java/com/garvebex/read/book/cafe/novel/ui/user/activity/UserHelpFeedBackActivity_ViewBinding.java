/*
 * Wires the feedback form's views into the fields of UserHelpFeedBackActivity. Clicks on the
 * submit view are routed to its onViewClicked through a debouncing listener. unbind nulls every
 * bound field and removes that listener, and it may run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserHelpFeedBackActivity_ViewBinding implements Unbinder {
  private UserHelpFeedBackActivity target;

  private View viewCommitText;

  @UiThread
  public UserHelpFeedBackActivity_ViewBinding(UserHelpFeedBackActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHelpFeedBackActivity_ViewBinding(final UserHelpFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, so layout and
    // field types must stay in step.
    target.editTextInputQuestionDes = Utils.findRequiredViewAsType(source, R.id.editText_input_questionDes, "field 'editTextInputQuestionDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_commitText, "field 'textViewCommitText' and method 'onViewClicked'");
    target.textViewCommitText = Utils.castView(view, R.id.textView_commitText, "field 'textViewCommitText'", TextView.class);
    // Kept so unbind can detach the click listener later.
    viewCommitText = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etInputEmail = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'etInputEmail'", EditText.class);
    target.textViewPresentation = Utils.findRequiredViewAsType(source, R.id.textView_presentation, "field 'textViewPresentation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHelpFeedBackActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInputQuestionDes = null;
    target.textViewCommitText = null;
    target.etInputEmail = null;
    target.textViewPresentation = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    viewCommitText.setOnClickListener(null);
    viewCommitText = null;
  }
}
