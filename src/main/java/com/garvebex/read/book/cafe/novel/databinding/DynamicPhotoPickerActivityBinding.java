/*
 * Wraps the photo picker screen: a ConstraintLayout holding an image RecyclerView, confirm and
 * return text views, and a bottom line view. Both inflate overloads end in bind, which looks up
 * all four children and either returns a binding with every field set or throws an exception
 * naming the missing one.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class DynamicPhotoPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView textViewConfirmText;

  @NonNull
  public final TextView textViewReturnText;

  /**
   * This field is typed as a plain View, so bind accepts whatever view class carries
   * view_bottomLine.
   */
  @NonNull
  public final View viewBottomLine;

  private DynamicPhotoPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewImage, @NonNull TextView textViewConfirmText,
      @NonNull TextView textViewReturnText, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.recyclerViewImage = recyclerViewImage;
    this.textViewConfirmText = textViewConfirmText;
    this.textViewReturnText = textViewReturnText;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPhotoPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPhotoPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen is inflated unattached so that its root comes back; with attachToParent true, it
    // is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dynamic_photo_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPhotoPickerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is image list, confirm text, return text, bottom line, and only the first gap is
    // reported. For example, if the confirm text is missing, the message names
    // textView_confirmText, and the later ids are never checked.
    missingId: {
      id = R.id.recyclerView_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.textView_confirmText;
      TextView textViewConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmText == null) {
        break missingId;
      }

      id = R.id.textView_returnText;
      TextView textViewReturnText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnText == null) {
        break missingId;
      }

      id = R.id.view_bottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before
      // any ClassCastException from a root that is not a ConstraintLayout.
      return new DynamicPhotoPickerActivityBinding((ConstraintLayout) rootView, recyclerViewImage,
          textViewConfirmText, textViewReturnText, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
