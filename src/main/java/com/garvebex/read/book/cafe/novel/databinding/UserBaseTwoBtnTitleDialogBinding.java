/*
 * Binds the user_base_two_btn_title_dialog layout. It follows the same inflate-then-bind path as
 * the two-button binding but needs a fourth view, the title text. bind checks the content, left
 * button, right button and title ids in that order and stores all four with the LinearLayout root.
 * A layout that lacks any of them fails when it is bound, so later code can use each field without
 * a null check.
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

public final class UserBaseTwoBtnTitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  /**
   * This is the only field this binding has beyond the untitled two-button variant, so the layout
   * needs a textView_dialogTitle view as well.
   */
  @NonNull
  public final TextView textViewDialogTitle;

  private UserBaseTwoBtnTitleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDialogContent, @NonNull TextView textViewDialogLeftBtn,
      @NonNull TextView textViewDialogRightBtn, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.textViewDialogContent = textViewDialogContent;
    this.textViewDialogLeftBtn = textViewDialogLeftBtn;
    this.textViewDialogRightBtn = textViewDialogRightBtn;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaseTwoBtnTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBaseTwoBtnTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the parent only lends layout params unless
    // attachToParent is true. In that case the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.user_base_two_btn_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBaseTwoBtnTitleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_dialogContent;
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

      // The title is looked up last. A layout that has the three other views but no title passes
      // three lookups and then fails here, with the message naming textView_dialogTitle.
      id = R.id.textView_dialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      // The cast runs only once every lookup has succeeded, and it throws ClassCastException if
      // the root view is not a LinearLayout.
      return new UserBaseTwoBtnTitleDialogBinding((LinearLayout) rootView, textViewDialogContent,
          textViewDialogLeftBtn, textViewDialogRightBtn, textViewDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the first missing id, not the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
