/*
 * Binds the import_download_list_layout_dialog layout: a RelativeLayout root with a divider View,
 * a label TextView, a close ImageView and a RecyclerView. inflate inflates the layout and calls
 * bind. bind looks the four ids up in order and passes them to the private constructor, or throws
 * naming the first id not found. The binding only locates the RecyclerView and sets no adapter or
 * layout manager on it.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ImportDownloadListLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final ImageView imageViewCloseIcon;

  /**
   * Returned exactly as found; any adapter or layout manager has to be set on it after binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ImportDownloadListLayoutDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView downloadLabel, @NonNull ImageView imageViewCloseIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadLabel = downloadLabel;
    this.imageViewCloseIcon = imageViewCloseIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDownloadListLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDownloadListLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.import_download_list_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDownloadListLayoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The divider and imageView_closeIcon ids are also used by ImportDownloadWebLayoutItemBinding,
    // but the search here covers only this root. If divider, label and close icon resolve but
    // recycler_view does not, id is R.id.recycler_view at the break.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_label;
      TextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.imageView_closeIcon;
      ImageView imageViewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new ImportDownloadListLayoutDialogBinding((RelativeLayout) rootView, divider,
          downloadLabel, imageViewCloseIcon, recyclerView);
    }
    // Converts the failing id into its package:type/name text so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
