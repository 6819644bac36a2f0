/*
 * Gives typed, non-null references to the views of the reader_book_finish_subscribe resource,
 * whose root is a ShadowLayout. The children are an EditText, a LinearLayout, three text views and
 * a LottieAnimationView. inflate inflates the resource and passes the root to bind, which resolves
 * each child by id, throws on the first one missing, and otherwise builds the binding. The root is
 * exposed twice, through getRoot and as panelFinishBook.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class ReaderBookFinishSubscribeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final LinearLayout panelEmail;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the same ShadowLayout that
   * getRoot returns.
   */
  @NonNull
  public final ShadowLayout panelFinishBook;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as LottieAnimationView, so the view at tv_confirm_submitting must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView tvConfirmSubmitting;

  @NonNull
  public final TextView tvTips;

  private ReaderBookFinishSubscribeBinding(@NonNull ShadowLayout rootView,
      @NonNull EditText etInputEmail, @NonNull LinearLayout panelEmail,
      @NonNull ShadowLayout panelFinishBook, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull LottieAnimationView tvConfirmSubmitting, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etInputEmail = etInputEmail;
    this.panelEmail = panelEmail;
    this.panelFinishBook = panelFinishBook;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmSubmitting = tvConfirmSubmitting;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBookFinishSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false; when attachToParent is true, parent must be non-null because
   * addView is then called on it.
   */
  @NonNull
  public static ReaderBookFinishSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_book_finish_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first missing one; a wrong view class fails
   * with ClassCastException at its typed assignment.
   */
  @NonNull
  public static ReaderBookFinishSubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.panel_email;
      LinearLayout panelEmail = ViewBindings.findChildViewById(rootView, id);
      if (panelEmail == null) {
        break missingId;
      }

      // The root itself fills panelFinishBook, so a root that is not a ShadowLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ShadowLayout panelFinishBook = (ShadowLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_submitting;
      LottieAnimationView tvConfirmSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSubmitting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ReaderBookFinishSubscribeBinding((ShadowLayout) rootView, etInputEmail, panelEmail,
          panelFinishBook, tvCancel, tvConfirm, tvConfirmSubmitting, tvTips);
    }
    // Turns the failed id into a package:type/entry name; for example, a missing R.id.tv_tips
    // gives a message ending in ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
