/*
 * Connects the fragment's fields to its layout. The constructor finds each required view by id in
 * the source view, casts it, stores it on the fragment, and gives the top and bottom buttons
 * debounced click listeners that call the fragment's onClick. unbind clears these fields and
 * listeners and may run once; a second call throws IllegalStateException.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public class BookCatalogueChapterFragment_ViewBinding implements Unbinder {
  private BookCatalogueChapterFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View gotoTopView;

  private View gotoBottomView;

  @UiThread
  public BookCatalogueChapterFragment_ViewBinding(final BookCatalogueChapterFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView_totalChapter = Utils.findRequiredViewAsType(source, R.id.textView_totalChapter, "field 'textView_totalChapter'", TextView.class);
    target.textView_contentView = Utils.findRequiredViewAsType(source, R.id.textView_contentView, "field 'textView_contentView'", TextView.class);
    // Butter Knife's findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_goto_top, "field 'iv_goto_top' and method 'onClick'");
    target.iv_goto_top = Utils.castView(view, R.id.iv_goto_top, "field 'iv_goto_top'", ImageView.class);
    gotoTopView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession before forwarding the
    // next one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_bottom, "field 'iv_goto_bottom' and method 'onClick'");
    target.iv_goto_bottom = Utils.castView(view, R.id.iv_goto_bottom, "field 'iv_goto_bottom'", ImageView.class);
    gotoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.retryTv = Utils.findRequiredViewAsType(source, R.id.retryTv, "field 'retryTv'", TextView.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", LottieAnimationView.class);
    target.recyclerViewCatalogList = Utils.findRequiredViewAsType(source, R.id.recyclerView_catalogList, "field 'recyclerViewCatalogList'", RecyclerView.class);
    target.panel_catalog_chapter = Utils.findRequiredView(source, R.id.panel_catalog_chapter, "field 'panel_catalog_chapter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogueChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.textView_totalChapter = null;
    target.textView_contentView = null;
    target.iv_goto_top = null;
    target.iv_goto_bottom = null;
    target.retryTv = null;
    target.imageview_loading = null;
    target.recyclerViewCatalogList = null;
    target.panel_catalog_chapter = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
    gotoBottomView.setOnClickListener(null);
    gotoBottomView = null;
  }
}
