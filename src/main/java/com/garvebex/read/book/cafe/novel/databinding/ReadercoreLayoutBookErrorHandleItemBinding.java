/*
 * Inflates the readercore_layout_book_error_handle_item layout straight into a container supplied
 * by the caller and binds its seven required children. The views are added to parent during
 * inflation, and binding runs against parent itself. Because of that, getRoot returns the
 * container, not a view created from the layout. bind can also be used on a container that already
 * holds these children; it looks each id up in a fixed order and throws on the first one absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReadercoreLayoutBookErrorHandleItemBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, so any container holding the required ids is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView textViewCatalogView;

  @NonNull
  public final Guideline verticalGuideline;

  private ReadercoreLayoutBookErrorHandleItemBinding(@NonNull View rootView,
      @NonNull ImageView errorImg, @NonNull FrameLayout errorLayout, @NonNull TextView errorMsg,
      @NonNull ImageView imageViewBack, @NonNull TextView retryTv,
      @NonNull TextView textViewCatalogView, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.imageViewBack = imageViewBack;
    this.retryTv = retryTv;
    this.textViewCatalogView = textViewCatalogView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreLayoutBookErrorHandleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime; this check fails with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views into parent,
    // which is why the result is discarded.
    inflater.inflate(R.layout.readercore_layout_book_error_handle_item, parent);
    // Binding against parent means lookups search everything already in that container. If it
    // holds other views with the same ids, the lookup can return one of those instead of the newly
    // inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ReadercoreLayoutBookErrorHandleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.retryTv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.textView_catalogView;
      TextView textViewCatalogView = ViewBindings.findChildViewById(rootView, id);
      if (textViewCatalogView == null) {
        break missingId;
      }

      // A Guideline is bound like any other child, so dropping it from the layout fails binding
      // even though it draws nothing.
      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Unlike the root-creating bindings, the root is passed through uncast, so only the seven
      // child lookups can make this fail.
      return new ReadercoreLayoutBookErrorHandleItemBinding(rootView, errorImg, errorLayout,
          errorMsg, imageViewBack, retryTv, textViewCatalogView, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
