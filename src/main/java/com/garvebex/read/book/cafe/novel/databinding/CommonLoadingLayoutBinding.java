/*
 * Wraps the loading layout so callers get typed references to its root, a top frame and a Lottie
 * animation view instead of looking them up by id. Both inflate overloads end in bind. bind
 * resolves each child by id and builds the binding only if every required view is present;
 * otherwise it throws, naming the missing id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public final class CommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field; it is
   * not a separate child.
   */
  @NonNull
  public final RelativeLayout emptyContentLayout;

  @NonNull
  public final FrameLayout frameLayoutTopView;

  @NonNull
  public final LottieAnimationView imageviewLoading;

  private CommonLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContentLayout, @NonNull FrameLayout frameLayoutTopView,
      @NonNull LottieAnimationView imageviewLoading) {
    this.rootView = rootView;
    this.emptyContentLayout = emptyContentLayout;
    this.frameLayoutTopView = frameLayoutTopView;
    this.imageviewLoading = imageviewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so parent can still supply
    // layout params when one is given.
    View root = inflater.inflate(R.layout.common_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view that was
    // missing, and the code after the block turns that id into the exception message.
    missingId: {
      RelativeLayout emptyContentLayout = (RelativeLayout) rootView;

      id = R.id.frameLayout_topView;
      FrameLayout frameLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTopView == null) {
        break missingId;
      }

      id = R.id.imageview_loading;
      LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
        break missingId;
      }

      return new CommonLoadingLayoutBinding((RelativeLayout) rootView, emptyContentLayout,
          frameLayoutTopView, imageviewLoading);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing top
    // frame is reported by the qualified name of frameLayout_topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
