/*
 * Binds a marquee item layout to its ConstraintLayout root, a ShapeableImageView and a TextView.
 * inflate builds R.layout.main_marquee_view_item and calls bind. bind requires both ids below the
 * root and otherwise throws, naming the first one absent. The fields are final, so a binding
 * always refers to the one tree it was created from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class MainMarqueeViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewMarqueePic;

  @NonNull
  public final TextView textViewMarqueeText;

  private MainMarqueeViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewMarqueePic, @NonNull TextView textViewMarqueeText) {
    this.rootView = rootView;
    this.imageViewMarqueePic = imageViewMarqueePic;
    this.textViewMarqueeText = textViewMarqueeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMarqueeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMarqueeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root even when a parent is
    // given; attaching happens through addView only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.main_marquee_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMarqueeViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If imageView_marqueePic is missing, the break leaves id on that value and
    // textView_marqueeText is never looked up.
    missingId: {
      id = R.id.imageView_marqueePic;
      ShapeableImageView imageViewMarqueePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMarqueePic == null) {
        break missingId;
      }

      id = R.id.textView_marqueeText;
      TextView textViewMarqueeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarqueeText == null) {
        break missingId;
      }

      // This cast requires the item layout's root to be a ConstraintLayout; another root type
      // throws a ClassCastException rather than the missing-view exception.
      return new MainMarqueeViewItemBinding((ConstraintLayout) rootView, imageViewMarqueePic,
          textViewMarqueeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
