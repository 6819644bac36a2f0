/*
 * Binds the header of the wallet record screen: a LinearLayout holding three text views for
 * consumption, recharge and reward. Callers either inflate it or pass an existing view to bind,
 * which resolves the three children in that order. A missing child raises a NullPointerException
 * naming the first absent id, so a binding that is returned always holds non-null references to
 * all three.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserWalletRecordTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewConsumption;

  @NonNull
  public final TextView textViewRecharge;

  @NonNull
  public final TextView textViewReward;

  private UserWalletRecordTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewConsumption, @NonNull TextView textViewRecharge,
      @NonNull TextView textViewReward) {
    this.rootView = rootView;
    this.textViewConsumption = textViewConsumption;
    this.textViewRecharge = textViewRecharge;
    this.textViewReward = textViewReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens afterwards through addView, so
    // bind always receives the inflated header root.
    View root = inflater.inflate(R.layout.user_wallet_record_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletRecordTopBinding bind(@NonNull View rootView) {
    // The id variable holds the most recent lookup target, so after a break it is exactly the view
    // that was not found.
    int id;
    missingId: {
      // The order is consumption, recharge, then reward. If recharge and reward are both missing,
      // the exception names only textView_recharge.
      id = R.id.textView_consumption;
      TextView textViewConsumption = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumption == null) {
        break missingId;
      }

      id = R.id.textView_recharge;
      TextView textViewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecharge == null) {
        break missingId;
      }

      id = R.id.textView_reward;
      TextView textViewReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewReward == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type in the layout ends in a
      // ClassCastException here.
      return new UserWalletRecordTopBinding((LinearLayout) rootView, textViewConsumption,
          textViewRecharge, textViewReward);
    }
    // The message carries the full resource name, such as <package>:id/textView_reward, so the
    // failing layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
