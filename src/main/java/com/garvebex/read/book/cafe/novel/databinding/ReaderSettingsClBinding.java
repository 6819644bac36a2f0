/*
 * Holds typed references to the views of the reader_settings_cl layout. These are a font-size seek
 * bar with two text views, and a page-mode radio group with four radio buttons and a label. A
 * caller gets an instance from inflate, which builds the layout and passes the new root to bind,
 * or by calling bind on a view tree it already has. bind resolves each required child by id and
 * throws with the name of the first absent one, so every public field is set once and is never
 * null after construction.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReaderSettingsClBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar fontsizeSeekbar;

  @NonNull
  public final TextView fontsizeShow;

  @NonNull
  public final TextView fontsizeTv;

  @NonNull
  public final RadioGroup pageMode;

  @NonNull
  public final RadioButton pageModeFlip;

  @NonNull
  public final RadioButton pageModeNone;

  @NonNull
  public final RadioButton pageModeScroll;

  @NonNull
  public final RadioButton pageModeSide;

  @NonNull
  public final TextView pageModeTv;

  /**
   * Same object as rootView. bind takes it from the cast root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout settingsPanelCl;

  /**
   * Private, so instances only come from bind, which has null-checked every looked-up argument
   * first.
   */
  private ReaderSettingsClBinding(@NonNull LinearLayout rootView, @NonNull SeekBar fontsizeSeekbar,
      @NonNull TextView fontsizeShow, @NonNull TextView fontsizeTv, @NonNull RadioGroup pageMode,
      @NonNull RadioButton pageModeFlip, @NonNull RadioButton pageModeNone,
      @NonNull RadioButton pageModeScroll, @NonNull RadioButton pageModeSide,
      @NonNull TextView pageModeTv, @NonNull LinearLayout settingsPanelCl) {
    this.rootView = rootView;
    this.fontsizeSeekbar = fontsizeSeekbar;
    this.fontsizeShow = fontsizeShow;
    this.fontsizeTv = fontsizeTv;
    this.pageMode = pageMode;
    this.pageModeFlip = pageModeFlip;
    this.pageModeNone = pageModeNone;
    this.pageModeScroll = pageModeScroll;
    this.pageModeSide = pageModeSide;
    this.pageModeTv = pageModeTv;
    this.settingsPanelCl = settingsPanelCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsClBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent; bind needs that root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.reader_settings_cl, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsClBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // earliest one. For example, a layout missing both page_mode and pageModeTv reports
      // page_mode.
      id = R.id.fontsize_seekbar;
      SeekBar fontsizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeSeekbar == null) {
        break missingId;
      }

      id = R.id.fontsize_show;
      TextView fontsizeShow = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeShow == null) {
        break missingId;
      }

      id = R.id.fontsizeTv;
      TextView fontsizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeTv == null) {
        break missingId;
      }

      id = R.id.page_mode;
      RadioGroup pageMode = ViewBindings.findChildViewById(rootView, id);
      if (pageMode == null) {
        break missingId;
      }

      id = R.id.page_mode_flip;
      RadioButton pageModeFlip = ViewBindings.findChildViewById(rootView, id);
      if (pageModeFlip == null) {
        break missingId;
      }

      id = R.id.page_mode_none;
      RadioButton pageModeNone = ViewBindings.findChildViewById(rootView, id);
      if (pageModeNone == null) {
        break missingId;
      }

      id = R.id.page_mode_scroll;
      RadioButton pageModeScroll = ViewBindings.findChildViewById(rootView, id);
      if (pageModeScroll == null) {
        break missingId;
      }

      id = R.id.page_mode_side;
      RadioButton pageModeSide = ViewBindings.findChildViewById(rootView, id);
      if (pageModeSide == null) {
        break missingId;
      }

      id = R.id.pageModeTv;
      TextView pageModeTv = ViewBindings.findChildViewById(rootView, id);
      if (pageModeTv == null) {
        break missingId;
      }

      // The panel is the root itself, so there is no lookup and no null check for it.
      LinearLayout settingsPanelCl = (LinearLayout) rootView;

      return new ReaderSettingsClBinding((LinearLayout) rootView, fontsizeSeekbar, fontsizeShow,
          fontsizeTv, pageMode, pageModeFlip, pageModeNone, pageModeScroll, pageModeSide,
          pageModeTv, settingsPanelCl);
    }
    // id still holds the id whose lookup just returned null, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
