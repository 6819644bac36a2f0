/*
 * Wraps the R.layout.main_toast_pay_success_view layout, a LinearLayout root with no child fields,
 * behind the ViewBinding interface. The inflate overloads delegate to bind, which only checks the
 * root for null and casts it.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvebex.read.book.cafe.novel.R;

public final class MainToastPaySuccessViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MainToastPaySuccessViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainToastPaySuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only while attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static MainToastPaySuccessViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_toast_pay_success_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainToastPaySuccessViewBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only failure checked here. It is
        // reported as a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new MainToastPaySuccessViewBinding((LinearLayout) rootView);
    }
}
