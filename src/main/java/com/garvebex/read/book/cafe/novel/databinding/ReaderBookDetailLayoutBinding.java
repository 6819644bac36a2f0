/*
 * Gives typed, non-null references to the views of the reader_book_detail_layout resource, whose
 * root is a ConstraintLayout. The root holds text views, a ShapeableImageView, three RatingBar
 * views, several layouts and image views, and a CenterTextView. Callers either use inflate, which
 * inflates the resource and hands the root to bind, or call bind directly on a view already
 * inflated from that resource. bind looks up each child by id and throws on the first one it
 * cannot find. Otherwise it passes every reference to the private constructor, so no field of a
 * returned instance is null.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.readercore.view.RatingBar;
import com.garvebex.read.book.cafe.novel.view.CenterTextView;

public final class ReaderBookDetailLayoutBinding implements ViewBinding {
  /**
   * Same object as headRootBg, because bind fills both from the one root view; getRoot returns it.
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

  /**
   * Not found by id: bind casts the root itself into this field, so this lookup can never be the
   * one reported missing.
   */
  @NonNull
  public final ConstraintLayout headRootBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final RatingBar rbCharacterSettingStar;

  @NonNull
  public final RatingBar rbPlotStar;

  @NonNull
  public final RatingBar rbPunchlineStar;

  @NonNull
  public final RelativeLayout scoreRel;

  @NonNull
  public final ImageView searchBarHintFind;

  @NonNull
  public final ImageView searchBarHintGift;

  @NonNull
  public final ImageView searchBarReturn;

  @NonNull
  public final TextView startReading;

  @NonNull
  public final TextView textviewSearch;

  /**
   * Typed as the project's CenterTextView, so the view at this id must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CenterTextView tvAdd2library;

  @NonNull
  public final TextView tvDiscountTips;

  @NonNull
  public final TextView tvWholeScore;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument in
   * the same order they are listed here.
   */
  private ReaderBookDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull TextView bookCompreInformation,
      @NonNull ShapeableImageView bookDetailsIv, @NonNull TextView bookIntroducionContent,
      @NonNull TextView bookNameTv, @NonNull TextView bookStoreSoldType,
      @NonNull ConstraintLayout headRootBg, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout llSearchBar, @NonNull RatingBar rbCharacterSettingStar,
      @NonNull RatingBar rbPlotStar, @NonNull RatingBar rbPunchlineStar,
      @NonNull RelativeLayout scoreRel, @NonNull ImageView searchBarHintFind,
      @NonNull ImageView searchBarHintGift, @NonNull ImageView searchBarReturn,
      @NonNull TextView startReading, @NonNull TextView textviewSearch,
      @NonNull CenterTextView tvAdd2library, @NonNull TextView tvDiscountTips,
      @NonNull TextView tvWholeScore) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCompreInformation = bookCompreInformation;
    this.bookDetailsIv = bookDetailsIv;
    this.bookIntroducionContent = bookIntroducionContent;
    this.bookNameTv = bookNameTv;
    this.bookStoreSoldType = bookStoreSoldType;
    this.headRootBg = headRootBg;
    this.ll = ll;
    this.llSearchBar = llSearchBar;
    this.rbCharacterSettingStar = rbCharacterSettingStar;
    this.rbPlotStar = rbPlotStar;
    this.rbPunchlineStar = rbPunchlineStar;
    this.scoreRel = scoreRel;
    this.searchBarHintFind = searchBarHintFind;
    this.searchBarHintGift = searchBarHintGift;
    this.searchBarReturn = searchBarReturn;
    this.startReading = startReading;
    this.textviewSearch = textviewSearch;
    this.tvAdd2library = tvAdd2library;
    this.tvDiscountTips = tvDiscountTips;
    this.tvWholeScore = tvWholeScore;
  }

  /**
   * Meets the ViewBinding contract; the returned view is the same ConstraintLayout exposed as
   * headRootBg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ReaderBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater but always with attachToRoot false, so parent can supply layout
   * params while attaching is left to the explicit addView below. bind then runs on the new root
   * in either case.
   */
  @NonNull
  public static ReaderBookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_book_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent one, so when several are missing
   * only the earliest in this sequence is named. A view found with the wrong class throws
   * ClassCastException at its typed local variable instead of the missing-view exception.
   */
  @NonNull
  public static ReaderBookDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id whose
      // lookup returned null.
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

      // No lookup here: the root fills headRootBg directly, and a root that is not a
      // ConstraintLayout throws ClassCastException at this cast before the remaining ids are
      // checked.
      ConstraintLayout headRootBg = (ConstraintLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      ConstraintLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rb_character_setting_star;
      RatingBar rbCharacterSettingStar = ViewBindings.findChildViewById(rootView, id);
      if (rbCharacterSettingStar == null) {
        break missingId;
      }

      id = R.id.rb_plot_star;
      RatingBar rbPlotStar = ViewBindings.findChildViewById(rootView, id);
      if (rbPlotStar == null) {
        break missingId;
      }

      id = R.id.rb_punchline_star;
      RatingBar rbPunchlineStar = ViewBindings.findChildViewById(rootView, id);
      if (rbPunchlineStar == null) {
        break missingId;
      }

      id = R.id.score_rel;
      RelativeLayout scoreRel = ViewBindings.findChildViewById(rootView, id);
      if (scoreRel == null) {
        break missingId;
      }

      id = R.id.search_bar_hint_find;
      ImageView searchBarHintFind = ViewBindings.findChildViewById(rootView, id);
      if (searchBarHintFind == null) {
        break missingId;
      }

      id = R.id.search_bar_hint_gift;
      ImageView searchBarHintGift = ViewBindings.findChildViewById(rootView, id);
      if (searchBarHintGift == null) {
        break missingId;
      }

      id = R.id.search_bar_return;
      ImageView searchBarReturn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarReturn == null) {
        break missingId;
      }

      id = R.id.start_reading;
      TextView startReading = ViewBindings.findChildViewById(rootView, id);
      if (startReading == null) {
        break missingId;
      }

      id = R.id.textview_search;
      TextView textviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearch == null) {
        break missingId;
      }

      id = R.id.tv_add2library;
      CenterTextView tvAdd2library = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2library == null) {
        break missingId;
      }

      id = R.id.tv_discountTips;
      TextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_whole_score;
      TextView tvWholeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object already stored as headRootBg.
      return new ReaderBookDetailLayoutBinding((ConstraintLayout) rootView, authorName,
          bookCompreInformation, bookDetailsIv, bookIntroducionContent, bookNameTv,
          bookStoreSoldType, headRootBg, ll, llSearchBar, rbCharacterSettingStar, rbPlotStar,
          rbPunchlineStar, scoreRel, searchBarHintFind, searchBarHintGift, searchBarReturn,
          startReading, textviewSearch, tvAdd2library, tvDiscountTips, tvWholeScore);
    }
    // getResourceName turns the failed id into its package:type/entry form; for example, a missing
    // R.id.ll gives a message ending in ":id/ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
