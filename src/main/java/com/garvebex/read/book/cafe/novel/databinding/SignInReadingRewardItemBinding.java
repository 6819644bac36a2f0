/*
 * Binds the sign-in reward item layout: a ConstraintLayout root with two TextViews and three
 * children held as plain Views, so callers get no widget-specific methods on those three. inflate
 * builds the tree from sign_in_reading_reward_item and calls bind. bind resolves the five children
 * in order and either returns a binding holding them or throws, naming the first absent id.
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

public final class SignInReadingRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrencyNumber;

  @NonNull
  public final TextView tvGetCurrencyMinute;

  @NonNull
  public final View vCenterCircle;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  private SignInReadingRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrencyNumber, @NonNull TextView tvGetCurrencyMinute,
      @NonNull View vCenterCircle, @NonNull View vLeftLine, @NonNull View vRightLine) {
    this.rootView = rootView;
    this.tvCurrencyNumber = tvCurrencyNumber;
    this.tvGetCurrencyMinute = tvGetCurrencyMinute;
    this.vCenterCircle = vCenterCircle;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInReadingRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInReadingRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching waits for the branch below,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.sign_in_reading_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInReadingRewardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run text views first and line views last, so a layout lacking both v_center_circle
    // and v_right_line reports v_center_circle. The block is left only by the return or by a break
    // to the throw.
    missingId: {
      id = R.id.tv_currency_number;
      TextView tvCurrencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_currency_minute;
      TextView tvGetCurrencyMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCurrencyMinute == null) {
        break missingId;
      }

      id = R.id.v_center_circle;
      View vCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCenterCircle == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new SignInReadingRewardItemBinding((ConstraintLayout) rootView, tvCurrencyNumber,
          tvGetCurrencyMinute, vCenterCircle, vLeftLine, vRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
