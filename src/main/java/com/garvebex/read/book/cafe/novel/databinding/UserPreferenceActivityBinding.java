/*
 * Binds the user_preference_activity layout, whose root is a ConstraintLayout, to seven required
 * children: image views, a RecyclerView and text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so every public field of a returned binding
 * is non-null. Fields are final and are filled once by the private constructor.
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

import com.garvebex.read.book.cafe.novel.R;

public final class UserPreferenceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPreferenceHeadBg;

  @NonNull
  public final RecyclerView recyclerViewPreferenceSetting;

  @NonNull
  public final ImageView textViewChooseText;

  @NonNull
  public final TextView textViewFinishBtn;

  @NonNull
  public final TextView textViewJump;

  @NonNull
  public final TextView textViewOpenText;

  @NonNull
  public final ImageView viewPreferenceBg;

  /**
   * Private, so instances come only from bind, after all seven lookups returned non-null views.
   */
  private UserPreferenceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewPreferenceHeadBg,
      @NonNull RecyclerView recyclerViewPreferenceSetting, @NonNull ImageView textViewChooseText,
      @NonNull TextView textViewFinishBtn, @NonNull TextView textViewJump,
      @NonNull TextView textViewOpenText, @NonNull ImageView viewPreferenceBg) {
    this.rootView = rootView;
    this.imageviewPreferenceHeadBg = imageviewPreferenceHeadBg;
    this.recyclerViewPreferenceSetting = recyclerViewPreferenceSetting;
    this.textViewChooseText = textViewChooseText;
    this.textViewFinishBtn = textViewFinishBtn;
    this.textViewJump = textViewJump;
    this.textViewOpenText = textViewOpenText;
    this.viewPreferenceBg = viewPreferenceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent, while
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.user_preference_activity, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if imageview_PreferenceHeadBg and recyclerView_preference_setting are found but
    // textView_chooseText is not, id holds R.id.textView_chooseText when the break leaves, and the
    // remaining four lookups do not run.
    missingId: {
      id = R.id.imageview_PreferenceHeadBg;
      ImageView imageviewPreferenceHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPreferenceHeadBg == null) {
        break missingId;
      }

      id = R.id.recyclerView_preference_setting;
      RecyclerView recyclerViewPreferenceSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreferenceSetting == null) {
        break missingId;
      }

      id = R.id.textView_chooseText;
      // The result of findChildViewById is cast to the local's type on assignment, so the view
      // under this id must be an ImageView or a ClassCastException is thrown here.
      ImageView textViewChooseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseText == null) {
        break missingId;
      }

      id = R.id.textView_finishBtn;
      TextView textViewFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishBtn == null) {
        break missingId;
      }

      id = R.id.textView_jump;
      TextView textViewJump = ViewBindings.findChildViewById(rootView, id);
      if (textViewJump == null) {
        break missingId;
      }

      id = R.id.textView_openText;
      TextView textViewOpenText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenText == null) {
        break missingId;
      }

      id = R.id.viewPreferenceBg;
      ImageView viewPreferenceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferenceBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child was found, and a root of any
      // other type throws ClassCastException.
      return new UserPreferenceActivityBinding((ConstraintLayout) rootView,
          imageviewPreferenceHeadBg, recyclerViewPreferenceSetting, textViewChooseText,
          textViewFinishBtn, textViewJump, textViewOpenText, viewPreferenceBg);
    }
    // Converts the int id to its package:id/entry resource name so the message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
