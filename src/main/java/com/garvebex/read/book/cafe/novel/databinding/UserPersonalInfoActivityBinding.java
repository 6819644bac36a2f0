/*
 * Holds the fifteen required child views of the user_personal_info_activity layout under a
 * LinearLayout root: two EditTexts, a FrameLayout, image views (two of them Material
 * ShapeableImageViews), three RelativeLayouts and four TextViews. inflate creates the layout and
 * passes its root to bind; bind can also wrap a root inflated elsewhere. bind checks the children
 * one by one in a fixed order, and the first missing one stops the process with a
 * NullPointerException naming its id, so a binding is only ever built with every field non-null.
 * All fields are final, so a binding stays tied to the view tree it was built from.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public final class UserPersonalInfoActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextInputDes;

  @NonNull
  public final EditText editTextInputUserName;

  @NonNull
  public final FrameLayout frameLayoutNameEdit;

  @NonNull
  public final ImageView imageViewEditIcon;

  /**
   * ShapeableImageView comes from the Material components library; bind requires the view under
   * imageView_personalBg to be of this type.
   */
  @NonNull
  public final ShapeableImageView imageViewPersonalBg;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final ImageView imageViewRightArrow2;

  @NonNull
  public final ShapeableImageView imageViewUserHead;

  @NonNull
  public final RelativeLayout relativeLayoutPersonalHead;

  @NonNull
  public final RelativeLayout relativeLayoutPersonalHome;

  @NonNull
  public final RelativeLayout relativeLayoutPersonalSex;

  @NonNull
  public final TextView textViewInputDesLimit;

  @NonNull
  public final TextView textViewPersonalSex;

  @NonNull
  public final TextView textViewSaveDes;

  @NonNull
  public final TextView textViewSaveName;

  /**
   * Private, taking all fifteen views in the same order bind finds them, so the only way to get an
   * instance is through bind.
   */
  private UserPersonalInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextInputDes, @NonNull EditText editTextInputUserName,
      @NonNull FrameLayout frameLayoutNameEdit, @NonNull ImageView imageViewEditIcon,
      @NonNull ShapeableImageView imageViewPersonalBg, @NonNull ImageView imageViewRightArrow,
      @NonNull ImageView imageViewRightArrow2, @NonNull ShapeableImageView imageViewUserHead,
      @NonNull RelativeLayout relativeLayoutPersonalHead,
      @NonNull RelativeLayout relativeLayoutPersonalHome,
      @NonNull RelativeLayout relativeLayoutPersonalSex, @NonNull TextView textViewInputDesLimit,
      @NonNull TextView textViewPersonalSex, @NonNull TextView textViewSaveDes,
      @NonNull TextView textViewSaveName) {
    this.rootView = rootView;
    this.editTextInputDes = editTextInputDes;
    this.editTextInputUserName = editTextInputUserName;
    this.frameLayoutNameEdit = frameLayoutNameEdit;
    this.imageViewEditIcon = imageViewEditIcon;
    this.imageViewPersonalBg = imageViewPersonalBg;
    this.imageViewRightArrow = imageViewRightArrow;
    this.imageViewRightArrow2 = imageViewRightArrow2;
    this.imageViewUserHead = imageViewUserHead;
    this.relativeLayoutPersonalHead = relativeLayoutPersonalHead;
    this.relativeLayoutPersonalHome = relativeLayoutPersonalHome;
    this.relativeLayoutPersonalSex = relativeLayoutPersonalSex;
    this.textViewInputDesLimit = textViewInputDesLimit;
    this.textViewPersonalSex = textViewPersonalSex;
    this.textViewSaveDes = textViewSaveDes;
    this.textViewSaveName = textViewSaveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params and the layout's
    // own root comes back for bind.
    View root = inflater.inflate(R.layout.user_personal_info_activity, parent, false);
    // Attaching by hand calls addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if the first four views exist but imageView_personalBg is missing, id holds
    // R.id.imageView_personalBg when the break leaves the block, and the ten later lookups are
    // skipped.
    missingId: {
      id = R.id.editText_input_des;
      EditText editTextInputDes = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputDes == null) {
        break missingId;
      }

      id = R.id.editText_input_userName;
      EditText editTextInputUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputUserName == null) {
        break missingId;
      }

      id = R.id.frameLayout_name_edit;
      FrameLayout frameLayoutNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNameEdit == null) {
        break missingId;
      }

      id = R.id.imageView_editIcon;
      ImageView imageViewEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditIcon == null) {
        break missingId;
      }

      id = R.id.imageView_personalBg;
      // findChildViewById returns its result typed as whatever the local variable is, so if the
      // view under this id were a plain ImageView rather than a ShapeableImageView, this
      // assignment would throw ClassCastException instead of reaching the null check.
      ShapeableImageView imageViewPersonalBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPersonalBg == null) {
        break missingId;
      }

      id = R.id.imageView_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.imageView_right_arrow2;
      ImageView imageViewRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow2 == null) {
        break missingId;
      }

      id = R.id.imageView_userHead;
      ShapeableImageView imageViewUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserHead == null) {
        break missingId;
      }

      id = R.id.relativeLayout_personalHead;
      RelativeLayout relativeLayoutPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPersonalHead == null) {
        break missingId;
      }

      id = R.id.relativeLayout_personalHome;
      RelativeLayout relativeLayoutPersonalHome = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPersonalHome == null) {
        break missingId;
      }

      id = R.id.relativeLayout_personalSex;
      RelativeLayout relativeLayoutPersonalSex = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPersonalSex == null) {
        break missingId;
      }

      id = R.id.textView_input_desLimit;
      TextView textViewInputDesLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputDesLimit == null) {
        break missingId;
      }

      id = R.id.textView_personalSex;
      TextView textViewPersonalSex = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalSex == null) {
        break missingId;
      }

      id = R.id.textView_save_des;
      TextView textViewSaveDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaveDes == null) {
        break missingId;
      }

      id = R.id.textView_save_name;
      TextView textViewSaveName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaveName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all fifteen lookups have succeeded, and a root
      // of another type throws ClassCastException.
      return new UserPersonalInfoActivityBinding((LinearLayout) rootView, editTextInputDes,
          editTextInputUserName, frameLayoutNameEdit, imageViewEditIcon, imageViewPersonalBg,
          imageViewRightArrow, imageViewRightArrow2, imageViewUserHead, relativeLayoutPersonalHead,
          relativeLayoutPersonalHome, relativeLayoutPersonalSex, textViewInputDesLimit,
          textViewPersonalSex, textViewSaveDes, textViewSaveName);
    }
    // getResourceName gives a package:id/entry string, so the exception reports the view by name,
    // for example the id ending in imageView_personalBg in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return, and a layout missing any one of the fifteen ids
    // can never produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
