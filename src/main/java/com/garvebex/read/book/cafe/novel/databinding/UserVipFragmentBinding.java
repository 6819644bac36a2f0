/*
 * Binds the user VIP screen layout to typed view references, so callers reach its name and
 * description texts, bottom button, charge list, rights title, top card, content area and first
 * rights panel without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated tree to bind. Both routes end in bind, which
 * resolves every child by id and builds the holder. The constructor is private and is called only
 * from bind, so every instance has all eleven child references filled and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserVipFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * instead of plain View, so callers can use ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserVipDes;

  @NonNull
  public final TextView userVipBottomBtn;

  @NonNull
  public final RecyclerView userVipChargeRecyclerView;

  @NonNull
  public final TextView userVipRightsTitle;

  @NonNull
  public final LinearLayout userVipTopCardView;

  @NonNull
  public final LinearLayout vipContent;

  @NonNull
  public final ImageView vipRight1Iv1;

  @NonNull
  public final ConstraintLayout vipRight1Panel;

  @NonNull
  public final TextView vipRight1Tv1;

  @NonNull
  public final TextView vipRight1Tv2;

  private UserVipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewUserName, @NonNull TextView textViewUserVipDes,
      @NonNull TextView userVipBottomBtn, @NonNull RecyclerView userVipChargeRecyclerView,
      @NonNull TextView userVipRightsTitle, @NonNull LinearLayout userVipTopCardView,
      @NonNull LinearLayout vipContent, @NonNull ImageView vipRight1Iv1,
      @NonNull ConstraintLayout vipRight1Panel, @NonNull TextView vipRight1Tv1,
      @NonNull TextView vipRight1Tv2) {
    this.rootView = rootView;
    this.textViewUserName = textViewUserName;
    this.textViewUserVipDes = textViewUserVipDes;
    this.userVipBottomBtn = userVipBottomBtn;
    this.userVipChargeRecyclerView = userVipChargeRecyclerView;
    this.userVipRightsTitle = userVipRightsTitle;
    this.userVipTopCardView = userVipTopCardView;
    this.vipContent = vipContent;
    this.vipRight1Iv1 = vipRight1Iv1;
    this.vipRight1Panel = vipRight1Panel;
    this.vipRight1Tv1 = vipRight1Tv1;
    this.vipRight1Tv2 = vipRight1Tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * the caller must supply params or attach it somewhere that provides them.
   */
  @NonNull
  public static UserVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that match
    // the parent without adding the view. The view is then added by hand, so the returned binding
    // always wraps the inflated root and not the parent, which is what LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.user_vip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // whose lookup failed, which the error message below then names.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view breaks out at once, so only that id
      // is reported even if later views are absent too; for example, if userVip_bottomBtn and
      // vip_content are both missing, only userVip_bottomBtn appears in the exception.
      id = R.id.textView_userName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textView_userVipDes;
      TextView textViewUserVipDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserVipDes == null) {
        break missingId;
      }

      id = R.id.userVip_bottomBtn;
      TextView userVipBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (userVipBottomBtn == null) {
        break missingId;
      }

      id = R.id.userVip_ChargeRecyclerView;
      RecyclerView userVipChargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userVipChargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.userVip_rightsTitle;
      TextView userVipRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userVipRightsTitle == null) {
        break missingId;
      }

      id = R.id.userVip_topCardView;
      LinearLayout userVipTopCardView = ViewBindings.findChildViewById(rootView, id);
      if (userVipTopCardView == null) {
        break missingId;
      }

      id = R.id.vip_content;
      LinearLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_right1_iv_1;
      ImageView vipRight1Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (vipRight1Iv1 == null) {
        break missingId;
      }

      id = R.id.vip_right1_panel;
      ConstraintLayout vipRight1Panel = ViewBindings.findChildViewById(rootView, id);
      if (vipRight1Panel == null) {
        break missingId;
      }

      id = R.id.vip_right1_tv_1;
      TextView vipRight1Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (vipRight1Tv1 == null) {
        break missingId;
      }

      id = R.id.vip_right1_tv_2;
      TextView vipRight1Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (vipRight1Tv2 == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. A different root type fails
      // here with a ClassCastException rather than with a missing-id message.
      return new UserVipFragmentBinding((ConstraintLayout) rootView, textViewUserName,
          textViewUserVipDes, userVipBottomBtn, userVipChargeRecyclerView, userVipRightsTitle,
          userVipTopCardView, vipContent, vipRight1Iv1, vipRight1Panel, vipRight1Tv1, vipRight1Tv2);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name, so a
    // missing textView_userVipDes produces "Missing required view with ID:
    // <package>:id/textView_userVipDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
