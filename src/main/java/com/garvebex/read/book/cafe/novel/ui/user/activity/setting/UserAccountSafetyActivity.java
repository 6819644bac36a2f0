/*
 * Shows the user's id and linked account, and lets the user sign out or unbind an account through
 * two-button dialogs. initData shows the id and requests bind info, and onSuccessful handles the
 * replies; after an unbind it requests the info again. Dialog button presses come back through
 * leftClick and rightBtnClick, which choose what to do from mType, the code of the dialog last
 * opened. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.NewPeopleEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserBindInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckBindingPhoneBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全
 */
public class UserAccountSafetyActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView {
    @BindView(R.id.textView_userId)
    TextView textViewUserId;

    @BindView(R.id.rl_user_account)
    RelativeLayout areaAccount;

    @BindView(R.id.tv_user_account_explain)
    TextView textViewAccountExplain;

    @BindView(R.id.tv_user_account_content)
    TextView textViewAccount;

    private UserBindInfoBean userBindInfoBean;
    private UserCheckBindingPhoneBean userCheckBindInfoBean;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    private BaseTwoBtnDialog unbundleDialog;   //解绑弹出框
    /**
     * Values set in this class: 1 sign-out dialog, 2 bind-conflict dialog, 3 follow-up dialog
     * after choosing to continue binding, 4 unbind dialog.
     */
    private int mType;      //判断打开的是第几个弹出框
    /**
     * Sent with the unbind request; it uses the same 0/1/2 code as the account type chosen in
     * onSuccessful.
     */
    private int unbundleType;     //解绑类型
    private int mBindType;

    private String wxOpenId;
    private String wxUnionid;

    private String qqOpenId;

    private String zfbAuthCode;

    @Override
    public int getLayoutId() {
        return R.layout.user_account_safety_activity;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so initView must run once per
        // instance.
        EventBus.getDefault().register(this);
        setToolBar(R.drawable.ic_return, getString(R.string.account_and_security_text), "", 0, "");
    }

