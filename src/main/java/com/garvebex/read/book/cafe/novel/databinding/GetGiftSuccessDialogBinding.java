/*
 * Binds the get_gift_success_dialog layout: a ConstraintLayout root with a background ImageView, a
 * gift-count TextView and a plain View, vGetBenefitsBtn. inflate inflates the layout and calls
 * bind, which resolves the three ids in order and builds the binding only when all are present.
 * GetNewBenefitsDialogBinding looks up the same iv_new_benefits_bg and v_get_benefits_btn ids, but
 * each binding searches only under its own root.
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

public final class GetGiftSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewBenefitsBg;

  @NonNull
  public final TextView tvGetGiftNum;

  @NonNull
  public final View vGetBenefitsBtn;

  private GetGiftSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewBenefitsBg, @NonNull TextView tvGetGiftNum,
      @NonNull View vGetBenefitsBtn) {
    this.rootView = rootView;
    this.ivNewBenefitsBg = ivNewBenefitsBg;
    this.tvGetGiftNum = tvGetGiftNum;
    this.vGetBenefitsBtn = vGetBenefitsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetGiftSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since no layout params can be
    // built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetGiftSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.get_gift_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetGiftSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null ends the block with id on that lookup: if the image and tv_get_gift_num are
    // found but v_get_benefits_btn is not, the exception names v_get_benefits_btn.
    missingId: {
      id = R.id.iv_new_benefits_bg;
      ImageView ivNewBenefitsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBenefitsBg == null) {
        break missingId;
      }

      id = R.id.tv_get_gift_num;
      TextView tvGetGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGiftNum == null) {
        break missingId;
      }

      id = R.id.v_get_benefits_btn;
      View vGetBenefitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (vGetBenefitsBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GetGiftSuccessDialogBinding((ConstraintLayout) rootView, ivNewBenefitsBg,
          tvGetGiftNum, vGetBenefitsBtn);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
