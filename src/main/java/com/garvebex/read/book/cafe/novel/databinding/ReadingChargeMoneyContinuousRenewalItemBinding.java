/*
 * Gives typed access to a charge-item layout whose ConstraintLayout root holds a nested
 * ConstraintLayout and three TextViews. inflate builds the tree from
 * reading_charge_money_continuous_renewal_item and passes it to bind. bind looks up the four
 * children by id and either returns a binding holding them or throws, naming the first absent id.
 * The fields are final and set only in the private constructor, so a binding never changes after
 * bind returns.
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

public final class ReadingChargeMoneyContinuousRenewalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutChargeView;

  @NonNull
  public final TextView continuousRenewalNowPriceTv;

  @NonNull
  public final TextView textViewChargeMb;

  @NonNull
  public final TextView tvTypeText;

  private ReadingChargeMoneyContinuousRenewalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutChargeView,
      @NonNull TextView continuousRenewalNowPriceTv, @NonNull TextView textViewChargeMb,
      @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.constraintLayoutChargeView = constraintLayoutChargeView;
    this.continuousRenewalNowPriceTv = continuousRenewalNowPriceTv;
    this.textViewChargeMb = textViewChargeMb;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChargeMoneyContinuousRenewalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChargeMoneyContinuousRenewalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the branch below, so bind always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.reading_charge_money_continuous_renewal_item, parent,
        false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChargeMoneyContinuousRenewalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. For
    // example, if only textView_chargeMb is absent, the first two lookups succeed, id equals
    // textView_chargeMb when the break runs, and that resource name ends up in the message.
    missingId: {
      id = R.id.constraintLayout_chargeView;
      ConstraintLayout constraintLayoutChargeView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChargeView == null) {
        break missingId;
      }

      id = R.id.continuous_renewal_nowPriceTv;
      TextView continuousRenewalNowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (continuousRenewalNowPriceTv == null) {
        break missingId;
      }

      id = R.id.textView_chargeMb;
      TextView textViewChargeMb = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargeMb == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      return new ReadingChargeMoneyContinuousRenewalItemBinding((ConstraintLayout) rootView,
          constraintLayoutChargeView, continuousRenewalNowPriceTv, textViewChargeMb, tvTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
