/*
 * Maps the user_preference_setting_item layout onto typed fields: a ConstraintLayout root holding
 * a RelativeLayout, two ImageViews and a TextView. inflate creates the item view, optionally adds
 * it to a parent, and passes it to bind. bind returns a binding only when all four children are
 * found and otherwise throws with the missing id's name. The root stays reachable through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserPreferenceSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout frameLayoutPreferencePic;

  @NonNull
  public final ImageView imageViewPreference;

  @NonNull
  public final ImageView imageViewPreferencePic;

  @NonNull
  public final TextView textViewReadType;

  private UserPreferenceSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frameLayoutPreferencePic, @NonNull ImageView imageViewPreference,
      @NonNull ImageView imageViewPreferencePic, @NonNull TextView textViewReadType) {
    this.rootView = rootView;
    this.frameLayoutPreferencePic = frameLayoutPreferencePic;
    this.imageViewPreference = imageViewPreference;
    this.imageViewPreferencePic = imageViewPreferencePic;
    this.textViewReadType = textViewReadType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the layout's own root rather than parent, which is the
    // view bind and the root cast expect.
    View root = inflater.inflate(R.layout.user_preference_setting_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceSettingItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      // The variable's declared type decides the class the view must have, so
      // frameLayout_preferencePic has to be a RelativeLayout or a ClassCastException follows.
      id = R.id.frameLayout_preferencePic;
      RelativeLayout frameLayoutPreferencePic = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPreferencePic == null) {
        break missingId;
      }

      id = R.id.imageView_preference;
      ImageView imageViewPreference = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreference == null) {
        break missingId;
      }

      id = R.id.imageView_preferencePic;
      ImageView imageViewPreferencePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreferencePic == null) {
        break missingId;
      }

      id = R.id.textView_readType;
      TextView textViewReadType = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadType == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new UserPreferenceSettingItemBinding((ConstraintLayout) rootView,
          frameLayoutPreferencePic, imageViewPreference, imageViewPreferencePic, textViewReadType);
    }
    // The message names the first missing id in lookup order; later ids are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
