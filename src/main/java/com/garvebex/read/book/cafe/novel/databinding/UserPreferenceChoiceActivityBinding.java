/*
 * Gives typed access to the user_preference_choice_activity layout: a ReboundScrollView root
 * holding a ShadowLayout and a finish TextView. Both inflate overloads create the layout and hand
 * the new root to bind. bind finds the two children and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class UserPreferenceChoiceActivityBinding implements ViewBinding {
  @NonNull
  private final ReboundScrollView rootView;

  @NonNull
  public final ShadowLayout shadowLayoutUserPreferenceView;

  @NonNull
  public final TextView textViewFinishBtn;

  private UserPreferenceChoiceActivityBinding(@NonNull ReboundScrollView rootView,
      @NonNull ShadowLayout shadowLayoutUserPreferenceView, @NonNull TextView textViewFinishBtn) {
    this.rootView = rootView;
    this.shadowLayoutUserPreferenceView = shadowLayoutUserPreferenceView;
    this.textViewFinishBtn = textViewFinishBtn;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from parent without adding it. The call also returns the layout's own root rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.user_preference_choice_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceChoiceActivityBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      id = R.id.shadowLayout_userPreferenceView;
      ShadowLayout shadowLayoutUserPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutUserPreferenceView == null) {
        break missingId;
      }

      id = R.id.textView_finishBtn;
      TextView textViewFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ReboundScrollView; a root of another type makes
      // bind fail with ClassCastException rather than with the missing-view error.
      return new UserPreferenceChoiceActivityBinding((ReboundScrollView) rootView,
          shadowLayoutUserPreferenceView, textViewFinishBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
