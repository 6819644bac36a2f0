/*
 * Gives every screen the same setup: the stored app language is applied before the context is
 * attached, the screen is locked to portrait, the window goes fullscreen on displays with a
 * cutout, and then the subclass layout is inflated and the hooks are called in a fixed order. When
 * showToolBar is true, the subclass layout is placed inside a shared frame that holds a
 * CommonToolBar. The bar's clicks go to onLeftClick, onMiddleClick and onRightClick, and
 * setToolBar and its shortcuts fill the bar. RxJava subscriptions collect in one lazily created
 * ListCompositeDisposable, which is disposed in onDestroy. Memory callbacks are passed on to the
 * image loading helper.
 */
package com.garvebex.read.book.cafe.novel.ui.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.garvebex.read.book.cafe.novel.LanguageHelper;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;
import com.garvebex.read.book.cafe.novel.widget.statusbar.StatusBarUtil;
import com.garvebex.read.book.cafe.novel.widget.toolbar.CommonToolBar;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

/**
 * Activity基类
 */

public abstract class BaseActivity<T> extends AppCompatActivity implements SubscriberListener {


    /**
     * The log tag is built from the runtime subclass name, so each screen logs under its own class
     * name.
     */
    protected String TAG = "cafeno." + getClass().getSimpleName();
    protected Context mContext;
    protected CommonToolBar toolBar;
    protected ProgressDialog pd;
    /**
     * Read through getComp so it is never null; once clear has disposed it, it stays disposed for
     * the rest of this instance.
     */
    public ListCompositeDisposable listCompositeDisposable;
    /**
     * 绑定初始化 ButterKnife
     */
    private Unbinder unbinder;
    private Fragment preFragment;

    /**
     * Runs before onCreate, so the language comes from persistent storage; a blank stored value
     * leaves the system locale in place.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String language = MMKVDefaultManager.getInstance().getAppLanguage();
        if (Utils.isNotBlank(language)) {
            super.attachBaseContext(LanguageHelper.updateLanguage(newBase, language));
        } else {
            super.attachBaseContext(newBase);
        }
    }


    /**
     * Creates the container on the first call, and every later call returns that same instance,
     * even after it has been disposed.
     */
    public ListCompositeDisposable getComp() {

        if (listCompositeDisposable == null)
            listCompositeDisposable = new ListCompositeDisposable();
        return listCompositeDisposable;
    }


