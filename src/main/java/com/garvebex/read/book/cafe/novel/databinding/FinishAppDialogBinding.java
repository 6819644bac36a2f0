/*
 * Wraps the finish_app_dialog layout, a FrameLayout root holding three TextViews, and gives
 * callers direct typed references to them. Both inflate overloads lead into bind, which looks up
 * each view once in a fixed order. bind either builds the binding through the private constructor
 * or throws naming the first id it could not find. All fields are final and set only there, so a
 * binding that exists holds all three views.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class FinishAppDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinishAppGetCurrencyTitle;

  @NonNull
  public final TextView tvJump;

  private FinishAppDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFinishAppGetCurrencyTitle, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFinishAppGetCurrencyTitle = tvFinishAppGetCurrencyTitle;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // done by the explicit addView below, so a caller asking for attachToParent must supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.finish_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break leaves id holding the lookup that failed: if tv_cancel and the title are found
    // but tv_jump is not, id is R.id.tv_jump and the message names that view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish_app_get_currency_title;
      TextView tvFinishAppGetCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishAppGetCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FinishAppDialogBinding((FrameLayout) rootView, tvCancel,
          tvFinishAppGetCurrencyTitle, tvJump);
    }
    // getResourceName turns the integer id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
