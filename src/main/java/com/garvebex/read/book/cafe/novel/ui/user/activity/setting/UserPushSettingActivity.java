/*
 * Shows a master switch for push notifications and, while it is on, one row for system notices
 * below it. The screen combines two sources: the system notification permission, checked through
 * NotificationManagerCompat on every onResume, and the stored PushNotification setting read from
 * UserInfoManager. When permission is off, the switch and rows are cleared, and if MMKVUserManager
 * still records push as open, a SystemNotification value of 0 is sent. When permission is back on
 * after the first resume and the record is closed, a value of 1 is sent. Replies with code 70002
 * are copied into UserInfoManager, and the screen is then redrawn from storage.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.request.UserPushSettingRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType;
import com.garvebex.read.book.cafe.novel.resources.user.UserPushSettingBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserPushSettingActivity extends BaseActivity {

    @BindView(R.id.imageView_push_setting_check)
    ImageView imageViewPushSettingCheck;

    @BindView(R.id.linearLayout_push_setting_bottom_layout)
    LinearLayout linearLayoutPushSettingBottomLayout;

    //子条目选中点击项
    private int mClickItem;
    //底部列表
    private ArrayList<UserPushSettingBean.ListBean> mBottomList;

    /**
     * Stays true only until the first onResume finishes, so the re-enable request in
     * setPushJudgeView goes out only when the user comes back, for example from the system
     * settings page.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.user_push_setting_activity;
    }

    @Override
    public void initView() {
        setToolBar(R.drawable.ic_return, getString(R.string.push_setting), "", 0, "");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on return from the system settings page, so a permission change made
        // there is picked up here.
        setPushJudgeView();
        isFirst = false;
    }

    @Override
    public void onSuccessful(Object object, int requestCode, Map ex) {
        switch (requestCode) {
            // user settings request
            case 70002:
                Map<String, Integer> settings = (Map<String, Integer>) object;
                if (settings != null && !settings.isEmpty()) {
                    for (Map.Entry<String, Integer> entry : settings.entrySet()) {
                        // Only entries whose id maps to a known UserSettingType and whose value is
                        // non-null are stored; other entries are skipped.
                        UserSettingType type = UserSettingType.getById(entry.getKey());
                        if (type != null && entry.getValue() != null) {
                            UserInfoManager.setSettings(type, entry.getValue());
                        }
                    }
                }
                // Redraws from storage even when the reply map is null or empty.
                showStoredPushSetting();
                break;
        }
    }

    @Override
    public void onFail(String msg, int requestCode, int errorCode, Map ex) {
        switch (requestCode) {
            case 70002:
                // Only shows the server message; the stored settings and the switch stay as they
                // were.
                ToastUtils.showShort(msg);
                break;
        }
    }

    /**
     * 判断通知总开关是否可用
     */
    private boolean isNotificationEnabled(Context context) {

        boolean isOpened = false;

        // If the check throws, isOpened stays false and notifications count as disabled.
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;

    }

    /**
     * 设置通知总开关状态
     */
    private void setPushJudgeView() {
        if (!isNotificationEnabled(this)) {
            imageViewPushSettingCheck.setSelected(false);
            linearLayoutPushSettingBottomLayout.removeAllViews();
            //设置推送通知总开关（服务端）
            if (MMKVUserManager.getInstance().getUserPushSettingOpen() == 1) {
                UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();
                userPushSettingRequest.signReminder = 0;
                userPushSettingRequest.systemNotification = 0;
                userPushSettingRequest.workUpdateReminder = 0;
                userPushSettingRequest.turnPushNotification = 0;

                UserSettings userSettings=new UserSettings();
                userSettings.settings=new HashMap<>();
                // The request carries a single entry, SystemNotification = 0; its 70002 reply then
                // updates storage.
                userSettings.settings.put(UserSettingType.SystemNotification.getId(),0);
                UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);
            }

        } else {
            showStoredPushSetting();
            // Both conditions are needed: this is not the first resume, and the local record says
            // closed.
            if (!isFirst && MMKVUserManager.getInstance().getUserPushSettingOpen() == 0) {
                UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();
                userPushSettingRequest.signReminder = 1;
                userPushSettingRequest.systemNotification = 1;
                userPushSettingRequest.workUpdateReminder = 1;
                userPushSettingRequest.turnPushNotification = 1;

                UserSettings userSettings=new UserSettings();
                userSettings.settings=new HashMap<>();
                userSettings.settings.put(UserSettingType.SystemNotification.getId(),1);
                UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);

            }
        }

    }

    /**
     * Shows the stored PushNotification setting on the switch and the bottom list. A missing
     * setting counts as on (default 1).
     */
    private void showStoredPushSetting() {
        boolean b = UserInfoManager.getUserSettingOpenType(UserSettingType.PushNotification, 1) == 1;
        imageViewPushSettingCheck.setSelected(b);
        if (b) {
            setBottomList();
        } else {
            linearLayoutPushSettingBottomLayout.removeAllViews();
        }
    }

    /**
     * 打开推送通知设置
     */
    private void setSettingIntent() {
        Intent localIntent = new Intent();
        // Both branches use the same action. Only the extras differ: API 26 and above read
        // EXTRA_APP_PACKAGE, while older releases read "app_package" and "app_uid".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);

        }
        // NEW_TASK starts the settings screen in its own task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    /**
     * 设置底部布局
     */
    private void setBottomLayout() {
        // Cleared before rebuilding so repeated calls do not stack duplicate rows.
        linearLayoutPushSettingBottomLayout.removeAllViews();
        if (null != mBottomList && mBottomList.size() > 0) {
            for (int i = 0; i < mBottomList.size(); i++) {
                // Inflated with the container's layout params but not attached; addView below
                // attaches it.
                View view = LayoutInflater.from(this).inflate(R.layout.user_push_setting_bottom_item, linearLayoutPushSettingBottomLayout, false);
                initBottomView(view, i);
                linearLayoutPushSettingBottomLayout.addView(view);
            }
            linearLayoutPushSettingBottomLayout.invalidate();
        }
    }

    /**
     * 设置底部UI
     */
    private void initBottomView(View view, int position) {
        TextView titleTv = view.findViewById(R.id.autoPayTitleTv);
        TextView tipsTv = view.findViewById(R.id.autoPayTipsTv);
        ImageView checkIv = view.findViewById(R.id.autoPayCheckIv);
        titleTv.setText(mBottomList.get(position).getTitle());
        tipsTv.setText(mBottomList.get(position).getTips());
        // A null or empty tips string hides the tips line.
        tipsTv.setVisibility(TextUtils.isEmpty(mBottomList.get(position).getTips()) ? View.GONE : View.VISIBLE);
        checkIv.setSelected(mBottomList.get(position).isCheck());
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per row when the listener is built, so each row reports its
                // own index.
                mClickItem = position;
                // Re-syncs the switch from the stored PushNotification value before the toggle
                // request is sent.
                imageViewPushSettingCheck.setSelected(UserInfoManager.getUserSettingOpenType(UserSettingType.PushNotification, 1) == 1);
                // Passes the row's current state, and setItemClick sends the opposite value.
                setItemClick(position, mBottomList.get(position).isCheck());
            }
        });
    }

    /**
     * 设置底部列表数据
     */
    private void setBottomList() {

        if (mBottomList == null) {
            mBottomList = new ArrayList<>();
        } else {
            mBottomList.clear();
        }
        boolean b = UserInfoManager.getUserSettingOpenType(UserSettingType.PushNotification, 1) == 1;

        // Builds exactly one row at index 0, checked while PushNotification reads 1, so taps from
        // here reach setItemClick only with position 0.
        mBottomList.add(new UserPushSettingBean().new ListBean(getString(R.string.system_notice), b));
        setBottomLayout();
    }

    /**
     * 底部列表item点击设置
     */
    private void setItemClick(int position, boolean checkStatus) {
        //position:  0：系统通知  1：更新提醒  2：签到提醒
        UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();

        UserSettings userSettings=new UserSettings();
        userSettings.settings=new HashMap<>();

        // For position 0, a checked row sends 0 and an unchecked row sends 1. Positions 1 and 2
        // fill only the request object, which leaves the settings map empty.
        switch (position) {
            case 0:
                userSettings.settings.put(UserSettingType.SystemNotification.getId(),checkStatus ? 0 : 1);
                break;
            case 1:
                userPushSettingRequest.workUpdateReminder = checkStatus ? 0 : 1;
                break;
            case 2:
                userPushSettingRequest.signReminder = checkStatus ? 0 : 1;
                break;
        }

        // Nothing is sent when the map is empty, as for positions 1 and 2.
        if(!userSettings.settings.isEmpty())
            UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);
    }


    @OnClick({R.id.imageView_push_setting_check})
    public void onViewClicked() {
        // Without permission, the tap opens the system settings page, and onResume re-evaluates
        // the switch on return.
        if (!isNotificationEnabled(this)) {
            //系统通知总开关关闭（权限未打开）
            setSettingIntent();
        } else {
            // A missing stored setting reads as 1, meaning on.
            int userPushSetting = UserInfoManager.getUserSettingOpenType(UserSettingType.PushNotification, 1);
            // Stored 0 means off, so turn it on: send SystemNotification = 1, then select the
            // switch and rebuild the row right away without waiting for the reply.
            if (userPushSetting == 0) {
                mClickItem = -1;
                UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();
                userPushSettingRequest.signReminder = 1;
                userPushSettingRequest.systemNotification = 1;
                userPushSettingRequest.workUpdateReminder = 1;
                userPushSettingRequest.turnPushNotification = 1;

                UserSettings userSettings=new UserSettings();
                userSettings.settings=new HashMap<>();
                userSettings.settings.put(UserSettingType.SystemNotification.getId(),1);
                UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);

                imageViewPushSettingCheck.setSelected(true);
                setBottomList();
            } else if (userPushSetting == 1) {
                mClickItem = -1;
                //置灰
                imageViewPushSettingCheck.setSelected(false);
                linearLayoutPushSettingBottomLayout.removeAllViews();
                setOutPushSetting();
            } else {
                imageViewPushSettingCheck.setSelected(true);
                UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();
                userPushSettingRequest.signReminder = 1;
                userPushSettingRequest.systemNotification = 1;
                userPushSettingRequest.workUpdateReminder = 1;
                userPushSettingRequest.turnPushNotification = 1;

                UserSettings userSettings=new UserSettings();
                userSettings.settings=new HashMap<>();
                userSettings.settings.put(UserSettingType.SystemNotification.getId(),1);
                UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);
            }

        }
    }

    /**
     * Sends SystemNotification = 0; called when the master switch is turned off.
     */
    private void setOutPushSetting(){
        UserPushSettingRequest userPushSettingRequest = new UserPushSettingRequest();
        userPushSettingRequest.signReminder = 0;
        userPushSettingRequest.systemNotification = 0;
        userPushSettingRequest.workUpdateReminder = 0;
        userPushSettingRequest.turnPushNotification = 0;

        UserSettings userSettings=new UserSettings();
        userSettings.settings=new HashMap<>();
        userSettings.settings.put(UserSettingType.SystemNotification.getId(),0);
        UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings);
    }
}
