/*
 * Exposes the views of the user_protrol_dialog layout: a LinearLayout root with a title, a
 * NestedScrollView wrapping a content TextView, and left and right button TextViews. The inflate
 * overloads create the root and pass it to bind. bind fetches the five children by id in the order
 * the fields are declared and returns a binding only when each one exists. The first absent id
 * ends the search with a NullPointerException carrying that id's resource name, so at most one
 * missing view is reported per call.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserProtrolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollViewDialogContent2;

  @NonNull
  public final TextView textViewDialogContent2;

  @NonNull
  public final TextView textViewDialogLeftBtn;

  @NonNull
  public final TextView textViewDialogRightBtn;

  @NonNull
  public final TextView textViewDialogTitle;

  private UserProtrolDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedScrollViewDialogContent2,
      @NonNull TextView textViewDialogContent2, @NonNull TextView textViewDialogLeftBtn,
      @NonNull TextView textViewDialogRightBtn, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.nestedScrollViewDialogContent2 = nestedScrollViewDialogContent2;
    this.textViewDialogContent2 = textViewDialogContent2;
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
  public static UserProtrolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the dialog root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProtrolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root itself, which bind casts; a
    // given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.user_protrol_dialog, parent, false);
    // Attaching here needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProtrolDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      // The scroll container is looked up before the TextView inside it, so a missing container is
      // reported even when its content is also absent.
      id = R.id.nestedScrollView_dialogContent2;
      NestedScrollView nestedScrollViewDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDialogContent2 == null) {
        break missingId;
      }

      // The search covers the whole subtree below rootView, so the content TextView is found even
      // though it sits inside the scroll view.
      id = R.id.textView_dialogContent2;
      TextView textViewDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogContent2 == null) {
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

      id = R.id.textView_dialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      // All five children exist at this point; the cast requires the layout's root to be a
      // LinearLayout.
      return new UserProtrolDialogBinding((LinearLayout) rootView, nestedScrollViewDialogContent2,
          textViewDialogContent2, textViewDialogLeftBtn, textViewDialogRightBtn,
          textViewDialogTitle);
    }
    // The message carries the package:type/name form of the id that failed, e.g.
    // textView_dialogTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
