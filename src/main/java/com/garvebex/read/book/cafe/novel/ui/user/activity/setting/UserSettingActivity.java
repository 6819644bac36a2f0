/*
 * Builds the settings screen as a six-row list and runs each row's action: opening sub-screens,
 * opening the store rating page, clearing cached files, and checking for a newer app version.
 * showCacheSize measures two cache folders on an IO thread, then hands the formatted size and the
 * row titles to the adapter on the main thread. The clear-cache row opens a confirm dialog whose
 * right button calls back into rightBtnClick, which deletes the folders and resets the shown size.
 * The version check's result is handled by onSuccessful, which compares the server number with
 * getLocalVersionName.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserSettingQuickAdapter;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.main.CheckNewVersionBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.UploadDialog;
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.FileUtils;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 */
public class UserSettingActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView {

    @BindView(R.id.recyclerView_setting)
    RecyclerView recyclerViewSetting;

    private BaseTwoBtnDialog  baseTwoBtnDialog;

    /**
     * Formatted total cache size; null until the IO task finishes and "" after clearing, and
     * either of those makes the clear row show a toast instead of the dialog.
     */
    private String mCacheSize;

    @Override
    public int getLayoutId() {
        return R.layout.user_my_setting_activity;
    }
    private ArrayList<String> mList ;

