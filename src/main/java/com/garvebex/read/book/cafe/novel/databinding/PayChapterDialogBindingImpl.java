/*
 * Concrete binding for pay_chapter_dialog that finds the views, wires seven click sources to one
 * Presenter and tracks pending work in a dirty-flag word. The constructor maps the layout into a
 * 17-slot array, clears binding tags, builds numbered click callbacks and marks the bindings
 * dirty. executeBindings then attaches the listeners. Each click reaches _internalCallbackOnClick
 * with its source id and goes to whatever presenter is set at that moment. mDirtyFlags is shared
 * by the setters and executeBindings, which read and write it under the object lock.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener;

public class PayChapterDialogBindingImpl extends PayChapterDialogBinding implements com.garvebex.read.book.cafe.novel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places views that have an id but no binding tag in slots 8 to 16. Slots 0 to
        // 7 come from the layout's binding tags, which gives the 17 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips1, 8);
        sViewsWithIds.put(R.id.textView_userVipRightBtn, 9);
        sViewsWithIds.put(R.id.textView_chargeTitle, 10);
        sViewsWithIds.put(R.id.tv_account_balance, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.recyclerView_paypoint, 13);
        sViewsWithIds.put(R.id.imageview_loading, 14);
        sViewsWithIds.put(R.id.failTips, 15);
        sViewsWithIds.put(R.id.fail_button, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public PayChapterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PayChapterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on slots 0 to 7 served to locate those views during mapping and are cleared here.
        // setRootTag then stores this binding on the root.
        this.closeIv.setTag(null);
        this.failButtonLeft.setTag(null);
        this.failButtonRight.setTag(null);
        this.googlePayLl.setTag(null);
        this.llTips.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewChargeFeedback.setTag(null);
        this.tvGiftTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 6);
        mCallback9 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        // Sets the dirty word to the 0x4 full-invalidation bit, replacing the initial all-ones
        // value, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Variable id 20 routes to setVm and 11 to setPresenter. Any other id returns false,
            // telling the caller this layout has no such variable.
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
        // Only stores the reference, with no dirty bit and no rebind, since executeBindings reads
        // nothing from the view model.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.garvebex.read.book.cafe.novel.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed, but executeBindings acts only on 0x4.
            // Because the presenter is read at click time, existing listeners pick up a new one
            // without rewiring.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means bits set by a setter during
            // this pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation,
        // such as the one after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeIv.setOnClickListener(mCallback6);
            this.failButtonLeft.setOnClickListener(mCallback10);
            this.failButtonRight.setOnClickListener(mCallback11);
            this.googlePayLl.setOnClickListener(mCallback9);
            this.llTips.setOnClickListener(mCallback5);
            this.textViewChargeFeedback.setOnClickListener(mCallback8);
            this.tvGiftTips.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every bound view forwards its click to the presenter
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // Reading mPresenter once into a local means the null check and the call see the
                // same object. With no presenter set, the click is ignored.
                com.garvebex.read.book.cafe.novel.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
