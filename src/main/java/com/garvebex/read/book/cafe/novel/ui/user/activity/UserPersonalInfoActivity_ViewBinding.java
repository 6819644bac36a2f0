/*
 * Binds the personal-info screen's views from a root view into the activity's fields, and sends
 * clicks on six of them to the activity's one onViewClicked handler. The constructor finds each
 * view by id, casts it into its activity field, and for clickable views stores it and attaches a
 * debouncing click listener. unbind reverses this: it clears the activity fields, then detaches
 * each stored listener. It must be called only once, because the target reference doubles as the
 * bound flag.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;

public class UserPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private UserPersonalInfoActivity target;

  /**
   * Each private View field keeps a clickable view, so unbind can remove its listener even after
   * the matching activity field is cleared, or when the view has no activity field.
   */
  private View viewEditIcon;

  private View viewSaveName;

  private View viewPersonalSex;

  private View viewSaveDes;

  private View viewPersonalHead;

  private View viewPersonalHome;

  @UiThread
  public UserPersonalInfoActivity_ViewBinding(UserPersonalInfoActivity target) {
    // Searches the window's decor view, so the layout must already be set; findRequiredView fails
    // on any id it cannot find there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalInfoActivity_ViewBinding(final UserPersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, stored privately,
    // then given its listener.
    View view;
    target.editTextInputUserName = Utils.findRequiredViewAsType(source, R.id.editText_input_userName, "field 'editTextInputUserName'", EditText.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.imageView_editIcon, "field 'imageViewEditIcon' and method 'onViewClicked'");
    target.imageViewEditIcon = Utils.castView(view, R.id.imageView_editIcon, "field 'imageViewEditIcon'", ImageView.class);
    viewEditIcon = view;
    // Every listener forwards to the same onViewClicked, which must tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_save_name, "field 'textViewSaveName' and method 'onViewClicked'");
    target.textViewSaveName = Utils.castView(view, R.id.textView_save_name, "field 'textViewSaveName'", TextView.class);
    viewSaveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalSex, "field 'relativeLayoutPersonalSex' and method 'onViewClicked'");
    target.relativeLayoutPersonalSex = Utils.castView(view, R.id.relativeLayout_personalSex, "field 'relativeLayoutPersonalSex'", RelativeLayout.class);
    viewPersonalSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_save_des, "field 'textViewSaveDes' and method 'onViewClicked'");
    target.textViewSaveDes = Utils.castView(view, R.id.textView_save_des, "field 'textViewSaveDes'", TextView.class);
    viewSaveDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editTextInputDes = Utils.findRequiredViewAsType(source, R.id.editText_input_des, "field 'editTextInputDes'", EditText.class);
    target.textViewPersonalSex = Utils.findRequiredViewAsType(source, R.id.textView_personalSex, "field 'textViewPersonalSex'", TextView.class);
    target.textViewInputDesLimit = Utils.findRequiredViewAsType(source, R.id.textView_input_desLimit, "field 'textViewInputDesLimit'", TextView.class);
    target.imageViewUserHead = Utils.findRequiredViewAsType(source, R.id.imageView_userHead, "field 'imageViewUserHead'", ShapeableImageView.class);
    target.imageViewPersonalBg = Utils.findRequiredViewAsType(source, R.id.imageView_personalBg, "field 'imageViewPersonalBg'", ImageView.class);
    // The head and home rows are bound only for clicks, with no activity field, so only the method
    // appears in the description.
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalHead, "method 'onViewClicked'");
    viewPersonalHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalHome, "method 'onViewClicked'");
    viewPersonalHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPersonalInfoActivity target = this.target;
    // A second unbind throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views; the listeners are removed
    // separately below through the stored views.
    target.editTextInputUserName = null;
    target.imageViewEditIcon = null;
    target.textViewSaveName = null;
    target.relativeLayoutPersonalSex = null;
    target.textViewSaveDes = null;
    target.editTextInputDes = null;
    target.textViewPersonalSex = null;
    target.textViewInputDesLimit = null;
    target.imageViewUserHead = null;
    target.imageViewPersonalBg = null;

    // Detaching the listener drops the anonymous listener's hold on the activity captured as
    // target.
    viewEditIcon.setOnClickListener(null);
    viewEditIcon = null;
    viewSaveName.setOnClickListener(null);
    viewSaveName = null;
    viewPersonalSex.setOnClickListener(null);
    viewPersonalSex = null;
    viewSaveDes.setOnClickListener(null);
    viewSaveDes = null;
    viewPersonalHead.setOnClickListener(null);
    viewPersonalHead = null;
    viewPersonalHome.setOnClickListener(null);
    viewPersonalHome = null;
  }
}
