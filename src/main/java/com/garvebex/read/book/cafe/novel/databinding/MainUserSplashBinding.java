/*
 * Binds the R.layout.main_user_splash layout, rooted in a ConstraintLayout, to four views: a
 * LottieAnimationView, two TextViews and an ImageView. Both inflate overloads end in bind. bind
 * looks the views up by id in a fixed order under the root and throws a NullPointerException with
 * the resource name of the first missing one; otherwise the private constructor stores them.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;

public final class MainUserSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed LottieAnimationView, so callers get the Lottie animation methods directly. A view of
     * another class under imageview_loading makes bind throw ClassCastException.
     */
    @NonNull
    public final LottieAnimationView imageviewLoading;
    @NonNull
    public final TextView retryTv;
    @NonNull
    public final ImageView splashLogo;
    @NonNull
    public final TextView splashName;

    private MainUserSplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LottieAnimationView imageviewLoading, @NonNull TextView retryTv,
                                  @NonNull ImageView splashLogo, @NonNull TextView splashName) {
        this.rootView = rootView;
        this.imageviewLoading = imageviewLoading;
        this.retryTv = retryTv;
        this.splashLogo = splashLogo;
        this.splashName = splashName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainUserSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation. The view is added only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static MainUserSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_user_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainUserSplashBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups run in the order imageview_loading, retryTv, splash_logo, splash_name. If
            // retryTv and splash_name are both absent, id is R.id.retryTv at the break, and only
            // that view is reported.
            id = R.id.imageview_loading;
            LottieAnimationView imageviewLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageviewLoading == null) {
                break missingId;
            }

            id = R.id.retryTv;
            TextView retryTv = ViewBindings.findChildViewById(rootView, id);
            if (retryTv == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashLogo == null) {
                break missingId;
            }

            id = R.id.splash_name;
            TextView splashName = ViewBindings.findChildViewById(rootView, id);
            if (splashName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new MainUserSplashBinding((ConstraintLayout) rootView, imageviewLoading, retryTv,
                    splashLogo, splashName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
