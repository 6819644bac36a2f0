/*
 * Concrete binding for the charge hint dialog. It maps the inflated tree into an eight-slot array,
 * hands the views to the base constructor, and writes the view model's first-charge voucher count
 * into the first reward tip. Setters record which variable changed in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the flags and updates only the affected views.
 * Clicks on the close icon and on the pay text reach one callback method, which forwards them to
 * the current presenter.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvebex.read.book.cafe.novel.R;

public class ChargeHintDialogBindingImpl extends ChargeHintDialogBinding implements com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views without binding expressions into slots 4 to 7. Slots 0 to 3 hold the
        // root, ivClose, tvRewardTips1 and textViewPayText, whose tags the constructor clears
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_countdown, 5);
        sViewsWithIds.put(R.id.panel_tips, 6);
        sViewsWithIds.put(R.id.tv_reward_tips2, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChargeHintDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChargeHintDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.garvebex.read.book.cafe.novel.commonlib.view.CountDownView) bindings[5]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPayText.setTag(null);
        this.tvRewardTips1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener(this, 2);
        // Sets the full-pass flag, so the first executeBindings attaches the listeners and the
        // reward text even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x4 and the 0x5 checks in
                // executeBindings, so it forces every update.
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
        // 20 is the id that setVm notifies and 11 is the one setPresenter notifies. Any other id
        // returns false and changes nothing.
        if (20 == variableId) {
            setVm((com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((com.garvebex.read.book.cafe.novel.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is raised under the same lock executeBindings uses, so a value set during a
            // pass is handled by the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so a new presenter updates no view. The
            // click callback reads mPresenter at click time instead.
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
            // The flags are copied and then zeroed under the lock, so any change made during the
            // rest of the method raises fresh flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel vm = mVm;
        int vmFirstChargeVoucher = 0;
        java.lang.String vmFirstChargeRewardTips1 = null;

        // Runs when vm changed or on a full pass. With a null vm the count stays 0, so the tip is
        // formatted with 0; a vm returning 3 formats the string with Integer 3.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.firstChargeVoucher
                    vmFirstChargeVoucher = vm.getFirstChargeVoucher();
                }


                // read @string/first_charge_reward_tips1
                vmFirstChargeRewardTips1 = java.lang.String.format(tvRewardTips1.getResources().getString(R.string.first_charge_reward_tips1), java.lang.Integer.valueOf(vmFirstChargeVoucher));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full pass because the callback objects never change.
            this.ivClose.setOnClickListener(mCallback1);
            this.textViewPayText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardTips1, vmFirstChargeRewardTips1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.garvebex.read.book.cafe.novel.config.base.Presenter presenter = mPresenter;



        // sourceId is the number each callback was built with: 1 for ivClose and 2 for
        // textViewPayText. Both pass the clicked view to presenter.onClick, and a click while no
        // presenter is set does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {
                    // presenter method
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {
                    // presenter method
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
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
