/*
 * Wraps Glide behind one process-wide instance obtained from getInstance(), with a loader for each
 * kind of image slot. Most loaders first check their host (a non-null context or fragment, or an
 * Activity that is not destroyed), and log and return when that check fails. They then build
 * RequestOptions, usually with an error and placeholder drawable, and several load a bundled
 * drawable when the URL is blank. Which glideLoad overload runs is fixed at compile time by the
 * caller's static argument types, and the overloads differ in blank-URL handling and exception
 * catching. Static helpers forward memory trimming and cache clearing to the Glide singleton.
 */
package com.garvebex.read.book.cafe.novel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.ui.readercore.thread.ThreadPoolUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载
 */
public class GlideLoadUtils {
    /**
     * Tag for the Log.i messages written when a host check fails.
     */
    private String TAG = "cafeno.ImageLoader";

    /**
     * Callback for getRoundedDrawable: success receives the transformed drawable, and failure
     * receives a short reason, which is empty when the load is cleared rather than failed.
     */
    public interface DrawableListener {
        void success(@NonNull Drawable drawable);

        void failure(String msg);
    }

    /**
     * 获取圆角drawable
     *
     * @param context
     * @param url
     * @param onResourceReadyListener
     * @param radius
     */
    public void getRoundedDrawable(final Context context, String url, final float radius, DrawableListener onResourceReadyListener) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds. The
        // float radius is truncated to an int, so 8.9f becomes 8 pixels. Unlike the other loaders,
        // this one makes no host or null check.
        RequestBuilder builder = Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners((int) radius));
        builder.into(new CustomTarget<Drawable>() {
            @Override
            @RequiresApi(api = 16)
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                onResourceReadyListener.success(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide also clears a target when its request is released after a successful load,
                // so a listener may receive failure("") after success.
                onResourceReadyListener.failure("");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                onResourceReadyListener.failure("load failed");
            }
        });
    }

    public void glideLoad(Context context, String url, ImageView view, boolean isCircle) {
        try {
            if (context != null) {
                // Guards against loading into a destroyed Activity, which Glide.with rejects; a
                // non-Activity context skips this check.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    return;
                }
                RequestOptions options;
                if (!isCircle) {
                    options = new RequestOptions()
                            .error(R.drawable.ic_icon)
                            .placeholder(R.drawable.ic_icon);
                } else {
                    options = new RequestOptions()
                            .error(R.drawable.ic_icon)
                            .placeholder(R.drawable.ic_icon);
                }
                // A blank URL loads the bundled icon directly instead of handing the blank string
                // to Glide.
                if (Utils.isNotBlank(url)) {
                    Glide.with(context).load(url).apply(options).into(view);
                } else {
                    Glide.with(context).load(R.drawable.ic_icon).apply(options).into(view);
                }
            } else {
                Log.i(TAG, "Picture loading failed,context is null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource-id variant: it has no destroyed-Activity check and no catch, so anything thrown
     * here reaches the caller.
     */
    public void glideLoad(Context context, int res, ImageView view, boolean isCircle) {
        if (context != null) {
            RequestOptions options;
            if (!isCircle) {
                options = new RequestOptions()
                        .error(R.drawable.ic_icon)
                        .placeholder(R.drawable.ic_icon)
                ;
            } else {
                options = new RequestOptions()
                        .error(R.drawable.ic_icon)
                        .placeholder(R.drawable.ic_icon);
            }
            Glide.with(context).load(res).apply(options).into(view);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * Chosen over the Context overload whenever the caller's argument is statically typed as
     * Activity, and it always uses the local default icon.
     */
    public void glideLoad(Activity activity, String url, ImageView view, boolean isCircle) {
        glideLoad(activity, url, view, isCircle, true);
    }

    /**
     * When useLocalDefault is false, resource id 0 is passed for both error and placeholder
     * instead of ic_icon. A blank or null URL goes straight to Glide here, with no fallback load
     * and no catch.
     */
    public void glideLoad(Activity activity, String url, ImageView view, boolean isCircle, boolean useLocalDefault) {
        if (activity != null && !activity.isDestroyed()) {
            RequestOptions options;

            int resId = useLocalDefault ? R.drawable.ic_icon : 0;
            if (!isCircle) {
                options = new RequestOptions()
                        .error(resId)
                        .placeholder(resId)
                ;
            } else {
                options = new RequestOptions()
                        .error(resId)
                        .placeholder(resId);
            }
            Glide.with(activity).load(url).apply(options).into(view);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * A blank URL loads nothing and logs nothing, so the view keeps whatever image it already
     * shows.
     */
    public void glideLoad(Fragment fragment, String url, ImageView view, boolean useLocalDefault) {
        if (fragment != null && fragment.getActivity() != null) {
            int resId = useLocalDefault ? R.drawable.ic_icon :
                    0;
            RequestOptions options = new RequestOptions().error(resId)
                    .placeholder(resId);
            if (Utils.isNotBlank(url)) {
                Glide.with(fragment).load(url).apply(options).into(view);
            }
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }


    /**
     * Blurred banner: a wasabeef BlurTransformation with radius 6 on an image downsampled by a
     * factor of 8, cross-faded in and cached with the AUTOMATIC disk strategy.
     */
    public void glideMyBannerLoad(Context context, String url, ImageView view) {

        if (context != null) {
            RequestOptions options =
                    new RequestOptions()
                            .error(R.drawable.ic_avatar)
                            .placeholder(R.drawable.ic_avatar)
                            .transform(new BlurTransformation(6, 8));
            if (Utils.isNotBlank(url)) {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view);
            } else {
                // The blank-URL fallback loads the avatar without the options, so it is shown
                // unblurred and without a cross-fade.
                Glide.with(context).load(R.drawable.ic_avatar).into(view);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }

    }

    /**
     * Blurs a bundled resource with radius 4 and sampling 1, which means no downsampling; no
     * placeholder or error drawable is set.
     */
    public void glidePreferenceBgLoad(Context context, int res, ImageView view) {

        if (context != null) {
            RequestOptions options =

                    new RequestOptions()
                            .transform(new BlurTransformation(4, 1));
            Glide.with(context)
                    .load(res)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }

    }

    /**
     * Avatar loader that uses ic_avatar for blank URLs and as both the placeholder and the error
     * drawable.
     */
    public void glideMyUserHeadLoad(Context context, String url, ImageView view) {

        if (context != null) {
            RequestOptions options =
                    new RequestOptions()
                            .error(R.drawable.ic_avatar)
                            .placeholder(R.drawable.ic_avatar);
            if (Utils.isNotBlank(url)) {
                Glide.with(context)
                        .load(url)

                        .apply(options)

                        .into(view);
            } else {
                Glide.with(context).load(R.drawable.ic_avatar)
                        .into(view);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }

    }

    /**
     * Same as the Context version plus a destroyed-Activity guard; this is the overload picked
     * when the argument's static type is Activity.
     */
    public void glideMyUserHeadLoad(Activity activity, String url, ImageView view) {

        if (activity != null && !activity.isDestroyed()) {
            RequestOptions options =
                    new RequestOptions()
                            .error(R.drawable.ic_avatar)
                            .placeholder(R.drawable.ic_avatar);
            if (Utils.isNotBlank(url)) {
                Glide.with(activity)
                        .load(url)

                        .apply(options)

                        .into(view);
            } else {
                Glide.with(activity).load(R.drawable.ic_avatar)
                        .into(view);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }

    }

    /**
     * A plain load: no placeholder or error drawable is set, and only a blank URL falls back to
     * ic_icon.
     */
    public void glideTabLoad(Context context, String url, ImageView view) {
        if (context != null) {
            if (Utils.isNotBlank(url)) {
                Glide.with(context).load(url).into(view);
            } else {
                Glide.with(context).load(R.drawable.ic_icon).into(view);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    // 线程安全的懒汉方法
    //内部类加载的时候实现单例
    public static class GlideLoadUtilsHolder {
        /**
         * Built once, when the holder class is first initialized on the first getInstance() call;
         * the JVM's class-initialization locking makes this work without synchronized.
         */
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

        public static GlideLoadUtils getInstance4() {
            return INSTANCE;
        }

        private GlideLoadUtilsHolder() {
        }
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.getInstance4();
    }


    /**
     * Private, so getInstance() is the only way to obtain an instance.
     */
    private GlideLoadUtils() {
    }

    public static void trimMemory(Context context, int level) {
        // level 为 ComponentCallbacks2 的 TRIM_MEMORY_* 值
        try {
            // Any exception is swallowed, so a trim request never throws to its caller.
            Glide.get(context).trimMemory(level);
        } catch (Exception e) {
        }

    }

    /**
     * 清理磁盘缓存 需要在子线程中执行
     */
    public static void clearDiskCache(Context context) {
        // Disk clearing is queued on the reader-core thread pool, while memory is cleared at once
        // on the calling thread, so the disk clear may still be running after this method returns.
        ThreadPoolUtil.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        //清理内存缓存  可以在UI主线程中进行
        Glide.get(context).clearMemory();
    }

    /**
     * 清理内存缓存
     */
    public static void clearMemory(Context context) {
        //清理内存缓存  可以在UI主线程中进行
        Glide.get(context).clearMemory();

    }

}
