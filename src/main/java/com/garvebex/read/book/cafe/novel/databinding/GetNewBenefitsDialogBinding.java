/*
 * Binds the get_new_benefits_dialog layout, a ConstraintLayout root with a background ImageView
 * and a plain View, vGetBenefitsBtn. Both inflate overloads call bind, which resolves the two ids
 * in order. bind either returns a binding holding both views or throws a NullPointerException
 * naming the missing id. The same two ids are used by GetGiftSuccessDialogBinding, which adds a
 * count TextView.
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

public final class GetNewBenefitsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewBenefitsBg;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vGetBenefitsBtn;

  private GetNewBenefitsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewBenefitsBg, @NonNull View vGetBenefitsBtn) {
    this.rootView = rootView;
    this.ivNewBenefitsBg = ivNewBenefitsBg;
    this.vGetBenefitsBtn = vGetBenefitsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetNewBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetNewBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.get_new_benefits_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetNewBenefitsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If the image is found but v_get_benefits_btn is not, id is R.id.v_get_benefits_btn at the
    // break and that name goes into the message.
    missingId: {
      id = R.id.iv_new_benefits_bg;
      ImageView ivNewBenefitsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBenefitsBg == null) {
        break missingId;
      }

      id = R.id.v_get_benefits_btn;
      View vGetBenefitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (vGetBenefitsBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GetNewBenefitsDialogBinding((ConstraintLayout) rootView, ivNewBenefitsBg,
          vGetBenefitsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
