/*
 * Binds the user_base_two_btn_dialog layout: an inflate method builds the view tree and passes it
 * to bind. bind finds the content text and the two button texts by id and stores them, with the
 * LinearLayout root, in final fields. Callers read these fields instead of repeating id lookups,
 * and getRoot hands back the root for a dialog or parent.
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

public final class UserBaseTwoBtnDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  private UserBaseTwoBtnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDialogContent, @NonNull TextView textViewDialogLeftBtn,
      @NonNull TextView textViewDialogRightBtn) {
    this.rootView = rootView;
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogLeftBtn = textViewDialogLeftBtn;
    this.textViewDialogRightBtn = textViewDialogRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaseTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBaseTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added afterwards, so a given parent still
    // supplies layout params for the root. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.user_base_two_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBaseTwoBtnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_dialogContent;
      // The lookup order decides which id the error names. If both buttons are missing, the
      // message names textView_dialogLeftBtn, because the right button is never looked up.
      TextView textViewDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogContent == null) {
        break missingId;
      }

      id = R.id.textView_dialogLeftBtn;
      TextView textViewDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.textView_dialogRightBtn;
      TextView textViewDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogRightBtn == null) {
        break missingId;
      }

      // The cast runs only after all three views were found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new UserBaseTwoBtnDialogBinding((LinearLayout) rootView, textViewDialogContent,
          textViewDialogLeftBtn, textViewDialogRightBtn);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of later, when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
