/*
 * Binds the chapterlist_section_item layout, a RelativeLayout root holding one image and one title
 * text, to typed fields. inflate creates the tree and bind looks up the two children by id. The
 * binding is built only when both are present; otherwise bind throws, and the message carries the
 * resource name of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ChapterlistSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDrawerCatalogPay;

  @NonNull
  public final TextView textViewDrawerCatalogTitle;

  private ChapterlistSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDrawerCatalogPay,
      @NonNull TextView textViewDrawerCatalogTitle) {
    this.rootView = rootView;
    this.imageViewDrawerCatalogPay = imageViewDrawerCatalogPay;
    this.textViewDrawerCatalogTitle = textViewDrawerCatalogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterlistSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterlistSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached afterwards through addView. A null parent combined with attachToParent
    // set to true throws NullPointerException there.
    View root = inflater.inflate(R.layout.chapterlist_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterlistSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The image is looked up first, so if both views are missing the message names
    // imageView_drawerCatalogPay.
    missingId: {
      id = R.id.imageView_drawerCatalogPay;
      ImageView imageViewDrawerCatalogPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrawerCatalogPay == null) {
        break missingId;
      }

      id = R.id.textView_drawerCatalogTitle;
      TextView textViewDrawerCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrawerCatalogTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ChapterlistSectionItemBinding((RelativeLayout) rootView,
          imageViewDrawerCatalogPay, textViewDrawerCatalogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
