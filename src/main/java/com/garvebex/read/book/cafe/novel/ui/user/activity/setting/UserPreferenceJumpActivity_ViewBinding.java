/*
 * Binds UserPreferenceJumpActivity's grid, finish button and two background images into its
 * fields, and routes clicks on the finish and skip buttons to onViewClicked with the clicked view.
 * The skip button has no field, so its view is held only in jumpView, where unbind can detach its
 * listener. unbind clears the four fields and both listeners, and throws if it is called twice.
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

public class UserPreferenceJumpActivity_ViewBinding implements Unbinder {
  private UserPreferenceJumpActivity target;

  private View finishBtnView;

  private View jumpView;

  @UiThread
  public UserPreferenceJumpActivity_ViewBinding(UserPreferenceJumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreferenceJumpActivity_ViewBinding(final UserPreferenceJumpActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the layout lacks its id, so the layout must contain all
    // five bound views.
    target.recyclerViewPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.recyclerView_preference_setting, "field 'recyclerViewPreferenceSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_finishBtn, "field 'textViewFinishBtn' and method 'onViewClicked'");
    target.textViewFinishBtn = Utils.castView(view, R.id.textView_finishBtn, "field 'textViewFinishBtn'", TextView.class);
    finishBtnView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has run
    // again, so a quick double tap on finish sends only one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPreferenceBg = Utils.findRequiredViewAsType(source, R.id.viewPreferenceBg, "field 'viewPreferenceBg'", ImageView.class);
    target.imageviewPreferenceHeadBg = Utils.findRequiredViewAsType(source, R.id.imageview_PreferenceHeadBg, "field 'imageviewPreferenceHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textView_jump, "method 'onViewClicked'");
    jumpView = view;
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
    // Copying target to a local lets its fields be cleared after this.target is reset.
    UserPreferenceJumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreferenceSetting = null;
    target.textViewFinishBtn = null;
    target.viewPreferenceBg = null;
    target.imageviewPreferenceHeadBg = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
