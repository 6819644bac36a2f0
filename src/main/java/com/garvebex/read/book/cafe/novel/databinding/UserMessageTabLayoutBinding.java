/*
 * Binds the user_message_tab_layout layout to typed fields: a ConstraintLayout root and eight
 * child views, namely two plain views, four image views and two text views. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id in a fixed order,
 * then returns a filled binding or throws for the first child it cannot find. Callers reach the
 * views through the public final fields, which are set once in the private constructor.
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

public final class UserMessageTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View area1;

  @NonNull
  public final View area4;

  @NonNull
  public final ImageView imageViewChooseArea1;

  @NonNull
  public final ImageView imageViewChooseArea4;

  @NonNull
  public final ImageView imageViewMsgPoint1;

  @NonNull
  public final ImageView imageViewMsgPoint4;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewNotice;

  /**
   * Private, so every instance comes from bind, which passes in only views it has found.
   */
  private UserMessageTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View area1,
      @NonNull View area4, @NonNull ImageView imageViewChooseArea1,
      @NonNull ImageView imageViewChooseArea4, @NonNull ImageView imageViewMsgPoint1,
      @NonNull ImageView imageViewMsgPoint4, @NonNull TextView textViewMessage,
      @NonNull TextView textViewNotice) {
    this.rootView = rootView;
    this.area1 = area1;
    this.area4 = area4;
    this.imageViewChooseArea1 = imageViewChooseArea1;
    this.imageViewChooseArea4 = imageViewChooseArea4;
    this.imageViewMsgPoint1 = imageViewMsgPoint1;
    this.imageViewMsgPoint4 = imageViewMsgPoint4;
    this.textViewMessage = textViewMessage;
    this.textViewNotice = textViewNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given with attachToRoot false so the inflater can build layout params
    // from it and still return the layout's own root. Attaching is done by hand below, which keeps
    // bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.user_message_tab_layout, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already inflated root of this layout, and searches its descendants. If, say, only
   * textView_notice is absent, the first seven lookups succeed, id is left at
   * R.id.textView_notice, and the thrown message names it.
   */
  @NonNull
  public static UserMessageTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.area1;
      View area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      id = R.id.area4;
      View area4 = ViewBindings.findChildViewById(rootView, id);
      if (area4 == null) {
        break missingId;
      }

      id = R.id.imageView_choose_area1;
      ImageView imageViewChooseArea1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChooseArea1 == null) {
        break missingId;
      }

      id = R.id.imageView_choose_area4;
      ImageView imageViewChooseArea4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChooseArea4 == null) {
        break missingId;
      }

      id = R.id.imageView_msgPoint1;
      ImageView imageViewMsgPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgPoint1 == null) {
        break missingId;
      }

      id = R.id.imageView_msgPoint4;
      ImageView imageViewMsgPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgPoint4 == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_notice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new UserMessageTabLayoutBinding((ConstraintLayout) rootView, area1, area4,
          imageViewChooseArea1, imageViewChooseArea4, imageViewMsgPoint1, imageViewMsgPoint4,
          textViewMessage, textViewNotice);
    }
    // Reached only by a break, so id holds the id that failed; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
