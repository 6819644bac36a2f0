/*
 * Holds direct references to a FrameLayout item with a delete icon and a shaped image, found by id
 * without data binding. inflate always inflates unattached and then adds the root to the parent
 * itself when asked, and both paths end in bind, which looks up the two children by id. If either
 * is absent, bind stops at the first missing one and throws a NullPointerException naming that
 * id's resource.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class DynamicAddImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPickerDel;

  @NonNull
  public final ShapeableImageView imageViewPickerImg;

  private DynamicAddImgItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPickerDel, @NonNull ShapeableImageView imageViewPickerImg) {
    this.rootView = rootView;
    this.imageViewPickerDel = imageViewPickerDel;
    this.imageViewPickerImg = imageViewPickerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAddImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here because the optional attach is done by addView below, after inflation.
    View root = inflater.inflate(R.layout.dynamic_add_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddImgItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.imageView_pickerDel;
      ImageView imageViewPickerDel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickerDel == null) {
        break missingId;
      }

      id = R.id.imageView_pickerImg;
      ShapeableImageView imageViewPickerImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickerImg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects the layout's root to be one.
      return new DynamicAddImgItemBinding((FrameLayout) rootView, imageViewPickerDel,
          imageViewPickerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
