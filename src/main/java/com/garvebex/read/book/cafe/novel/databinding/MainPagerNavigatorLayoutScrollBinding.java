/*
 * Binds the R.layout.main_pager_navigator_layout_scroll layout, rooted in a HorizontalScrollView,
 * to its indicator and title LinearLayouts. The inflate overloads delegate to bind. bind finds
 * indicator_container and then title_container under the root, and throws a NullPointerException
 * with the resource name of the first one missing. The root is exposed both through getRoot and
 * through the scrollView field, and both refer to the same object.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

public final class MainPagerNavigatorLayoutScrollBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;
    @NonNull
    public final LinearLayout indicatorContainer;
    /**
     * Not a child lookup: bind fills it with the root view, so it is the same instance getRoot()
     * returns.
     */
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LinearLayout titleContainer;

    private MainPagerNavigatorLayoutScrollBinding(@NonNull HorizontalScrollView rootView,
                                                  @NonNull LinearLayout indicatorContainer,
                                                  @NonNull HorizontalScrollView scrollView,
                                                  @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.scrollView = scrollView;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPagerNavigatorLayoutScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation. addView runs only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static MainPagerNavigatorLayoutScrollBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_pager_navigator_layout_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagerNavigatorLayoutScrollBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.indicator_container;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            // This cast leaves id unchanged and cannot reach the error block. A root that is not a
            // HorizontalScrollView throws ClassCastException here, before title_container is
            // checked.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

            // If only title_container is missing, id now holds its value, so the message names it
            // rather than indicator_container.
            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            return new MainPagerNavigatorLayoutScrollBinding((HorizontalScrollView) rootView, indicatorContainer,
                    scrollView, titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
