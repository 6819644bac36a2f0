/*
 * Binds the user_account_safety_activity layout, a FrameLayout root with a RelativeLayout and four
 * TextViews found by id. Either inflate overload creates the tree and passes its root to bind.
 * bind checks the five ids in field order and stops at the first missing one. The resulting
 * binding is immutable, because its fields are final and set once in the private constructor.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserAccountSafetyActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to FrameLayout
   * so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlUserAccount;

  @NonNull
  public final TextView textViewSignOutBtn;

  @NonNull
  public final TextView textViewUserId;

  @NonNull
  public final TextView tvUserAccountContent;

  @NonNull
  public final TextView tvUserAccountExplain;

  private UserAccountSafetyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlUserAccount, @NonNull TextView textViewSignOutBtn,
      @NonNull TextView textViewUserId, @NonNull TextView tvUserAccountContent,
      @NonNull TextView tvUserAccountExplain) {
    this.rootView = rootView;
    this.rlUserAccount = rlUserAccount;
    this.textViewSignOutBtn = textViewSignOutBtn;
    this.textViewUserId = textViewUserId;
    this.tvUserAccountContent = tvUserAccountContent;
    this.tvUserAccountExplain = tvUserAccountExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountSafetyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params generated from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountSafetyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.user_account_safety_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountSafetyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rl_user_account;
      // First of five lookups; a failure here means none of the others is attempted.
      RelativeLayout rlUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAccount == null) {
        break missingId;
      }

      id = R.id.textView_signOutBtn;
      TextView textViewSignOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignOutBtn == null) {
        break missingId;
      }

      id = R.id.textView_userId;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_account_content;
      TextView tvUserAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_user_account_explain;
      TextView tvUserAccountExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountExplain == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException after
      // all five lookups pass.
      return new UserAccountSafetyActivityBinding((FrameLayout) rootView, rlUserAccount,
          textViewSignOutBtn, textViewUserId, tvUserAccountContent, tvUserAccountExplain);
    }
    // Example: if only tv_user_account_explain is missing, four lookups pass and the message ends
    // with id/tv_user_account_explain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
