/*
 * Binds the user_preference_year_layout layout, whose LinearLayout root holds a RecyclerView. Only
 * the RecyclerView is looked up by id. The root itself fills both the private root field and the
 * public userPreferenceYearView field, so those two always refer to the same object. A missing
 * RecyclerView is the only case that reaches the error path.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPreferenceYearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userPreferenceYearRecyclerView;

  /**
   * Same object as rootView, set from the root in bind rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout userPreferenceYearView;

  private UserPreferenceYearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userPreferenceYearRecyclerView,
      @NonNull LinearLayout userPreferenceYearView) {
    this.rootView = rootView;
    this.userPreferenceYearRecyclerView = userPreferenceYearRecyclerView;
    this.userPreferenceYearView = userPreferenceYearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToRoot is false; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.user_preference_year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceYearLayoutBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      // The only lookup, and therefore the only id the error message can name.
      id = R.id.userPreference_yearRecyclerView;
      RecyclerView userPreferenceYearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceYearRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because this field refers to the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout userPreferenceYearView = (LinearLayout) rootView;

      return new UserPreferenceYearLayoutBinding((LinearLayout) rootView,
          userPreferenceYearRecyclerView, userPreferenceYearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
