/*
 * Gives typed access to the eight text views of the countdown layout: left and right views for
 * hours, seconds and mill, plus two views named lineTv. inflate creates the layout and hands it to
 * bind. bind looks each view up by id in a fixed order and returns a binding only when all eight
 * are found. The first missing id stops the search and is reported in a NullPointerException, so
 * the error names exactly one view even if several are absent.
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

/**
 * Immutable holder: every field is final and is assigned once in the private constructor, which
 * only bind calls.
 */
public final class CountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourLeftTv;

  @NonNull
  public final TextView hourRightTv;

  @NonNull
  public final TextView lineTv1;

  @NonNull
  public final TextView lineTv2;

  @NonNull
  public final TextView millLeftTv;

  @NonNull
  public final TextView millRightTv;

  @NonNull
  public final TextView secondsLeftTv;

  @NonNull
  public final TextView secondsRightTv;

  private CountDownViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hourLeftTv,
      @NonNull TextView hourRightTv, @NonNull TextView lineTv1, @NonNull TextView lineTv2,
      @NonNull TextView millLeftTv, @NonNull TextView millRightTv, @NonNull TextView secondsLeftTv,
      @NonNull TextView secondsRightTv) {
    this.rootView = rootView;
    this.hourLeftTv = hourLeftTv;
    this.hourRightTv = hourRightTv;
    this.lineTv1 = lineTv1;
    this.lineTv2 = lineTv2;
    this.millLeftTv = millLeftTv;
    this.millRightTv = millRightTv;
    this.secondsLeftTv = secondsLeftTv;
    this.secondsRightTv = secondsRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters, but attaching is left to the explicit addView below,
    // so the binding's root is always the inflated view, not the parent.
    View root = inflater.inflate(R.layout.count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the id of the view that
    // failed; for example, if lineTv2 is absent the search stops there and millLeftTv is never
    // looked up.
    missingId: {
      id = R.id.hourLeftTv;
      TextView hourLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (hourLeftTv == null) {
        break missingId;
      }

      id = R.id.hourRightTv;
      TextView hourRightTv = ViewBindings.findChildViewById(rootView, id);
      if (hourRightTv == null) {
        break missingId;
      }

      id = R.id.lineTv1;
      TextView lineTv1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTv1 == null) {
        break missingId;
      }

      id = R.id.lineTv2;
      TextView lineTv2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTv2 == null) {
        break missingId;
      }

      id = R.id.millLeftTv;
      TextView millLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (millLeftTv == null) {
        break missingId;
      }

      id = R.id.millRightTv;
      TextView millRightTv = ViewBindings.findChildViewById(rootView, id);
      if (millRightTv == null) {
        break missingId;
      }

      id = R.id.secondsLeftTv;
      TextView secondsLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (secondsLeftTv == null) {
        break missingId;
      }

      id = R.id.secondsRightTv;
      TextView secondsRightTv = ViewBindings.findChildViewById(rootView, id);
      if (secondsRightTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new CountDownViewBinding((LinearLayout) rootView, hourLeftTv, hourRightTv, lineTv1,
          lineTv2, millLeftTv, millRightTv, secondsLeftTv, secondsRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
