/*
 * Binds the first_charge_welfare_dialog layout, a ConstraintLayout root with two ImageViews, three
 * TextViews and one plain View, to typed final fields. Control runs from either inflate overload
 * to bind and then to the private constructor. bind checks the six ids in the order the fields are
 * declared, and the first one missing stops the rest and is reported in a NullPointerException. A
 * constructed binding therefore never holds a null view.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FirstChargeWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstChargeClose;

  @NonNull
  public final ImageView ivNewPeopleBg;

  @NonNull
  public final TextView tvCurrencyNum;

  @NonNull
  public final TextView tvCurrencyPrice;

  @NonNull
  public final TextView tvCurrencyPriceBefore;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vGooglePay;

  private FirstChargeWelfareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstChargeClose, @NonNull ImageView ivNewPeopleBg,
      @NonNull TextView tvCurrencyNum, @NonNull TextView tvCurrencyPrice,
      @NonNull TextView tvCurrencyPriceBefore, @NonNull View vGooglePay) {
    this.rootView = rootView;
    this.ivFirstChargeClose = ivFirstChargeClose;
    this.ivNewPeopleBg = ivNewPeopleBg;
    this.tvCurrencyNum = tvCurrencyNum;
    this.tvCurrencyPrice = tvCurrencyPrice;
    this.tvCurrencyPriceBefore = tvCurrencyPriceBefore;
    this.vGooglePay = vGooglePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstChargeWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstChargeWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.first_charge_welfare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstChargeWelfareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss: if both ImageViews resolve but tv_currency_num does not, the
    // block breaks with id equal to R.id.tv_currency_num and the remaining three lookups never
    // run.
    missingId: {
      id = R.id.iv_first_charge_close;
      ImageView ivFirstChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstChargeClose == null) {
        break missingId;
      }

      id = R.id.iv_new_people_bg;
      ImageView ivNewPeopleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPeopleBg == null) {
        break missingId;
      }

      id = R.id.tv_currency_num;
      TextView tvCurrencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyNum == null) {
        break missingId;
      }

      id = R.id.tv_currency_price;
      TextView tvCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency_price_before;
      TextView tvCurrencyPriceBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyPriceBefore == null) {
        break missingId;
      }

      id = R.id.v_google_pay;
      View vGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (vGooglePay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException is
      // thrown.
      return new FirstChargeWelfareDialogBinding((ConstraintLayout) rootView, ivFirstChargeClose,
          ivNewPeopleBg, tvCurrencyNum, tvCurrencyPrice, tvCurrencyPriceBefore, vGooglePay);
    }
    // Converts the failing id into its package:type/name text so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
