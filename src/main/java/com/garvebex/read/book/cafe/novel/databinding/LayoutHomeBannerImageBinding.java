/*
 * Binds the layout_home_banner_image layout, whose root is itself a ShapeableImageView. bind does
 * no child lookups: it casts the root and stores that same object both as rootView and as iv.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class LayoutHomeBannerImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * The same object that getRoot returns, so a change made through either reference shows through
   * the other.
   */
  @NonNull
  public final ShapeableImageView iv;

  private LayoutHomeBannerImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching here, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerImageBinding bind(@NonNull View rootView) {
    // The only failures are a null root, which throws with the message rootView, or a root that is
    // not a ShapeableImageView, which throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView iv = (ShapeableImageView) rootView;

    return new LayoutHomeBannerImageBinding((ShapeableImageView) rootView, iv);
  }
}
