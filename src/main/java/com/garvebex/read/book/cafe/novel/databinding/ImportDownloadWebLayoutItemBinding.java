/*
 * Binds the import_download_web_layout_item layout, a ConstraintLayout root with a divider View, a
 * close ImageView and three TextViews, to typed final fields. Either inflate overload inflates the
 * layout and calls bind, which resolves the five ids in field order. bind builds the binding only
 * when every view is present, and otherwise throws naming the first missing id. The binding keeps
 * no state beyond these view references and the root.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ImportDownloadWebLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewCloseIcon;

  /**
   * Bound as a TextView, so TextView methods are available on it directly without a cast.
   */
  @NonNull
  public final TextView textViewDownloadBtn;

  @NonNull
  public final TextView textViewDownloadTitle;

  @NonNull
  public final TextView textViewTotalBytes;

  private ImportDownloadWebLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageViewCloseIcon,
      @NonNull TextView textViewDownloadBtn, @NonNull TextView textViewDownloadTitle,
      @NonNull TextView textViewTotalBytes) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewCloseIcon = imageViewCloseIcon;
    this.textViewDownloadBtn = textViewDownloadBtn;
    this.textViewDownloadTitle = textViewDownloadTitle;
    this.textViewTotalBytes = textViewTotalBytes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDownloadWebLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params can be built for the root, so its layout_ attributes from
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDownloadWebLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does any attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.import_download_web_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDownloadWebLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss: if divider, close icon and textView_downloadBtn are found
    // but textView_downloadTitle is not, id is R.id.textView_downloadTitle and textView_totalBytes
    // is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_closeIcon;
      ImageView imageViewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseIcon == null) {
        break missingId;
      }

      id = R.id.textView_downloadBtn;
      TextView textViewDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadBtn == null) {
        break missingId;
      }

      id = R.id.textView_downloadTitle;
      TextView textViewDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadTitle == null) {
        break missingId;
      }

      id = R.id.textView_totalBytes;
      TextView textViewTotalBytes = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBytes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImportDownloadWebLayoutItemBinding((ConstraintLayout) rootView, divider,
          imageViewCloseIcon, textViewDownloadBtn, textViewDownloadTitle, textViewTotalBytes);
    }
    // getResourceName yields the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
