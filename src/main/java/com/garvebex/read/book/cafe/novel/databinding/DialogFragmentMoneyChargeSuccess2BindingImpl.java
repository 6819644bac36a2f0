/*
 * Connects a dialog layout's views to a Presenter so that two buttons report their clicks to it.
 * The constructor collects the view tree into a seven-slot array, hands the named views to the
 * superclass, wraps each button in a click callback with its own source id and marks the binding
 * dirty. executeBindings later takes and clears the dirty bits under the object lock and attaches
 * those callbacks. A click lands in _internalCallbackOnClick, which forwards the view to whatever
 * Presenter is stored at that moment, so changing the presenter needs no new listeners.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvebex.read.book.cafe.novel.R;

public class DialogFragmentMoneyChargeSuccess2BindingImpl extends DialogFragmentMoneyChargeSuccess2Binding implements com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry no binding expression are looked up by id and placed at the slot given
        // here, 3 to 6; slots 0 to 2 hold the root and the two buttons.
        sViewsWithIds.put(R.id.ivChargeSuccessBg, 3);
        sViewsWithIds.put(R.id.textView_dialogNoLoginTitle, 4);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent1, 5);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public DialogFragmentMoneyChargeSuccess2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot per view from index 0 to 6, which the
        // casts in the next constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMoneyChargeSuccess2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDialogNoLoginBtn1.setTag(null);
        this.textViewDialogNoLoginBtn2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x2 bit alone makes executeBindings attach the
                // listeners, and the presenter bit is not read there.
                mDirtyFlags = 0x2L;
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
        if (11 == variableId) {
            setPresenter((com.garvebex.read.book.cafe.novel.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter) {
        // Written outside the lock; because clicks read mPresenter directly, the new presenter
        // handles the next click even before any rebind runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing inside one lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches here; a presenter change alone (0x1) leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textViewDialogNoLoginBtn1.setOnClickListener(mCallback16);
            this.textViewDialogNoLoginBtn2.setOnClickListener(mCallback17);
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



            // Both buttons call the same onClick, so the presenter must tell them apart by the
            // view it receives.
            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
