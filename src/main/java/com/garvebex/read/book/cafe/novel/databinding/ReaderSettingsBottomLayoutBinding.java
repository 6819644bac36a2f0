/*
 * Binds the reader's bottom settings bar: four required ImageViews, a nested LinearLayout, and the
 * root LinearLayout exposed a second time as llReadSettingsBottom. bind checks the four images in
 * order, casts the root, then checks the nested row. It throws naming the first missing ID. The
 * inflate overloads load reader_settings_bottom_layout and delegate to bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

/**
 * Instances exist only through bind, so every public field is set and non-null for the object's
 * lifetime.
 */
public final class ReaderSettingsBottomLayoutBinding implements ViewBinding {
  /**
   * Same object as llReadSettingsBottom; bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgCatalog;

  @NonNull
  public final ImageView imgJindu;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout llReadSettingsBottom;

  /**
   * Found by ll_read_settings_bottom_botton among the descendants, so it is a separate
   * LinearLayout from the root.
   */
  @NonNull
  public final LinearLayout llReadSettingsBottomBotton;

  /**
   * Private, so callers must go through bind or inflate.
   */
  private ReaderSettingsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBrightness, @NonNull ImageView imgCatalog, @NonNull ImageView imgJindu,
      @NonNull ImageView imgSettings, @NonNull LinearLayout llReadSettingsBottom,
      @NonNull LinearLayout llReadSettingsBottomBotton) {
    this.rootView = rootView;
    this.imgBrightness = imgBrightness;
    this.imgCatalog = imgCatalog;
    this.imgJindu = imgJindu;
    this.imgSettings = imgSettings;
    this.llReadSettingsBottom = llReadSettingsBottom;
    this.llReadSettingsBottomBotton = llReadSettingsBottomBotton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsBottomLayoutBinding bind(@NonNull View rootView) {
    // Set on each break path, so it is always assigned when the throw below runs.
    int id;
    // The images are checked brightness, catalog, jindu, settings; if several are missing, only
    // the earliest in that order is named.
    missingId: {
      ImageView imgBrightness = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_brightness);
      if (imgBrightness == null) {
        id = R.id.img_brightness;
        break missingId;
      }
      ImageView imgCatalog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_catalog);
      if (imgCatalog == null) {
        id = R.id.img_catalog;
        break missingId;
      }
      ImageView imgJindu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_jindu);
      if (imgJindu == null) {
        id = R.id.img_jindu;
        break missingId;
      }
      ImageView imgSettings = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_settings);
      if (imgSettings == null) {
        id = R.id.img_settings;
        break missingId;
      }
      // The root cast comes before the last lookup. A non-LinearLayout root therefore fails with
      // ClassCastException even when ll_read_settings_bottom_botton is also missing.
      LinearLayout llReadSettingsBottom = (LinearLayout) rootView;
      LinearLayout llReadSettingsBottomBotton = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ll_read_settings_bottom_botton);
      if (llReadSettingsBottomBotton == null) {
        id = R.id.ll_read_settings_bottom_botton;
        break missingId;
      }
      return new ReaderSettingsBottomLayoutBinding((LinearLayout) rootView, imgBrightness, imgCatalog, imgJindu,
          imgSettings, llReadSettingsBottom, llReadSettingsBottomBotton);
    }
    // This local shares the label's name, which Java allows because labels and variables live in
    // separate namespaces. For a missing catalog image the message ends in ":id/img_catalog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReaderSettingsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.reader_settings_bottom_layout, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
