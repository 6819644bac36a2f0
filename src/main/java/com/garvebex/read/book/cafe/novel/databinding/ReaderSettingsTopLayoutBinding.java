/*
 * Holds typed references to the reader_settings_top_layout layout, which has five image views
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds
 * each image view by id and throws naming the first one absent. No field aliases the root, so
 * getRoot is the only way to reach it.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReaderSettingsTopLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToBookmark;

  @NonNull
  public final ImageView ivBackClick;

  @NonNull
  public final ImageView moreEntryClick;

  @NonNull
  public final ImageView readerChargeIcon;

  @NonNull
  public final ImageView readerGiftIcon;

  private ReaderSettingsTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToBookmark, @NonNull ImageView ivBackClick,
      @NonNull ImageView moreEntryClick, @NonNull ImageView readerChargeIcon,
      @NonNull ImageView readerGiftIcon) {
    this.rootView = rootView;
    this.addToBookmark = addToBookmark;
    this.ivBackClick = ivBackClick;
    this.moreEntryClick = moreEntryClick;
    this.readerChargeIcon = readerChargeIcon;
    this.readerGiftIcon = readerGiftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.reader_settings_top_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent view is reported. For example,
      // missing both more_entry_click and reader_gift_icon yields a message naming
      // more_entry_click.
      id = R.id.add_to_bookmark;
      ImageView addToBookmark = ViewBindings.findChildViewById(rootView, id);
      if (addToBookmark == null) {
        break missingId;
      }

      id = R.id.ivBack_click;
      ImageView ivBackClick = ViewBindings.findChildViewById(rootView, id);
      if (ivBackClick == null) {
        break missingId;
      }

      id = R.id.more_entry_click;
      ImageView moreEntryClick = ViewBindings.findChildViewById(rootView, id);
      if (moreEntryClick == null) {
        break missingId;
      }

      id = R.id.reader_charge_icon;
      ImageView readerChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readerChargeIcon == null) {
        break missingId;
      }

      id = R.id.reader_gift_icon;
      ImageView readerGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (readerGiftIcon == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ReaderSettingsTopLayoutBinding((ConstraintLayout) rootView, addToBookmark,
          ivBackClick, moreEntryClick, readerChargeIcon, readerGiftIcon);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
