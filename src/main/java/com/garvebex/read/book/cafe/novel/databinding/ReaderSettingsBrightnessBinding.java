/*
 * Binds the brightness settings panel: a TextView and a SeekBar under a RelativeLayout root. The
 * root is also exposed as settingsPanelBrightness. bind checks brightnessTv, then
 * seekbarLightness, and throws naming the first missing one. Only after both are found does it
 * cast the root once for both root fields. The inflate overloads load reader_settings_brightness
 * and delegate to bind.
 */
package com.garvebex.read.book.cafe.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvebex.read.book.cafe.novel.R;

/**
 * 用于处理阅读器亮度设置的视图绑定。
 * 该类负责绑定布局中的SeekBar和TextView等亮度设置组件。
 */
public final class ReaderSettingsBrightnessBinding implements ViewBinding {
  /**
   * Same object as settingsPanelBrightness; both come from the single cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 亮度文本视图
   */
  @NonNull
  public final TextView brightnessTv;

  /**
   * 滑动条，用于调整亮度
   */
  @NonNull
  public final SeekBar seekbarLightness;

  /**
   * Not looked up by ID; bind reuses the root, so it has no missing-ID case of its own.
   */
  @NonNull
  public final RelativeLayout settingsPanelBrightness;

  /**
   * 构造函数，用于创建ReaderSettingsBrightnessBinding的实例。
   * 
   * @param rootView 布局的根视图，用于承载所有子视图。
   * @param brightnessTv 亮度文本视图。
   * @param seekbarLightness 调整亮度的滑动条视图。
   * @param settingsPanelBrightness 亮度设置面板，即根视图本身。
   */
  private ReaderSettingsBrightnessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brightnessTv, @NonNull SeekBar seekbarLightness,
      @NonNull RelativeLayout settingsPanelBrightness) {
    this.rootView = rootView;
    this.brightnessTv = brightnessTv;
    this.seekbarLightness = seekbarLightness;
    this.settingsPanelBrightness = settingsPanelBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 将视图绑定到一个新的ReaderSettingsBrightnessBinding对象。
   * 
   * @param rootView 根视图，从中查找所需的子视图。
   * @return 返回一个新的ReaderSettingsBrightnessBinding对象，其中包含了对根视图中所需子视图的引用。
   */
  @NonNull
  public static ReaderSettingsBrightnessBinding bind(@NonNull View rootView) {
    // Assigned on each path that leaves the block by break, so the throw always has an ID to name.
    int id;
    // Leaving by break skips the return; because of the check order, a missing TextView is
    // reported before a missing SeekBar.
    missingId: {
      // 查找并获取亮度文本视图。
      TextView brightnessTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.brightnessTv);
      if (brightnessTv == null) {
        id = R.id.brightnessTv;
        break missingId;
      }
      // 查找并获取亮度调节滑块视图。
      SeekBar seekbarLightness = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbarLightness);
      if (seekbarLightness == null) {
        id = R.id.seekbarLightness;
        break missingId;
      }
      // The root cast runs only after both child lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than a missing-ID error.
      RelativeLayout settingsPanelBrightness = (RelativeLayout) rootView;
      // 返回一个新的ReaderSettingsBrightnessBinding实例，其中包含了所有所需的子视图。
      return new ReaderSettingsBrightnessBinding((RelativeLayout) rootView, brightnessTv,
          seekbarLightness, settingsPanelBrightness);
    }
    // 如果有任何必需的子视图未找到，则抛出异常。
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without the slider, the message ends in ":id/seekbarLightness".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 通过LayoutInflater加载ReaderSettingsBrightness布局并绑定相应的视图组件。
   * 
   * @param inflater 布局加载器，用于加载布局文件。
   * @return 返回一个ReaderSettingsBrightnessBinding实例，包含了绑定的视图组件。
   */
  @NonNull
  public static ReaderSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater加载ReaderSettingsBrightness布局，并可选择性地将其添加到父容器中。
   * 
   * @param inflater 布局加载器，用于加载布局文件。
   * @param parent 父容器，attachToParent为true时布局将添加到这个容器中。
   * @param attachToParent 是否将加载的布局文件添加到父容器中。
   * @return 返回一个ReaderSettingsBrightnessBinding实例，包含了绑定的视图组件。
   */
  @NonNull
  public static ReaderSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.reader_settings_brightness, parent, false);
    if (attachToParent) {
      // Attaching is done here. attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
