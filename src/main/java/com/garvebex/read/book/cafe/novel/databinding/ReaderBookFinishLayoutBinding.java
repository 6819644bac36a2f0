/*
 * Gives typed, non-null references to the views of the reader_book_finish_layout resource, whose
 * root is a ConstraintLayout. Among them are book text views, a ShapeableImageView, two
 * ShadowLayout panels, a ScrollView and several text views. inflate inflates the resource and
 * passes the root to bind; bind can also be called directly on a view inflated from that resource.
 * bind resolves every child by id in a fixed order and throws on the first miss; otherwise it
 * builds the binding through the private constructor. Unlike the detail binding, no public field
 * aliases the root, so every field comes from its own id lookup.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.widget.shadow.ShadowLayout;

public final class ReaderBookFinishLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root; each public field is a distinct descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView bookCompreInformation;

  @NonNull
  public final ShapeableImageView bookDetailsIv;

  @NonNull
  public final TextView bookIntroducionContent;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView bookStoreSoldType;

  @NonNull
  public final ConstraintLayout llChange;

  /**
   * llFinishBook and panelFinishBook share the ShadowLayout type but are bound from two separate
   * ids, so each must exist on its own.
   */
  @NonNull
  public final ShadowLayout llFinishBook;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final ShadowLayout panelFinishBook;

  @NonNull
  public final ScrollView svPanel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeBottom;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFinish1;

  @NonNull
  public final TextView tvFinish2;

  @NonNull
  public final TextView tvFinishBook;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvWholeScore;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ReaderBookFinishLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull TextView bookCompreInformation,
      @NonNull ShapeableImageView bookDetailsIv, @NonNull TextView bookIntroducionContent,
      @NonNull TextView bookNameTv, @NonNull TextView bookStoreSoldType,
      @NonNull ConstraintLayout llChange, @NonNull ShadowLayout llFinishBook,
      @NonNull ConstraintLayout panelBottom, @NonNull ShadowLayout panelFinishBook,
      @NonNull ScrollView svPanel, @NonNull TextView tvChange, @NonNull TextView tvChangeBottom,
      @NonNull TextView tvContinue, @NonNull TextView tvFinish1, @NonNull TextView tvFinish2,
      @NonNull TextView tvFinishBook, @NonNull TextView tvSubscribe, @NonNull TextView tvWholeScore) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCompreInformation = bookCompreInformation;
    this.bookDetailsIv = bookDetailsIv;
    this.bookIntroducionContent = bookIntroducionContent;
    this.bookNameTv = bookNameTv;
    this.bookStoreSoldType = bookStoreSoldType;
    this.llChange = llChange;
    this.llFinishBook = llFinishBook;
    this.panelBottom = panelBottom;
    this.panelFinishBook = panelFinishBook;
    this.svPanel = svPanel;
    this.tvChange = tvChange;
    this.tvChangeBottom = tvChangeBottom;
    this.tvContinue = tvContinue;
    this.tvFinish1 = tvFinish1;
    this.tvFinish2 = tvFinish2;
    this.tvFinishBook = tvFinishBook;
    this.tvSubscribe = tvSubscribe;
    this.tvWholeScore = tvWholeScore;
  }

  /**
   * Meets the ViewBinding contract by returning the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ReaderBookFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false; parent only informs layout params, and attaching
   * happens through addView afterwards when requested.
   */
  @NonNull
  public static ReaderBookFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_book_finish_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that cannot be found, so only the earliest missing view in this order is
   * reported. A view of the wrong class causes a ClassCastException at its typed assignment
   * instead.
   */
  @NonNull
  public static ReaderBookFinishLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.book_compre_information;
      TextView bookCompreInformation = ViewBindings.findChildViewById(rootView, id);
      if (bookCompreInformation == null) {
        break missingId;
      }

      id = R.id.book_details_iv;
      ShapeableImageView bookDetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsIv == null) {
        break missingId;
      }

      id = R.id.book_introducion_content;
      TextView bookIntroducionContent = ViewBindings.findChildViewById(rootView, id);
      if (bookIntroducionContent == null) {
        break missingId;
      }

      id = R.id.book_name_tv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.bookStore_soldType;
      TextView bookStoreSoldType = ViewBindings.findChildViewById(rootView, id);
      if (bookStoreSoldType == null) {
        break missingId;
      }

      id = R.id.ll_change;
      ConstraintLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_finish_book;
      ShadowLayout llFinishBook = ViewBindings.findChildViewById(rootView, id);
      if (llFinishBook == null) {
        break missingId;
      }

      id = R.id.panel_bottom;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.panel_finish_book;
      ShadowLayout panelFinishBook = ViewBindings.findChildViewById(rootView, id);
      if (panelFinishBook == null) {
        break missingId;
      }

      // Every lookup starts from rootView rather than from svPanel or another container, and each
      // child is searched by its own findViewById, so ids nested inside containers are still
      // found.
      id = R.id.sv_panel;
      ScrollView svPanel = ViewBindings.findChildViewById(rootView, id);
      if (svPanel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_bottom;
      TextView tvChangeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBottom == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_finish1;
      TextView tvFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish1 == null) {
        break missingId;
      }

      id = R.id.tv_finish2;
      TextView tvFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish2 == null) {
        break missingId;
      }

      id = R.id.tv_finish_book;
      TextView tvFinishBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishBook == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_whole_score;
      TextView tvWholeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeScore == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException at this point rather than earlier.
      return new ReaderBookFinishLayoutBinding((ConstraintLayout) rootView, authorName,
          bookCompreInformation, bookDetailsIv, bookIntroducionContent, bookNameTv,
          bookStoreSoldType, llChange, llFinishBook, panelBottom, panelFinishBook, svPanel,
          tvChange, tvChangeBottom, tvContinue, tvFinish1, tvFinish2, tvFinishBook, tvSubscribe,
          tvWholeScore);
    }
    // Converts the failed id into a package:type/entry name; for example, a missing
    // R.id.tv_finish1 produces a message ending in ":id/tv_finish1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
