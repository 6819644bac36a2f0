/*
 * Binds catalog_fragment to a Lottie animation view, two ImageViews, a RecyclerView and three
 * TextViews; its ConstraintLayout root is also exposed as panelCatalogChapter. inflate builds the
 * tree and delegates to bind, which searches for seven children by id in field order and casts the
 * root for the panel. Any missing child ends in a NullPointerException naming its id, so a
 * constructed instance holds no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public final class CatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.imageview_loading; the layout element must be a LottieAnimationView, from the
   * Lottie library, for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView imageviewLoading;

  @NonNull
  public final ImageView ivGotoBottom;

  @NonNull
  public final ImageView ivGotoTop;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout panelCatalogChapter;

  @NonNull
  public final RecyclerView recyclerViewCatalogList;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView textViewContentView;

  @NonNull
  public final TextView textViewTotalChapter;

  private CatalogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imageviewLoading, @NonNull ImageView ivGotoBottom,
      @NonNull ImageView ivGotoTop, @NonNull ConstraintLayout panelCatalogChapter,
      @NonNull RecyclerView recyclerViewCatalogList, @NonNull TextView retryTv,
      @NonNull TextView textViewContentView, @NonNull TextView textViewTotalChapter) {
    this.rootView = rootView;
    this.imageviewLoading = imageviewLoading;
    this.ivGotoBottom = ivGotoBottom;
    this.ivGotoTop = ivGotoTop;
    this.panelCatalogChapter = panelCatalogChapter;
    this.recyclerViewCatalogList = recyclerViewCatalogList;
    this.retryTv = retryTv;
    this.textViewContentView = textViewContentView;
    this.textViewTotalChapter = textViewTotalChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run imageview_loading, iv_goto_bottom, iv_goto_top, recyclerView_catalogList,
    // retryTv, textView_contentView, textView_totalChapter; if retryTv and textView_totalChapter
    // are both missing, retryTv is reported because it comes first.
    missingId: {
      id = R.id.imageview_loading;
      LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
        break missingId;
      }

      id = R.id.iv_goto_bottom;
      ImageView ivGotoBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoBottom == null) {
        break missingId;
      }

      id = R.id.iv_goto_top;
      ImageView ivGotoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoTop == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id; if the root is not a ConstraintLayout it
      // throws ClassCastException after the first three lookups have succeeded.
      ConstraintLayout panelCatalogChapter = (ConstraintLayout) rootView;

      id = R.id.recyclerView_catalogList;
      RecyclerView recyclerViewCatalogList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCatalogList == null) {
        break missingId;
      }

      id = R.id.retryTv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.textView_contentView;
      TextView textViewContentView = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentView == null) {
        break missingId;
      }

      id = R.id.textView_totalChapter;
      TextView textViewTotalChapter = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalChapter == null) {
        break missingId;
      }

      return new CatalogFragmentBinding((ConstraintLayout) rootView, imageviewLoading, ivGotoBottom,
          ivGotoTop, panelCatalogChapter, recyclerViewCatalogList, retryTv, textViewContentView,
          textViewTotalChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
