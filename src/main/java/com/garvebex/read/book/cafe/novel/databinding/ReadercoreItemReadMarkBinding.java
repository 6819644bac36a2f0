/*
 * Binds the four required children of the readercore_item_read_mark layout, one ImageView, one
 * plain View and two TextViews, to final fields under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind checks each id in turn and returns an
 * instance only when none is missing, so callers can use every field without null checks.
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

public final class ReadercoreItemReadMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markDelete;

  @NonNull
  public final View markLine;

  @NonNull
  public final TextView markTime;

  @NonNull
  public final TextView tvMarkItem;

  private ReadercoreItemReadMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView markDelete, @NonNull View markLine, @NonNull TextView markTime,
      @NonNull TextView tvMarkItem) {
    this.rootView = rootView;
    this.markDelete = markDelete;
    this.markLine = markLine;
    this.markTime = markTime;
    this.tvMarkItem = tvMarkItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadercoreItemReadMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadercoreItemReadMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind always gets the new root even when it is also
    // added to parent.
    View root = inflater.inflate(R.layout.readercore_item_read_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadercoreItemReadMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is mark_delete, mark_line, mark_time, tvMarkItem. A tree lacking only mark_time
    // passes the first two checks and throws naming mark_time; tvMarkItem is never searched.
    missingId: {
      id = R.id.mark_delete;
      ImageView markDelete = ViewBindings.findChildViewById(rootView, id);
      if (markDelete == null) {
        break missingId;
      }

      id = R.id.mark_line;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.mark_time;
      TextView markTime = ViewBindings.findChildViewById(rootView, id);
      if (markTime == null) {
        break missingId;
      }

      id = R.id.tvMarkItem;
      TextView tvMarkItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; the child views were matched by id only.
      return new ReadercoreItemReadMarkBinding((ConstraintLayout) rootView, markDelete, markLine,
          markTime, tvMarkItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
