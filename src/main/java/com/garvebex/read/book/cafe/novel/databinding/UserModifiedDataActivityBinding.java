/*
 * Binds the user_my_modified_data_activity layout, whose root is a NestedScrollView, to five typed
 * children: an edit text, an image view and three text views. The inflate overloads create the
 * tree and pass its root to bind. bind looks the children up by id in a fixed order and builds the
 * binding only when all five are present; otherwise it throws, naming the first missing id.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserModifiedDataActivityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object that was passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText editTextInputUserName;

  @NonNull
  public final ImageView imageViewUserHead;

  @NonNull
  public final TextView textViewConfirmBtn;

  @NonNull
  public final TextView textViewModifyThePicture;

  @NonNull
  public final TextView tvNickname;

  private UserModifiedDataActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editTextInputUserName, @NonNull ImageView imageViewUserHead,
      @NonNull TextView textViewConfirmBtn, @NonNull TextView textViewModifyThePicture,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.editTextInputUserName = editTextInputUserName;
    this.imageViewUserHead = imageViewUserHead;
    this.textViewConfirmBtn = textViewConfirmBtn;
    this.textViewModifyThePicture = textViewModifyThePicture;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifiedDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifiedDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's root here and not the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.user_modified_data_activity, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides what is reported. If both tv_nickname and imageViewUserHead
   * are absent, imageViewUserHead is checked first and is the one named.
   */
  @NonNull
  public static UserModifiedDataActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.editText_input_userName;
      EditText editTextInputUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputUserName == null) {
        break missingId;
      }

      id = R.id.imageViewUserHead;
      ImageView imageViewUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserHead == null) {
        break missingId;
      }

      id = R.id.textView_confirmBtn;
      TextView textViewConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmBtn == null) {
        break missingId;
      }

      id = R.id.textView_Modify_the_picture;
      TextView textViewModifyThePicture = ViewBindings.findChildViewById(rootView, id);
      if (textViewModifyThePicture == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException, even
      // though every child was found.
      return new UserModifiedDataActivityBinding((NestedScrollView) rootView, editTextInputUserName,
          imageViewUserHead, textViewConfirmBtn, textViewModifyThePicture, tvNickname);
    }
    // id still holds the id of the failed lookup; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
