/*
 * Binds main_empty_loading_layout, a RelativeLayout root holding eight required children: a frame
 * layout, a Lottie animation view, three image views and three text views. The root is exposed
 * twice, as the private rootView returned by getRoot and as the public emptyContentLayout field.
 * Inflating builds the tree, and bind checks every child id in turn, throwing on the first one
 * absent. A caller therefore gets either a binding with all ten fields set or no binding at all.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class MainEmptyLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, the same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout emptyContentLayout;

  @NonNull
  public final FrameLayout frameLayoutTopView;

  @NonNull
  public final ImageView imageviewErrorIcon;

  @NonNull
  public final ShapeableImageView imageviewLeftIcon;

  /**
   * A LottieAnimationView from the Lottie library, so it plays Lottie animations rather than only
   * showing a static drawable.
   */
  @NonNull
  public final LottieAnimationView imageviewLoading;

  @NonNull
  public final ImageView imageviewTopIcon;

  @NonNull
  public final TextView textViewAgginLoad;

  @NonNull
  public final TextView textViewEmptyContent;

  @NonNull
  public final TextView textViewRefreshText;

  /**
   * Private so instances come only from bind, whose checks leave no argument null.
   */
  private MainEmptyLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContentLayout, @NonNull FrameLayout frameLayoutTopView,
      @NonNull ImageView imageviewErrorIcon, @NonNull ShapeableImageView imageviewLeftIcon,
      @NonNull LottieAnimationView imageviewLoading, @NonNull ImageView imageviewTopIcon,
      @NonNull TextView textViewAgginLoad, @NonNull TextView textViewEmptyContent,
      @NonNull TextView textViewRefreshText) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.frameLayoutTopView = frameLayoutTopView;
    this.imageviewErrorIcon = imageviewErrorIcon;
    this.imageviewLeftIcon = imageviewLeftIcon;
    this.imageviewLoading = imageviewLoading;
    this.imageviewTopIcon = imageviewTopIcon;
    this.textViewAgginLoad = textViewAgginLoad;
    this.textViewEmptyContent = textViewEmptyContent;
    this.textViewRefreshText = textViewRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEmptyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEmptyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params for the RelativeLayout
    // root while attachment waits until inflation is done.
    View root = inflater.inflate(R.layout.main_empty_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEmptyLoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child is searched.
      RelativeLayout emptyContentLayout = (RelativeLayout) rootView;

      // Eight lookups follow in field order, and the first null stops the chain; for example, if
      // imageview_leftIcon is absent the message names it, and imageview_loading and every later
      // id are never looked up.
      id = R.id.frameLayout_topView;
      FrameLayout frameLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopView == null) {
        break missingId;
      }

      id = R.id.imageview_errorIcon;
      ImageView imageviewErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewErrorIcon == null) {
        break missingId;
      }

      id = R.id.imageview_leftIcon;
      ShapeableImageView imageviewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLeftIcon == null) {
        break missingId;
      }

      id = R.id.imageview_loading;
      LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
        break missingId;
      }

      id = R.id.imageview_topIcon;
      ImageView imageviewTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTopIcon == null) {
        break missingId;
      }

      id = R.id.textView_agginLoad;
      TextView textViewAgginLoad = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgginLoad == null) {
        break missingId;
      }

      id = R.id.textView_emptyContent;
      TextView textViewEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyContent == null) {
        break missingId;
      }

      id = R.id.textView_refreshText;
      TextView textViewRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefreshText == null) {
        break missingId;
      }

      return new MainEmptyLoadingLayoutBinding((RelativeLayout) rootView, emptyContentLayout,
          frameLayoutTopView, imageviewErrorIcon, imageviewLeftIcon, imageviewLoading,
          imageviewTopIcon, textViewAgginLoad, textViewEmptyContent, textViewRefreshText);
    }
    // getResourceName turns the int id into its package:type/name form, so the error names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
