/*
 * Copies the five views this activity binds from its layout into the matching fields;
 * findRequiredViewAsType fails when an id is missing or the view is of another type, and unbind
 * sets the fields back to null.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Looks the views up in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        target.signList = Utils.findRequiredViewAsType(source, R.id.signList, "field 'signList'", RecyclerView.class);
        target.stepContinuousList = Utils.findRequiredViewAsType(source, R.id.step_continuous_list, "field 'stepContinuousList'", RecyclerView.class);
        target.signDayNum = Utils.findRequiredViewAsType(source, R.id.signDayNum, "field 'signDayNum'", TextView.class);
        target.rvGetCurrencyList = Utils.findRequiredViewAsType(source, R.id.rv_get_currency, "field 'rvGetCurrencyList'", RecyclerView.class);
        target.tvCurrencyHint = Utils.findRequiredViewAsType(source, R.id.tv_currency_hint, "field 'tvCurrencyHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signList = null;
        target.stepContinuousList = null;
        target.signDayNum = null;
        target.rvGetCurrencyList = null;
        target.tvCurrencyHint = null;
    }
}
