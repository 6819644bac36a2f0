// Stand-in for com.alibaba:arouter-api. The served 1.5.2 cannot run here: its init fails under
// Robolectric, it finds routes by scanning the APK's dex files, and it calls the old support-v4
// classes. This keeps the calls the app makes and really navigates, from the route table in
// core.Warehouse.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.Warehouse;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

/** Routes a path to its activity, fragment or provider. */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static volatile ARouter instance = null;
    private static volatile boolean hasInit = false;
    private static Context mContext;

    private ARouter() {
    }

    /** Must be called, with the application, before getInstance. */
    public static void init(Application application) {
        if (!hasInit) {
            mContext = application;
            hasInit = true;
            Log.i(TAG, "ARouter init success!");
        }
    }

    public static ARouter getInstance() {
        if (!hasInit) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    /** Forgets the application and the providers made; init must be called again. */
    public synchronized void destroy() {
        synchronized (Warehouse.providers) {
            Warehouse.providers.clear();
        }
        mContext = null;
        hasInit = false;
    }

    /** A postcard for the path. */
    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /** Used by Postcard.navigation. */
    public Object navigation(@Nullable Context context, Postcard postcard) {
        String className = Warehouse.routes.get(postcard.getPath());
        if (className == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            return null;
        }
        final Class<?> destination;
        try {
            destination = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Route class missing: " + className, e);
            return null;
        }
        final Context currentContext = context == null ? mContext : context;
        if (Activity.class.isAssignableFrom(destination)) {
            final Intent intent = new Intent(currentContext, destination);
            intent.putExtras(postcard.getExtras());
            if (!(currentContext instanceof Activity)) {
                // Started from the application context: needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                currentContext.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> currentContext.startActivity(intent));
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            synchronized (Warehouse.providers) {
                IProvider provider = Warehouse.providers.get(destination);
                if (provider == null) {
                    provider = (IProvider) newInstance(destination);
                    provider.init(mContext);
                    Warehouse.providers.put(destination, provider);
                }
                return provider;
            }
        }
        Object instance = newInstance(destination);
        if (instance instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
        } else if (instance instanceof android.app.Fragment) {
            ((android.app.Fragment) instance).setArguments(postcard.getExtras());
        }
        return instance;
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Can't create " + cls.getName(), e);
        }
    }
}
