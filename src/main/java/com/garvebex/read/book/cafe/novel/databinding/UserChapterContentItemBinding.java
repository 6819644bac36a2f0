/*
 * Binds the user_chapter_content_item layout, which has a RelativeLayout root and four text views
 * for content, date, title and type. inflate builds the tree and passes it to bind. bind first
 * takes the root itself as relativeLayoutChapterContent and then looks up the four texts in order,
 * throwing on the first one missing. The root is reachable through both getRoot and that field.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class UserChapterContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as rootView, set by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutChapterContent;

  @NonNull
  public final TextView textViewChapterContent;

  @NonNull
  public final TextView textViewChapterDate;

  @NonNull
  public final TextView textViewChapterTitle;

  @NonNull
  public final TextView textViewChapterType;

  private UserChapterContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutChapterContent,
      @NonNull TextView textViewChapterContent, @NonNull TextView textViewChapterDate,
      @NonNull TextView textViewChapterTitle, @NonNull TextView textViewChapterType) {
    this.rootView = rootView;
    this.relativeLayoutChapterContent = relativeLayoutChapterContent;
    this.textViewChapterContent = textViewChapterContent;
    this.textViewChapterDate = textViewChapterDate;
    this.textViewChapterTitle = textViewChapterTitle;
    this.textViewChapterType = textViewChapterType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChapterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChapterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.user_chapter_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChapterContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before id is first set. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view NullPointerException.
      RelativeLayout relativeLayoutChapterContent = (RelativeLayout) rootView;

      id = R.id.textView_chapter_content;
      // The first id assignment comes after the cast, so every break below leaves id with a value
      // that was actually looked up.
      TextView textViewChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapterContent == null) {
        break missingId;
      }

      id = R.id.textView_chapter_date;
      TextView textViewChapterDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapterDate == null) {
        break missingId;
      }

      // If the title and type views are both missing, the error names textView_chapter_title,
      // since lookups stop at the first null.
      id = R.id.textView_chapter_title;
      TextView textViewChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapterTitle == null) {
        break missingId;
      }

      id = R.id.textView_chapter_type;
      TextView textViewChapterType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapterType == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and relativeLayoutChapterContent.
      return new UserChapterContentItemBinding((RelativeLayout) rootView,
          relativeLayoutChapterContent, textViewChapterContent, textViewChapterDate,
          textViewChapterTitle, textViewChapterType);
    }
    // This is reached only by a break, and it reports the resource name of the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
