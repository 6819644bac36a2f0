/*
 * Binds a LinearLayout-rooted settings panel holding an ImageView, a ConstraintLayout and a
 * TextView. The root is also exposed as settingsPanelAdd2library. bind checks iv_add2library, then
 * panel_add2library, casts the root, then checks tv_add2library. The first missing ID ends the
 * method with a NullPointerException naming it. The inflate overloads load
 * reader_settings_add2library and always finish in bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

/**
 * 该类负责加载和管理添加到书架的UI组件
 * 它包含了添加到书架的图标、文本和面板的绑定逻辑
 */
public final class ReaderSettingsAdd2libraryBinding implements ViewBinding {
  /**
   * Same object as settingsPanelAdd2library; both come from the one root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图像视图，用于显示添加到库的图标
   */
  @NonNull
  public final ImageView ivAdd2library;

  /**
   * 面板，展示添加到库的界面
   */
  @NonNull
  public final ConstraintLayout panelAdd2library;

  /**
   * 添加到库的设置面板，即根视图本身
   */
  @NonNull
  public final LinearLayout settingsPanelAdd2library;

  /**
   * 添加到库的文本视图
   */
  @NonNull
  public final TextView tvAdd2library;

  /**
   * Private, so every instance comes from bind with all four child references found and the root
   * passed twice.
   */
  private ReaderSettingsAdd2libraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd2library,
      @NonNull ConstraintLayout panelAdd2library, @NonNull LinearLayout settingsPanelAdd2library,
      @NonNull TextView tvAdd2library) {
    this.rootView = rootView;
    this.ivAdd2library = ivAdd2library;
    this.panelAdd2library = panelAdd2library;
    this.settingsPanelAdd2library = settingsPanelAdd2library;
    this.tvAdd2library = tvAdd2library;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图，用于将布局文件中的视图组件与Java代码中的变量进行关联
   * 
   * @param rootView 布局的根视图，不能为空
   * @return 返回一个绑定有视图组件的ReaderSettingsAdd2libraryBinding对象
   * 
   * 如果有任何视图组件找不到，它将抛出一个NullPointerException并指示缺失的ID
   */
  @NonNull
  public static ReaderSettingsAdd2libraryBinding bind(@NonNull View rootView) {
    // viewId变量用于存储未找到的视图组件ID
    int viewId;
    // Checks run in field order, except that the root cast sits between the panel and text
    // lookups; that ordering decides which error surfaces first.
    missingId: {
      // 查找ImageView组件，如果找不到则设置对应的viewId并跳到异常处理
      ImageView ivAdd2library = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add2library);
      if (ivAdd2library == null) {
        viewId = R.id.iv_add2library;
        break missingId;
      }

      // 查找ConstraintLayout组件，如果找不到则设置对应的viewId并跳到异常处理
      ConstraintLayout panelAdd2library = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.panel_add2library);
      if (panelAdd2library == null) {
        viewId = R.id.panel_add2library;
        break missingId;
      }

      // Because this cast precedes the text lookup, a root that is not a LinearLayout throws
      // ClassCastException here. That happens even if tv_add2library is also missing, so the
      // missing-ID message is never reached.
      LinearLayout settingsPanelAdd2library = (LinearLayout) rootView;

      // 查找TextView组件，如果找不到则设置对应的viewId并跳到异常处理
      TextView tvAdd2library = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add2library);
      if (tvAdd2library == null) {
        viewId = R.id.tv_add2library;
        break missingId;
      }

      // 如果所有视图组件都找到，返回一个绑定了这些组件的ReaderSettingsAdd2libraryBinding对象
      return new ReaderSettingsAdd2libraryBinding((LinearLayout) rootView, ivAdd2library, panelAdd2library,
          settingsPanelAdd2library, tvAdd2library);
    }
    // 构造异常信息，提示缺失的视图组件ID
    String name = rootView.getResources().getResourceName(viewId);
    // Example: a layout lacking the text view gives a message ending in ":id/tv_add2library". The
    // root resources supply the name, so the ID must belong to this app's resource table.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * 使用LayoutInflater加载布局文件，并创建一个ReaderSettingsAdd2libraryBinding对象
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @return 返回一个ReaderSettingsAdd2libraryBinding对象，用于访问布局中的视图元素
   */
  @NonNull
  public static ReaderSettingsAdd2libraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller gets a detached root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * 创建一个新的ReaderSettingsAdd2libraryBinding实例
   * 
   * @param inflater 布局填充器，用于加载布局文件
   * @param parent 父视图组，attachToParent为true时新创建的布局将被添加到其中
   * @param attachToParent 一个布尔值，表示是否将新创建的布局添加到父视图组中
   * @return 返回一个ReaderSettingsAdd2libraryBinding实例，用于与加载的布局进行交互
   */
  @NonNull
  public static ReaderSettingsAdd2libraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind casts. Passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.reader_settings_add2library, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. Requires a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // The NullPointerException for a missing child can come from here even after the view was
    // added to parent above.
    return bind(root);
  }
}
