/*
 * Binds main_home_banner, whose whole layout is a single BannerLoopView, so no child lookup is
 * needed and rootView and vpBanner refer to the same view.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.BannerLoopView;

public final class MainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerLoopView rootView;

  @NonNull
  public final BannerLoopView vpBanner;

  private MainHomeBannerBinding(@NonNull BannerLoopView rootView,
      @NonNull BannerLoopView vpBanner) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public BannerLoopView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeBannerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java: without this check a null root would produce a
    // binding with both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than BannerLoopView throws ClassCastException here.
    BannerLoopView view = (BannerLoopView) rootView;

    return new MainHomeBannerBinding((BannerLoopView) rootView, view);
  }
}
