/*
 * Binds the loading layout to its LinearLayout root and a LottieAnimationView. inflate builds
 * R.layout.main_loading_layout and passes the root to bind. bind finds the animation view by id
 * and exposes the root twice, through getRoot and through loadingDialogRoot. Only the animation
 * view can be reported missing; a root that is not a LinearLayout fails at the cast instead.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public final class MainLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imageviewLoading;

  @NonNull
  public final LinearLayout loadingDialogRoot;

  private MainLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageviewLoading, @NonNull LinearLayout loadingDialogRoot) {
    this.rootView = rootView;
    this.imageviewLoading = imageviewLoading;
    this.loadingDialogRoot = loadingDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added afterwards, so the call still
    // returns the inflated root.
    View root = inflater.inflate(R.layout.main_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoadingLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; the root itself doubles as loadingDialogRoot.
    int id;
    missingId: {
      id = R.id.imageview_loading;
      LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants, so an id on the root itself would never be found; both fields therefore refer
      // to the same object.
      LinearLayout loadingDialogRoot = (LinearLayout) rootView;

      return new MainLoadingLayoutBinding((LinearLayout) rootView, imageviewLoading,
          loadingDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
