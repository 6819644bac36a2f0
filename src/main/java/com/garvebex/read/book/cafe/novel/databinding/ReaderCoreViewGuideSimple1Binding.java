/*
 * Binds a RelativeLayout-rooted guide layout that has one required ImageView under
 * iv_stepTwoContent. bind finds that child and throws NullPointerException naming the ID if it is
 * absent. Only then does it cast the root. The inflate overloads load
 * reader_core_view_guide_simple_1 and delegate to bind, so every instance holds both references
 * non-null.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

/**
 * 阅读引导简单布局（第二步内容）的视图绑定类
 */
public final class ReaderCoreViewGuideSimple1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants, so it is a different view from rootView. It is never null
   * once bind has returned.
   */
  @NonNull
  public final ImageView ivStepTwoContent;

  /**
   * Private, so the only way in is bind, after the image lookup has succeeded.
   */
  private ReaderCoreViewGuideSimple1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStepTwoContent) {
    this.rootView = rootView;
    this.ivStepTwoContent = ivStepTwoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 将视图绑定到ReaderCoreViewGuideSimple1Binding对象
   * 
   * 此方法接收一个视图对象作为参数，并将其与ReaderCoreViewGuideSimple1Binding对象关联
   * 
   * @param rootView 要绑定的视图对象，不能为空
   * @return 返回一个ReaderCoreViewGuideSimple1Binding对象，该对象包含了与传入视图关联的组件
   */
  @NonNull
  public static ReaderCoreViewGuideSimple1Binding bind(@NonNull View rootView) {
    // viewId变量用于存储在绑定过程中发现的缺失ID
    int viewId;
    // With one lookup, the break path can only report iv_stepTwoContent. The cast of the root to
    // RelativeLayout happens in the return, after the lookup has passed.
    missingId: {
      // 查找并获取ImageView组件，用于展示引导页的第二步内容
      ImageView ivStepTwoContent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_stepTwoContent);
      if (ivStepTwoContent == null) {
        // 如果组件未找到，设置缺失的ID并跳转到异常处理
        viewId = R.id.iv_stepTwoContent;
        break missingId;
      }
      // 如果所有组件都找到，返回一个新的ReaderCoreViewGuideSimple1Binding对象
      return new ReaderCoreViewGuideSimple1Binding((RelativeLayout) rootView, ivStepTwoContent);
    }
    // 构造异常信息，提示缺失的组件ID
    String name = rootView.getResources().getResourceName(viewId);
    // For a missing image the message ends in ":id/iv_stepTwoContent", the "package:type/entry"
    // form of getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * 使用LayoutInflater创建一个ReaderCoreViewGuideSimple1Binding实例
   * 
   * @param inflater 用于解析布局资源的LayoutInflater实例。不能为null。
   * @return 返回一个ReaderCoreViewGuideSimple1Binding实例，该实例通过给定的LayoutInflater和默认配置创建。
   *         该实例不能为null。
   */
  @NonNull
  public static ReaderCoreViewGuideSimple1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * 创建一个新的 ReaderCoreViewGuideSimple1Binding 实例。
   * 
   * @param inflater 布局填充器，用于加载布局文件。
   * @param parent 可空的父视图组，attachToParent 为 true 时新创建的视图将被添加到这个父视图组中。
   * @param attachToParent 是否将新创建的视图添加到父视图组中。
   * @return 返回一个 ReaderCoreViewGuideSimple1Binding 实例，该实例包含了加载的布局。
   */
  @NonNull
  public static ReaderCoreViewGuideSimple1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载指定布局的视图，但不立即添加到父视图组中
    View root = inflater.inflate(R.layout.reader_core_view_guide_simple_1, parent, false);
    // 如果指定了将新视图添加到父视图组，则执行此操作
    if (attachToParent) {
      // Done by hand because inflate returned the layout root, which bind needs, not parent.
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // 绑定加载的视图到 ReaderCoreViewGuideSimple1Binding 实例，并返回该实例
    return bind(root);
  }
}
