/*
 * Fills a single-button dialog from a SingleDialogViewModel and sends the button's clicks to a
 * Presenter. setVm and setPresenter store the variable, set their dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the object lock, reads the confirm and
 * content strings once, renders the content from HTML and writes both to the views. The button
 * listener is attached only on a full invalidation, and each click goes to whichever Presenter is
 * stored when it happens.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentSingleBindingImpl extends DialogFragmentSingleBinding implements com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public DialogFragmentSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, content at 1 and the button at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDialogBottomBtn.setTag(null);
        this.textViewDialogContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it attaches the listener and, through the 0x5 mask,
                // refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 20 is the view model's id and 11 the presenter's, the same ids the setters announce;
        // other ids return false.
        if (20 == variableId) {
            setVm((com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((com.garvebex.read.book.cafe.novel.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings reads nothing for this bit; the click handler reads mPresenter
            // directly, so the change takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits inside one lock lets a setter running meanwhile mark
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmConfirm = null;
        com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel vm = mVm;
        android.text.Spanned stringUtilFromHtmlVmContentBooleanFalse = null;
        java.lang.String vmContent = null;

        // Runs on a vm change (0x1) or a full invalidation (0x4); with a null vm both strings stay
        // null and both views get null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.confirm
                    vmConfirm = vm.getConfirm();
                    // read vm.content
                    vmContent = vm.getContent();
                }


                // read Html.fromHtml(vm.content)
                stringUtilFromHtmlVmContentBooleanFalse = vmContent != null ? android.text.Html.fromHtml(vmContent) : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Once per full invalidation; later vm changes do not re-add the listener.
                this.textViewDialogBottomBtn.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogBottomBtn, vmConfirm);
            // Only the button's visibility follows its string; the content view gets no visibility
            // call here.
            com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogBottomBtn, vmConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogContent, stringUtilFromHtmlVmContentBooleanFalse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter = mPresenter;



        // Only one callback exists, created with source id 1, so sourceId is not checked; every
        // click goes to the presenter if one is set.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
