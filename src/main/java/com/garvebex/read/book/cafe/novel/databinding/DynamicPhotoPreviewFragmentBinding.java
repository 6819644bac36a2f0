/*
 * Wraps the single-photo preview page: a RelativeLayout with a Material ShapeableImageView for the
 * photo and a text view for saving the picture. Both inflate overloads end in bind, which requires
 * both children and throws an exception naming the first one absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class DynamicPhotoPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewPreviewPhoto;

  @NonNull
  public final TextView textViewSavePic;

  private DynamicPhotoPreviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageViewPreviewPhoto, @NonNull TextView textViewSavePic) {
    this.rootView = rootView;
    this.imageViewPreviewPhoto = imageViewPreviewPhoto;
    this.textViewSavePic = textViewSavePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPhotoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPhotoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated unattached so that its root is returned, and it is added to parent only
    // when attachToParent is true. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_photo_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPhotoPreviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked before the save text, so when both are missing, only
    // imageView_previewPhoto appears in the message.
    missingId: {
      id = R.id.imageView_previewPhoto;
      ShapeableImageView imageViewPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.textView_savePic;
      TextView textViewSavePic = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DynamicPhotoPreviewFragmentBinding((RelativeLayout) rootView, imageViewPreviewPhoto,
          textViewSavePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
