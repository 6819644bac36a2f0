/*
 * Declares the data-binding holder for the pay_chapter_dialog layout: sixteen typed view
 * references plus two bindable variables, a Presenter and a BookCurrencyPrepaidViewModel. The
 * class is abstract. A concrete subclass passes the found views into the constructor and
 * implements setPresenter and setVm. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds that subclass through the data-binding mapper. Callers inflate or
 * bind first and then set the variables; pending bindings are applied on the next rebind.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.base.Presenter;
import com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel;

public abstract class PayChapterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout failButton;

  @NonNull
  public final TextView failButtonLeft;

  @NonNull
  public final TextView failButtonRight;

  @NonNull
  public final TextView failTips;

  @NonNull
  public final TextView googlePayLl;

  @NonNull
  public final LottieAnimationView imageviewLoading;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView recyclerViewPaypoint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewChargeFeedback;

  @NonNull
  public final TextView textViewChargeTitle;

  @NonNull
  public final TextView textViewUserVipRightBtn;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvTips1;

  /**
   * The subclass reads this when a bound view is clicked. It stays null until setPresenter is
   * called, and the getter returns it unchanged.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Held for layout expressions and callers; only the subclass setter writes it.
   */
  @Bindable
  protected BookCurrencyPrepaidViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already resolved and are stored without further lookups.
   */
  public PayChapterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ConstraintLayout failButton, TextView failButtonLeft,
      TextView failButtonRight, TextView failTips, TextView googlePayLl,
      LottieAnimationView imageviewLoading, LinearLayout llTips, RecyclerView recyclerViewPaypoint,
      NestedScrollView scrollView, TextView textViewChargeFeedback, TextView textViewChargeTitle,
      TextView textViewUserVipRightBtn, TextView tvAccountBalance, TextView tvGiftTips,
      TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.failButton = failButton;
    this.failButtonLeft = failButtonLeft;
    this.failButtonRight = failButtonRight;
    this.failTips = failTips;
    this.googlePayLl = googlePayLl;
    this.imageviewLoading = imageviewLoading;
    this.llTips = llTips;
    this.recyclerViewPaypoint = recyclerViewPaypoint;
    this.scrollView = scrollView;
    this.textViewChargeFeedback = textViewChargeFeedback;
    this.textViewChargeTitle = textViewChargeTitle;
    this.textViewUserVipRightBtn = textViewUserVipRightBtn;
    this.tvAccountBalance = tvAccountBalance;
    this.tvGiftTips = tvGiftTips;
    this.tvTips1 = tvTips1;
  }

  /**
   * Implementations store the presenter and may schedule a rebind; the getter below only reads the
   * field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable BookCurrencyPrepaidViewModel vm);

  @Nullable
  public BookCurrencyPrepaidViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PayChapterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component, so every inflate path
    // ends in inflateInternal with pay_chapter_dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayChapterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayChapterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayChapterDialogBinding>inflateInternal(inflater, R.layout.pay_chapter_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PayChapterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component-only form never attaches: it passes a null root and false.
    return ViewDataBinding.<PayChapterDialogBinding>inflateInternal(inflater, R.layout.pay_chapter_dialog, null, false, component);
  }

  public static PayChapterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayChapterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id travels with the view so the data-binding mapper can build the matching
    // concrete binding, which the cast narrows to this type.
    return (PayChapterDialogBinding)bind(component, view, R.layout.pay_chapter_dialog);
  }
}
