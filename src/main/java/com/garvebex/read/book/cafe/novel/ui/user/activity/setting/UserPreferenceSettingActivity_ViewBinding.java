/*
 * Connects UserPreferenceSettingActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields, and attaches click listeners to the finish button and the
 * back arrow, both calling onViewClicked with the clicked view. unbind reverses this by clearing
 * the fields and listeners.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserPreferenceSettingActivity_ViewBinding implements Unbinder {
  private UserPreferenceSettingActivity target;

  /**
   * Kept only so unbind can remove the finish button's click listener.
   */
  private View view7f080404;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view7f0801d7;

  @UiThread
  public UserPreferenceSettingActivity_ViewBinding(UserPreferenceSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreferenceSettingActivity_ViewBinding(final UserPreferenceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout.
    target.recyclerViewPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.recyclerView_preference_setting, "field 'recyclerViewPreferenceSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_finishBtn, "field 'textViewFinishBtn' and method 'onViewClicked'");
    target.textViewFinishBtn = Utils.castView(view, R.id.textView_finishBtn, "field 'textViewFinishBtn'", TextView.class);
    view7f080404 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on finish reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPreferenceBg = Utils.findRequiredViewAsType(source, R.id.viewPreferenceBg, "field 'viewPreferenceBg'", ImageView.class);
    target.imageviewPreferenceHeadBg = Utils.findRequiredViewAsType(source, R.id.imageview_PreferenceHeadBg, "field 'imageviewPreferenceHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onViewClicked'");
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreferenceSettingActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreferenceSetting = null;
    target.textViewFinishBtn = null;
    target.viewPreferenceBg = null;
    target.imageviewPreferenceHeadBg = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
  }
}
