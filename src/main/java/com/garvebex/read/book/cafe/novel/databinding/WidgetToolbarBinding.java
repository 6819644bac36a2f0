/*
 * Binds the shared toolbar layout: a left image and text, a centered title, a right image and
 * text, and a status bar spacer, all inside a LinearLayout root. Both inflate overloads delegate
 * to bind, which resolves six child views by id and throws, naming the first one missing. Unlike
 * the other fields, linearLayoutTooBar is never looked up. It points to the same object as the
 * root, so getRoot and that field return one view, and changes made through either affect both.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout linearLayoutTooBar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout statusBarHeight;

  private WidgetToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView centerTitle,
      @NonNull ImageView leftImage, @NonNull TextView leftText,
      @NonNull LinearLayout linearLayoutTooBar, @NonNull ImageView rightImage,
      @NonNull TextView rightText, @NonNull LinearLayout statusBarHeight) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.linearLayoutTooBar = linearLayoutTooBar;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Then, if asked, the
    // root is added by hand, so the returned binding always wraps the toolbar root.
    View root = inflater.inflate(R.layout.widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    // The id variable stays in scope after the labeled block and holds the id of the last lookup
    // attempted, which on a break is the missing one.
    int id;
    missingId: {
      // Checks run in the order center_title, left_image, left_text, right_image, right_text,
      // status_bar_height. If left_text and right_text are both missing, only left_text is
      // reported.
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // The root layout itself is the toolbar container
      LinearLayout linearLayoutTooBar = (LinearLayout) rootView;

      // No lookup is done for the container field, so id is never set for it, and a failure can
      // name only one of the six looked-up children.
      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      LinearLayout statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearLayoutTooBar, so both fields refer to
      // the same LinearLayout instance.
      return new WidgetToolbarBinding((LinearLayout) rootView, centerTitle, leftImage, leftText,
          linearLayoutTooBar, rightImage, rightText, statusBarHeight);
    }
    // Reached only by a break from the block above. The message gives the full package:id/name
    // form of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
