/*
 * Binds the user_sex_choice_activity layout, whose root must be a ConstraintLayout, to nine typed
 * child views. The inflate overloads inflate the layout and hand its root to bind, which resolves
 * the children one by one in a fixed order. The first lookup that finds nothing ends the search,
 * and bind throws a NullPointerException naming that ID. Only then is a binding built, so a
 * binding object always holds every view. The single-argument inflate attaches to nothing. The
 * three-argument form may add the root to a given parent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserSexChoiceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBoy;

  @NonNull
  public final TextView btnGirl;

  @NonNull
  public final TextView guideEnterBookStore;

  @NonNull
  public final TextView guideSkip;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final LinearLayout leftBoy;

  @NonNull
  public final LinearLayout rightGirl;

  @NonNull
  public final TextView textViewSexChoiceTxt;

  /**
   * Private, so a binding exists only after bind has found all nine views, which keeps every
   * public field non-null.
   */
  private UserSexChoiceActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBoy,
      @NonNull TextView btnGirl, @NonNull TextView guideEnterBookStore,
      @NonNull TextView guideSkip, @NonNull ImageView imgBoy, @NonNull ImageView imgGirl,
      @NonNull LinearLayout leftBoy, @NonNull LinearLayout rightGirl,
      @NonNull TextView textViewSexChoiceTxt) {
    this.rootView = rootView;
    this.btnBoy = btnBoy;
    this.btnGirl = btnGirl;
    this.guideEnterBookStore = guideEnterBookStore;
    this.guideSkip = guideSkip;
    this.imgBoy = imgBoy;
    this.imgGirl = imgGirl;
    this.leftBoy = leftBoy;
    this.rightGirl = rightGirl;
    this.textViewSexChoiceTxt = textViewSexChoiceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent-supplied layout
    // params until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSexChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching is done by hand
    // just below, so the view is never added twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_sex_choice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSexChoiceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check jumps to the one error path after this block. Lookup order decides which
    // ID is reported when several are missing: if both btn_girl and img_boy are absent, only
    // btn_girl is named.
    missingId: {
      id = R.id.btn_boy;
      TextView btnBoy = ViewBindings.findChildViewById(rootView, id);
      if (btnBoy == null) {
        break missingId;
      }

      id = R.id.btn_girl;
      TextView btnGirl = ViewBindings.findChildViewById(rootView, id);
      if (btnGirl == null) {
        break missingId;
      }

      id = R.id.guide_enter_book_store;
      TextView guideEnterBookStore = ViewBindings.findChildViewById(rootView, id);
      if (guideEnterBookStore == null) {
        break missingId;
      }

      id = R.id.guide_skip;
      TextView guideSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideSkip == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_girl;
      ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.left_boy;
      LinearLayout leftBoy = ViewBindings.findChildViewById(rootView, id);
      if (leftBoy == null) {
        break missingId;
      }

      id = R.id.right_girl;
      LinearLayout rightGirl = ViewBindings.findChildViewById(rootView, id);
      if (rightGirl == null) {
        break missingId;
      }

      id = R.id.textView_sexChoiceTxt;
      TextView textViewSexChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (textViewSexChoiceTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a root of
      // another type fails here with a ClassCastException rather than with the missing-view
      // message.
      return new UserSexChoiceActivityBinding((ConstraintLayout) rootView, btnBoy, btnGirl,
          guideEnterBookStore, guideSkip, imgBoy, imgGirl, leftBoy, rightGirl, textViewSexChoiceTxt);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
