/*
 * Fills a select dialog from a SelectDialogViewModel and routes clicks on its two buttons to a
 * Presenter. Setters store a variable, set its dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the object lock, then reads the view model once, turns its
 * content from HTML into styled text, picks the content text size by whether the title is empty,
 * and writes text and visibility to the views. Button listeners are attached only on a full
 * invalidation, and each click is passed to the Presenter current at that moment.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvebex.read.book.cafe.novel.R;

public class DialogFragmentSelectBindingImpl extends DialogFragmentSelectBinding implements com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five slots, the root and the four text views, are bound views, so no id table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public DialogFragmentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0, then title, content, left and right buttons at 1 to 4, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDialogContent.setTag(null);
        this.textViewDialogLeftBtn.setTag(null);
        this.textViewDialogRightBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it both attaches listeners and, through the 0x5
                // mask, refreshes every view from the view model.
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
        // 20 and 11 are the ids whose changes setVm and setPresenter announce; any other id leaves
        // the binding untouched and returns false.
        if (20 == variableId) {
            setVm((com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel) variable);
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
    public void setVm(@Nullable com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel Vm) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // Only the presenter bit is set, and executeBindings reads nothing for it; clicks pick up
        // the new presenter directly from the field.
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
            mDirtyFlags = 0;
        }
        float contentTextSize = 0F;
        java.lang.String vmCancel = null;
        boolean vmTitleEmpty = false;
        // Read into a local once so every getter below works on the same view model for this pass.
        com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel vm = mVm;
        android.text.Spanned stringUtilFromHtmlVmContentBooleanFalse = null;
        java.lang.CharSequence vmTitle = null;
        java.lang.String vmConfirm = null;
        java.lang.String vmContent = null;

        // 0x5 is the vm bit 0x1 plus the full-rebind bit 0x4, so a vm change or invalidateAll
        // recomputes everything; a presenter change alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null vm all four strings stay null, which leads to an empty title, null
                // content and the larger text size.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.content
                    vmContent = vm.getContent();
                    // read vm.cancel
                    vmCancel = vm.getCancel();
                    // read vm.confirm
                    vmConfirm = vm.getConfirm();
                }


                // read TextUtils.isEmpty(vm.title)
                vmTitleEmpty = android.text.TextUtils.isEmpty(vmTitle);
                // read Html.fromHtml(vm.content)
                stringUtilFromHtmlVmContentBooleanFalse = (vmContent != null) ? android.text.Html.fromHtml(vmContent) : null;
            // The size chosen after this block follows vmTitleEmpty: a title of "" or null gives
            // true and the content uses px_50, while a title such as "Notice" gives false and
            // px_42.
            if((dirtyFlags & 0x5L) != 0) {
                if(vmTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(vm.title) ? @dimen/px_50 : @dimen/px_42
                contentTextSize = ((vmTitleEmpty) ? (textViewDialogContent.getResources().getDimension(R.dimen.px_50)) : (textViewDialogContent.getResources().getDimension(R.dimen.px_42)));
            }
        // Listeners are attached once per full invalidation; vm changes leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {
                this.textViewDialogLeftBtn.setOnClickListener(mCallback18);
                this.textViewDialogRightBtn.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content string goes through Html.fromHtml, so markup in it is rendered as styled
            // text; null content sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogContent, stringUtilFromHtmlVmContentBooleanFalse);
            // The dimension is a float in pixels from resources, converted by convertNumberToInt
            // before it reaches setTextSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewDialogContent, com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.convertNumberToInt(contentTextSize));
            // Visibility is decided from the raw content string, not the parsed text.
            com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogContent, vmContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogLeftBtn, vmCancel);
            com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogLeftBtn, vmCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogRightBtn, vmConfirm);
            com.garvebex.read.book.cafe.novel.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogRightBtn, vmConfirm);
            // The title gets no visibility call, unlike the content and buttons.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two buttons (sources 1 and 2) are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter = mPresenter;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            // Clicks from either button reach the same onClick, so the presenter tells them apart
            // by the view.
            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(vm.title) is false
        flag 4 (0x10L): TextUtils.isEmpty(vm.title) is true
    flag mapping end*/
}
