/*
 * Binds catalog_activity, a ConstraintLayout root with a MagicIndicator, an ImageView and a
 * ViewPager, to public fields. inflate builds the tree and hands it to bind, which resolves the
 * three children in declaration order and returns an instance only when all of them exist. The
 * first absent id is reported in a NullPointerException.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.magicindicator.MagicIndicator;

public final class CatalogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator catalogMagicIndicator;

  @NonNull
  public final ImageView imageViewCatalogBack;

  /**
   * Found under R.id.viewPager_readingDrawer and checked last, so it is reported missing only when
   * the indicator and the image were both found.
   */
  @NonNull
  public final ViewPager viewPagerReadingDrawer;

  private CatalogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator catalogMagicIndicator, @NonNull ImageView imageViewCatalogBack,
      @NonNull ViewPager viewPagerReadingDrawer) {
    this.rootView = rootView;
    this.catalogMagicIndicator = catalogMagicIndicator;
    this.imageViewCatalogBack = imageViewCatalogBack;
    this.viewPagerReadingDrawer = viewPagerReadingDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_activity, parent, false);
    // The root is appended as the last child of parent, so parent cannot be null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.catalog_magicIndicator;
      MagicIndicator catalogMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (catalogMagicIndicator == null) {
        break missingId;
      }

      id = R.id.imageView_catalogBack;
      ImageView imageViewCatalogBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatalogBack == null) {
        break missingId;
      }

      id = R.id.viewPager_readingDrawer;
      ViewPager viewPagerReadingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReadingDrawer == null) {
        break missingId;
      }

      // Reached only after three non-null lookups; the root itself must be a ConstraintLayout.
      return new CatalogActivityBinding((ConstraintLayout) rootView, catalogMagicIndicator,
          imageViewCatalogBack, viewPagerReadingDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
