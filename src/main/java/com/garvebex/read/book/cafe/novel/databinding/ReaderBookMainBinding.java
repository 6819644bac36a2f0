/*
 * Holds typed references to the reader screen's root FrameLayout and its seven required children.
 * bind looks up each child by ID in a fixed order. It either builds the instance or throws, naming
 * the first ID it could not find. Both inflate overloads load reader_book_main and end in bind, so
 * an instance only exists once every reference has been found. All fields are final and are read
 * directly by callers after construction.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.readercore.layout.BookReadBottomLayout;
import com.garvebex.read.book.cafe.novel.ui.readercore.page.PageView;

/**
 * 阅读器界面视图绑定类
 * 该类负责绑定阅读器主界面布局，管理抽屉布局、错误存根、底部和顶部栏布局、夜间模式遮罩和页面视图等组件
 */
public final class ReaderBookMainBinding implements ViewBinding {
  // 根布局，FrameLayout类型，包含整个阅读器界面的根容器
  @NonNull
  private final FrameLayout rootView;

  /**
   * 抽屉布局容器
   */
  @NonNull
  public final FrameLayout drawer;

  /**
   * 抽屉布局
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * 错误操作布局存根
   */
  @NonNull
  public final ViewStub errStub;

  /**
   * 阅读界面底栏布局
   */
  @NonNull
  public final BookReadBottomLayout llBookReadBottom;

  /**
   * 阅读界面顶栏布局
   */
  @NonNull
  public final AppBarLayout llBookReadTop;

  /**
   * Looked up as a plain View with no cast, so any view type carrying night_mode_mask is accepted.
   */
  @NonNull
  public final View nightModeMask;

  /**
   * Last ID checked in bind, so its absence is reported only when all six earlier lookups
   * succeeded.
   */
  @NonNull
  public final PageView readPvPage;

  /**
   * Private, so instances come only from bind, which passes each reference only after its null
   * check.
   */
  private ReaderBookMainBinding(
      /**
       * 根布局，FrameLayout类型
       */
      @NonNull FrameLayout rootView,
      /**
       * 抽屉布局容器
       */
      @NonNull FrameLayout drawer,
      /**
       * 抽屉式导航的根布局容器
       */
      @NonNull DrawerLayout drawerLayout,
      /**
       * 错误状态占位布局存根
       */
      @NonNull ViewStub errStub,
      /**
       * 阅读界面底栏布局
       */
      @NonNull BookReadBottomLayout llBookReadBottom,
      /**
       * 阅读界面顶部应用栏布局
       */
      @NonNull AppBarLayout llBookReadTop,
      /**
       * 夜间模式遮罩层视图
       */
      @NonNull View nightModeMask,
      /**
       * 阅读页面视图控件
       */
      @NonNull PageView readPvPage) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.errStub = errStub;
    this.llBookReadBottom = llBookReadBottom;
    this.llBookReadTop = llBookReadTop;
    this.nightModeMask = nightModeMask;
    this.readPvPage = readPvPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定布局视图到ReaderBookMainBinding对象
   * 
   * 此方法接收一个已加载的视图，并将其与ReaderBookMainBinding关联起来，以便于访问视图中的子组件
   * 
   * @param view 已加载的视图，该视图将被绑定到ReaderBookMainBinding对象
   * @return 返回一个ReaderBookMainBinding实例，该实例关联了传入的视图
   */
  @NonNull
  public static ReaderBookMainBinding bind(@NonNull View view) {
    // viewId用于记录在绑定过程中缺失的ID，最终用于构造异常信息
    int viewId;
    // A break out of this labeled block skips the return and falls through to the throw below. The
    // viewId set just before the break decides which name appears in the message. Because checks
    // run in field order, only the first missing ID is reported, even when several are absent. The
    // root is cast to FrameLayout only in the return, so a root of another type throws
    // ClassCastException after all lookups pass.
    missingId: {
      // 查找并获取drawer布局中的子视图
      FrameLayout drawer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.drawer);
      // findChildViewById returns null only when no descendant carries the ID. A view with this ID
      // but another type fails on the cast above with ClassCastException instead.
      if (drawer == null) {
        // 如果drawer视图为空，则设置对应ID并跳转到异常处理
        viewId = R.id.drawer;
        break missingId;
      }

      // 查找并获取DrawerLayout布局
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, R.id.drawer_layout);
      if (drawerLayout == null) {
        // 如果DrawerLayout为空，则设置对应ID并跳转到异常处理
        viewId = R.id.drawer_layout;
        break missingId;
      }

