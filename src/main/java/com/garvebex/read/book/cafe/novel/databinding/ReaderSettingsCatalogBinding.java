/*
 * Binds the catalog panel: a divider View, two TextViews and a ViewPager under a ConstraintLayout
 * root. The root is also exposed as settingsPanelCalalog. bind checks cut_line, casts the root,
 * then checks tv_bookmark, tv_chapter and viewPager_readingDrawer. It throws NullPointerException
 * naming the first ID it cannot find. The inflate overloads load reader_settings_catalog and end
 * in bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.R;

/**
 * 该类用于绑定设置目录布局的视图
 * 它提供了对布局中各视图组件的访问和操作能力
 */
public final class ReaderSettingsCatalogBinding implements ViewBinding {
  /**
   * Same object as settingsPanelCalalog; bind passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 间隔线视图
   */
  @NonNull
  public final View cutLine;

  /**
   * Taken from the root itself in bind, not by ID lookup, so it cannot be the missing view named
   * in the exception.
   */
  @NonNull
  public final ConstraintLayout settingsPanelCalalog;

  /**
   * 书签文本视图
   */
  @NonNull
  public final TextView tvBookmark;

  /**
   * 章节文本视图
   */
  @NonNull
  public final TextView tvChapter;

  /**
   * 阅读抽屉中的ViewPager视图
   */
  @NonNull
  public final ViewPager viewPagerReadingDrawer;

  /**
   * 构造函数用于创建ReaderSettingsCatalogBinding实例。
   * 
   * @param rootView 布局的根视图。
   * @param cutLine 间隔线视图。
   * @param settingsPanelCalalog 目录设置面板，即根视图本身。
   * @param tvBookmark 书签TextView。
   * @param tvChapter 章节TextView。
   * @param viewPagerReadingDrawer 阅读抽屉中的ViewPager。
   */
  private ReaderSettingsCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull View cutLine,
      @NonNull ConstraintLayout settingsPanelCalalog, @NonNull TextView tvBookmark,
      @NonNull TextView tvChapter, @NonNull ViewPager viewPagerReadingDrawer) {
    this.rootView = rootView;
    this.cutLine = cutLine;
    this.settingsPanelCalalog = settingsPanelCalalog;
    this.tvBookmark = tvBookmark;
    this.tvChapter = tvChapter;
    this.viewPagerReadingDrawer = viewPagerReadingDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图
   * 此方法用于将视图绑定到ReaderSettingsCatalogBinding对象上，以便于访问和管理布局中的组件
   * 如果布局中缺少必要的组件，它将抛出一个NullPointerException
   * 
   * @param rootView 布局的根视图
   * @return 返回一个ReaderSettingsCatalogBinding实例，该实例包含了对布局中各组件的引用
   */
  @NonNull
  public static ReaderSettingsCatalogBinding bind(@NonNull View rootView) {
    // Assigned before each break, so it is always set when the code reaches the throw.
    int id;
    // A break jumps past the return to the throw; checks run divider, root cast, bookmark,
    // chapter, pager, and the first failure wins.
    missingId: {
      // 查找并获取cutLine视图
      View cutLine = ViewBindings.findChildViewById(rootView, R.id.cut_line);
      // Declared before the cut_line check but assigned only after it. On the missing cut_line
      // path it stays unassigned, which compiles because that path breaks out before any read.
      ConstraintLayout settingsPanelCalalog;
      if (cutLine == null) {
        id = R.id.cut_line;
        break missingId;
      }

      // This cast runs right after the divider check, before the other lookups. A root that is not
      // a ConstraintLayout throws ClassCastException here even if later IDs are missing too.
      settingsPanelCalalog = (ConstraintLayout) rootView;

      // 查找并获取tvBookmark视图
      TextView tvBookmark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bookmark);
      if (tvBookmark == null) {
        id = R.id.tv_bookmark;
        break missingId;
      }
      // 查找并获取tvChapter视图
      TextView tvChapter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chapter);
      if (tvChapter == null) {
        id = R.id.tv_chapter;
        break missingId;
      }
      // 查找并获取viewPagerReadingDrawer视图
      ViewPager viewPagerReadingDrawer = (ViewPager) ViewBindings.findChildViewById(rootView,
          R.id.viewPager_readingDrawer);
      if (viewPagerReadingDrawer == null) {
        id = R.id.viewPager_readingDrawer;
        break missingId;
      }
      // 如果所有必要组件都找到了，返回一个新的ReaderSettingsCatalogBinding实例
      return new ReaderSettingsCatalogBinding((ConstraintLayout) rootView, cutLine, settingsPanelCalalog, tvBookmark,
          tvChapter, viewPagerReadingDrawer);
    }
    // 如果缺少必要的组件，抛出一个NullPointerException
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the pager absent, the message ends in ":id/viewPager_readingDrawer", the
    // "package:type/entry" form of getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 通过LayoutInflater加载布局文件，并将其绑定到ReaderSettingsCatalogBinding对象
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @return 返回一个ReaderSettingsCatalogBinding对象，该对象与加载的布局文件相关联
   */
  @NonNull
  public static ReaderSettingsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater加载布局文件，并可选择将其添加到指定的父视图中
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @param parent 父视图，attachToParent为true时加载的布局文件将被添加到该视图中
   * @param attachToParent 一个布尔值，表示是否将加载的布局文件添加到父视图中
   * @return 返回一个ReaderSettingsCatalogBinding对象，该对象与加载的布局文件相关联
   */
  @NonNull
  public static ReaderSettingsCatalogBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载指定的布局文件到root视图
    View root = inflater.inflate(R.layout.reader_settings_catalog, parent, false);
    // 如果需要附加到父视图，则将加载的布局文件添加到父视图中
    if (attachToParent) {
      // Added by hand because inflate was told not to attach and so returned the layout root. A
      // null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // 将加载的布局文件与ReaderSettingsCatalogBinding对象绑定，并返回该对象
    return bind(root);
  }
}
