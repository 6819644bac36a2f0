/*
 * Looks up the preview activity's ViewPager when the binding is created and clears that field on
 * unbind; there are no click listeners to manage.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class DynamicPhotoPreviewActivity_ViewBinding implements Unbinder {
  private DynamicPhotoPreviewActivity target;

  @UiThread
  public DynamicPhotoPreviewActivity_ViewBinding(DynamicPhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPhotoPreviewActivity_ViewBinding(DynamicPhotoPreviewActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the id is absent or the view is not a ViewPager.
    target.viewPagerPhotoPreview = Utils.findRequiredViewAsType(source, R.id.viewPager_photoPreview, "field 'viewPagerPhotoPreview'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPhotoPreviewActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPhotoPreview = null;
  }
}
