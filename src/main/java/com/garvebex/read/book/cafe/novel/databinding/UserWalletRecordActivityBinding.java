/*
 * Binds the wallet record activity layout, whose LinearLayout root holds a single ViewPager, and
 * exposes that pager to callers. Both inflate overloads delegate to bind, which looks the pager up
 * once and throws a NullPointerException naming its id if it is absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;

public final class UserWalletRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerUserWalletRecord;

  private UserWalletRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPagerUserWalletRecord) {
    this.rootView = rootView;
    this.viewPagerUserWalletRecord = viewPagerUserWalletRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is attached by hand afterwards, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.user_wallet_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletRecordActivityBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block or id variable; the failure path below
    // repeats the same resource id directly.
    ViewPager viewPagerUserWalletRecord = ViewBindings.findChildViewById(rootView, R.id.viewPager_user_wallet_record);
    if (viewPagerUserWalletRecord == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewPager_user_wallet_record);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the layout's root is a LinearLayout; any other root type fails with a
    // ClassCastException.
    return new UserWalletRecordActivityBinding((LinearLayout) rootView, viewPagerUserWalletRecord);
  }
}
