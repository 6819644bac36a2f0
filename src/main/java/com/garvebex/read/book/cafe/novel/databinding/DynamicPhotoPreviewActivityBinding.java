/*
 * Wraps the photo preview screen, a ConstraintLayout holding a ViewPager. Both inflate overloads
 * end in bind, which verifies that the ViewPager exists before the binding is built, so a returned
 * binding always has the pager.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;

public final class DynamicPhotoPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPagerPhotoPreview;

  private DynamicPhotoPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPagerPhotoPreview) {
    this.rootView = rootView;
    this.viewPagerPhotoPreview = viewPagerPhotoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPhotoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the ConstraintLayout root is returned. With
    // attachToParent true, parent.addView runs next, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dynamic_photo_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPhotoPreviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewPager_photoPreview;
      ViewPager viewPagerPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhotoPreview == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if rootView is not a ConstraintLayout, for
      // instance a view taken from a different layout.
      return new DynamicPhotoPreviewActivityBinding((ConstraintLayout) rootView,
          viewPagerPhotoPreview);
    }
    // Only the pager lookup can break, so id here is always R.id.viewPager_photoPreview, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