    /**
     * The order matters. beforeSetContentView runs before any view exists. ButterKnife binding
     * needs the inflated layout. initView and initData then run with bound views, mContext set and
     * the subscription container ready.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //设置当前屏幕为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (QMUINotchHelper.hasNotch(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        beforeSetContentView(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        // Binding after the overridden setContentView means views from the subclass layout are
        // found even when that layout sits inside the toolbar frame.
        unbinder = ButterKnife.bind(this);
        afterSetContentView(savedInstanceState);
        getComp();
        initView();
        initData();

    }


    public void beforeSetContentView(Bundle savedInstanceState) {
    }

    public void afterSetContentView(Bundle savedInstanceState) {
    }

    /**
     * 加载布局
     *
     * @return
     */
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * With a toolbar, the subclass layout is inflated on its own, set to fill its parent, added to
     * the container of the base frame, and the frame becomes the window content. Without a
     * toolbar, toolBar stays null, so the setters below that do not check showToolBar need a
     * toolbar screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (showToolBar()) {
            View baseView = LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null, false);
            View contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentView.getRootView().setLayoutParams(params);
            RelativeLayout container = baseView.getRootView().findViewById(R.id.container);
            container.addView(contentView.getRootView());
            getWindow().setContentView(baseView.getRootView());
            toolBar = baseView.findViewById(R.id.commonToolBar_view);
            // Immersive mode has the status bar drawn over the content; otherwise the toolbar is
            // told not to reserve its top space.
            if (immersiveToolBar()) {
                StatusBarUtil.setStatusBar(this, false, false);
            } else {
                toolBar.setTopSpace(false);
            }
        } else {
            View contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
            getWindow().setContentView(contentView.getRootView());
            if (immersiveToolBar()) {
                StatusBarUtil.setStatusBar(this, false, false);
            }
        }
        // The navigation bar colour is applied only in immersive mode, with or without the
        // toolbar.
        if (immersiveToolBar()) {
            getWindow().setNavigationBarColor(showNavigationBarColor());
        }
        //设置当前屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 标题栏
     *
     * @return 是否显示
     */
    public boolean showToolBar() {
        // Subclasses return false to use their layout directly as the window content, with no
        // toolbar frame.
        return true;
    }

    public int showNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.color_ffffff);
    }

    public boolean immersiveToolBar() {
        return true;
    }

    /**
     * Each part is set only when it is given: icons only for a resource id above 0, and text only
     * when not blank. Passing -1 or null leaves that part as it was. The three click listeners are
     * attached on every call.
     */
    public void setToolBar(@DrawableRes int menuIcon, String menu, String title,
                           @DrawableRes int rightIcon, String rightText) {
        if (showToolBar()) {
            if (menuIcon > 0) {
                toolBar.setLeftIcon(menuIcon);
            }
            if (Utils.isNotBlank(menu)) {
                toolBar.setLeftTxt(menu);
            }
            if (Utils.isNotBlank(title)) {
                toolBar.setCenterTitle(title);
            }
            if (rightIcon > 0) {
                toolBar.setRightIcon(rightIcon);
            }
            if (Utils.isNotBlank(rightText)) {
                toolBar.setRightTxt(rightText);
            }
            toolBar.setLeftListener(new CommonToolBar.LeftListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick(view);
                }
            });
            toolBar.setRightListener(new CommonToolBar.RightListener() {
                @Override
                public void onClick(View view) {
                    onRightClick(view);
                }
            });
            toolBar.setMiddleListener(new CommonToolBar.MiddleListener() {
                @Override
                public void onClick(View view) {
                    onMiddleClick(view);
                }
            });
        }


    }

    /**
     * The shortcuts pass -1 or null for the parts they skip. For example, setTitleContent(icon,
     * "Title", "Save") calls setToolBar(icon, null, "Title", -1, "Save"), which sets the left
     * icon, the centre title and the right text but no right icon.
     */
    public void setTitleImg(@DrawableRes int leftIcon, String title, int rightIcon) {
        setToolBar(leftIcon, null, title, rightIcon, null);
    }

    public void setTitleContent(@DrawableRes int leftIcon, String title, String rightTxt) {
        setToolBar(leftIcon, null, title, -1, rightTxt);
    }

    /**
     * Delegates to the four-argument overload, with the right text drawn in the given colour.
     */
    public void setTitleRightContent(@DrawableRes int leftIcon, String title, String rightTxt, @ColorInt int color) {
        setToolBar(leftIcon, title, rightTxt, color);
    }

    public void setTitleNames(String likBook, String title, String rightText) {
        setToolBar(-1, likBook, title, -1, rightText);
    }

    /**
     * Unlike the five-argument form, text is checked only for null, so an empty string is still
     * applied to the title or the right text.
     */
    public void setToolBar(@DrawableRes int menuIcon, String title,
                           String rightText, @ColorInt int color) {
        if (showToolBar()) {
            if (menuIcon > 0) {
                toolBar.setLeftIcon(menuIcon);
            }
            if (title != null) {
                toolBar.setCenterTitle(title);
            }
            if (rightText != null) {
                toolBar.setRightTxt(rightText, color);
            }
            toolBar.setLeftListener(new CommonToolBar.LeftListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick(view);
                }
            });
            toolBar.setRightListener(new CommonToolBar.RightListener() {
                @Override
                public void onClick(View view) {
                    onRightClick(view);
                }
            });
            toolBar.setMiddleListener(new CommonToolBar.MiddleListener() {
                @Override
                public void onClick(View view) {
                    onMiddleClick(view);
                }
            });
        }
    }


    /**
     * These setters call toolBar directly and work only when showToolBar is true.
     */
    public void setToolBarCenterTitle(String title, @ColorInt int textColor) {
        toolBar.setCenterTitle(title);
        toolBar.setCenterTitleColor(textColor);
    }

    public void setCenterTitleColor(int color) {
        toolBar.setCenterTitleColor(color);
    }

    public void setTitleVisible(int visible) {
        toolBar.setVisibility(visible);
    }

    public void setToolBarBgColor(int color) {
        toolBar.setToolBarBgColor(color);
    }

    public void setToolBarBg(int resid) {
        toolBar.setToolBarBg(resid);
    }

    /**
     * By default the left button closes the screen through back, which subclasses can override.
     */
    public void onLeftClick(View view) {
        back();
    }

    public void onMiddleClick(View view) {

    }

    public void onRightClick(View view) {

    }

    public void back() {
        finish();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on so the image cache can shrink to match the memory pressure.
        GlideLoadUtils.trimMemory(this, level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GlideLoadUtils.clearMemory(this);
    }

    /**
     * Subscriptions are disposed before super.onDestroy. Setting mContext to null makes
     * startActivity(Class) do nothing from here on.
     */
    @Override
    public void onDestroy() {
        //清除内存缓
        GlideLoadUtils.clearMemory(this);
        //清除订阅数据源
        clear();
        mContext = null;
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Clears and disposes only if not yet disposed. Because getComp then returns the same disposed
     * container, anything added to it later is disposed at once.
     */
    public void clear() {
        /*ListCompositeDisposable一定在onDestroy中*/

        if (!getComp().isDisposed()) {
            getComp().clear();
            getComp().dispose();
        }
    }

    /**
     * Does nothing while mContext is null, that is, before onCreate sets it or after onDestroy
     * clears it.
     */
    public void startActivity(Class<?> cls) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, cls);
            startActivity(intent);
        }
    }

    /**
     * Empty default for failed requests; subclasses override it to react.
     */
    @Override
    public void onFail(String code, int method, int status, Map map) {

    }
}
