/*
 * Wraps a layout whose root is itself the error view and exposes that one object twice, as getRoot
 * and as errHandleContainer. bind does no child lookup, only a null check and a cast. Its only
 * failures are therefore a null view or a root that is not a BookReadErrorLayout. Both inflate
 * overloads load reader_book_main_error and delegate to bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.readercore.view.BookReadErrorLayout;

/**
 * 阅读错误布局绑定类
 * 该类负责绑定阅读错误布局，提供对错误操作布局的访问
 */
public final class ReaderBookMainErrorBinding implements ViewBinding {
  /**
   * Same instance as errHandleContainer, since bind passes the one cast view for both parameters.
   */
  @NonNull
  private final BookReadErrorLayout rootView;

  /**
   * 错误操作布局
   */
  @NonNull
  public final BookReadErrorLayout errHandleContainer;

  private ReaderBookMainErrorBinding(@NonNull BookReadErrorLayout rootView,
      @NonNull BookReadErrorLayout errHandleContainer) {
    this.rootView = rootView;
    this.errHandleContainer = errHandleContainer;
  }

  @Override
  @NonNull
  public BookReadErrorLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图
   * 
   * 此方法用于将视图绑定到对应的布局资源上，以便于在代码中方便地访问布局中的元素
   * 
   * @param rootView 布局的根视图，不能为空
   * @return 返回绑定后的ReaderBookMainErrorBinding实例
   * @throws NullPointerException 如果rootView为空，则抛出NullPointerException异常
   */
  @NonNull
  public static ReaderBookMainErrorBinding bind(@NonNull View rootView) {
    // 检查输入参数是否为空
    if (rootView == null) {
      // Casting null succeeds in Java, so without this check a null view would yield a binding
      // with null fields. Throwing here with the message "rootView" stops that before the cast.
      throw new NullPointerException("rootView");
    }

    // 将传入的View对象强制转换为BookReadErrorLayout类型
    BookReadErrorLayout errHandleContainer = (BookReadErrorLayout) rootView;

    // 返回绑定后的ReaderBookMainErrorBinding实例
    return new ReaderBookMainErrorBinding((BookReadErrorLayout) rootView, errHandleContainer);
  }

  /**
   * 使用LayoutInflater加载并绑定阅读器主错误页面布局
   * 
   * @param inflater 布局加载器，用于加载布局文件
   * @return 返回一个ReaderBookMainErrorBinding实例，该实例绑定了阅读器主错误页面的布局
   */
  @NonNull
  public static ReaderBookMainErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the returned root has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * 通过给定的布局填充器、父视图和是否附加到父视图的标志，来创建并返回一个ReaderBookMainErrorBinding实例
   * 
   * @param inflater 布局填充器，用于加载布局
   * @param parent 父视图，attachToParent为true时新创建的视图将被添加到这个视图中
   * @param attachToParent 一个布尔值，表示是否将新创建的视图附加到父视图中
   * @return 返回一个ReaderBookMainErrorBinding实例，该实例包含了加载的布局
   */
  @NonNull
  public static ReaderBookMainErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载指定布局的视图
    View root = inflater.inflate(R.layout.reader_book_main_error, parent, false);
    // 如果指定将新视图附加到父视图
    if (attachToParent) {
      // Manual attach, because inflate returned the layout root rather than parent. A null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // 使用加载的视图绑定并返回ReaderBookMainErrorBinding实例
    return bind(root);
  }
}