    @Override
    public void initData() {
        textViewUserId.setText(UserUtils.getUserId());
        UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, true);
    }

    @OnClick({R.id.textView_signOutBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_signOutBtn://退出登录
                // Marks the sign-out dialog as the one open; the dialog is built on the first
                // click and reused after that.
                mType = 1;
                if (baseTwoBtnDialog == null) {
                    baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                }
                baseTwoBtnDialog.show();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessful(Object o, int requestApiId, Map map) {
        // Request 5056 is treated as an unbind success, which shows a toast and refetches bind
        // info. Request 5053 (bind info) shows the first bound Google, Facebook or email account,
        // and a tap on the account row hands it to setBindData.
        if (requestApiId == 5056) {
            ToastUtils.showShort(getString(R.string.unbinding_succeeded_text));
            UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
        } else if (requestApiId == 5053) {
            userBindInfoBean = (UserBindInfoBean) o;
            // The order is Google id, then alOpenId, then email. For example, with no googleId but
            // an alOpenId, type is 1 and openId is alOpenId. If all three are blank, type is 2
            // with a blank email, so bindStatus becomes "0".
            int type = Utils.isNotBlank(userBindInfoBean.googleId) ? 0 : Utils.isNotBlank(userBindInfoBean.alOpenId) ? 1 : 2;
            String openId = type == 0 ? userBindInfoBean.googleId : type == 1 ? userBindInfoBean.alOpenId : userBindInfoBean.email;
            String bindStatus = Utils.isNotBlank(openId) ? "1" : "0";
            textViewAccount.setText(openId);
            setViewData(bindStatus, textViewAccountExplain);
            // The listener captures this reply's values, and each new 5053 reply replaces it with
            // fresh ones.
            areaAccount.setOnClickListener(v -> setBindData(bindStatus, type, openId));
        }
    }

    @Override
    public void leftClick(int type) {
        // Only the bind-conflict dialog (mType 2) reacts to the left button; it opens a new dialog
        // with mType 3 and replaces the stored one.
        if (mType == 2) {      //绑定手机号 服务返回时  选择继续绑定
            mType = 3;
            baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            baseTwoBtnDialog.show();
        }
    }

    @Override
    public void rightBtnClick(int type) {
        // Only a right press with type 1 acts. On the bind-conflict dialog it reports failure and
        // closes the screen; on the unbind dialog (mType 4) it sends the unbind request for
        // unbundleType, and success comes back as request 5056.
        if (type == 1) {
            if (mType == 2) {      //绑定手机号  服务返回时  选择退出
                ToastUtils.showShort(getString(R.string.binding_failed_text));
                finish();
            } else if (mType == 4) {
                UserHttpClient.getInstance().unbindInfo(this, listCompositeDisposable, this, false, unbundleType);
            }
        }
    }

    /**
     * 第三方绑定与解绑
     *
     * @param bindStatus 是否绑定
     * @param type       0：微信绑定，1：QQ绑定，2：支付宝绑定
     * @param openId     绑定成功后需要的参数
     */
    @SuppressLint("SetTextI18n")
    private void setBindData(String bindStatus, int type, String openId) {
        // Unbinding is chosen only when bind info has arrived and bindStatus is exactly "1"; every
        // other case passes openId to userBindInfo.
        if (null != userBindInfoBean && Utils.isNotBlank(bindStatus) && bindStatus.equals("1")) {   //1时表示解绑
            mType = 4;
            if (unbundleDialog == null) {
                unbundleDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            // type maps to unbundleType one to one, and any value other than 0 or 1 becomes 2.
            if (type == 0) {
                unbundleType = 0;
            } else if (type == 1) {
                unbundleType = 1;
            } else {
                unbundleType = 2;
            }
            unbundleDialog.show();
        } else {
            userBindInfo(openId);
        }
    }

    public void userBindInfo(String str) {

    }

    /**
     * 绑定手机号时 需要用到
     *
     * @param userCheckBindInfoBean 绑定手机号时检查是否绑定请求返回的bean
     * @param str1                  绑定弹出框的 string 1
     * @param str2                  绑定弹出框 string 2
     */
    @SuppressLint("SetTextI18n")
    private void setCheckBindData(UserCheckBindingPhoneBean userCheckBindInfoBean, String str1, String str2) {
        this.userCheckBindInfoBean = userCheckBindInfoBean;
        // State 1 refreshes the bind info, state -1 opens the conflict dialog with mType 2, and
        // any other state does nothing.
        if (userCheckBindInfoBean.state == 1) {   //绑定成功
            ToastUtils.showShort(getString(R.string.binding_succeeded_text));
            UserHttpClient.getInstance().getUserBindInfo(this, listCompositeDisposable, this, false);
        } else if (userCheckBindInfoBean.state == -1) {
            mType = 2;
            if (baseTwoBtnDialog == null) {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            // The message is built as str1, the user name and str2, followed by the coin and
            // voucher balances from the check result.
            baseTwoBtnDialog.setTitleContent(getString(R.string.binding_tips_text), str1 + this.userCheckBindInfoBean.user_name + str2
                            + getString(R.string.main_bind_content1) + this.userCheckBindInfoBean.coin_balance + getString(R.string.main_book_coin_txt)
                            + ". " + this.userCheckBindInfoBean.arch_balance + getString(R.string.main_book_voucher_txt) + ". ",
                    getString(R.string.main_unbind_txt),
                    getString(R.string.main_cancl_bind_txt));
            baseTwoBtnDialog.show();
        }
    }


    @SuppressLint("SetTextI18n")
    private void setViewData(String bStates, TextView textView) {
        // An empty value or "0" counts as not bound, and anything else, such as "1", counts as
        // bound; the selected state is set only in the not-bound case, so a layout selector can
        // style the two apart.
        if (TextUtils.isEmpty(bStates) || bStates.equals("0")) {
            textView.setText(getString(R.string.de_binding_text));
            textView.setSelected(true);
        } else {
            textView.setText(getString(R.string.un_bundling_text));
            textView.setSelected(false);
        }
    }

    private void setUnbindContent(String str) {
        // baseTwoBtnDialog and userCheckBindInfoBean must already be set, as both are read here
        // without a null check.
        baseTwoBtnDialog.setTitleContent(getString(R.string.unbinding_tips_text),
                getString(R.string.main_changebind_content) + userCheckBindInfoBean.user_name + str
                        + getString(R.string.unbind_content_four_text),
                getString(R.string.main_confirm_txt),
                getString(R.string.main_cancel_txt));
    }

    /**
     * 设置解绑弹出框
     *
     * @param content 显示内容
     */
    private void setUnbundleDialogContent(String content) {
        // unbundleDialog exists only after setBindData has taken the unbind branch at least once.
        unbundleDialog.setTitleContent(getString(R.string.unbinding_tips_text), content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(NewPeopleEvent event) {
    }
}
