/*
 * Describes one reader page theme: its text colours, a background colour, an optional background
 * drawable loaded through Glide, and an on/off flag inherited from AtomicBoolean. onEnter and
 * onExit toggle that flag to mark the theme active. create builds a theme from a StyleBean, and
 * the static def theme is filled in from app resources. Drawable loads go through loadDrawable, a
 * per-drawable IDLE/LOADING/SUCCESS state machine that queues callbacks while a Glide preload runs
 * and releases them when it ends. setBackground applies the drawable to a view, requests the load
 * on demand and re-applies itself after success while the theme is still active.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.style;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.ReadTimeStyle;
import com.garvebex.read.book.cafe.novel.bean.StyleBean;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint("ResourceType")
public class PageStyle extends AtomicBoolean {

    /**
     * Position in the PageStyles list, set after creation; setBackground uses it to recognise a
     * drawable cached on a view for this same theme.
     */
    public int index;

    public int sort;

    /**
     * Shared by all themes: every drawable applied in setBackground gets these bounds.
     */
    public static Rect rect = new Rect();

    // ----------------- 数据 ------------------- //

    /**
     * 名字
     */
    public String name;

    @DrawableRes
    public int backgroundRes = -1; // -1 表示没有图片资源

    @ColorInt
    public int backgroundColor = -1;


    public int vipLv;


    public boolean isDarkTheme;


    public ReadTimeStyle readTimeStyle;


    public boolean isDefaultTheme;

    // ----------------- 颜色 ------------------- //

    private final AtomicReference<Drawable> background = new AtomicReference<>();

    /**
     * Callbacks waiting for the background load; they are run and cleared when the load ends, and
     * onExit also clears them.
     */
    private final List<Runnable> backgroundListener = new CopyOnWriteArrayList<>();

    @ColorInt
    public int tipTextColor;

    @ColorInt
    public int titleTextColor;

    @ColorInt
    public int contentTextColor;

    @ColorInt
    public int selectTextColor;

    // ----------------- 预览 ------------------- //


    @DrawableRes
    public int backgroundPreviewUnselectedRes = -1;


    private final AtomicReference<Drawable> backgroundPreviewSelected = new AtomicReference<>();
    private final AtomicReference<Drawable> backgroundPreviewUnselected = new AtomicReference<>();


    private final List<Runnable> backgroundPreviewListener = new CopyOnWriteArrayList<>();

    private final List<Runnable> backgroundPreviewSelectedListener = new CopyOnWriteArrayList<>();


    // ----------------- 状态 ------------------- //

    private static final int IDLE = 0;
    private static final int LOADING = IDLE + 1;
    private static final int SUCCESS = LOADING + 1;

    /**
     * onExit resets this to IDLE, so a Glide result that arrives afterwards fails the
     * LOADING-to-SUCCESS check and is dropped.
     */
    private AtomicInteger loadingBackground = new AtomicInteger(IDLE);

    private AtomicInteger loadingBackgroundPreviewSelected = new AtomicInteger(IDLE);

    private AtomicInteger loadingBackgroundPreviewUnselected = new AtomicInteger(IDLE);


    @ColorInt
    private static int color(@ColorRes int id) {
        return ApplicationContext.Companion.context().getResources().getColor(id, null);
    }

    @ColorInt
    private static int color(String id) {
        return Color.parseColor(id);
    }


    @SuppressLint("ResourceType")
    public static PageStyle create(StyleBean styleBean) {
        try {
            PageStyle style = new PageStyle();

            style.sort = styleBean.sort;

            // A malformed colour string or vip_rank makes Color.parseColor or Integer.parseInt
            // throw; the catch below logs it and returns null, and PageStyles skips such beans.
            style.backgroundColor = color(styleBean.bg_color);

            style.vipLv = Integer.parseInt(styleBean.vip_rank);

            style.isDarkTheme = TextUtils.equals(styleBean.gg_chose_color, "1");

            // A theme counts as default when is_default is "0", not "1".
            style.isDefaultTheme = TextUtils.equals(styleBean.is_default, "0");
            /* 具体色值 */
            style.titleTextColor = color(styleBean.title_color);
            style.contentTextColor = color(styleBean.font_color);
            style.tipTextColor = color(styleBean.fuzhu_color);
            style.selectTextColor = color(styleBean.chose_color);

            // Created themes keep backgroundRes at -1 unless it is set later, so these colour
            // drawables serve as the background and both previews.
            style.background.lazySet(new ColorDrawable(style.backgroundColor));
            style.backgroundPreviewSelected.lazySet(new ColorDrawable(style.backgroundColor));
            style.backgroundPreviewUnselected.lazySet(new ColorDrawable(style.backgroundColor));


            // With backgroundPreviewUnselectedRes still -1, loadDrawable runs this empty callback
            // at once and starts no load.
            style.loadPreview(() -> {

            });


            style.readTimeStyle = styleBean.readTimeStyle;


            return style;
        } catch (Throwable e) {
            LogUtils.loge("read器背景创建失败," + e, e);
            return null;
        }
    }


    // ----------------- 加载 ------------------- //

    private boolean loadBackground(Runnable runnable) {
        return loadDrawable(backgroundRes, loadingBackground, background, backgroundListener, runnable);
    }

    /**
     * Returns true when the callback was queued for a pending load and false when it already ran.
     * A res of -1 means nothing to load; LOADING only queues; SUCCESS runs the callback at once;
     * otherwise it marks LOADING, queues the callback and starts a Glide preload of the resource.
     */
    private static boolean loadDrawable(int res, AtomicInteger getAndSetLoading, AtomicReference<Drawable> setDrawable, List<Runnable> listeners, Runnable runnable) {
        if (res == -1) {
            runnable.run();
            return false;
        }

        if (getAndSetLoading.get() == LOADING) {
            listeners.add(runnable);
            return true;
        }

        if (getAndSetLoading.get() == SUCCESS) {
            runnable.run();
            return false;
        }

        getAndSetLoading.lazySet(LOADING);
        listeners.add(runnable);


        Glide.with(ApplicationContext.Companion.context())
                .load(res)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtils.loge("drawable加载失败", e);

                        // A failure returns to IDLE so a later call retries. The stored drawable,
                        // such as the colour one from create, is left as it was, and the waiting
                        // callbacks still run.
                        getAndSetLoading.compareAndSet(LOADING, IDLE);

                        for (Runnable item : listeners) {
                            item.run();
                        }
                        listeners.clear();

                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a load still marked LOADING is kept; if onExit reset the state
                        // meanwhile, the result is discarded and no callback runs.
                        if (getAndSetLoading.compareAndSet(LOADING, SUCCESS)) {
                            setDrawable.lazySet(resource);

                            for (Runnable item : listeners) {
                                item.run();
                            }
                            listeners.clear();

                        }
                        return true;
                    }
                })
                .preload();


        return true;
    }

    /**
     * Loads the unselected preview drawable and queues its callbacks on
     * backgroundPreviewSelectedListener, which onExit clears.
     */
    private boolean loadPreview(Runnable runnable) {


        return loadDrawable(
                backgroundPreviewUnselectedRes, loadingBackgroundPreviewUnselected,
                backgroundPreviewUnselected, backgroundPreviewSelectedListener,
                runnable
        );
    }

    private static void preload(String uri) {
        Glide.with(ApplicationContext.Companion.context())
                .load(uri)
                .preload();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageStyle pageStyle = (PageStyle) o;
        // Compares only data fields and ignores index, sort, readTimeStyle, the drawables, the
        // load states and the active flag, so two themes built from the same values are equal
        // wherever they sit in the list.
        return backgroundRes == pageStyle.backgroundRes &&
                backgroundColor == pageStyle.backgroundColor &&
                backgroundPreviewUnselectedRes == pageStyle.backgroundPreviewUnselectedRes &&
                vipLv == pageStyle.vipLv &&
                isDarkTheme == pageStyle.isDarkTheme &&
                isDefaultTheme == pageStyle.isDefaultTheme &&
                titleTextColor == pageStyle.titleTextColor &&
                contentTextColor == pageStyle.contentTextColor &&
                tipTextColor == pageStyle.tipTextColor &&
                selectTextColor == pageStyle.selectTextColor &&
                equals(name, pageStyle.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return hashCode(name, backgroundRes, backgroundColor,
                        backgroundPreviewUnselectedRes,
                        vipLv, isDarkTheme, isDefaultTheme,
                        titleTextColor, contentTextColor, tipTextColor, selectTextColor
        );
    }

    // ----------------- 控制 ------------------- //
    public void onEnter() {
        // compareAndSet makes repeated calls harmless: only the first call after an exit triggers
        // these loads, and they target the shared def theme.
        if (compareAndSet(false, true)) {
            def.loadPreview(() -> {

            });
            def.loadBackground(() -> {

            });
        }
    }

    public void onExit() {
        // Drops every pending callback and the background drawable; setBackground then falls back
        // to the plain colour until a new drawable is stored.
        if (compareAndSet(true, false)) {

            backgroundPreviewListener.clear();
            backgroundPreviewSelectedListener.clear();
            backgroundListener.clear();


            loadingBackground.lazySet(IDLE);
            background.lazySet(null);

        }
    }

    @Nullable
    public void setBackground(View v) {
        if (v == null) {
            return;
        }
        // Read once, so the cache check and the tag written below use the same index.
        int newIndex = index;


        Drawable target = background.get();


        if (target != null) {
            // 复用缓存在 View tag 中、同一主题下的 Drawable
            Object tag = v.getTag(R.id.page_style_bag_tag);
            Drawable newDrawable = null;
            // A tag from another theme, with a different index, is ignored, and it is replaced
            // once this theme's load has succeeded.
            if (tag instanceof Pair) {
                Pair<Integer, Drawable> cache = (Pair<Integer, Drawable>) tag;
                if (cache.first == newIndex) {
                    newDrawable = cache.second;
                }
            }
            if (newDrawable == null) {
                // A copy from the constant state keeps per-view bounds and state off the shared
                // drawable; a drawable without a constant state is shared as it is.
                Drawable.ConstantState constantState = target.getConstantState();

                newDrawable = constantState == null ? target : constantState.newDrawable();
            }
            newDrawable.setBounds(rect);

            if (v instanceof ImageView) {
                ((ImageView) v).setImageDrawable(newDrawable);
            } else {
                v.setBackground(newDrawable);
            }

            // Caches only after a successful load, so a view never keeps the colour placeholder as
            // if it were the final drawable.
            if (loadingBackground.get() == SUCCESS) {
                v.setTag(R.id.page_style_bag_tag, new Pair<>(newIndex, newDrawable));
            }
        } else {
            // Without a drawable, as after onExit, the view gets the flat colour.
            v.setBackgroundColor(backgroundColor);
        }


        // The callback re-applies only on SUCCESS and while the theme is active. The SUCCESS check
        // also matters when backgroundRes is -1: loadDrawable then runs the callback synchronously
        // with the state still IDLE, and without the check setBackground would call itself
        // endlessly.
        if (loadingBackground.get() != SUCCESS) {
            loadBackground(() -> {
                if (loadingBackground.get() == SUCCESS) {
                    if (get()) {
                        setBackground(v);
                    }
                }
            });
        }


    }


    /**
     * Applies only the flat colour and ignores any drawable.
     */
    public void setBackgroundColor(View... views) {

        for (View v : views) {
            v.setBackgroundColor(backgroundColor);
        }
    }


    // static

    public static final PageStyle def = new PageStyle();

    static {
        // Runs at class initialisation and gives def index 0. Unlike created themes, its
        // background and preview resources point at a colour resource, so the loads below really
        // go through Glide and end in SUCCESS, or in IDLE on failure so they can be retried.
        def.name = ActivityMgr.INSTANCE.getContext().getString(R.string.default_text);
        def.index = 0;

        def.backgroundColor = color(R.color.color_FFF7F7F7);
        def.backgroundPreviewUnselectedRes = R.color.color_FFF7F7F7;

        def.titleTextColor = color(R.color.color_DE000000);
        def.contentTextColor = color(R.color.color_DE000000);
        def.tipTextColor = color(R.color.color_999999);
        def.selectTextColor = color(R.color.color_3d000000);


        def.backgroundRes = R.color.color_FFF7F7F7;


        def.loadPreview(() -> {

        });

        def.loadBackground(() -> {

        });
    }


    /**
     * Arrays.hashCode boxes the primitives and combines them in order.
     */
    private static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Null-aware equality in which two nulls count as equal.
     */
    private static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

}
