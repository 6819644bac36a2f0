/*
 * Binds the signin_daily_item layout, whose root is a LinearLayout, to five typed child views held
 * in public final fields. Both inflate overloads build the view tree and pass its root to bind,
 * which does every id lookup. bind alone serves callers that already hold an inflated row. The
 * fields are assigned once in the private constructor, which only bind calls after its null
 * checks, so a binding refers to the views of one tree and holds no nulls.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class SigninDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignInIcon;

  /**
   * The declared types here must match the views in the layout; a view of another class under
   * ll_checkin_no or ll_checkin_yes makes bind throw ClassCastException at the assignment of its
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llCheckinNo;

  @NonNull
  public final ImageView llCheckinYes;

  @NonNull
  public final TextView tvSignInLimitIcon;

  @NonNull
  public final TextView tvSignInWeekend;

  private SigninDailyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignInIcon,
      @NonNull ConstraintLayout llCheckinNo, @NonNull ImageView llCheckinYes,
      @NonNull TextView tvSignInLimitIcon, @NonNull TextView tvSignInWeekend) {
    this.rootView = rootView;
    this.ivSignInIcon = ivSignInIcon;
    this.llCheckinNo = llCheckinNo;
    this.llCheckinYes = llCheckinYes;
    this.tvSignInLimitIcon = tvSignInLimitIcon;
    this.tvSignInWeekend = tvSignInWeekend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_daily_item, parent, false);
    // Attachment is done by hand after an unattached inflate, so the returned root is the row
    // itself rather than the parent; a true flag needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninDailyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_sign_in_icon;
      ImageView ivSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInIcon == null) {
        break missingId;
      }

      id = R.id.ll_checkin_no;
      // Lookups run in field order, and once an earlier view is missing no later view is searched
      // for.
      ConstraintLayout llCheckinNo = ViewBindings.findChildViewById(rootView, id);
      if (llCheckinNo == null) {
        break missingId;
      }

      id = R.id.ll_checkin_yes;
      ImageView llCheckinYes = ViewBindings.findChildViewById(rootView, id);
      if (llCheckinYes == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_limit_icon;
      TextView tvSignInLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInLimitIcon == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_weekend;
      TextView tvSignInWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInWeekend == null) {
        break missingId;
      }

      return new SigninDailyItemBinding((LinearLayout) rootView, ivSignInIcon, llCheckinNo,
          llCheckinYes, tvSignInLimitIcon, tvSignInWeekend);
    }
    // When only tv_sign_in_weekend is absent, four lookups pass, the fifth breaks out, and the
    // message names id/tv_sign_in_weekend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
