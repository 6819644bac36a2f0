/*
 * Binds the views of the readercore_chapter_end_recommend_page layout to typed final fields, so
 * callers reach each child without their own findViewById calls. Both inflate methods turn the
 * layout resource into a view tree and hand it to bind. bind is also the entry point when the tree
 * already exists. bind resolves every required child id in a fixed order, then builds one
 * immutable instance holding those views and the RelativeLayout root. It throws as soon as any id
 * cannot be found, so a returned instance never holds a null field.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.view.SuperTextView;

public final class ReadercoreChapterEndRecommendPageBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it receives to
   * RelativeLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The unsuffixed image and its siblings with suffixes 1, 2 and 3 form four parallel sets. Each
   * suffix has an image, a score TextView, a SuperTextView under tvToJoin and a plain View under
   * viewJoin, so code filling one slot must use matching suffixes.
   */
  @NonNull
  public final ShapeableImageView imageViewBookPic;

  @NonNull
  public final ShapeableImageView imageViewBookPic1;

  @NonNull
  public final ShapeableImageView imageViewBookPic2;

  @NonNull
  public final ShapeableImageView imageViewBookPic3;

  @NonNull
  public final LinearLayout llThreeBook;

  @NonNull
  public final TextView tvBookScore;

  @NonNull
  public final TextView tvBookScore1;

  @NonNull
  public final TextView tvBookScore2;

  @NonNull
  public final TextView tvBookScore3;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView tvToJoin;

  @NonNull
  public final SuperTextView tvToJoin1;

  @NonNull
  public final SuperTextView tvToJoin2;

  @NonNull
  public final SuperTextView tvToJoin3;

  @NonNull
  public final SuperTextView tvToRead;

  @NonNull
  public final View viewJoin;

  @NonNull
  public final View viewJoin1;

  @NonNull
  public final View viewJoin2;

  @NonNull
  public final View viewJoin3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores references and checks nothing itself.
   */
  private ReadercoreChapterEndRecommendPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageViewBookPic, @NonNull ShapeableImageView imageViewBookPic1,
      @NonNull ShapeableImageView imageViewBookPic2, @NonNull ShapeableImageView imageViewBookPic3,
      @NonNull LinearLayout llThreeBook, @NonNull TextView tvBookScore,
      @NonNull TextView tvBookScore1, @NonNull TextView tvBookScore2, @NonNull TextView tvBookScore3,
      @NonNull TextView tvBookname, @NonNull TextView tvRecommend, @NonNull TextView tvTitle,
      @NonNull SuperTextView tvToJoin, @NonNull SuperTextView tvToJoin1,
      @NonNull SuperTextView tvToJoin2, @NonNull SuperTextView tvToJoin3,
      @NonNull SuperTextView tvToRead, @NonNull View viewJoin, @NonNull View viewJoin1,
      @NonNull View viewJoin2, @NonNull View viewJoin3) {
    this.rootView = rootView;
    this.imageViewBookPic = imageViewBookPic;
    this.imageViewBookPic1 = imageViewBookPic1;
    this.imageViewBookPic2 = imageViewBookPic2;
    this.imageViewBookPic3 = imageViewBookPic3;
    this.llThreeBook = llThreeBook;
    this.tvBookScore = tvBookScore;
    this.tvBookScore1 = tvBookScore1;
    this.tvBookScore2 = tvBookScore2;
    this.tvBookScore3 = tvBookScore3;
    this.tvBookname = tvBookname;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvToJoin = tvToJoin;
    this.tvToJoin1 = tvToJoin1;
    this.tvToJoin2 = tvToJoin2;
    this.tvToJoin3 = tvToJoin3;
    this.tvToRead = tvToRead;
    this.viewJoin = viewJoin;
    this.viewJoin1 = viewJoin1;
    this.viewJoin2 = viewJoin2;
    this.viewJoin3 = viewJoin3;
  }

  /**
   * Returns the stored root rather than looking it up, so repeated calls give the same
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container; use the
   * three-argument form when the view goes into a known ViewGroup.
   */
  @NonNull
  public static ReadercoreChapterEndRecommendPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout params for the root, while attachToParent only decides
   * whether the view is also added. A true flag with a null parent reaches parent.addView and
   * throws NullPointerException.
   */
  @NonNull
  public static ReadercoreChapterEndRecommendPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and bind receives that root whatever the flag says.
    View root = inflater.inflate(R.layout.readercore_chapter_end_recommend_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, but rootView must be the layout's RelativeLayout root;
   * the final step casts it, and any other root type fails with ClassCastException.
   */
  @NonNull
  public static ReadercoreChapterEndRecommendPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in field order, so a tree missing several reports only the first. With
    // tv_book_score_2 and view_join_3 both absent, the lookups find the four images,
    // ll_three_book, tv_book_score and tv_book_score_1, then stop at tv_book_score_2 and never
    // reach view_join_3.
    missingId: {
      id = R.id.imageView_bookPic;
      ShapeableImageView imageViewBookPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic == null) {
        break missingId;
      }

      id = R.id.imageView_bookPic_1;
      ShapeableImageView imageViewBookPic1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic1 == null) {
        break missingId;
      }

      id = R.id.imageView_bookPic_2;
      ShapeableImageView imageViewBookPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic2 == null) {
        break missingId;
      }

      id = R.id.imageView_bookPic_3;
      ShapeableImageView imageViewBookPic3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookPic3 == null) {
        break missingId;
      }

      id = R.id.ll_three_book;
      LinearLayout llThreeBook = ViewBindings.findChildViewById(rootView, id);
      if (llThreeBook == null) {
        break missingId;
      }

      id = R.id.tv_book_score;
      TextView tvBookScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBookScore == null) {
        break missingId;
      }

      id = R.id.tv_book_score_1;
      TextView tvBookScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookScore1 == null) {
        break missingId;
      }

      id = R.id.tv_book_score_2;
      TextView tvBookScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookScore2 == null) {
        break missingId;
      }

      id = R.id.tv_book_score_3;
      TextView tvBookScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookScore3 == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_join;
      SuperTextView tvToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin == null) {
        break missingId;
      }

      id = R.id.tv_to_join_1;
      SuperTextView tvToJoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin1 == null) {
        break missingId;
      }

      id = R.id.tv_to_join_2;
      SuperTextView tvToJoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin2 == null) {
        break missingId;
      }

      id = R.id.tv_to_join_3;
      SuperTextView tvToJoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin3 == null) {
        break missingId;
      }

      id = R.id.tv_to_read;
      SuperTextView tvToRead = ViewBindings.findChildViewById(rootView, id);
      if (tvToRead == null) {
        break missingId;
      }

      id = R.id.view_join;
      View viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      id = R.id.view_join_1;
      View viewJoin1 = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin1 == null) {
        break missingId;
      }

      id = R.id.view_join_2;
      View viewJoin2 = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin2 == null) {
        break missingId;
      }

      id = R.id.view_join_3;
      View viewJoin3 = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin3 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded, so every field of the new instance is
      // non-null.
      return new ReadercoreChapterEndRecommendPageBinding((RelativeLayout) rootView, imageViewBookPic,
          imageViewBookPic1, imageViewBookPic2, imageViewBookPic3, llThreeBook, tvBookScore,
          tvBookScore1, tvBookScore2, tvBookScore3, tvBookname, tvRecommend, tvTitle, tvToJoin,
          tvToJoin1, tvToJoin2, tvToJoin3, tvToRead, viewJoin, viewJoin1, viewJoin2, viewJoin3);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
