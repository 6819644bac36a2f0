/*
 * Wraps the new_people_gift_dialog layout so callers reach its background image, close image and
 * currency button as typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds all three children by id and builds the holder. getRoot returns the outer
 * ConstraintLayout, which serves as the dialog's content view.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class NewPeopleGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewPeopleBg;

  @NonNull
  public final ImageView ivNewPeopleClose;

  @NonNull
  public final View vGetCurrencyBtn;

  private NewPeopleGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewPeopleBg, @NonNull ImageView ivNewPeopleClose,
      @NonNull View vGetCurrencyBtn) {
    this.rootView = rootView;
    this.ivNewPeopleBg = ivNewPeopleBg;
    this.ivNewPeopleClose = ivNewPeopleClose;
    this.vGetCurrencyBtn = vGetCurrencyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPeopleGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPeopleGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the inflated
    // layout rather than the parent. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.new_people_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPeopleGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. When a child is absent, the break
    // leaves that id for the error message, so a missing close image reports iv_new_people_close.
    missingId: {
      id = R.id.iv_new_people_bg;
      ImageView ivNewPeopleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeopleBg == null) {
        break missingId;
      }

      id = R.id.iv_new_people_close;
      ImageView ivNewPeopleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeopleClose == null) {
        break missingId;
      }

      id = R.id.v_get_currency_btn;
      View vGetCurrencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (vGetCurrencyBtn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewPeopleGiftDialogBinding((ConstraintLayout) rootView, ivNewPeopleBg,
          ivNewPeopleClose, vGetCurrencyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
