/*
 * Binds the common_error_layout tree to typed fields. The root RelativeLayout is stored twice, as
 * rootView and as emptyContentLayout. bind looks up four children by id: a FrameLayout, an
 * ImageView and two TextViews. It builds the binding only when all four exist and otherwise throws
 * with the missing id's resource name.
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

import com.garvebex.read.book.cafe.novel.R;

public final class CommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyContentLayout;

  @NonNull
  public final FrameLayout frameLayoutTopView;

  @NonNull
  public final ImageView imageviewErrorIcon;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView textViewEmptyContent;

  private CommonErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContentLayout, @NonNull FrameLayout frameLayoutTopView,
      @NonNull ImageView imageviewErrorIcon, @NonNull TextView retryTv,
      @NonNull TextView textViewEmptyContent) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.frameLayoutTopView = frameLayoutTopView;
    this.imageviewErrorIcon = imageviewErrorIcon;
    this.retryTv = retryTv;
    this.textViewEmptyContent = textViewEmptyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the following addView. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException before the missing-view check runs.
   */
  @NonNull
  public static CommonErrorLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the empty-content layout.
    RelativeLayout emptyContentLayout = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Only the four children are searched, because emptyContentLayout cannot be missing. The first
    // absent one, in the order frameLayout_topView, imageview_errorIcon, retryTv,
    // textView_emptyContent, is the one named in the error.
    missingId: {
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

      id = R.id.retryTv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.textView_emptyContent;
      TextView textViewEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyContent == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and emptyContentLayout always
      // return one view.
      return new CommonErrorLayoutBinding((RelativeLayout) rootView, emptyContentLayout,
          frameLayoutTopView, imageviewErrorIcon, retryTv, textViewEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
