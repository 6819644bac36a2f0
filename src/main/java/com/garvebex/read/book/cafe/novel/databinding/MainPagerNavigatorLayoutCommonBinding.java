/*
 * Binds the R.layout.main_pager_navigator_layout_common layout, whose root is a FrameLayout, to
 * its two LinearLayout containers. Both inflate overloads end in bind. bind looks up
 * indicator_container and then title_container under the root, and throws a NullPointerException
 * naming the first one absent; otherwise it builds the binding through the private constructor.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class MainPagerNavigatorLayoutCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private, so only bind can create an instance, after both lookups succeed.
     */
    private MainPagerNavigatorLayoutCommonBinding(@NonNull FrameLayout rootView,
                                                  @NonNull LinearLayout indicatorContainer,
                                                  @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPagerNavigatorLayoutCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation. The view is added to it only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static MainPagerNavigatorLayoutCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_pager_navigator_layout_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagerNavigatorLayoutCommonBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the missing view. If only
            // title_container is absent, the message names title_container, not
            // indicator_container.
            id = R.id.indicator_container;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException rather than the missing-view error.
            return new MainPagerNavigatorLayoutCommonBinding((FrameLayout) rootView, indicatorContainer,
                    titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
