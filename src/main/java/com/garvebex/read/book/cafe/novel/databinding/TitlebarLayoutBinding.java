/*
 * Binds the titlebar_layout view tree to eight public view fields: seven children found by id,
 * plus titleRoot. titleRoot is the FrameLayout root itself, so it is the same object getRoot
 * returns. Both inflate overloads create the tree and defer to bind, which checks the seven ids in
 * declaration order and fails on the first absent one. A caller holding an already inflated title
 * bar can call bind directly.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class TitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final TextView leftClose;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final TextView subTitle;

  /**
   * Never looked up by id; bind assigns the cast root here, so this field cannot be missing once
   * that cast succeeds.
   */
  @NonNull
  public final FrameLayout titleRoot;

  private TitlebarLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView backTitle,
      @NonNull FrameLayout left, @NonNull TextView leftClose, @NonNull TextView mainTitle,
      @NonNull LinearLayout middle, @NonNull FrameLayout right, @NonNull TextView subTitle,
      @NonNull FrameLayout titleRoot) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.left = left;
    this.leftClose = leftClose;
    this.mainTitle = mainTitle;
    this.middle = middle;
    this.right = right;
    this.subTitle = subTitle;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the title bar unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the addView below, so root
    // stays the title bar itself.
    View root = inflater.inflate(R.layout.titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing: with both
      // left and right absent, the message names id/left.
      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.left;
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_close;
      TextView leftClose = ViewBindings.findChildViewById(rootView, id);
      if (leftClose == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all seven lookups
      // have passed.
      FrameLayout titleRoot = (FrameLayout) rootView;

      return new TitlebarLayoutBinding((FrameLayout) rootView, backTitle, left, leftClose,
          mainTitle, middle, right, subTitle, titleRoot);
    }
    // getResourceName turns the int id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
