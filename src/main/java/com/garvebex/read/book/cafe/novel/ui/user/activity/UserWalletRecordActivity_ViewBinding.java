/*
 * Connects UserWalletRecordActivity to its layout. It looks up the three tab labels and the pager
 * inside the given root view and writes them into the activity's fields. Clicks on each label go
 * to onViewClicked through a debouncing listener. The label views are kept so unbind can detach
 * their listeners, and unbind also nulls the activity's fields and may run only once.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserWalletRecordActivity_ViewBinding implements Unbinder {
    private UserWalletRecordActivity target;

    private View rechargeView;
    private View consumptionView;
    private View rewardView;

    @UiThread
    public UserWalletRecordActivity_ViewBinding(UserWalletRecordActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWalletRecordActivity_ViewBinding(final UserWalletRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if the layout lacks this id;
        // the view is then cast to TextView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.textView_recharge, "field 'textViewCharge' and method 'onViewClicked'");
        target.textViewCharge = Utils.castView(view, R.id.textView_recharge, "field 'textViewCharge'", TextView.class);
        rechargeView = view;
        // The debouncing listener disables itself after a click until a posted re-enable runs on
        // the main thread, so a burst of taps yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_consumption, "field 'textViewConsume' and method 'onViewClicked'");
        target.textViewConsume = Utils.castView(view, R.id.textView_consumption, "field 'textViewConsume'", TextView.class);
        consumptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_reward, "field 'textViewReward' and method 'onViewClicked'");
        target.textViewReward = Utils.castView(view, R.id.textView_reward, "field 'textViewReward'", TextView.class);
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPagerUserWalletRecord = Utils.findRequiredViewAsType(source, R.id.viewPager_user_wallet_record, "field 'viewPagerUserWalletRecord'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWalletRecordActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCharge = null;
        target.textViewConsume = null;
        target.textViewReward = null;
        target.viewPagerUserWalletRecord = null;

        // Removing the listeners stops the anonymous classes, which hold the activity, from being
        // reached through the views.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        consumptionView.setOnClickListener(null);
        consumptionView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
    }
}
