/*
 * Wraps the user_preference_tab_item layout, a FrameLayout root with one TextView, so callers get
 * that TextView as a field. inflate builds the view and defers to bind, which throws a
 * NullPointerException naming bookStore_rankingTabText if the TextView is absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPreferenceTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookStoreRankingTabText;

  private UserPreferenceTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookStoreRankingTabText) {
    this.rootView = rootView;
    this.bookStoreRankingTabText = bookStoreRankingTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root keeps only the layout params declared in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.user_preference_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceTabItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      id = R.id.bookStore_rankingTabText;
      TextView bookStoreRankingTabText = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreRankingTabText == null) {
        break missingId;
      }

      // The single lookup succeeded; the cast requires the root to be a FrameLayout.
      return new UserPreferenceTabItemBinding((FrameLayout) rootView, bookStoreRankingTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
