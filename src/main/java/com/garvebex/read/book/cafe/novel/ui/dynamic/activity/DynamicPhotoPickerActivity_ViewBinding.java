/*
 * Binds the picker activity's image list, return and confirm labels and bottom divider to its
 * fields. Taps on both labels go to the activity's single onViewClicked handler, which tells them
 * apart by the clicked view. The constructor does every lookup at once, so each listed id must
 * exist under the given root. unbind reverses that work and may run only once per binding.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class DynamicPhotoPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private DynamicPhotoPickerActivity target;

  /**
   * Kept here so unbind can detach the click listener even after the activity's own field has been
   * nulled.
   */
  private View viewReturnText;

  private View viewConfirmText;

  @UiThread
  public DynamicPhotoPickerActivity_ViewBinding(DynamicPhotoPickerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPhotoPickerActivity_ViewBinding(final DynamicPhotoPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_returnText, "field 'textViewReturnText' and method 'onViewClicked'");
    target.textViewReturnText = Utils.castView(view, R.id.textView_returnText, "field 'textViewReturnText'", TextView.class);
    viewReturnText = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirmText, "field 'textViewConfirmText' and method 'onViewClicked'");
    target.textViewConfirmText = Utils.castView(view, R.id.textView_confirmText, "field 'textViewConfirmText'", TextView.class);
    viewConfirmText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottomLine, "field 'viewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPhotoPickerActivity target = this.target;
    // A second unbind call fails here instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewImage = null;
    target.textViewReturnText = null;
    target.textViewConfirmText = null;
    target.viewBottomLine = null;

    viewReturnText.setOnClickListener(null);
    viewReturnText = null;
    viewConfirmText.setOnClickListener(null);
    viewConfirmText = null;
  }
}
