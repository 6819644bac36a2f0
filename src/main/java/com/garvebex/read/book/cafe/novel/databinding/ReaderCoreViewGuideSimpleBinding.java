/*
 * Binds a RelativeLayout-rooted guide layout with two required ImageViews, iv and iv5. The root is
 * also exposed as relativeLayoutGuideContener. bind checks iv, then iv5, and throws naming the
 * first one missing. Otherwise it casts the root once for both root fields. The inflate overloads
 * load reader_core_view_guide_simple and delegate to bind.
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
 * 该类用于绑定并处理阅读器核心视图引导页面的布局
 * 包含了显示引导页面的基本UI组件绑定逻辑
 */
public final class ReaderCoreViewGuideSimpleBinding implements ViewBinding {
  /**
   * rootView：相对布局根视图，用于包含引导页面的所有内容
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first, so if both iv and iv5 are missing only iv is named in the exception.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Checked only after iv is found; its ID appears in the message only when iv exists and iv5 does
   * not.
   */
  @NonNull
  public final ImageView iv5;

  /**
   * relativeLayoutGuideContener：引导页面的容器布局，即根视图本身
   */
  @NonNull
  public final RelativeLayout relativeLayoutGuideContener;

  /**
   * In every call from bind, rootView and relativeLayoutGuideContener are the same object.
   */
  private ReaderCoreViewGuideSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView iv5,
      /**
       * 相对布局容器，用于包含整个引导页面的布局
       */
      @NonNull RelativeLayout relativeLayoutGuideContener) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv5 = iv5;
    this.relativeLayoutGuideContener = relativeLayoutGuideContener;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图，用于将布局资源与Java对象关联起来
   * 
   * @param rootView 布局的根视图
   * @return 返回一个ReaderCoreViewGuideSimpleBinding实例，表示绑定了指定视图的布局对象
   * 
   * 该方法的主要功能是查找布局中的各个视图组件，并将它们封装到一个绑定类中
   */
  @NonNull
  public static ReaderCoreViewGuideSimpleBinding bind(@NonNull View rootView) {
    // Assigned on each path that leaves the block by break, so it is always set when the throw
    // below runs.
    int viewId;
    // A break skips the return and goes to the throw; the order of the two checks fixes which ID
    // gets reported.
    missingId: {
      // 查找布局中的ImageView组件
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        viewId = R.id.iv;
        break missingId;
      }

      ImageView iv5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv5);
      if (iv5 == null) {
        viewId = R.id.iv5;
        break missingId;
      }

      // No lookup here; the root itself is reused. A root that is not a RelativeLayout throws
      // ClassCastException at this cast, after both image lookups have passed.
      RelativeLayout relativeLayoutGuideContener = (RelativeLayout) rootView;

      // 返回一个绑定了视图组件的对象
      return new ReaderCoreViewGuideSimpleBinding((RelativeLayout) rootView, iv, iv5, relativeLayoutGuideContener);
    }
    // 如果缺少必需的视图ID，抛出异常
    String name = rootView.getResources().getResourceName(viewId);
    // Example: with iv5 absent, the message ends in ":id/iv5".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * 通过布局加载器加载并绑定阅读器核心视图引导简单版的布局
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @return 返回加载并绑定后的ReaderCoreViewGuideSimpleBinding实例
   */
  @NonNull
  public static ReaderCoreViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // 调用重载的inflate方法，加载布局并绑定，参数null表示没有父视图，false表示不附加到父视图
    return inflate(inflater, null, false);
  }

  /**
   * 将阅读器核心视图引导简单版的布局加载到视图中
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @param parent 布局的父视图容器，attachToParent为true时布局将添加到该容器中
   * @param attachToParent 是否将布局附加到父视图容器中
   * @return 返回加载并绑定后的ReaderCoreViewGuideSimpleBinding实例
   */
  @NonNull
  public static ReaderCoreViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件到root视图中，这里使用了inflater的inflate方法加载指定的布局资源
    View root = inflater.inflate(R.layout.reader_core_view_guide_simple, parent, false);
    // 如果需要，将加载的布局添加到父视图容器中
    if (attachToParent) {
      // The manual add keeps bind working on the layout root rather than parent. A null parent
      // with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    // 绑定并返回ReaderCoreViewGuideSimpleBinding实例
    return bind(root);
  }
}
