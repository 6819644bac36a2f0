/*
 * Binds the checkin_success_dialog layout, a ConstraintLayout root with three TextViews and two
 * ImageViews, to typed fields. inflate creates the tree from the layout resource, and bind looks
 * up the five children by id before calling the private constructor. If any child is absent, bind
 * throws, and the message names the first missing id, so a returned binding always has every field
 * set.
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

public final class CheckinSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continuousSign;

  @NonNull
  public final TextView continuousSignReward;

  @NonNull
  public final ImageView imgIcCoin;

  @NonNull
  public final ImageView retroactiveBg;

  @NonNull
  public final TextView tvTitle;

  private CheckinSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continuousSign, @NonNull TextView continuousSignReward,
      @NonNull ImageView imgIcCoin, @NonNull ImageView retroactiveBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.continuousSign = continuousSign;
    this.continuousSignReward = continuousSignReward;
    this.imgIcCoin = imgIcCoin;
    this.retroactiveBg = retroactiveBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and attaching is done by hand below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.checkin_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order: continuous_sign, continuous_sign_reward, img_ic_coin,
    // retroactive_bg, tv_title. If img_ic_coin and tv_title are both missing, the message names
    // img_ic_coin.
    missingId: {
      id = R.id.continuous_sign;
      TextView continuousSign = ViewBindings.findChildViewById(rootView, id);
      if (continuousSign == null) {
        break missingId;
      }

      id = R.id.continuous_sign_reward;
      TextView continuousSignReward = ViewBindings.findChildViewById(rootView, id);
      if (continuousSignReward == null) {
        break missingId;
      }

      id = R.id.img_ic_coin;
      ImageView imgIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgIcCoin == null) {
        break missingId;
      }

      id = R.id.retroactive_bg;
      ImageView retroactiveBg = ViewBindings.findChildViewById(rootView, id);
      if (retroactiveBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new CheckinSuccessDialogBinding((ConstraintLayout) rootView, continuousSign,
          continuousSignReward, imgIcCoin, retroactiveBg, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
