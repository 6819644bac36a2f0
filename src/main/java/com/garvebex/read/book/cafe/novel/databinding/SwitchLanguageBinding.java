/*
 * Binds the switch_language layout: a LinearLayout root holding an ImageView and a RecyclerView,
 * both resolved by id in bind. llSwitchLanguage is not searched for but taken from the root view
 * itself, so only two lookups can fail. Both inflate overloads end in bind, which does every
 * check.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class SwitchLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  /**
   * Holds the same object as the private rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llSwitchLanguage;

  @NonNull
  public final RecyclerView switchLanguageRecyclerView;

  private SwitchLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull LinearLayout llSwitchLanguage,
      @NonNull RecyclerView switchLanguageRecyclerView) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.llSwitchLanguage = llSwitchLanguage;
    this.switchLanguageRecyclerView = switchLanguageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the return value the inflated root,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // No null check here: the root is cast directly, and a root that is not a LinearLayout
      // throws ClassCastException before the RecyclerView lookup.
      LinearLayout llSwitchLanguage = (LinearLayout) rootView;

      id = R.id.switch_language_RecyclerView;
      RecyclerView switchLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageRecyclerView == null) {
        break missingId;
      }

      return new SwitchLanguageBinding((LinearLayout) rootView, ivDown, llSwitchLanguage,
          switchLanguageRecyclerView);
    }
    // id holds either iv_down or switch_language_RecyclerView here, whichever lookup broke out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
