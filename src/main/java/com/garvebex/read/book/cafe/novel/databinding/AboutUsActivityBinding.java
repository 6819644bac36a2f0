/*
 * Wraps the about_us_activity layout in a holder whose final fields give direct access to the
 * logo, the app name and version texts, two further text views and two divider lines. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and either constructs the holder or throws with the name of the first id it could
 * not find. getRoot hands back the inflated ConstraintLayout so the caller can install it as the
 * screen content.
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

public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textViewAppname;

  @NonNull
  public final TextView textViewVersionBody;

  @NonNull
  public final TextView textViewVersionCode;

  @NonNull
  public final TextView textViewYhsyxy;

  @NonNull
  public final TextView textViewYszc;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private AboutUsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView textViewAppname, @NonNull TextView textViewVersionBody,
      @NonNull TextView textViewVersionCode, @NonNull TextView textViewYhsyxy,
      @NonNull TextView textViewYszc, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.textViewAppname = textViewAppname;
    this.textViewVersionBody = textViewVersionBody;
    this.textViewVersionCode = textViewVersionCode;
    this.textViewYhsyxy = textViewYhsyxy;
    this.textViewYszc = textViewYszc;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the inflated tree detached, without layout
    // parameters taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand below, because LayoutInflater returns
    // the parent instead of the layout root when asked to attach, and bind needs the root.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, despite the Nullable
      // annotation; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if textView_versionCode is absent, the first three lookups succeed, id holds
    // R.id.textView_versionCode and the error names that resource; the later lookups never run.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.textView_appname;
      TextView textViewAppname = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppname == null) {
        break missingId;
      }

      id = R.id.textView_versionBody;
      TextView textViewVersionBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionBody == null) {
        break missingId;
      }

      id = R.id.textView_versionCode;
      TextView textViewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionCode == null) {
        break missingId;
      }

      id = R.id.textView_yhsyxy;
      TextView textViewYhsyxy = ViewBindings.findChildViewById(rootView, id);
      if (textViewYhsyxy == null) {
        break missingId;
      }

      id = R.id.textView_yszc;
      TextView textViewYszc = ViewBindings.findChildViewById(rootView, id);
      if (textViewYszc == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException once every id has resolved.
      return new AboutUsActivityBinding((ConstraintLayout) rootView, imgLogo, textViewAppname,
          textViewVersionBody, textViewVersionCode, textViewYhsyxy, textViewYszc, viewLine1,
          viewLine2);
    }
    // Turns the numeric id into its readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
