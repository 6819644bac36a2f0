/*
 * Implements the dialog binding: it stores the view model and presenter, records what changed in a
 * bit mask, and in executeBindings writes the book title, cover image and shelf button text from
 * the view model and attaches click listeners. Setters mark bits and request a rebind.
 * executeBindings reads and clears the mask under a lock, then updates only the views whose inputs
 * changed. Both buttons forward clicks through _internalCallbackOnClick to whatever presenter is
 * set at the moment of the click.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;
import com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt;
import com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener;
import com.garvebex.read.book.cafe.novel.viewmodel.UserReadRecordItemDialogViewModel;

public class UserReadrecordItemDialogBindingImpl extends UserReadrecordItemDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;

    public UserReadrecordItemDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged layout into five slots: 0 is the root, 1 the title, 2 the
        // cover, 3 the left button and 4 the right button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserReadrecordItemDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The layout tags were only needed by mapBindings to locate these views, so they are
        // cleared once the views are held in fields.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.imgBookCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // Replaces the field's initial all-ones value with only the full-refresh bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full refresh; combined with the view-model bit 0x1 it forms the
                // 0x5 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a presenter-only change that executeBindings
        // does not act on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 selects the view model and 11 the presenter, the same IDs the setters pass to
        // notifyPropertyChanged; any other ID returns false, telling the caller the variable does
        // not belong to this binding.
        if (20 == variableId) {
            setVm((UserReadRecordItemDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserReadRecordItemDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redo the title, cover and button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the click handler reads mPresenter when a
            // click arrives, so a new presenter takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so this never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmBtnRightHasCollectMainJoinShelfTxtLongVmBtnRightAddShelfTxtLong = null;
        Integer vmIsCollect = null;
        String vmBookTitle = null;
        String vmCover = null;
        UserReadRecordItemDialogViewModel vm = mVm;
        boolean vmIsCollectViewRCafeColorTitle = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsCollect = 0;

        // Runs when the view model changed or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null view model the three values stay null, and safeUnbox then yields 0,
                // so the button shows the join-shelf text while the title and cover receive null.
                if (vm != null) {
                    // read vm.isCollect
                    vmIsCollect = vm.isCollect();
                    // read vm.bookTitle
                    vmBookTitle = vm.getBookTitle();
                    // read vm.cover
                    vmCover = vm.getCover();
                }

                // read ViewDataBinding.safeUnbox(vm.isCollect())
                androidxDatabindingViewDataBindingSafeUnboxVmIsCollect = ViewDataBinding.safeUnbox(vmIsCollect);
                // read 1 == ViewDataBinding.safeUnbox(vm.isCollect())
                vmIsCollectViewRCafeColorTitle = androidxDatabindingViewDataBindingSafeUnboxVmIsCollect == 1;
            // Records the chosen text branch in the local flags: 0x10 for a collected book and 0x8
            // otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsCollectViewRCafeColorTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // A collected book (isCollect 1) reads "on shelf"; any other reads "add to bookshelf".
                vmBtnRightHasCollectMainJoinShelfTxtLongVmBtnRightAddShelfTxtLong = vmIsCollectViewRCafeColorTitle ? btnRight.getResources().getString(R.string.main_have_join_shelf_txt) : btnRight.getResources().getString(R.string.main_join_shelf_txt_long);
        }
        // Listeners are attached only on a full refresh, since the callbacks are fixed objects
        // created once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLeft.setOnClickListener(mCallback14);
            this.btnRight.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btnRight, vmBtnRightHasCollectMainJoinShelfTxtLongVmBtnRightAddShelfTxtLong);
            // The cover string and the ic_icon drawable are handed to BindingToolKt.setImgBinding,
            // with its other optional arguments left null.
            BindingToolKt.setImgBinding(this.imgBookCover, vmCover, null, null, null, null, null, null, AppCompatResources.getDrawable(imgBookCover.getContext(), R.drawable.ic_icon), 5);
            TextViewBindingAdapter.setText(this.tvTitle, vmBookTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        Presenter presenter = mPresenter;

        // Case 1 is the left button and case 2 the right, yet both pass the clicked view to the
        // same presenter.onClick, so the presenter must tell them apart by the view; a null
        // presenter makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
