/*
 * Concrete binding for the add-to-library dialog. The constructor maps the view tree into a
 * bindings array, creates two click callbacks and marks the binding dirty. setVm and setPresenter
 * each record a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those flags under a lock, then applies only the blocks whose bits were set. Both buttons forward
 * their clicks to the current presenter, and the cover image is loaded from the view model's
 * cover.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;
import com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener;

public class AddToLibraryDialogBindingImpl extends AddToLibraryDialogBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Places the two views that only need an id at slots 4 and 5 of the bindings array;
    // mapBindings fills slots 0 to 3 from the view tree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_title, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public AddToLibraryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

    // The 6 is the bindings array size, matching slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AddToLibraryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // never reporting a change. Slot order: 2 is cancel, 3 is confirm, 1 is the cover, 4 is the
    // title image and 5 is the title text.
    super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.TextView) bindings[5]
          );
    // Clears the view tags once mapping is done; setRootTag then records this binding on the root
    // so a later bind of the same view can find it.
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.imgBookCover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes both the 0x4 and the 0x5
        // checks in executeBindings: 0x4 & 0x5 = 0x4. A full invalidation therefore reattaches the
        // listeners and reloads the cover.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings count as pending while any dirty bit is set; executeBindings resets the flags to
      // 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids 20 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
   * false and changes nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (20 == variableId) {
        setVm((com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel) variable);
      }
      else if (11 == variableId) {
        setPresenter((Presenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setVm(@Nullable com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 marks the view model; it is the only variable bit included in the cover mask 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x2 matches neither mask in executeBindings, because the presenter is read only at
      // click time. Setting it schedules a rebind that changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets bits for
      // the next rebind instead of having them erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmCover = null;
    com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel vm = mVm;

    // For example, after only setVm, dirtyFlags is 0x1: 0x1 & 0x5 is non-zero, so the cover
    // reloads, while 0x1 & 0x4 is zero, so the listeners are not reattached.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves vmCover null, and that null is still passed to
                // setImgBinding.
                if (vm != null) {
                    vmCover = vm.getCover();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on a full invalidation; the callbacks are final fields, so later rebinds
        // need not set them again.
        this.btnCancel.setOnClickListener(mCallback3);
        this.btnConfirm.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The ic_icon drawable is resolved from the image view's own context each time the cover
        // block runs.
        com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.setImgBinding(this.imgBookCover, vmCover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBookCover.getContext(), R.drawable.ic_icon), 5);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Only the cancel (1) and confirm (2) callbacks are handled
    if (sourceId != 1 && sourceId != 2) {
      return;
    }
    // localize variables for thread safety
    com.garvebex.read.book.cafe.novel.config.base.Presenter presenterClickAction = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // A null presenter makes the click do nothing.
    presenterJavaLangObjectNull = (presenterClickAction) != (null);
    if (presenterJavaLangObjectNull) {



      // Both buttons reach the same onClick; since sourceId is not passed on, the clicked view is
      // the only thing that tells them apart.
      presenterClickAction.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
    flag mapping end*/
}
