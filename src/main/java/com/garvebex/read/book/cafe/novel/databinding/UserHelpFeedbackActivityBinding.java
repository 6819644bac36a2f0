/*
 * Holds the help feedback activity layout, a RelativeLayout root with two EditTexts for the
 * question description and the email, four TextViews and two plain Views. inflate loads
 * user_help_feedback_activity unattached, adds it to a parent only when asked, and then calls
 * bind. bind looks up all eight children one after another and returns the holder only when every
 * lookup succeeds. If a lookup fails, bind throws a NullPointerException whose message holds the
 * resource name of the first id that could not be found. Callers read the input fields and texts
 * through the public final fields.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserHelpFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextInputQuestionDes;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final TextView textViewCommitText;

  @NonNull
  public final TextView textViewPresentation;

  @NonNull
  public final TextView textViewQuestionDes;

  @NonNull
  public final TextView tvEmailTitle;

  /**
   * Typed as a plain View, so nothing beyond View methods is available without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private UserHelpFeedbackActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextInputQuestionDes, @NonNull EditText etInputEmail,
      @NonNull TextView textViewCommitText, @NonNull TextView textViewPresentation,
      @NonNull TextView textViewQuestionDes, @NonNull TextView tvEmailTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.editTextInputQuestionDes = editTextInputQuestionDes;
    this.etInputEmail = etInputEmail;
    this.textViewCommitText = textViewCommitText;
    this.textViewPresentation = textViewPresentation;
    this.textViewQuestionDes = textViewQuestionDes;
    this.tvEmailTitle = tvEmailTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHelpFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached by the inflater; the next lines add it only for a true
    // attachToParent, and a null parent then throws.
    View root = inflater.inflate(R.layout.user_help_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHelpFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: description input, email input, the four texts, then the two
    // lines. The first null leaves this block with id still pointing at that view.
    missingId: {
      id = R.id.editText_input_questionDes;
      EditText editTextInputQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputQuestionDes == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.textView_commitText;
      TextView textViewCommitText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommitText == null) {
        break missingId;
      }

      id = R.id.textView_presentation;
      TextView textViewPresentation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPresentation == null) {
        break missingId;
      }

      id = R.id.textView_questionDes;
      TextView textViewQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means all eight views were found.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new UserHelpFeedbackActivityBinding((RelativeLayout) rootView,
          editTextInputQuestionDes, etInputEmail, textViewCommitText, textViewPresentation,
          textViewQuestionDes, tvEmailTitle, viewLine1, viewLine2);
    }
    // For example, if et_input_email is missing, id still holds R.id.et_input_email and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
