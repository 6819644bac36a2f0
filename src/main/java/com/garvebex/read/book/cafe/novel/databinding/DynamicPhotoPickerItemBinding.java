/*
 * Wraps one photo picker cell: a FrameLayout with an image view for the photo and a second image
 * view for its check mark. Both inflate overloads end in bind, which needs both image views and
 * throws otherwise.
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

import com.garvebex.read.book.cafe.novel.R;

public final class DynamicPhotoPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView imageViewPhotoCheckBox;

  private DynamicPhotoPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull ImageView imageViewPhotoCheckBox) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewPhotoCheckBox = imageViewPhotoCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated with attachment off so that its own root is returned; it is added to
    // parent only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_photo_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPhotoPickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The photo is looked up before the check box, so when both are missing, the message names
    // imageView_photo.
    missingId: {
      id = R.id.imageView_photo;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_photoCheckBox;
      ImageView imageViewPhotoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new DynamicPhotoPickerItemBinding((FrameLayout) rootView, imageViewPhoto,
          imageViewPhotoCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
