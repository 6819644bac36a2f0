/*
 * Binds the R.layout.main_toast_custom_view layout, a LinearLayout root with one TextView, so
 * callers can set that text directly. Both inflate overloads delegate to bind. bind requires
 * textView_toastText under the root and throws a NullPointerException with its resource name when
 * it is absent.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class MainToastCustomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewToastText;

    private MainToastCustomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewToastText) {
        this.rootView = rootView;
        this.textViewToastText = textViewToastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent, so layout_* attributes on the root get no parent
     * LayoutParams; the caller attaches the view itself.
     */
    @NonNull
    public static MainToastCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when attachToParent is true, so a null parent is allowed only when
     * attachToParent is false.
     */
    @NonNull
    public static MainToastCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_toast_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainToastCustomViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.textView_toastText;
            TextView textViewToastText = ViewBindings.findChildViewById(rootView, id);
            if (textViewToastText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MainToastCustomViewBinding((LinearLayout) rootView, textViewToastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