    @Override
    public void initData() {

        // The adapter starts with no data; rows appear only once showCacheSize posts the list.
        if (userSettingQuickAdapter == null){
            userSettingQuickAdapter = new UserSettingQuickAdapter(R.layout.user_setting_item,null);
        }

        recyclerViewSetting.setAdapter(userSettingQuickAdapter);

        // mList is filled after this call, yet the posted main-thread block still sees it:
        // initData occupies the main thread, so that block cannot run until initData returns.
        showCacheSize();
        mList= new ArrayList<>();
        mList.add(getString(R.string.push_message_setting));
        mList.add(getString(R.string.about_us));
        mList.add(getString(R.string.reader_setting));
        mList.add(getString(R.string.good_rating));
        mList.add(getString(R.string.clear_disk));
        mList.add(getString(R.string.check_version));

        // Only taps on this child view of a row are routed to the listener below.
        userSettingQuickAdapter.addChildClickViewIds(R.id.constraint_setting);
        userSettingQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Positions follow the order mList was filled in: 0 push, 1 about, 2 reader, 3
                // rating, 4 clear, 5 version.
                switch (position) {

                    case 0:

                        startActivity(UserPushSettingActivity.class);

                        break;

                    case 1:

                        startActivity(AboutUsActivity.class);

                        break;

                    case 2:

                        startActivity(UserReadSettingActivity.class);

                        break;

                    case 3:

                        String url = getResources().getString(R.string.google_play_address);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // Restricts the view intent to that one app package, so the address opens
                        // there rather than in a chooser.
                        intent.setPackage("com.android.vending");
                        startActivity(intent);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", UserInfoManager.getUserInfo().userId);
                        // The rating tap is reported as event "rating_set" with the current
                        // userId.
                        EventReportManager.getInstance().reportEvent(UserSettingActivity.this, new EventVo("rating_set", map));
                        break;

                    case 4:
                        if (Utils.isNotBlank(mCacheSize)) {
                            // The dialog is built once, with this activity as its button callback
                            // and type 2, and reused on later taps.
                            if(null ==baseTwoBtnDialog)
                                baseTwoBtnDialog = new BaseTwoBtnDialog(UserSettingActivity.this,UserSettingActivity.this,2);
                            baseTwoBtnDialog.setTitleContent(getString(R.string.tips_text), getString(R.string.confirm_clear_cache));
                            baseTwoBtnDialog.show();
                        } else {

                            ToastUtils.showShort(R.string.user_setting_clear_cache_tips);
                        }
                        break;

                    case 5:
                        // The activity passes itself as context and as callback, with request code
                        // 30004.
                        UserHttpClient.getInstance().getNewsAppVersion(UserSettingActivity.this, listCompositeDisposable, UserSettingActivity.this,30004);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * 使用IO线程池,显示文件大小
     */
    private void showCacheSize() {
        // Folder sizes are read off the main thread; the adapter is touched only inside the
        // main-thread block.
        Schedulers.io().scheduleDirect(() -> {
            long cacheSize = FileUtils.getFolderSize(new File(FileUtils.getCacheDir(ApplicationContext.Companion.context()), "imgcache"));
            long dataSize = FileUtils.getFolderSize(new File(ChapterCacheManager.getInstance().getPathDataTxt()));

            // Example: 2 MB of images plus 3 MB of chapter text gives one formatted total for 5
            // MB.
            cacheSize += dataSize;
            mCacheSize = FileUtils.getFormatSize(cacheSize);

            AndroidSchedulers.mainThread().scheduleDirect(() -> {

                userSettingQuickAdapter.setCacheSize(mCacheSize);
                userSettingQuickAdapter.setNewData(mList);
                userSettingQuickAdapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void initView() {

        setToolBar(R.drawable.ic_return, getString(R.string.setting), "", 0, "");

        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onSuccessful(Object object, int what, Map extras) {

        // A null result is taken to mean there is no newer version.
        if (object == null) {
            ToastUtils.showShort(R.string.current_is_new_version);
        } else {
            CheckNewVersionBean checkNewVersionBean = (CheckNewVersionBean) object;
            // A server number of 0 counts as no update; for example, server 12 against local 12
            // shows the toast and server 13 goes on to the dialog.
            if (checkNewVersionBean.getVersionNumber() == 0 || checkNewVersionBean.getVersionNumber() <= getLocalVersionName()) {
                ToastUtils.showShort(R.string.current_is_new_version);
            } else {
                // When the notes or the download address is blank, nothing at all is shown, not
                // even the toast.
                if (Utils.isNotBlank(checkNewVersionBean.getNotes())
                        && Utils.isNotBlank(checkNewVersionBean.getRealeseUrl())) {
                    UploadDialog uploadDialog = new UploadDialog(UserSettingActivity.this);
                    // The dialog is shown before its content is set.
                    uploadDialog.show();
                    uploadDialog.setDownLoadContent(checkNewVersionBean.getNotes(), checkNewVersionBean.getRealeseUrl(), checkNewVersionBean.getIsForceUpgrade(), checkNewVersionBean.getVersions());
                }
            }
        }
    }


    private UserSettingQuickAdapter userSettingQuickAdapter;

    /**
     * Returns the installed version code: the int versionCode below API 28, otherwise
     * getLongVersionCode. On failure it returns 0, so any nonzero server number then counts as
     * newer.
     */
    public long getLocalVersionName() {
        if (Build.VERSION.SDK_INT < 28) {
            PackageManager pm = getPackageManager();
            long versionCode = 0;

            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionCode;
        } else {
            PackageManager pm = getPackageManager();
            long versionCode = 0;


            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                versionCode = info.getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return versionCode;

        }

    }

    @Override
    public void leftClick(int from) {

    }

    @Override
    public void rightBtnClick(int from) {
        // Runs when the clear-cache dialog is confirmed: it deletes the image disk cache and the
        // chapter text folder.
        GlideLoadUtils.clearDiskCache(UserSettingActivity.this);
        FileUtils.deleteFolderFile(ChapterCacheManager.getInstance().getPathDataTxt(), true);
        // Resetting to "" makes later taps on the clear row show the nothing-to-clear toast until
        // the size is measured again.
        mCacheSize = "";
        userSettingQuickAdapter.setCacheSize("");
        userSettingQuickAdapter.setNewData(mList);
        userSettingQuickAdapter.notifyDataSetChanged();
        ToastUtils.showShort(R.string.clear_success);
    }

}
