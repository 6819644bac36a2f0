/*
 * Binds the user_setting_item layout to typed view references so callers reach its children
 * without searching by ID themselves. The inflate overloads build the view tree from that layout
 * and pass its root to bind, which finds each required child by ID and either returns a binding
 * holding them or throws, naming the first ID it could not find. The root must be a
 * ConstraintLayout, and bind stores that same root object as constraintSetting as well. Every
 * reference is final, so a binding always points at the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoPayTitleTv;

  /**
   * Holds the same object as rootView, because bind casts the root itself here instead of
   * searching for a child with this ID.
   */
  @NonNull
  public final ConstraintLayout constraintSetting;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final TextView textViewCacheNum;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found.
   */
  private UserSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoPayTitleTv,
      @NonNull ConstraintLayout constraintSetting, @NonNull ImageView imageViewRightArrow,
      @NonNull TextView textViewCacheNum) {
    this.rootView = rootView;
    this.autoPayTitleTv = autoPayTitleTv;
    this.constraintSetting = constraintSetting;
    this.imageViewRightArrow = imageViewRightArrow;
    this.textViewCacheNum = textViewCacheNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller places getRoot() where it wants.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view, so the view is added only once, below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the missing
    // view's ID; for example, if textView_cacheNum is absent, the thrown message names that
    // resource.
    missingId: {
      id = R.id.autoPayTitleTv;
      TextView autoPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTitleTv == null) {
        break missingId;
      }

      ConstraintLayout constraintSetting = (ConstraintLayout) rootView;

      id = R.id.imageView_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.textView_cacheNum;
      TextView textViewCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewCacheNum == null) {
        break missingId;
      }

      return new UserSettingItemBinding((ConstraintLayout) rootView, autoPayTitleTv,
          constraintSetting, imageViewRightArrow, textViewCacheNum);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
