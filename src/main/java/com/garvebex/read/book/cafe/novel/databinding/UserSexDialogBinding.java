/*
 * Binds the user_sex_dialog layout, whose root is a LinearLayout, to its two text views. inflate
 * builds the view tree and passes the root to bind. bind looks up textView_female and then
 * textView_male. It returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserSexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewFemale;

  @NonNull
  public final TextView textViewMale;

  /**
   * Private, so the only way to get an instance is through bind, after both child views have been
   * found.
   */
  private UserSexDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewFemale,
      @NonNull TextView textViewMale) {
    this.rootView = rootView;
    this.textViewFemale = textViewFemale;
    this.textViewMale = textViewMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view is left to the attachToParent check,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.user_sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSexDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if both views are
    // absent, only textView_female is reported, since it is checked first.
    missingId: {
      id = R.id.textView_female;
      TextView textViewFemale = ViewBindings.findChildViewById(rootView, id);
      if (textViewFemale == null) {
        break missingId;
      }

      id = R.id.textView_male;
      TextView textViewMale = ViewBindings.findChildViewById(rootView, id);
      if (textViewMale == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new UserSexDialogBinding((LinearLayout) rootView, textViewFemale, textViewMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
