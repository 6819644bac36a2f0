/*
 * Binds the user_permission_dialog layout, whose root is a LinearLayout, to three required
 * TextViews: a content view and a left and a right button view. inflate creates the layout and
 * passes its root to bind. bind finds each TextView by id in a fixed order and either returns a
 * fully filled binding or throws, naming the first id it could not find.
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

public final class UserPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDialogContent;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  /**
   * Private, so instances come only from bind, which has already checked all three views against
   * null.
   */
  private UserPermissionDialogBinding(@NonNull LinearLayout rootView,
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
  public static UserPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog layout's root and not parent;
    // any attaching happens in the next step, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: when textView_dialogContent and textView_dialogLeftBtn exist but
    // textView_dialogRightBtn does not, id ends as R.id.textView_dialogRightBtn and the message
    // reports that name.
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

      // The root is cast to LinearLayout only after all three lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new UserPermissionDialogBinding((LinearLayout) rootView, textViewDialogContent,
          textViewDialogLeftBtn, textViewDialogRightBtn);
    }
    // The int id becomes a package:id/entry name, so the message shows which view the layout lacks
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
