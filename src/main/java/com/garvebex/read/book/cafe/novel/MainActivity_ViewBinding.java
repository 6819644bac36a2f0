/*
 * Butter Knife binding for MainActivity. The constructor finds each view by id under a root view
 * and stores it in the activity's fields, and it fails at once if a required view is missing or
 * has the wrong type. Four tab layouts also get a debouncing click listener that forwards to
 * target.viewClick. unbind undoes all of this: it nulls the activity's fields, then removes the
 * listeners through views this class kept, and it can succeed only once per instance.
 */
package com.garvebex.read.book.cafe.novel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can detect it.
   */
  private MainActivity target;

  /**
   * Kept apart from target.linearLayout_home because unbind nulls that field before it removes the
   * listener. The same holds for the three fields below.
   */
  private View linearLayoutHomeView;

  private View linearLayoutShelfView;

  private View linearLayoutCategoryView;

  private View linearLayoutMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or if the view is not an
    // instance of the given class. The quoted text names the field in that error.
    target.fragment_main = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragment_main'", FrameLayout.class);
    target.search_bar_hint = Utils.findRequiredView(source, R.id.search_bar_hint, "field 'search_bar_hint'");
    target.search_bar_switch_language = Utils.findRequiredViewAsType(source, R.id.search_bar_switch_language, "field 'search_bar_switch_language'", ImageView.class);
    target.search_bar_hint_gift = Utils.findRequiredView(source, R.id.search_bar_hint_gift, "field 'search_bar_hint_gift'");
    // The description names both the field and the viewClick method because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.linearLayout_home, "field 'linearLayout_home' and method 'viewClick'");
    target.linearLayout_home = Utils.castView(view, R.id.linearLayout_home, "field 'linearLayout_home'", LinearLayout.class);
    linearLayoutHomeView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls viewClick once. It passes the clicked view, which lets viewClick tell the four tabs
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.imageView_home = Utils.findRequiredViewAsType(source, R.id.imageView_home, "field 'imageView_home'", ImageView.class);
    target.textView_home = Utils.findRequiredViewAsType(source, R.id.textView_home, "field 'textView_home'", TextView.class);
    // The id linearLayout_shelf is stored in the field linearLayout_artist, so error messages name
    // linearLayout_artist, not the id.
    view = Utils.findRequiredView(source, R.id.linearLayout_shelf, "field 'linearLayout_artist' and method 'viewClick'");
    target.linearLayout_artist = Utils.castView(view, R.id.linearLayout_shelf, "field 'linearLayout_artist'", LinearLayout.class);
    linearLayoutShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.imageView_shelf = Utils.findRequiredViewAsType(source, R.id.imageView_shelf, "field 'imageView_shelf'", ImageView.class);
    target.textView_shelf = Utils.findRequiredViewAsType(source, R.id.textView_shelf, "field 'textView_shelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_category, "field 'linearLayout_category' and method 'viewClick'");
    target.linearLayout_category = Utils.castView(view, R.id.linearLayout_category, "field 'linearLayout_category'", LinearLayout.class);
    linearLayoutCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.imageView_category = Utils.findRequiredViewAsType(source, R.id.imageView_category, "field 'imageView_category'", ImageView.class);
    target.textView_category = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textView_category'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_mine, "field 'linearLayout_mine' and method 'viewClick'");
    // Despite its name, linearLayout_mine is cast to RelativeLayout. castView throws if the view
    // at this id is of another type.
    target.linearLayout_mine = Utils.castView(view, R.id.linearLayout_mine, "field 'linearLayout_mine'", RelativeLayout.class);
    linearLayoutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.imageView_mine = Utils.findRequiredViewAsType(source, R.id.imageView_mine, "field 'imageView_mine'", ImageView.class);
    target.textView_mine = Utils.findRequiredViewAsType(source, R.id.textView_mine, "field 'textView_mine'", TextView.class);
    target.imageViewMsgPoint = Utils.findRequiredViewAsType(source, R.id.imageView_msgPoint, "field 'imageViewMsgPoint'", ImageView.class);
    target.popout_mask = Utils.findRequiredViewAsType(source, R.id.popout_mask, "field 'popout_mask'", ImageView.class);
    target.search_bar_pop = Utils.findRequiredViewAsType(source, R.id.search_bar_pop, "field 'search_bar_pop'", ImageView.class);
    target.search_bar_pop_edit = Utils.findRequiredViewAsType(source, R.id.search_bar_pop_edit, "field 'search_bar_pop_edit'", TextView.class);
    target.search_bar_pop_payrecord = Utils.findRequiredViewAsType(source, R.id.search_bar_pop_payrecord, "field 'search_bar_pop_payrecord'", TextView.class);
    target.search_bar_pop_readrecord = Utils.findRequiredViewAsType(source, R.id.search_bar_pop_readrecord, "field 'search_bar_pop_readrecord'", TextView.class);
    target.panel_popout = Utils.findRequiredViewAsType(source, R.id.panel_popout, "field 'panel_popout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity once unbind has run.
    this.target = null;

    target.fragment_main = null;
    target.search_bar_hint = null;
    target.search_bar_switch_language = null;
    target.search_bar_hint_gift = null;
    target.linearLayout_home = null;
    target.imageView_home = null;
    target.textView_home = null;
    target.linearLayout_artist = null;
    target.imageView_shelf = null;
    target.textView_shelf = null;
    target.linearLayout_category = null;
    target.imageView_category = null;
    target.textView_category = null;
    target.linearLayout_mine = null;
    target.imageView_mine = null;
    target.textView_mine = null;
    target.imageViewMsgPoint = null;
    target.popout_mask = null;
    target.search_bar_pop = null;
    target.search_bar_pop_edit = null;
    target.search_bar_pop_payrecord = null;
    target.search_bar_pop_readrecord = null;
    target.panel_popout = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // above. The saved references are then dropped too.
    linearLayoutHomeView.setOnClickListener(null);
    linearLayoutHomeView = null;
    linearLayoutShelfView.setOnClickListener(null);
    linearLayoutShelfView = null;
    linearLayoutCategoryView.setOnClickListener(null);
    linearLayoutCategoryView = null;
    linearLayoutMineView.setOnClickListener(null);
    linearLayoutMineView = null;
  }
}
