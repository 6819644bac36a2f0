/*
 * Holds the logout confirmation dialog layout, a LinearLayout root with cancel, confirm, content
 * and title TextViews. inflate loads user_login_out_dialog without attaching it, adds it to a
 * parent only when asked, and then calls bind. bind looks up the four texts in that order and
 * returns the holder only when all four are present. Otherwise it throws a NullPointerException
 * built from the resource name of the first missing id. The dialog's text and button views are
 * read through the public fields.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserLoginOutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDialogCancel;

  @NonNull
  public final TextView textViewDialogConfirm;

  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogTitle;

  private UserLoginOutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDialogCancel, @NonNull TextView textViewDialogConfirm,
      @NonNull TextView textViewDialogContent, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.textViewDialogCancel = textViewDialogCancel;
    this.textViewDialogConfirm = textViewDialogConfirm;
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root comes back detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, the parent must not be null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.user_login_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginOutDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, confirm, content, title. id is overwritten before each lookup, so a
    // break leaves it on the view that failed, and views after it are not looked up.
    missingId: {
      id = R.id.textView_dialogCancel;
      TextView textViewDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogCancel == null) {
        break missingId;
      }

      id = R.id.textView_dialogConfirm;
      TextView textViewDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogConfirm == null) {
        break missingId;
      }

      id = R.id.textView_dialogContent;
      TextView textViewDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogContent == null) {
        break missingId;
      }

      id = R.id.textView_dialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserLoginOutDialogBinding((LinearLayout) rootView, textViewDialogCancel,
          textViewDialogConfirm, textViewDialogContent, textViewDialogTitle);
    }
    // For example, with textView_dialogContent absent, cancel and confirm are found, the break
    // leaves id on textView_dialogContent, and the exception message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
