/*
 * Keeps three install attribution values (adowner, install source and adid) and reports them to
 * the server until each one is confirmed. Setters save non-blank values to MMKV storage and to
 * memory, and the fields start from what storage already holds. checkAndReport sends all three
 * values in one request, with this object as the listener. onSuccessful marks each value as
 * reported when the response data says so and clears its stored copy. onFail leaves the flags
 * unchanged, so the next checkAndReport call tries again.
 */
package com.garvebex.read.book.cafe.novel.business;

import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.bean.request.AndroidInstallSourceRequest;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

public class UserAndDeviceTraceInfoManager implements SubscriberListener {

    private static final Object mLock = new Object();
    /**
     * The reported flags live only in memory and start false on each launch. Reported values are
     * cleared from storage, so after a restart they are not loaded and not sent again.
     */
    private boolean adidReported;
    private boolean adownerReported;
    private boolean installSourceReported;
    //用户的安装信息
    private String adowner = MMKVDefaultManager.getInstance().getAdowner();
    private String installSource =MMKVDefaultManager.getInstance().getInstallSource();
    private String adid = MMKVDefaultManager.getInstance().getAdid();
    /**
     * Holds the subscriptions for report requests and is passed to the HTTP client on each call.
     */
    private ListCompositeDisposable comp = new ListCompositeDisposable();

    private static UserAndDeviceTraceInfoManager instance;

    private UserAndDeviceTraceInfoManager(){
    }

    public static UserAndDeviceTraceInfoManager getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if(instance == null) {
            synchronized (mLock) {
                if(instance == null) {
                    instance = new UserAndDeviceTraceInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a report only when some value is still unconfirmed and at least one value is
     * non-blank. Each request carries all three current values, including ones already confirmed.
     * For example, if only adowner has been confirmed, the next call still sends adowner together
     * with installSource and adid.
     */
    public void checkAndReport(){
        try {
            if (adownerReported && installSourceReported && adidReported) {
                return;
            }
            // Nothing to send if all three values are blank, for example on a fresh install before
            // any referrer arrives.
            if (Utils.isBlank(adowner) && Utils.isBlank(installSource) && Utils.isBlank(adid)) {
                return;
            }
            AndroidInstallSourceRequest req = new AndroidInstallSourceRequest();
            req.adowner = adowner;
            req.installSource = installSource;
            req.adid = adid;
            UserHttpClient.getInstance().report_android_install_source(ApplicationContext.Companion.context(), comp, this, req);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFail(String msg, int code, int method, Map data) {
    }

    @Override
    public void onSuccessful(Object object, int method, Map data) {
        // Each flag uses OR, so a confirmed value stays confirmed even when a later response
        // reports false for it. The Boolean is unboxed, so the data map must hold a Boolean under
        // each of the three keys.
        adownerReported = adownerReported || (Boolean) data.get("adowner");
        installSourceReported = installSourceReported || (Boolean) data.get("installSource");
        adidReported = adidReported || (Boolean) data.get("adid");
        // Clears only the stored copy. The in-memory field keeps its value, so later requests in
        // this session still include it.
        if (adownerReported) {
            MMKVDefaultManager.getInstance().clearAdowner();
        }
        if (installSourceReported) {
            MMKVDefaultManager.getInstance().clearInstallSource();
        }
        if (adidReported) {
            MMKVDefaultManager.getInstance().clearAdid();
        }
    }

    /**
     * Blank input is ignored, so an existing adid cannot be erased through this setter. A
     * non-blank value is saved before the field is updated. Setting a new value does not reset
     * adidReported, so once it is set, the new value is not sent again in this session.
     */
    public void setAdid(String adid) {
        if (Utils.isNotBlank(adid)) {
            MMKVDefaultManager.getInstance().saveAdid(adid);
            this.adid = adid;
        }
    }

    /**
     * Same rule as setAdid: blank input is ignored, and a non-blank value is saved to storage
     * before it replaces the field.
     */
    public void setAdowner(String adowner) {
        if (Utils.isNotBlank(adowner)) {
            MMKVDefaultManager.getInstance().saveAdowner(adowner);
            this.adowner = adowner;
        }
    }

    /**
     * Called by ReferrerReceiver with the referrer string. Blank values are skipped, and a new
     * value is saved before it replaces the current one.
     */
    public void setInstallSource(String installSource) {
        if (Utils.isNotBlank(installSource)) {
            MMKVDefaultManager.getInstance().saveInstallSource(installSource);
            this.installSource = installSource;
        }
    }

}
