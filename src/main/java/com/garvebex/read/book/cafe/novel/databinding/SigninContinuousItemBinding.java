/*
 * Builds a typed handle onto the signin_continuous_item layout. inflate turns the layout into
 * views and hands the root to bind. bind resolves four required children by id and stores them in
 * public final fields. The root stays private and is exposed only through getRoot, typed as
 * ConstraintLayout. Callers either inflate fresh views or call bind on a tree inflated elsewhere;
 * both paths end in the same lookup, so a layout lacking any of the ids fails the same way.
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

public final class SigninContinuousItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ContinuousSignInDay;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvConfirm;

  private SigninContinuousItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ContinuousSignInDay, @NonNull ImageView itemImg,
      @NonNull TextView tvAward, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ContinuousSignInDay = ContinuousSignInDay;
    this.itemImg = itemImg;
    this.tvAward = tvAward;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, narrowing ViewBinding's View return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SigninContinuousItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninContinuousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params, while
    // attaching is done only by the explicit addView below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.signin_continuous_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninContinuousItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ContinuousSignInDay;
      TextView ContinuousSignInDay = ViewBindings.findChildViewById(rootView, id);
      if (ContinuousSignInDay == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new SigninContinuousItemBinding((ConstraintLayout) rootView, ContinuousSignInDay,
          itemImg, tvAward, tvConfirm);
    }
    // Reached only through a break, so id still holds the id that failed; if tv_award is absent
    // after the first two lookups succeed, the message ends with its name in package:id/tv_award
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
