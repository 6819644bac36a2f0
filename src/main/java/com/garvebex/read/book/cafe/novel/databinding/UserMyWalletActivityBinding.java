/*
 * Holds typed references to the twelve required child views of the user_my_wallet_activity layout
 * and to its ConstraintLayout root, so callers reach them as fields instead of looking them up by
 * id. Either inflate overload inflates the layout and passes the new root to bind; bind can also
 * be called directly on a root that was inflated elsewhere. bind resolves every child before it
 * builds the object, so a binding exists only when all twelve views were found, and otherwise it
 * throws without returning a partial result. All fields are final and are set once in the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

public final class UserMyWalletActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final RecyclerView recyclerViewCharge;

  @NonNull
  public final MySmartRefreshLayout smartRefreshLayoutMyWallet;

  @NonNull
  public final ReboundScrollView svWalletHome;

  @NonNull
  public final TextView texViewCoinName;

  @NonNull
  public final TextView texViewCoinValue;

  @NonNull
  public final TextView texViewVoucherDesc;

  @NonNull
  public final TextView texViewVoucherValue;

  @NonNull
  public final TextView textViewChargeFeedback;

  @NonNull
  public final TextView textViewPayText;

  @NonNull
  public final TextView tvGiftTips;

  private UserMyWalletActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCoin,
      @NonNull ImageView imgVoucher, @NonNull RecyclerView recyclerViewCharge,
      @NonNull MySmartRefreshLayout smartRefreshLayoutMyWallet,
      @NonNull ReboundScrollView svWalletHome, @NonNull TextView texViewCoinName,
      @NonNull TextView texViewCoinValue, @NonNull TextView texViewVoucherDesc,
      @NonNull TextView texViewVoucherValue, @NonNull TextView textViewChargeFeedback,
      @NonNull TextView textViewPayText, @NonNull TextView tvGiftTips) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.imgVoucher = imgVoucher;
    this.recyclerViewCharge = recyclerViewCharge;
    this.smartRefreshLayoutMyWallet = smartRefreshLayoutMyWallet;
    this.svWalletHome = svWalletHome;
    this.texViewCoinName = texViewCoinName;
    this.texViewCoinValue = texViewCoinValue;
    this.texViewVoucherDesc = texViewVoucherDesc;
    this.texViewVoucherValue = texViewVoucherValue;
    this.textViewChargeFeedback = textViewChargeFeedback;
    this.textViewPayText = textViewPayText;
    this.tvGiftTips = tvGiftTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMyWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMyWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so the inflater uses parent only to build layout
    // params; with true it would return parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.user_my_wallet_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMyWalletActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if img_coin and img_voucher are found but recyclerView_charge is not, the break
    // leaves id holding R.id.recyclerView_charge and none of the later lookups run.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_voucher;
      ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.recyclerView_charge;
      RecyclerView recyclerViewCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCharge == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_myWallet;
      MySmartRefreshLayout smartRefreshLayoutMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutMyWallet == null) {
        break missingId;
      }

      id = R.id.svWalletHome;
      ReboundScrollView svWalletHome = ViewBindings.findChildViewById(rootView, id);
      if (svWalletHome == null) {
        break missingId;
      }

      id = R.id.texView_coinName;
      TextView texViewCoinName = ViewBindings.findChildViewById(rootView, id);
      if (texViewCoinName == null) {
        break missingId;
      }

      id = R.id.texView_coinValue;
      TextView texViewCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (texViewCoinValue == null) {
        break missingId;
      }

      id = R.id.texView_voucherDesc;
      TextView texViewVoucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (texViewVoucherDesc == null) {
        break missingId;
      }

      id = R.id.texView_voucherValue;
      TextView texViewVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (texViewVoucherValue == null) {
        break missingId;
      }

      id = R.id.textView_chargeFeedback;
      TextView textViewChargeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargeFeedback == null) {
        break missingId;
      }

      id = R.id.textView_payText;
      TextView textViewPayText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayText == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, and rootView must be the layout's
      // ConstraintLayout root or it throws ClassCastException.
      return new UserMyWalletActivityBinding((ConstraintLayout) rootView, imgCoin, imgVoucher,
          recyclerViewCharge, smartRefreshLayoutMyWallet, svWalletHome, texViewCoinName,
          texViewCoinValue, texViewVoucherDesc, texViewVoucherValue, textViewChargeFeedback,
          textViewPayText, tvGiftTips);
    }
    // getResourceName turns the int id into a readable package:id/entry name, for example ending
    // in id/recyclerView_charge, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return promise, and no object is
    // built when any view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
