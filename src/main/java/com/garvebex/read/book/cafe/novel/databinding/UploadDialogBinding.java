/*
 * Binds the upload_dialog layout, a LinearLayout root with eight required children: a Button,
 * three ImageViews, a TextProgressBar from the app's widget package and three TextViews. inflate
 * builds the tree, and bind finds each child by id in the same order as the fields. A binding is
 * returned only when all eight children exist and have the declared types. Callers work through
 * the public final fields, while the root stays private behind getRoot.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.progressbar.TextProgressBar;

public final class UploadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView imageViewIsClose;

  @NonNull
  public final ImageView imageViewUpdateImage;

  /**
   * Typed as TextProgressBar, so the layout must use that class under this id; a view of another
   * class there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextProgressBar progressBarUploadProgress;

  @NonNull
  public final TextView textViewDescTitle;

  @NonNull
  public final TextView textViewUpdateContent;

  @NonNull
  public final TextView textViewUpdateTitle;

  /**
   * Private, and bind is its only caller, so every field is set from a lookup that passed its null
   * check.
   */
  private UploadDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonUpdate,
      @NonNull ImageView dialogClose, @NonNull ImageView imageViewIsClose,
      @NonNull ImageView imageViewUpdateImage,
      @NonNull TextProgressBar progressBarUploadProgress, @NonNull TextView textViewDescTitle,
      @NonNull TextView textViewUpdateContent, @NonNull TextView textViewUpdateTitle) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.dialogClose = dialogClose;
    this.imageViewIsClose = imageViewIsClose;
    this.imageViewUpdateImage = imageViewUpdateImage;
    this.progressBarUploadProgress = progressBarUploadProgress;
    this.textViewDescTitle = textViewDescTitle;
    this.textViewUpdateContent = textViewUpdateContent;
    this.textViewUpdateTitle = textViewUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the addView below
    // so that root is the dialog view, not the parent.
    View root = inflater.inflate(R.layout.upload_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.imageView_isClose;
      ImageView imageViewIsClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsClose == null) {
        break missingId;
      }

      id = R.id.imageView_updateImage;
      ImageView imageViewUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateImage == null) {
        break missingId;
      }

      id = R.id.progressBar_uploadProgress;
      // The generic lookup result is cast to TextProgressBar at this assignment, so a type
      // mismatch fails here rather than at first use.
      TextProgressBar progressBarUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUploadProgress == null) {
        break missingId;
      }

      id = R.id.textView_descTitle;
      TextView textViewDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescTitle == null) {
        break missingId;
      }

      id = R.id.textView_updateContent;
      TextView textViewUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateContent == null) {
        break missingId;
      }

      id = R.id.textView_updateTitle;
      TextView textViewUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateTitle == null) {
        break missingId;
      }

      return new UploadDialogBinding((LinearLayout) rootView, buttonUpdate, dialogClose,
          imageViewIsClose, imageViewUpdateImage, progressBarUploadProgress, textViewDescTitle,
          textViewUpdateContent, textViewUpdateTitle);
    }
    // With buttonUpdate and dialogClose found but imageView_isClose missing, the third check
    // breaks out and the message names id/imageView_isClose; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
