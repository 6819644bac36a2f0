/*
 * Binds the preview fragment's image view and save label to its fields and forwards taps on either
 * to onViewClicked, which tells them apart by view id. The constructor takes the fragment's
 * inflated view as its root, so it needs that view to exist. unbind clears the fields, detaches
 * both listeners, and must be called only once.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class DynamicPhotoPreviewFragment_ViewBinding implements Unbinder {
  private DynamicPhotoPreviewFragment target;

  /**
   * Own reference so the listener can be removed in unbind after the fragment's field is nulled.
   */
  private View viewPreviewPhoto;

  private View viewSavePic;

  @UiThread
  public DynamicPhotoPreviewFragment_ViewBinding(final DynamicPhotoPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming both the field and the handler that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.imageView_previewPhoto, "field 'imageViewPreviewPhoto' and method 'onViewClicked'");
    target.imageViewPreviewPhoto = Utils.castView(view, R.id.imageView_previewPhoto, "field 'imageViewPreviewPhoto'", ImageView.class);
    viewPreviewPhoto = view;
    // Debounced, so a quick double tap on the image does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_savePic, "field 'textViewSavePic' and method 'onViewClicked'");
    target.textViewSavePic = Utils.castView(view, R.id.textView_savePic, "field 'textViewSavePic'", TextView.class);
    viewSavePic = view;
    // Also debounced, which keeps a double tap from starting two permission requests or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPhotoPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view tree be collected while the fragment
    // object lives on.
    target.imageViewPreviewPhoto = null;
    target.textViewSavePic = null;

    viewPreviewPhoto.setOnClickListener(null);
    viewPreviewPhoto = null;
    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
  }
}
