/*
 * Wraps the charge-money item layout: its ConstraintLayout root, a nested ConstraintLayout, a
 * LinearLayout and four TextViews. Both inflate overloads reach the three-argument one, which
 * inflates reading_charge_money_item and passes the root to bind. bind resolves the six children
 * in a fixed order and builds the binding only when all six exist. A binding cannot be changed
 * after construction, so pointing at another view tree means calling bind again.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReadingChargeMoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutChargeView;

  @NonNull
  public final LinearLayout newPriceLl;

  @NonNull
  public final TextView textViewChargeMb;

  @NonNull
  public final TextView textViewGiveMb;

  @NonNull
  public final TextView textViewNowPrice;

  @NonNull
  public final TextView tvTypeText;

  private ReadingChargeMoneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutChargeView, @NonNull LinearLayout newPriceLl,
      @NonNull TextView textViewChargeMb, @NonNull TextView textViewGiveMb,
      @NonNull TextView textViewNowPrice, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.constraintLayoutChargeView = constraintLayoutChargeView;
    this.newPriceLl = newPriceLl;
    this.textViewChargeMb = textViewChargeMb;
    this.textViewGiveMb = textViewGiveMb;
    this.textViewNowPrice = textViewNowPrice;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent, the inflater still takes layout params
    // from it, and the returned root is this layout's ConstraintLayout, which is what bind needs.
    View root = inflater.inflate(R.layout.reading_charge_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChargeMoneyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup is guarded by a break out of the labelled block, so the constructor runs only
    // when all six views are non-null. The first null skips the remaining lookups and lands at the
    // throw with id still set to that view's id.
    missingId: {
      id = R.id.constraintLayout_chargeView;
      ConstraintLayout constraintLayoutChargeView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChargeView == null) {
        break missingId;
      }

      id = R.id.newPriceLl;
      LinearLayout newPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (newPriceLl == null) {
        break missingId;
      }

      id = R.id.textView_chargeMb;
      TextView textViewChargeMb = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargeMb == null) {
        break missingId;
      }

      id = R.id.textView_giveMb;
      TextView textViewGiveMb = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiveMb == null) {
        break missingId;
      }

      id = R.id.textView_nowPrice;
      TextView textViewNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      return new ReadingChargeMoneyItemBinding((ConstraintLayout) rootView, constraintLayoutChargeView,
          newPriceLl, textViewChargeMb, textViewGiveMb, textViewNowPrice, tvTypeText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
