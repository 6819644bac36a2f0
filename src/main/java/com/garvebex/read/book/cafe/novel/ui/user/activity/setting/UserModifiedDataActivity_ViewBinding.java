/*
 * Binds UserModifiedDataActivity's views into its @BindView fields and routes clicks on the
 * avatar, the change-picture label and the confirm button to onViewClicked. It passes the clicked
 * view along so the activity can switch on its id. Each listener is ButterKnife's
 * DebouncingOnClickListener, which drops any further click that arrives before the main thread has
 * run again. unbind nulls the activity's fields and detaches the three listeners.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserModifiedDataActivity_ViewBinding implements Unbinder {
  private UserModifiedDataActivity target;

  /**
   * headView, modifyPictureView and confirmView keep the three clickable views so unbind can
   * remove their listeners after the activity's fields are nulled.
   */
  private View headView;

  private View modifyPictureView;

  private View confirmView;

  @UiThread
  public UserModifiedDataActivity_ViewBinding(UserModifiedDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModifiedDataActivity_ViewBinding(final UserModifiedDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.imageViewUserHead, "field 'imageViewUserHead' and method 'onViewClicked'");
    target.imageViewUserHead = Utils.castView(view, R.id.imageViewUserHead, "field 'imageViewUserHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Modify_the_picture, "field 'textViewModifyThePicture' and method 'onViewClicked'");
    target.textViewModifyThePicture = Utils.castView(view, R.id.textView_Modify_the_picture, "field 'textViewModifyThePicture'", TextView.class);
    modifyPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field and tvNickname get no listener, so no view is kept for them.
    target.editTextInputUserName = Utils.findRequiredViewAsType(source, R.id.editText_input_userName, "field 'editTextInputUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_confirmBtn, "field 'textViewConfirmBtn' and method 'onViewClicked'");
    target.textViewConfirmBtn = Utils.castView(view, R.id.textView_confirmBtn, "field 'textViewConfirmBtn'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets its fields be cleared after this.target is reset; the null
    // check makes a second unbind throw.
    UserModifiedDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUserHead = null;
    target.textViewModifyThePicture = null;
    target.editTextInputUserName = null;
    target.textViewConfirmBtn = null;
    target.tvNickname = null;

    headView.setOnClickListener(null);
    headView = null;
    modifyPictureView.setOnClickListener(null);
    modifyPictureView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
