/*
 * Connects UserAccountSafetyActivity to its layout. It finds the user id label, account row,
 * account explain text and account text inside the given root view and stores them in the
 * activity's fields. Sign-out button clicks go to onViewClicked through a debouncing listener.
 * unbind clears those fields and the button's listener, and it throws if called a second time.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvebex.read.book.cafe.novel.R;

public class UserAccountSafetyActivity_ViewBinding implements Unbinder {
    private UserAccountSafetyActivity target;

    private View signOutView;

    @UiThread
    public UserAccountSafetyActivity_ViewBinding(UserAccountSafetyActivity target) {
        // The search starts at the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAccountSafetyActivity_ViewBinding(final UserAccountSafetyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.textView_userId, "field 'textViewUserId'", TextView.class);
        target.areaAccount = Utils.findRequiredViewAsType(source, R.id.rl_user_account, "field 'areaAccount'", RelativeLayout.class);
        target.textViewAccountExplain = Utils.findRequiredViewAsType(source, R.id.tv_user_account_explain, "field 'textViewAccountExplain'", TextView.class);
        target.textViewAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account_content, "field 'textViewAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_signOutBtn, "method 'onViewClicked'");
        // Only the sign-out button is kept, because its listener is the one unbind removes; the
        // account row's listener is set by the activity itself in onSuccessful.
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAccountSafetyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewUserId = null;
        target.areaAccount = null;
        target.textViewAccountExplain = null;
        target.textViewAccount = null;

        signOutView.setOnClickListener(null);
        signOutView = null;
    }
}
