/*
 * Binds the user_vip_charge_success_dialog layout, a ConstraintLayout root, to eight child views:
 * one image view and seven text views. The inflate overloads inflate the layout and hand its root
 * to bind, which resolves the children by ID in a fixed order. The first ID with no matching view
 * ends the search, and bind throws a NullPointerException naming it. Only when all eight are
 * present is a binding built.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserVipChargeSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one image child, looked up first in bind, so its absence is reported ahead of any missing
   * text view.
   */
  @NonNull
  public final ImageView imageViewDialogBg;

  @NonNull
  public final TextView textViewDialogBtn;

  @NonNull
  public final TextView textViewDialogNoLoginBtn1;

  @NonNull
  public final TextView textViewDialogNoLoginBtn2;

  @NonNull
  public final TextView textViewDialogNoLoginContent1;

  @NonNull
  public final TextView textViewDialogNoLoginContent2;

  @NonNull
  public final TextView textViewDialogNoLoginTitle;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * Private, so instances come only from bind, and each of the eight fields is set from a view
   * that lookup has already found.
   */
  private UserVipChargeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDialogBg, @NonNull TextView textViewDialogBtn,
      @NonNull TextView textViewDialogNoLoginBtn1, @NonNull TextView textViewDialogNoLoginBtn2,
      @NonNull TextView textViewDialogNoLoginContent1,
      @NonNull TextView textViewDialogNoLoginContent2, @NonNull TextView textViewDialogNoLoginTitle,
      @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.imageViewDialogBg = imageViewDialogBg;
    this.textViewDialogBtn = textViewDialogBtn;
    this.textViewDialogNoLoginBtn1 = textViewDialogNoLoginBtn1;
    this.textViewDialogNoLoginBtn2 = textViewDialogNoLoginBtn2;
    this.textViewDialogNoLoginContent1 = textViewDialogNoLoginContent1;
    this.textViewDialogNoLoginContent2 = textViewDialogNoLoginContent2;
    this.textViewDialogNoLoginTitle = textViewDialogNoLoginTitle;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipChargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipChargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params only. The
    // explicit addView below then attaches it once, and fails if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.user_vip_charge_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipChargeSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before the lookup, so a break leaves id naming the missing
    // view. If both textView_dialogNoLoginBtn2 and textView_dialogTitle are absent, only
    // textView_dialogNoLoginBtn2 is reported, because it is checked earlier.
    missingId: {
      id = R.id.imageView_dialogBg;
      ImageView imageViewDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogBg == null) {
        break missingId;
      }

      id = R.id.textView_dialogBtn;
      TextView textViewDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogBtn == null) {
        break missingId;
      }

      id = R.id.textView_dialogNoLoginBtn1;
      TextView textViewDialogNoLoginBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNoLoginBtn1 == null) {
        break missingId;
      }

      id = R.id.textView_dialogNoLoginBtn2;
      TextView textViewDialogNoLoginBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNoLoginBtn2 == null) {
        break missingId;
      }

      id = R.id.textView_dialogNoLoginContent1;
      TextView textViewDialogNoLoginContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNoLoginContent1 == null) {
        break missingId;
      }

      id = R.id.textView_dialogNoLoginContent2;
      TextView textViewDialogNoLoginContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNoLoginContent2 == null) {
        break missingId;
      }

      id = R.id.textView_dialogNoLoginTitle;
      TextView textViewDialogNoLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNoLoginTitle == null) {
        break missingId;
      }

      id = R.id.textView_dialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all eight lookups succeed, so a
      // root of another type surfaces here as a ClassCastException rather than the missing-view
      // message.
      return new UserVipChargeSuccessDialogBinding((ConstraintLayout) rootView, imageViewDialogBg,
          textViewDialogBtn, textViewDialogNoLoginBtn1, textViewDialogNoLoginBtn2,
          textViewDialogNoLoginContent1, textViewDialogNoLoginContent2, textViewDialogNoLoginTitle,
          textViewDialogTitle);
    }
    // id still holds the failed lookup's ID, and getResourceName renders it as package:type/name
    // so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
