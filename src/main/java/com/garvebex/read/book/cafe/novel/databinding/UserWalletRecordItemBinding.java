/*
 * Binds a wallet record list item, whose ShadowLayout root holds a top and a bottom text line.
 * Inflation, with or without a parent, ends in bind, which resolves both text views and fails
 * fast, naming the first one that is absent. Each instance keeps references into a single inflated
 * tree, so every item view needs its own binding.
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
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class UserWalletRecordItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView textViewRecordBottom;

  @NonNull
  public final TextView textViewRecordTop;

  private UserWalletRecordItemBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView textViewRecordBottom, @NonNull TextView textViewRecordTop) {
    this.rootView = rootView;
    this.textViewRecordBottom = textViewRecordBottom;
    this.textViewRecordTop = textViewRecordTop;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWalletRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned binding wraps the item root. When
    // attachToParent is true, the root is added to the parent as a separate step.
    View root = inflater.inflate(R.layout.user_wallet_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletRecordItemBinding bind(@NonNull View rootView) {
    // The id variable outlives the labeled block, so the code after it knows which lookup broke
    // out.
    int id;
    missingId: {
      // The bottom line is checked before the top line. If both are missing, only
      // textView_recordBottom is reported.
      id = R.id.textView_recordBottom;
      TextView textViewRecordBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordBottom == null) {
        break missingId;
      }

      id = R.id.textView_recordTop;
      TextView textViewRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordTop == null) {
        break missingId;
      }

      // The root must be the project's ShadowLayout; a plain layout root would fail this cast with
      // a ClassCastException.
      return new UserWalletRecordItemBinding((ShadowLayout) rootView, textViewRecordBottom,
          textViewRecordTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
