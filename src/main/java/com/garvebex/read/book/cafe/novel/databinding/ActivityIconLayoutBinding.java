/*
 * Wraps an inflated floating layout so that its two image views and its LinearLayout root can be
 * reached as typed fields. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called on a tree inflated elsewhere; it looks up each required child by id and
 * stops at the first one that is missing.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class ActivityIconLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView floatCoin;

    @NonNull
    public final ImageView floatCoinClose;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child, so this field and getRoot() return one view.
     */
    @NonNull
    public final LinearLayout floatCoinLl;

    private ActivityIconLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView floatCoin, @NonNull ImageView floatCoinClose,
            @NonNull LinearLayout floatCoinLl) {
        this.rootView = rootView;
        this.floatCoin = floatCoin;
        this.floatCoinClose = floatCoinClose;
        this.floatCoinLl = floatCoinLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to addView, so the method returns the inflated root and not the
        // parent. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIconLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, and the first null breaks out of this labeled block with id still
        // naming that view, so only that view is reported. A root of another type throws
        // ClassCastException at the cast below, not this exception.
        missingId: {
            id = R.id.float_coin;
            ImageView floatCoin = ViewBindings.findChildViewById(rootView, id);
            if (floatCoin == null) {
                break missingId;
            }

            id = R.id.float_coin_close;
            ImageView floatCoinClose = ViewBindings.findChildViewById(rootView, id);
            if (floatCoinClose == null) {
                break missingId;
            }

            LinearLayout floatCoinLl = (LinearLayout) rootView;

            return new ActivityIconLayoutBinding((LinearLayout) rootView, floatCoin, floatCoinClose,
                    floatCoinLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
