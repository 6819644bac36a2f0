/*
 * Shows the screen that follows account cancellation. The toolbar's left button, the system back
 * key and the return button all call setLibraryJump. That method asks ActivityOldMgr to finish the
 * settings and account-safety screens, starts MainActivity with 0 and finishes this screen, so
 * back navigation never lands in the settings stack again.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;

import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityOldMgr;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.Map;

public class UserLoginOutSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_login_out_success_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setToolBar(R.drawable.ic_return, getString(R.string.account_cancellation), "", 0, "");
    }

    @Override
    public void onLeftClick(View view) {
        setLibraryJump();
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the default finish never runs and leaving by the back key also
        // goes through setLibraryJump.
        setLibraryJump();
    }

    /**
     * 关闭设置相关页面并回到主页
     */
    private void setLibraryJump() {
        // The two settings screens are closed before MainActivity starts, so they are gone by the
        // time the main screen shows.
        ActivityOldMgr.getInstance().finishOneActivity(UserSettingActivity.class);
        ActivityOldMgr.getInstance().finishOneActivity(UserAccountSafetyActivity.class);
        MainActivity.setNewIntent(this, 0);
        finish();
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map params) {
    }

    @OnClick(R.id.textView_returnBookBtn)
    public void onViewClicked() {
        setLibraryJump();
    }

}
