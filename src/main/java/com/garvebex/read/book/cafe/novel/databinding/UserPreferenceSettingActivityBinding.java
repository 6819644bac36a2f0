/*
 * Binds six child views of the user_preference_setting_activity layout, whose root is a
 * ConstraintLayout, to public final fields: several ImageViews, a RecyclerView and a finish
 * TextView. Callers either inflate through one of the two overloads or pass an already inflated
 * root to bind. bind checks the children in field order, from imageView_back to viewPreferenceBg.
 * The first one missing ends the search with a NullPointerException carrying its resource name, so
 * a partly filled binding is never returned.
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

public final class UserPreferenceSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageviewPreferenceHeadBg;

  @NonNull
  public final RecyclerView recyclerViewPreferenceSetting;

  @NonNull
  public final ImageView textViewChooseText;

  @NonNull
  public final TextView textViewFinishBtn;

  @NonNull
  public final ImageView viewPreferenceBg;

  private UserPreferenceSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageviewPreferenceHeadBg,
      @NonNull RecyclerView recyclerViewPreferenceSetting, @NonNull ImageView textViewChooseText,
      @NonNull TextView textViewFinishBtn, @NonNull ImageView viewPreferenceBg) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageviewPreferenceHeadBg = imageviewPreferenceHeadBg;
    this.recyclerViewPreferenceSetting = recyclerViewPreferenceSetting;
    this.textViewChooseText = textViewChooseText;
    this.textViewFinishBtn = textViewFinishBtn;
    this.viewPreferenceBg = viewPreferenceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; a parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.user_preference_setting_activity, parent, false);
    // Attaching happens here instead, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the first lookup that failed.
    int id;
    missingId: {
      // The order of these lookups fixes which id a failure reports when several are absent. With
      // both the back button and the RecyclerView missing, the message names imageView_back.
      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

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
      // findChildViewById's result is cast to the variable's type, so the view under this id must
      // be an ImageView; a view of another class fails here with ClassCastException rather than
      // with the missing-view message.
      ImageView textViewChooseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseText == null) {
        break missingId;
      }

      id = R.id.textView_finishBtn;
      TextView textViewFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishBtn == null) {
        break missingId;
      }

      id = R.id.viewPreferenceBg;
      ImageView viewPreferenceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferenceBg == null) {
        break missingId;
      }

      // All six children were found by this point; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new UserPreferenceSettingActivityBinding((ConstraintLayout) rootView, imageViewBack,
          imageviewPreferenceHeadBg, recyclerViewPreferenceSetting, textViewChooseText,
          textViewFinishBtn, viewPreferenceBg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
