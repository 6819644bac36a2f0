/*
 * Binds the R.layout.main_refresh_header_layout layout, a LinearLayout root holding an ImageView
 * and a TextView, to typed fields. The inflate overloads end in bind. bind looks up
 * imageView_refresh and then textView_refresh under the root. The first one absent stops the
 * lookups with a NullPointerException carrying its resource name; otherwise both views go to the
 * private constructor.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class MainRefreshHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageViewRefresh;
    @NonNull
    public final TextView textViewRefresh;

    private MainRefreshHeaderLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView imageViewRefresh,
                                           @NonNull TextView textViewRefresh) {
        this.rootView = rootView;
        this.imageViewRefresh = imageViewRefresh;
        this.textViewRefresh = textViewRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams while inflating. The view joins the parent only when
     * attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static MainRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_refresh_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Checked first, so when both views are missing the message names imageView_refresh
            // only.
            id = R.id.imageView_refresh;
            ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRefresh == null) {
                break missingId;
            }

            id = R.id.textView_refresh;
            TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (textViewRefresh == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new MainRefreshHeaderLayoutBinding((LinearLayout) rootView, imageViewRefresh,
                    textViewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
