/*
 * Binds the user_vip_center_charge_item layout, a ConstraintLayout root with six required
 * children, to typed fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds a nested ConstraintLayout and then five text views by ID, in a fixed order. The first
 * miss makes it throw a NullPointerException naming that ID. Only when all six are found is the
 * binding built.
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

public final class UserVipCenterChargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID, so it is a descendant of the root, not the root object itself.
   */
  @NonNull
  public final ConstraintLayout shadowLayoutVipChargeItem;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceDesc;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVipTag;

  /**
   * Private, so every instance comes from bind with all six children already resolved.
   */
  private UserVipCenterChargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shadowLayoutVipChargeItem, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPriceDesc, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull TextView textViewVipTag) {
    this.rootView = rootView;
    this.shadowLayoutVipChargeItem = shadowLayoutVipChargeItem;
    this.textViewPrice = textViewPrice;
    this.textViewPriceDesc = textViewPriceDesc;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.textViewVipTag = textViewVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipCenterChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipCenterChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can derive layout params without
    // adding the view. Attachment is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_vip_center_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipCenterChargeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was missing.
    // For example, a layout lacking textView_priceDesc and textView_vipTag reports only
    // textView_priceDesc, which is checked earlier.
    missingId: {
      id = R.id.shadowLayout_vip_charge_item;
      ConstraintLayout shadowLayoutVipChargeItem = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutVipChargeItem == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_priceDesc;
      TextView textViewPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDesc == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_vipTag;
      TextView textViewVipTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewVipTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type throws ClassCastException here rather than the missing-view exception.
      return new UserVipCenterChargeItemBinding((ConstraintLayout) rootView,
          shadowLayoutVipChargeItem, textViewPrice, textViewPriceDesc, textViewSubtitle,
          textViewTitle, textViewVipTag);
    }
    // getResourceName converts the stored numeric ID into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
