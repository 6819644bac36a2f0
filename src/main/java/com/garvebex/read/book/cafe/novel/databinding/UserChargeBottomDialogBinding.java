/*
 * Binds the user_charge_bottom_dialog layout, which has an EditText input and a publish-button
 * text under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind requires
 * both views, checking the input first, and then exposes them as final fields. A caller would read
 * the typed text from editTextInputUserName and react to textViewPublishBtn through the returned
 * binding.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserChargeBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed EditText, so the view with id editText_input_userName must be an EditText.
   */
  @NonNull
  public final EditText editTextInputUserName;

  @NonNull
  public final TextView textViewPublishBtn;

  private UserChargeBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextInputUserName, @NonNull TextView textViewPublishBtn) {
    this.rootView = rootView;
    this.editTextInputUserName = editTextInputUserName;
    this.textViewPublishBtn = textViewPublishBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChargeBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. The caller decides where getRoot goes,
    // for example into a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChargeBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attaching under attachToParent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_charge_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChargeBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editText_input_userName;
      // The input is checked before the button, so a layout lacking both reports
      // editText_input_userName.
      EditText editTextInputUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputUserName == null) {
        break missingId;
      }

      id = R.id.textView_publishBtn;
      TextView textViewPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublishBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UserChargeBottomDialogBinding((ConstraintLayout) rootView, editTextInputUserName,
          textViewPublishBtn);
    }
    // The resource name of the missing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
