/*
 * Connects the views of the user_preference_category_layout resource to typed fields, so callers
 * reach the title, the two category TextViews and the ConstraintLayout without their own lookups.
 * Unlike the other bindings here, inflate adds the layout straight into the given parent and then
 * binds the parent itself, so getRoot returns that parent rather than a newly created view. bind
 * looks up the four children in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPreferenceCategoryLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userPreferenceCategoryBoy;

  @NonNull
  public final TextView userPreferenceCategoryGirl;

  @NonNull
  public final TextView userPreferenceCategoryTitle;

  @NonNull
  public final ConstraintLayout userPreferenceCategoryView;

  private UserPreferenceCategoryLayoutBinding(@NonNull View rootView,
      @NonNull TextView userPreferenceCategoryBoy, @NonNull TextView userPreferenceCategoryGirl,
      @NonNull TextView userPreferenceCategoryTitle,
      @NonNull ConstraintLayout userPreferenceCategoryView) {
    this.rootView = rootView;
    this.userPreferenceCategoryBoy = userPreferenceCategoryBoy;
    this.userPreferenceCategoryGirl = userPreferenceCategoryGirl;
    this.userPreferenceCategoryTitle = userPreferenceCategoryTitle;
    this.userPreferenceCategoryView = userPreferenceCategoryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException labelled "parent" even when a caller ignores
    // the @NonNull hint, because the two-argument inflate below needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's subtree.
    inflater.inflate(R.layout.user_preference_category_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserPreferenceCategoryLayoutBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      id = R.id.userPreference_categoryBoy;
      TextView userPreferenceCategoryBoy = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceCategoryBoy == null) {
        break missingId;
      }

      id = R.id.userPreference_categoryGirl;
      TextView userPreferenceCategoryGirl = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceCategoryGirl == null) {
        break missingId;
      }

      id = R.id.userPreference_categoryTitle;
      TextView userPreferenceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceCategoryTitle == null) {
        break missingId;
      }

      id = R.id.userPreference_categoryView;
      ConstraintLayout userPreferenceCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (userPreferenceCategoryView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root is kept as a plain View, so
      // no cast is needed and any container type works.
      return new UserPreferenceCategoryLayoutBinding(rootView, userPreferenceCategoryBoy,
          userPreferenceCategoryGirl, userPreferenceCategoryTitle, userPreferenceCategoryView);
    }
    // id still holds the value set just before the break. For example, if the girl TextView is
    // missing, the message carries the resource name of userPreference_categoryGirl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