      // 查找并获取错误提示视图
      ViewStub errStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.err_stub);
      if (errStub == null) {
        // 如果错误提示视图为空，则设置对应ID并跳转到异常处理
        viewId = R.id.err_stub;
        break missingId;
      }

      // 查找并获取底栏布局
      BookReadBottomLayout llBookReadBottom = (BookReadBottomLayout) ViewBindings.findChildViewById(view,
          R.id.llBookReadBottom);
      if (llBookReadBottom == null) {
        // 如果底栏布局为空，则设置对应ID并跳转到异常处理
        viewId = R.id.llBookReadBottom;
        break missingId;
      }

      // 查找并获取顶栏布局
      AppBarLayout llBookReadTop = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.llBookReadTop);
      if (llBookReadTop == null) {
        // 如果顶栏布局为空，则设置对应ID并跳转到异常处理
        viewId = R.id.llBookReadTop;
        break missingId;
      }

      // 查找并获取夜间模式遮罩视图
      View nightModeMask = ViewBindings.findChildViewById(view, R.id.night_mode_mask);
      if (nightModeMask == null) {
        // 如果夜间模式遮罩视图为空，则设置对应ID并跳转到异常处理
        viewId = R.id.night_mode_mask;
        break missingId;
      }

      // 查找并获取阅读页面视图
      PageView readPvPage = (PageView) ViewBindings.findChildViewById(view, R.id.read_pv_page);
      if (readPvPage == null) {
        // 如果阅读页面视图为空，则设置对应ID并跳转到异常处理
        viewId = R.id.read_pv_page;
        break missingId;
      }

      // 所有视图均已找到，创建并返回ReaderBookMainBinding实例
      return new ReaderBookMainBinding((FrameLayout) view, drawer, drawerLayout, errStub,
          llBookReadBottom, llBookReadTop, nightModeMask, readPvPage);
    }
    // 构造异常信息，提示缺少的ID名称
    String name = view.getResources().getResourceName(viewId);
    // getResourceName gives the "package:type/entry" form, so a missing drawer yields a message
    // ending in ":id/drawer". This line is reached only after a failed lookup, so viewId is always
    // assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * 通过布局加载器创建ReaderBookMainBinding实例
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @return 返回一个新的ReaderBookMainBinding实例，该实例与加载的布局相关联
   */
  @NonNull
  public static ReaderBookMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from. The root's
    // layout_ attributes are then not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * 创建一个新的ReaderBookMainBinding实例，通过给定的布局加载器、父视图组和是否附加到父组的标志
   * 
   * @param inflater 布局加载器，用于加载布局资源
   * @param parent   父视图组，attachToParent为true时新创建的视图将附加到此组
   * @param attachToParent 布尔值，表示是否将新创建的视图附加到父视图组
   * @return 返回一个ReaderBookMainBinding实例，该实例包含了通过布局加载器加载的视图
   */
  @NonNull
  public static ReaderBookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 通过布局加载器加载指定的布局资源
    View root = inflater.inflate(R.layout.reader_book_main, parent, false);
    // 如果指定，将新创建的视图附加到父视图组
    if (attachToParent) {
      // inflate was called with attachToRoot false so it returns the layout's own root rather than
      // parent, which is what bind casts; parent still supplied the LayoutParams. The attach is
      // done here by hand instead. attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // 将加载的视图作为参数，调用bind方法创建并返回ReaderBookMainBinding实例
    return bind(root);
  }
}
