/*
 * Binds a layout whose only held view is its LinearLayout root. It offers the same
 * inflate-then-bind path as the other view bindings, but bind does no child lookups and only
 * checks and casts the root.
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

public final class ActivityRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityRequestPermissionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView, so the
        // inflated root itself is passed to bind.
        View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
        // The explicit check fails with a NullPointerException naming the argument before the cast
        // runs; a non-null root that is not a LinearLayout throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityRequestPermissionBinding((LinearLayout) rootView);
    }
}
