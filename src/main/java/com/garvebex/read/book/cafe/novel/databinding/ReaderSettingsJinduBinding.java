/*
 * Holds typed references to the reader_settings_jindu layout: a chapter progress seek bar, a
 * chapter-name text view, and previous and next chapter text views. The root LinearLayout is
 * exposed both through getRoot and as settingsPanelJindu. inflate builds the layout and hands its
 * root to bind, which finds the four children by id and throws naming the first one absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ReaderSettingsJinduBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar chapterProgressBar;

  @NonNull
  public final TextView chapterProgressName;

  @NonNull
  public final TextView nextChapter;

  @NonNull
  public final TextView preChapter;

  /**
   * Same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout settingsPanelJindu;

  private ReaderSettingsJinduBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar chapterProgressBar, @NonNull TextView chapterProgressName,
      @NonNull TextView nextChapter, @NonNull TextView preChapter,
      @NonNull LinearLayout settingsPanelJindu) {
    this.rootView = rootView;
    this.chapterProgressBar = chapterProgressBar;
    this.chapterProgressName = chapterProgressName;
    this.nextChapter = nextChapter;
    this.preChapter = preChapter;
    this.settingsPanelJindu = settingsPanelJindu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsJinduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsJinduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root instead of parent, which bind needs.
    // Attaching follows by hand.
    View root = inflater.inflate(R.layout.reader_settings_jindu, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsJinduBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order; if both next_chapter and pre_chapter are absent, the message names
      // next_chapter.
      id = R.id.chapter_progress_bar;
      SeekBar chapterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgressBar == null) {
        break missingId;
      }

      id = R.id.chapter_progress_name;
      TextView chapterProgressName = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgressName == null) {
        break missingId;
      }

      id = R.id.next_chapter;
      TextView nextChapter = ViewBindings.findChildViewById(rootView, id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.pre_chapter;
      TextView preChapter = ViewBindings.findChildViewById(rootView, id);
      if (preChapter == null) {
        break missingId;
      }

      // This alias of the root needs no lookup or null check.
      LinearLayout settingsPanelJindu = (LinearLayout) rootView;

      return new ReaderSettingsJinduBinding((LinearLayout) rootView, chapterProgressBar,
          chapterProgressName, nextChapter, preChapter, settingsPanelJindu);
    }
    // id holds the id of the failed lookup, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
