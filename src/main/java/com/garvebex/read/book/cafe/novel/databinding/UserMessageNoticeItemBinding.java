/*
 * Holds the message notice item layout, whose root is the project's ShadowLayout, with a
 * ConstraintLayout item container and top and bottom TextViews. inflate loads
 * user_message_notice_item without attaching it, adds it to a parent when asked, and then calls
 * bind. bind resolves the container, then the bottom text, then the top text, and returns the
 * holder only when all three are found. If one is missing, it throws a NullPointerException naming
 * the first missing id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class UserMessageNoticeItemBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutMessageItem;

  @NonNull
  public final TextView textViewRecordBottom;

  @NonNull
  public final TextView textViewRecordTop;

  private UserMessageNoticeItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMessageItem,
      @NonNull TextView textViewRecordBottom, @NonNull TextView textViewRecordTop) {
    this.rootView = rootView;
    this.constraintLayoutMessageItem = constraintLayoutMessageItem;
    this.textViewRecordBottom = textViewRecordBottom;
    this.textViewRecordTop = textViewRecordTop;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; only a true attachToParent adds it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_message_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup. For example, if the container is found but
    // textView_recordBottom is not, the break leaves id on that view and the top text is never
    // looked up.
    missingId: {
      id = R.id.constraintLayout_message_item;
      ConstraintLayout constraintLayoutMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMessageItem == null) {
        break missingId;
      }

      id = R.id.textView_recordBottom;
      TextView textViewRecordBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordBottom == null) {
        break missingId;
      }

      id = R.id.textView_recordTop;
      TextView textViewRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordTop == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException.
      return new UserMessageNoticeItemBinding((ShadowLayout) rootView,
          constraintLayoutMessageItem, textViewRecordBottom, textViewRecordTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
