/*
 * Holds the logout success activity layout, a LinearLayout root with a single TextView. inflate
 * loads user_login_out_success_activity, adds it to a parent only when asked, and calls bind,
 * which finds that TextView or throws a NullPointerException naming it.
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

public final class UserLoginOutSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReturnBookBtn;

  private UserLoginOutSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReturnBookBtn) {
    this.rootView = rootView;
    this.textViewReturnBookBtn = textViewReturnBookBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginOutSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginOutSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_login_out_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginOutSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the exception is textView_returnBookBtn.
    missingId: {
      id = R.id.textView_returnBookBtn;
      TextView textViewReturnBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnBookBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UserLoginOutSuccessActivityBinding((LinearLayout) rootView, textViewReturnBookBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
