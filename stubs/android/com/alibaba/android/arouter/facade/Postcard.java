// Stand-in for com.alibaba:arouter-api (cannot run under Robolectric; see launcher.ARouter). A
// route path with the extras to hand to the page.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

/** What build(path) returns: extras are added, then navigation() goes there. */
public final class Postcard {
    private final String path;
    private Bundle mBundle;

    public Postcard(String path) {
        this.path = path;
        this.mBundle = new Bundle();
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return mBundle;
    }

    /** Replaces the extras with the given bundle (a null bundle is ignored). */
    public Postcard with(@Nullable Bundle bundle) {
        if (null != bundle) {
            mBundle = bundle;
        }
        return this;
    }

    public Postcard withString(@Nullable String key, @Nullable String value) {
        mBundle.putString(key, value);
        return this;
    }

    /**
     * Goes to the route: starts the activity (returns null), or returns a new fragment or the
     * provider. Null when the path has no route.
     */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(@Nullable Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
