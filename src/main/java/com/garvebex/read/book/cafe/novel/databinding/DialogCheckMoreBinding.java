/*
 * Binds the check-more dialog layout, exposing its root linear layout and three text views.
 * inflate builds the layout and calls bind. bind looks the three views up by id and returns the
 * binding only when all of them exist; otherwise it throws with the name of the first missing id.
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

public final class DialogCheckMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookShelvesTime;

  @NonNull
  public final TextView dialogIntroductionContent;

  @NonNull
  public final TextView disclaimerTv;

  private DialogCheckMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView bookShelvesTime,
      @NonNull TextView dialogIntroductionContent, @NonNull TextView disclaimerTv) {
    this.rootView = rootView;
    this.bookShelvesTime = bookShelvesTime;
    this.dialogIntroductionContent = dialogIntroductionContent;
    this.disclaimerTv = disclaimerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params, and when attachToParent is
    // true the view is added afterwards.
    View root = inflater.inflate(R.layout.dialog_check_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still naming
    // that view.
    missingId: {
      id = R.id.book_shelves_time;
      TextView bookShelvesTime = ViewBindings.findChildViewById(rootView, id);
      if (bookShelvesTime == null) {
        break missingId;
      }

      id = R.id.dialog_introduction_content;
      TextView dialogIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntroductionContent == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      return new DialogCheckMoreBinding((LinearLayout) rootView, bookShelvesTime,
          dialogIntroductionContent, disclaimerTv);
    }
    // Converts the failed id into its resource name for the message; for example, a missing
    // disclaimer view is reported by a full name ending in disclaimer_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
